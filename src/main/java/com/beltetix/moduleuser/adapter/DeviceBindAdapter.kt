/*
 * Binds device rows, filling in name, position, code and MAC, and picks the status label and bind
 * button from item.status. Clicks on tv_bind go to the adapter's child-click listener.
 */
package com.beltetix.moduleuser.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.moduleuser.R
import com.beltetix.moduleuser.bean.DeviceBean

class DeviceBindAdapter(layoutId: Int, data: MutableList<DeviceBean.BuildingDevice>) : BaseQuickAdapter<DeviceBean.BuildingDevice, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: DeviceBean.BuildingDevice?) {
        if (item != null) {
            helper.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_position, item.positionDescription)
                    .setText(R.id.tv_code, item.code)
                    .setText(R.id.tv_mac_num, item.mac)
                    .addOnClickListener(R.id.tv_bind)

            // Status 1 or 3 shows "创建中" with a white "绑定" button; 2 shows "已绑定" with a main-color
            // "解绑" button; any other value shows "已拆除" and hides the button. Here setGone with
            // true makes the view visible. Each visible branch resets the text, color and
            // background because rows are reused.
            when (item.status) {
                1, 3 -> {
                    helper.setText(R.id.tv_state, "创建中")
                            .setText(R.id.tv_bind, "绑定")
                            .setTextColor(R.id.tv_bind, ContextCompat.getColor(mContext, R.color.white))
                            .setGone(R.id.tv_bind, true)
                            .setBackgroundRes(R.id.tv_bind, R.drawable.shape_change_25cea7_main_radius_12)
                }
                2 -> {
                    helper.setText(R.id.tv_state, "已绑定")
                            .setText(R.id.tv_bind, "解绑")
                            .setTextColor(R.id.tv_bind, ContextCompat.getColor(mContext, R.color.c_main))
                            .setGone(R.id.tv_bind, true)
                            .setBackgroundRes(R.id.tv_bind, R.drawable.shape_white_frame_main_radius_12)
                }

                else -> {
                    helper.setText(R.id.tv_state, "已拆除")
                            .setGone(R.id.tv_bind, false)
                }
            }

        }
    }
}
