/*
 * Shows one refund record for review and lets the reviewer approve or reject it. init reads the
 * record id from the intent and prepares an empty key/value list; loadData asks the presenter for
 * the record, which arrives in getRefundDetailsSuccess to set the status and fill the list.
 * Approve and reject both call the presenter's onAudit with the same id, and auditSuccess
 * broadcasts the result over EventBus and closes the screen.
 */
package com.beltetix.moduleaudit.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.app.Dialog
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.event.EventCode
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.lib_common.utils.ToastUtils
import com.beltetix.lib_common.view.LineItemDecoration
import com.beltetix.moduleaudit.R
import com.beltetix.moduleaudit.adapter.AuditRefundDetailsAdapter
import com.beltetix.moduleaudit.bean.AuditPayDetailsBean
import com.beltetix.moduleaudit.contract.RefundDetailsContract
import com.beltetix.moduleaudit.presenter.RefundDetailsPresenter
import com.beltetix.moduleaudit.view.ReasonDialog

import kotlinx.android.synthetic.main.activity_refund_details.*

import org.greenrobot.eventbus.EventBus

@Route(path = ARouterConstant.RefundDetailsActivity)
class AuditRefundDetailsActivity : BaseMvpActivity<RefundDetailsPresenter>(), RefundDetailsContract.View {
    private var mAdapter: AuditRefundDetailsAdapter? = null
    /**
     * Stays -1 if the intent has no "pay_details_id" extra; loadData and both click handlers read
     * it, so init must set it before they run.
     */
    var recordId: Long = -1L

    override fun getContentViewId(): Int = R.layout.activity_refund_details

    override fun getPresenter(): RefundDetailsPresenter = RefundDetailsPresenter.create()

    override fun init() {
        recordId = intent.getLongExtra("pay_details_id", -1L)
        rv_content.layoutManager = LinearLayoutManager(context)
        rv_content.addItemDecoration(LineItemDecoration(context, R.drawable.shape_line_eeeeee))
        // Starts empty; rows appear only when getRefundDetailsSuccess calls setNewData.
        mAdapter = AuditRefundDetailsAdapter(R.layout.recycle_item_details, ArrayList())
        rv_content.adapter = mAdapter
    }

    override fun loadData() {
        mPresenter.onGetRefundDetailsInfo(recordId)
    }

    override fun setListener() {
        tv_fail.setOnClickListener {
            val dialog = ReasonDialog(context)
            dialog.setOnDialogClickLitener(object : ReasonDialog.OnDialogClickLitener {
                // Rejection sends the text typed into the dialog as the reason, while approval
                // below sends null.
                override fun OnClick(dialog: Dialog, content: String) {
                    dialog.dismiss()
                    mPresenter.onAudit(recordId, false, content)
                }
            })
            dialog.show()
        }

        tv_adopt.setOnClickListener {
            mPresenter.onAudit(recordId, true, null)
        }
    }

    override fun getRefundDetailsSuccess(bean: AuditPayDetailsBean) {
        // Status 1 (not yet audited) shows the approve/reject buttons; 2 (approved) shows the
        // result panel; 3 (rejected) shows it plus the reason panel. A null or any other status
        // matches no branch, so no panel becomes visible.
        when (bean.status?.toInt()) {
            1 -> {
                tv_state.text = "未审核"
                layout_audit.visibility = View.VISIBLE
            }
            2 -> {
                tv_state.text = "审核通过"
                layout_state.visibility = View.VISIBLE
            }
            3 -> {
                tv_state.text = "审核不通过"
                layout_state.visibility = View.VISIBLE
                layout_reason.visibility = View.VISIBLE
            }
        }
        tv_reason.text = bean.rejectReason
        mAdapter?.setNewData(bean.infoList)
    }

    override fun auditSuccess(bean: BaseResBean) {
        // Other screens subscribed to AUDIT_REFUND_RESULT are notified before this one finishes.
        EventBus.getDefault().post(EventMessage<Any>(EventCode.AUDIT_REFUND_RESULT))
        ToastUtils.showOperateToast()
        finish()
    }

}
