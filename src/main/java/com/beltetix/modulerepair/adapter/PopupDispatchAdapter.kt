/*
 * Fills each row of a pick-list of repair staff with the person's name on a checkbox and their
 * count of repairs in progress.
 */
package com.beltetix.modulerepair.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.modulerepair.R
import com.beltetix.modulerepair.bean.RepairPeopleBean

class PopupDispatchAdapter(layoutId: Int, data: List<RepairPeopleBean.BuildingKeyUser>) :
    BaseQuickAdapter<RepairPeopleBean.BuildingKeyUser, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: RepairPeopleBean.BuildingKeyUser) {
        // The checkbox is reset from isChoose on every bind, so a tap only holds once isChoose
        // changes.
        helper.setText(R.id.cb_people, item.keyUserName)
            .setText(R.id.tv_number, "维修中 ${item.repairingCount}")
            .setChecked(R.id.cb_people, item.isChoose)
    }
}
