/*
 * Binds each RepairRecordBean.BuildingRepairReportList report to a list row, filling the same
 * views as ManagerRecordAdapter. It differs only in registering the child click on tv_revoke
 * rather than tv_dispatch. BaseQuickAdapter calls convert per visible position, and every view is
 * set on each bind, so recycled rows carry nothing over from a non-null item.
 */
package com.beltetix.modulerepair.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.lib_common.utils.ListStringUtils
import com.beltetix.modulerepair.R
import com.beltetix.modulerepair.bean.RepairRecordBean

class WorkerRecordAdapter(layoutResId: Int, data: List<RepairRecordBean.BuildingRepairReportList>) :
    BaseQuickAdapter<RepairRecordBean.BuildingRepairReportList, BaseViewHolder>(layoutResId, data) {
    override fun convert(
        helper: BaseViewHolder,
        item: RepairRecordBean.BuildingRepairReportList?
    ) {
        // A null item binds nothing, so the recycled row keeps its previous content.
        item?.let {
            // Only positionType 1 gives the area icon and the public-area label; any other value
            // gets the room pair. setGone shows a view when its condition holds and removes it
            // otherwise. With status 2 the revoke area goes while tv_people and people show, and
            // with status 1 it is the reverse.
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
                .setText(R.id.tv_number, item.deviceTypeConfigName)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_time, item.createdTime)
                .setText(
                    R.id.tv_people,
                    ListStringUtils.listToStringSep6(item.repairKeyUserNameList)
                )
                .setGone(R.id.rl_revoke_btn, item.status == 1.toShort())
                .setGone(R.id.tv_people, item.status == 2.toShort() || item.status == 3.toShort())
                .setGone(R.id.people, item.status == 2.toShort() || item.status == 3.toShort())
                .addOnClickListener(R.id.tv_revoke)
        }

    }
}
