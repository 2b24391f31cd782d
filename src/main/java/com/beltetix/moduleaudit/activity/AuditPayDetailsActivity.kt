/*
 * Shows the details of one payment audit record and lets the user pass or reject it. init reads
 * the id and prepares the empty item list, and loadData asks PayDetailsPresenter for the record.
 * getPayDetailsSuccess sets the status text, the layouts, the reason and the rows. Both buttons go
 * through onAudit. auditSuccess broadcasts AUDIT_PAY_RESULT on EventBus, shows the operation toast
 * and closes the screen.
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
import com.beltetix.moduleaudit.adapter.AuditPayDetailsAdapter
import com.beltetix.moduleaudit.bean.AuditPayDetailsBean
import com.beltetix.moduleaudit.contract.PayDetailsContract
import com.beltetix.moduleaudit.presenter.PayDetailsPresenter
import com.beltetix.moduleaudit.view.ReasonDialog

import kotlinx.android.synthetic.main.activity_pay_details.*

import org.greenrobot.eventbus.EventBus

@Route(path = ARouterConstant.PayDetailsActivity)
class AuditPayDetailsActivity : BaseMvpActivity<PayDetailsPresenter>(), PayDetailsContract.View {
    private var mAdapter: AuditPayDetailsAdapter? = null
    /**
     * The default of -1 is kept when the extra is missing and is then sent to the presenter as is.
     */
    private var recordId = -1L

    override fun getContentViewId(): Int {
        return R.layout.activity_pay_details
    }

    override fun getPresenter(): PayDetailsPresenter {
        return PayDetailsPresenter.create()
    }

    override fun init() {
        // Reads the same "pay_details_id" key that the contract details screen uses.
        recordId = intent.getLongExtra("pay_details_id", -1L)
        rv_content.layoutManager = LinearLayoutManager(context)
        rv_content.addItemDecoration(LineItemDecoration(context, R.drawable.shape_line_eeeeee))
        // Rows come only from setNewData in getPayDetailsSuccess; until then the list is empty.
        mAdapter = AuditPayDetailsAdapter(R.layout.recycle_item_details, java.util.ArrayList())
        rv_content.adapter = mAdapter
    }

    override fun loadData() {
        mPresenter.onGetPayDetailsInfo(recordId)
    }

    override fun setListener() {
        tv_fail.setOnClickListener {
            ReasonDialog(context).apply {
                setOnDialogClickLitener(object : ReasonDialog.OnDialogClickLitener {
                    // The dialog closes first, then its text becomes the rejection reason for the
                    // false (not passed) audit.
                    override fun OnClick(dialog: Dialog, content: String) {
                        dialog.dismiss()
                        mPresenter.onAudit(recordId, false, content)
                    }
                })
            }.show()
        }

        tv_adopt.setOnClickListener {
            // Passing sends true with a null reason.
            mPresenter.onAudit(recordId, true, null)
        }
    }

    override fun getPayDetailsSuccess(bean: AuditPayDetailsBean) {
        // Status 1 shows the audit buttons, 2 shows the state layout, and 3 shows the state layout
        // and the reason layout. Null or any other value changes no visibility.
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
        // Assigned whatever the status is; the text only shows where status 3 made layout_reason
        // visible.
        tv_reason.text = bean.rejectReason
        mAdapter?.setNewData(bean.infoList)
    }

    override fun auditSuccess(bean: BaseResBean) {
        // The event code differs from the contract screen, so subscribers can tell the two kinds
        // of audit apart.
        EventBus.getDefault().post(EventMessage<Any>(EventCode.AUDIT_PAY_RESULT))
        ToastUtils.showOperateToast()
        finish()
    }
}
