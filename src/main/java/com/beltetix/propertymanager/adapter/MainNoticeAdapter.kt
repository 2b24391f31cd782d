/*
 * Binds each building notice to a list row, showing its content, title and creation time. A null
 * item is skipped.
 */
package com.beltetix.propertymanager.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.moduleaudit.R
import com.beltetix.moduleuser.bean.MessageListBean

class MainNoticeAdapter(layoutId:Int,data:MutableList<MessageListBean.BuildingNoticeAbstract>):
    BaseQuickAdapter<MessageListBean.BuildingNoticeAbstract,BaseViewHolder>(layoutId,data){
    override fun convert(helper: BaseViewHolder, item: MessageListBean.BuildingNoticeAbstract?) {
        item?.run {
            // The tv_content id comes from this app's R class, while tv_title and tv_time come
            // from the imported moduleaudit R. All three chained setters act on the same holder.
            helper.setText(com.beltetix.propertymanager.R.id.tv_content,content)
                .setText(R.id.tv_title,name)
                .setText(R.id.tv_time,createdTime)
        }
    }
}
