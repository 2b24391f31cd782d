/*
 * Binds refund records into rows that show the payment name, amount and cycle, with a status badge
 * whose taps go to the child-click listener. Status 2 shows a confirm-receipt badge on the
 * highlight background. Every other status, or a null item, shows view-details on the plain
 * background.
 */
package com.beltetix.modulelifepay.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.modulelifepay.R
import com.beltetix.modulelifepay.bean.RefundRecordBean

class RefundAdapter(layoutId: Int, data: MutableList<RefundRecordBean.Payment>) :
    BaseQuickAdapter<RefundRecordBean.Payment, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: RefundRecordBean.Payment?) {
        if (item != null) {
            helper.setText(R.id.tv_pay_type, item.paymentName)
                .setText(R.id.tv_pay, item.amount.toString())
                .setText(
                    R.id.tv_cycle,
                    item.paymentInfoBeginDate + " - " + item.paymentInfoEndDate
                )
                .addOnClickListener(R.id.tv_state)
        }
        // Badge styling runs outside the null check, so reused views are always reset.
        val tvState = helper.getView<TextView>(R.id.tv_state)
        when (item?.status?.toInt()) {
            2 -> {
                tvState.text = "确认收款"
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
