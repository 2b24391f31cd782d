/*
 * Binds one visitor record row. Creation time, name, mobile and room go into text views, and the
 * entry and exit passwords are spread over two tables of single-character boxes. Each table is
 * hidden when its password is null or empty, because TextUtils.isEmpty treats both as empty, and
 * shown otherwise.
 */
package com.beltetix.modulevisitor.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.modulevisitor.R
import com.beltetix.modulevisitor.bean.VisitorListBean

class VisitorRecordAdapter(layoutResId:Int, data: MutableList<VisitorListBean.BuildingVisitorUser>):BaseQuickAdapter<VisitorListBean.BuildingVisitorUser,BaseViewHolder>(layoutResId,data){
    /**
     * Every box is set on each bind, even to an empty string, because view holders are reused. A
     * row that last showed a six-character code must not keep its fifth and sixth characters when
     * it is rebound to a four-character one.
     */
    override fun convert(helper: BaseViewHolder, item: VisitorListBean.BuildingVisitorUser?) {
        item?.let {
            // Each password gets one box per character, six boxes each. getOrNull returns null
            // past the end instead of throwing, so a four-character code leaves boxes five and
            // six empty. Characters after the sixth are not shown.
            helper.setText(R.id.tv_time,it.createdTime)
                .setText(R.id.tv_name,it.name)
                .setText(R.id.tv_telephone,it.mobile)
                .setText(R.id.tv_room,it.roomName)
                .setGone(R.id.table_entry,!TextUtils.isEmpty(it.enterPassword))
                .setText(R.id.tv_entry_one,it.enterPassword?.getOrNull(0)?.toString().orEmpty())
                .setText(R.id.tv_entry_two,it.enterPassword?.getOrNull(1)?.toString().orEmpty())
                .setText(R.id.tv_entry_three,it.enterPassword?.getOrNull(2)?.toString().orEmpty())
                .setText(R.id.tv_entry_four,it.enterPassword?.getOrNull(3)?.toString().orEmpty())
                .setText(R.id.tv_entry_five,it.enterPassword?.getOrNull(4)?.toString().orEmpty())
                .setText(R.id.tv_entry_six,it.enterPassword?.getOrNull(5)?.toString().orEmpty())
                .setGone(R.id.table_export,!TextUtils.isEmpty(it.exitPassword))
                .setText(R.id.tv_export_one,it.exitPassword?.getOrNull(0)?.toString().orEmpty())
                .setText(R.id.tv_export_two,it.exitPassword?.getOrNull(1)?.toString().orEmpty())
                .setText(R.id.tv_export_three,it.exitPassword?.getOrNull(2)?.toString().orEmpty())
                .setText(R.id.tv_export_four,it.exitPassword?.getOrNull(3)?.toString().orEmpty())
                .setText(R.id.tv_export_five,it.exitPassword?.getOrNull(4)?.toString().orEmpty())
                .setText(R.id.tv_export_six,it.exitPassword?.getOrNull(5)?.toString().orEmpty())
        }
    }
}
