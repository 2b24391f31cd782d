/*
 * Lists nearby devices, showing each one's MAC, a fixed "门禁" type label and a signal grade derived
 * from its RSSI.
 */
package com.beltetix.moduleuser.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.lib_common.utils.RssiUtil
import com.beltetix.moduleuser.R
import com.brarolia.library.module.Device

/**
 * The incoming list is cast from an out-projected list so the base adapter can hold it as a list
 * of Device.
 */
class NearbyDeviceAdapter(layoutID: Int, data: MutableList<out Device>) : BaseQuickAdapter<Device, BaseViewHolder>(layoutID, data as MutableList<Device>?) {
    override fun convert(helper: BaseViewHolder, item: Device?) {
        if (item != null) {
            // Grades the estimated distance: below 3 gives "强", 3 through 10 gives "中", above 10
            // gives "弱"; for example, 5 gives "中".
            val distance = RssiUtil.getDistance(item.rssi)//强、中、弱信号
            if (distance < 3) {
                helper.setText(R.id.tv_signal, "强")
            } else if (distance >= 3 && distance <= 10) {
                helper.setText(R.id.tv_signal, "中")
            } else {
                helper.setText(R.id.tv_signal, "弱")
            }
            helper.setText(R.id.tv_type, "门禁")
                    .setText(R.id.tv_mac, item.lockMac)
        }
    }


}
