/*
 * Shows one audit record and lets the user approve or reject it. init reads the record id and
 * attaches an empty list adapter, and loadData asks the presenter for the details.
 * getPayDetailsSuccess then fills in the status label, the reject reason and the item list. Both
 * buttons call the presenter's onAudit with the same id. On auditSuccess an AUDIT_CONTRACT_RESULT
 * event is posted on EventBus, a toast is shown and the screen finishes.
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
import com.beltetix.moduleaudit.contract.ContractDetailsContract
import com.beltetix.moduleaudit.presenter.ContractDetailsPresenter
import com.beltetix.moduleaudit.view.ReasonDialog

import kotlinx.android.synthetic.main.activity_contract_details.*

import org.greenrobot.eventbus.EventBus

@Route(path = ARouterConstant.ContractDetailsActivity)
class AuditContractDetailsActivity : BaseMvpActivity<ContractDetailsPresenter>(), ContractDetailsContract.View {
    private var mAdapter: AuditPayDetailsAdapter? = null
    /**
     * Stays -1 when the intent has no id extra, and in that case it is still passed unchanged to
     * both presenter calls.
     */
    private var recordId = -1L

    override fun getContentViewId(): Int {
        return R.layout.activity_contract_details
    }

    override fun getPresenter(): ContractDetailsPresenter {
        return ContractDetailsPresenter.create()
    }

    override fun init() {
        // The key is "pay_details_id" even on this contract screen, so callers must put the record
        // id under that key.
        recordId = intent.getLongExtra("pay_details_id", -1L)
        rv_content.layoutManager = LinearLayoutManager(context)
        rv_content.addItemDecoration(LineItemDecoration(context, R.drawable.shape_line_eeeeee))
        // The adapter starts with an empty list; getPayDetailsSuccess replaces its data once the
        // details arrive.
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
                    // On the reject path the dialog is dismissed before the typed text is sent to
                    // onAudit as the reason.
                    override fun OnClick(dialog: Dialog, content: String) {
                        dialog.dismiss()
                        mPresenter.onAudit(recordId, false, content)
                    }
                })
            }.show()
        }

        tv_adopt.setOnClickListener {
            // On the approve path no reason is sent, so null is passed.
            mPresenter.onAudit(recordId, true, null)
        }
    }

    override fun getPayDetailsSuccess(bean: AuditPayDetailsBean) {
        // A null status, or any value other than 1, 2 or 3, matches no branch, so none of the
        // three layouts is made visible. For example, status 3 shows both the state layout and the
        // reason layout.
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
        // The reason text is set for every status, but it is only visible when status 3 has shown
        // layout_reason.
        tv_reason.text = bean.rejectReason
        mAdapter?.setNewData(bean.infoList)
    }

    override fun auditSuccess(bean: BaseResBean) {
        // The event is posted before finish(), so any subscriber for this code is notified even
        // though this screen then closes.
        EventBus.getDefault().post(EventMessage<Any>(EventCode.AUDIT_CONTRACT_RESULT))
        ToastUtils.showOperateToast()
        finish()
    }
}
