/*
 * Drives a refund management screen: it queries refund records, building info and payment types,
 * and submits refund applications. Each request goes through a RefundManagerModel whose
 * StatusCallBack parses the JSON reply with JsonUtil and hands the bean to mRootView. Requests
 * built here take the mobile, token and default building id from UserInfoCons at call time, while
 * the record query uses parameters built by the caller. Only the refund submission shows a loading
 * view, which its onComplete hides again.
 */
package com.beltetix.modulelifepay.presenter

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.BuildInfoBean
import com.beltetix.lib_common.bean.params.BuildInfoParams
import com.beltetix.lib_common.bean.params.LivePayParams
import com.beltetix.lib_common.bean.params.UrgePaymentParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.modulelifepay.bean.PaymentTypeBean
import com.beltetix.modulelifepay.bean.RefundRecordBean
import com.beltetix.modulelifepay.contract.RefundManagerContract
import com.beltetix.modulelifepay.model.RefundManagerModel

class RefundManagerPresenter : BasePresenter<RefundManagerContract.View>(),
        RefundManagerContract.Presenter {

    companion object {
        fun create(): RefundManagerPresenter {
            return RefundManagerPresenter()
        }
    }

    /**
     * Each read of mModel creates a new RefundManagerModel through this getter, so no model state
     * carries over between requests.
     */
    private val mModel: RefundManagerContract.Model
        get() = RefundManagerModel()

    /**
     * 查询退款记录
     */
    override fun onRefundRecordInfo(page: Int, params: LivePayParams) {
        mModel.onRefundRecordInfo(params, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, RefundRecordBean::class.java)
                // Page 0 goes to getRefundRecordSuccess as a refresh; page 1 or higher goes to
                // loadRefundRecordSuccess as load-more.
                if (page == 0) mRootView.getRefundRecordSuccess(bean) else mRootView.loadRefundRecordSuccess(bean)
            }
        })
    }

    override fun onGetBuildInfo(isFirst: Boolean) {
        val params = BuildInfoParams().apply {
            val cons = UserInfoCons.instance()
            mobile = cons.sP_mobile
            token = cons.sP_token
            buildingId = cons.sP_defaultBuildingId
            // showAllItem is always true for this building request.
            showAllItem = true
        }
        mModel.onGetBuildInfo(params, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, BuildInfoBean::class.java)
                // isFirst is not used by the presenter; it is returned to the view unchanged along
                // with the parsed BuildInfoBean.
                mRootView.getBuildInfoSuccess(bean, isFirst)
            }
        })
    }

    /**
     * 缴费方式
     */
    override fun onPaymentType() {
        val params = BaseParamBean().apply {
            val cons = UserInfoCons.instance()
            mobile = cons.sP_mobile
            token = cons.sP_token
            buildingId = cons.sP_defaultBuildingId
        }
        mModel.onPaymentType(params, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, PaymentTypeBean::class.java)
                mRootView.getPaymentTypeSuccess(bean)
            }
        })
    }

    /**
     * 退款申请
     */
    override fun onCommitRefund(payId: Long?) {
        // Loading is shown before the params are built and sent, and it is cleared only in
        // onComplete.
        mRootView.showLoading()
        val params = UrgePaymentParams().apply {
            val cons = UserInfoCons.instance()
            mobile = cons.sP_mobile
            token = cons.sP_token
            buildingId = cons.sP_defaultBuildingId
            // The refund request reuses UrgePaymentParams and sends payId as the record id, null
            // included.
            id = payId
        }
        mModel.onCommitRefund(params, object : StatusCallBack<String>() {
            override fun onComplete() {
                super.onComplete()
                mRootView.hideLoading()
            }

            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, BaseResBean::class.java)
                // A refund reply is parsed as a plain BaseResBean and reported through
                // paymentSuccess.
                mRootView.paymentSuccess(bean)
            }
        })
    }
}
