/*
 * Binds a user's own repair reports from MyRepairRecordBean into list rows. positionType picks the
 * icon and label, the text fields come straight from the report, and status decides whether the
 * revoke area shows. Taps on tv_revoke reach the adapter's child-click listener with the row
 * position.
 */
package com.beltetix.modulerepair.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.modulerepair.R
import com.beltetix.modulerepair.bean.MyRepairRecordBean

class RecordAllAdapter(layoutResId: Int, data: List<MyRepairRecordBean.BuildingRepairReportList>) :
    BaseQuickAdapter<MyRepairRecordBean.BuildingRepairReportList, BaseViewHolder>(layoutResId, data) {
    override fun convert(
        helper: BaseViewHolder,
        item: MyRepairRecordBean.BuildingRepairReportList?
    ) {
        // A null item binds nothing, leaving the row as its last binding left it.
        item?.let {
            // Only positionType 1 maps to the area icon and public-area label; every other value
            // gets the room pair. setGone keeps the revoke area visible only for status 1.
            helper.setImageResource(
                R.id.iv_repair_type,
                if (item.positionType == 1.toShort()) {
                    R.mipmap.icon_repair_area
                } else {
                    R.mipmap.icon_repair_room
                }
            )
                .setText(
                    R.id.tv_repair_type,
                    if (item.positionType == 1.toShort()) {
                        "公共区域"
                    } else {
                        "房间维修"
                    }
                )
                .setText(R.id.repair_state, item.statusName)
                .setText(R.id.tv_project, item.deviceTypeConfigName)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_time, item.createdTime)
                .setGone(R.id.rl_revoke_btn, item.status == 1.toShort())
                .addOnClickListener(R.id.tv_revoke)

        }
    }
}
