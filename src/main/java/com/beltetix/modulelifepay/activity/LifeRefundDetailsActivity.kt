/*
 * Shows one record fetched by id and offers one action, chosen from the record's status and the
 * stored user type. init reads the id from the intent and binds an adapter to contentList.
 * loadData asks the presenter for the details. Its callback getRefundDetailsSuccess fills the
 * rows, title and amount, stores payState and sets the button's label and visibility. The click
 * handler reads payState to pick a presenter call, and paymentSuccess broadcasts PAYMENT_SUCCESS
 * and closes the screen.
 */
package com.beltetix.modulelifepay.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.event.EventCode
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.modulelifepay.R
import com.beltetix.modulelifepay.adapter.LifeRefundDetailsAdapter
import com.beltetix.modulelifepay.bean.RefundDetailsBean
import com.beltetix.modulelifepay.bean.RefundRecordBean
import com.beltetix.modulelifepay.contract.LifeRefundDetailsContract
import com.beltetix.modulelifepay.presenter.LifeRefundDetailsPresenter
import kotlinx.android.synthetic.main.activity_life_refund_details.*
import org.greenrobot.eventbus.EventBus

@Route(path = ARouterConstant.LifeRefundDetailsActivity)
class LifeRefundDetailsActivity: BaseMvpActivity<LifeRefundDetailsPresenter>(), LifeRefundDetailsContract.View {
    /**
     * Backing list shared with the adapter, which is filled in place so the adapter shows new rows
     * after notifyDataSetChanged.
     */
    private val contentList = arrayListOf<RefundRecordBean.Payment.DisplayInfo>()
    private var mAdapter: LifeRefundDetailsAdapter? = null
    /**
     * Stays -1 when the intent has no "building_device_id" extra, and is still passed to the
     * presenter.
     */
    private var payId = -1L
    /**
     * Null until details load, so a click before then matches no branch and does nothing.
     */
    private var payState: Short? = null

    override fun getContentViewId(): Int = R.layout.activity_life_refund_details

    override fun getPresenter(): LifeRefundDetailsPresenter = LifeRefundDetailsPresenter.create()

    override fun init() {
        payId = intent.getLongExtra("building_device_id", -1L)
        rv_content.layoutManager = LinearLayoutManager(context)
        mAdapter = LifeRefundDetailsAdapter(R.layout.recycle_pay_details, contentList)
        rv_content.adapter = mAdapter
    }

    override fun loadData() {
        mPresenter.onRefundDetailsInfo(payId)
    }

    override fun setListener() {
        tv_commit.setOnClickListener {
            // Follows the visibility rules in getRefundDetailsSuccess: status 1 commits the refund
            // unless the user type is 2; status 2 confirms collection; any other status does
            // nothing.
            when (payState?.toInt()) {
                1 -> {
                    when (UserInfoCons.instance().getSP_keyUserType()) {
                        2 -> {

                        } else -> {
                            mPresenter.onCommitRefund(payId)
                        }
                    }
                }
                2 -> {
                    mPresenter.onConfirmCollection(payId)
                }
            }
        }
    }

    override fun getRefundDetailsSuccess(bean: RefundDetailsBean) {
        // A null refund leaves the screen unchanged and payState null.
        bean.refund?.let {
            tv_title.text = if (it.status?.toInt() == 3) "退费完成" else it.statusName
            tv_sum_money.text = "缴费金额：${it.amount} 元"
            // Appends to any rows already present rather than replacing them.
            it.infoList?.let { list ->
                contentList.addAll(list)
                mAdapter?.notifyDataSetChanged()
            }
            payState = it.status
            // For example, status 2 with user type 2 shows the button with its collection label,
            // while status 2 with user type 1 hides it.
            when (it.status?.toInt()) {
                1 -> {
                    when (UserInfoCons.instance().getSP_keyUserType()) {
                        2 -> {
                            tv_commit.visibility = View.GONE
                        } else -> {
                            tv_commit.text = "确认退费"
                            tv_commit.visibility = View.VISIBLE
                        }
                    }
                }
                2 -> {
                    when (UserInfoCons.instance().getSP_keyUserType()) {
                        2 -> {
                            tv_commit.text = "确认收款"
                            tv_commit.visibility = View.VISIBLE
                        } else -> {
                            tv_commit.visibility = View.GONE
                        }
                    }
                }
                else -> {
                    tv_commit.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the message, then posts the event so other listeners can react, then closes this
     * screen.
     */
    override fun paymentSuccess(bean: BaseResBean) {
        showToast(bean.msg)
        EventBus.getDefault().post(EventMessage<Any>(EventCode.PAYMENT_SUCCESS))
        finish()
    }

}
