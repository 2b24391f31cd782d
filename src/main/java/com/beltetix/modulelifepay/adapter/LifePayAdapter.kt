/*
 * Binds payment records into rows that show the type, amount and billing cycle, plus a status
 * badge whose label and background depend on the status code. Status 1 gets an upload-voucher
 * badge. Every other status, and a null item, gets the view-details badge.
 */
package com.beltetix.modulelifepay.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.lib_common.utils.StringDealUtil
import com.beltetix.modulelifepay.R
import com.beltetix.modulelifepay.bean.PayRecordBean

class LifePayAdapter(layoutId: Int, data: MutableList<PayRecordBean.Payment>) :
    BaseQuickAdapter<PayRecordBean.Payment, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: PayRecordBean.Payment?) {
        if (item != null) {
            // The cycle text joins the formatted begin date directly to endDate as stored, with no
            // separator added here.
            helper.setText(R.id.tv_pay_type, item.paymentName)
                .setText(R.id.tv_pay, item.amount.toString())
                .setText(
                    R.id.tv_cycle,
                    StringDealUtil.getStringTime(item.beginDate) + item.endDate
                )
        }
        // Runs even for a null item, so a recycled view never keeps the previous row's badge.
        val tvState = helper.getView<TextView>(R.id.tv_state)
        when (item?.status?.toInt()) {
            1 -> {
                tvState.text = "上传凭证"
                tvState.background =
                    ContextCompat.getDrawable(mContext, R.drawable.shape_change_25cea7_main_radius_13)
            }
            else -> {
                tvState.text = "查看详情"
                tvState.background =
                    ContextCompat.getDrawable(mContext, R.drawable.shape_dddddd_radius_13)
            }
        }
    }
}
