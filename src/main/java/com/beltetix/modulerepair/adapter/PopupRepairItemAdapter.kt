/*
 * Shows the name of each repair device type config as the text of the rb_project button in its
 * row.
 */
package com.beltetix.modulerepair.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.modulerepair.R
import com.beltetix.modulerepair.bean.RepairProjectBean

class PopupRepairItemAdapter(layoutId: Int, data: List<RepairProjectBean.RepairDeviceTypeConfig>?) :
    BaseQuickAdapter<RepairProjectBean.RepairDeviceTypeConfig, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: RepairProjectBean.RepairDeviceTypeConfig?) {
        // A null item or name passes null to setText, which leaves the button blank.
        helper.setText(R.id.rb_project, item?.name)
    }
}
