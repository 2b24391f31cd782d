/*
 * Fills each message row with the type name, time, title and content from a notice summary.
 */
package com.beltetix.moduleuser.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.moduleuser.R
import com.beltetix.moduleuser.bean.MessageListBean

class MessageAdapter(layoutId: Int, data: MutableList<MessageListBean.BuildingNoticeAbstract>) : BaseQuickAdapter<MessageListBean.BuildingNoticeAbstract, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: MessageListBean.BuildingNoticeAbstract?) {
        if (item != null) {
            // The new-message marker shows only when haveRead is false, since setGone's flag here
            // means visible.
            helper.setText(R.id.tv_title_type,item.typeName)
                    .setText(R.id.tv_time,item.createdTime)
                    .setText(R.id.tv_msg_type,item.name)
                    .setText(R.id.tv_msg,item.content)
                    .setGone(R.id.iv_new_msg,!item.haveRead)
        }
    }
}
