/*
 * Loads payment records, building info and payment types for a payment management screen, and
 * sends urge-payment and confirm-payment requests, each through a PayManagerModel with a
 * StatusCallBack. Every request except the record query fills its parameters from the UserInfoCons
 * singleton at call time, so the mobile, token and default building id are read fresh on each
 * call. A successful reply is parsed with JsonUtil into a bean and handed to mRootView. The two
 * write actions wrap their request in showLoading and hideLoading.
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
import com.beltetix.modulelifepay.bean.PayRecordBean
import com.beltetix.modulelifepay.bean.PaymentTypeBean
import com.beltetix.modulelifepay.contract.PayManagerContract
import com.beltetix.modulelifepay.model.PayManagerModel

class PayManagerPresenter : BasePresenter<PayManagerContract.View>(), PayManagerContract.Presenter {

    companion object {
        fun create(): PayManagerPresenter {
            return PayManagerPresenter()
        }
    }

    /**
     * The custom getter builds a new PayManagerModel on every read, so each request uses its own
     * model instance and nothing is kept between calls.
     */
    private val mModel: PayManagerContract.Model
        get() = PayManagerModel()

    /**
     * 查询缴费记录，第 0 页为刷新，其余为加载更多
     */
    override fun onPayRecordInfo(page: Int, params: LivePayParams) {
        // The params arrive fully built from the caller; page is used only to pick which view
        // method receives the result.
        mModel.onPayRecordInfo(params, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, PayRecordBean::class.java)
                // Page 0 is a refresh and goes to getPayRecordSuccess; any other page, such as 1
                // or 2, is load-more and goes to loadPayRecordSuccess.
                if (page == 0) mRootView.getPayRecordSuccess(bean) else mRootView.loadPayRecordSuccess(bean)
            }
        })
    }

    override fun onGetBuildInfo(isFirst: Boolean) {
        val params = BuildInfoParams().apply {
            val cons = UserInfoCons.instance()
            mobile = cons.sP_mobile
            token = cons.sP_token
            buildingId = cons.sP_defaultBuildingId
            // showAllItem is set to true on every building request sent from here.
            showAllItem = true
        }
        mModel.onGetBuildInfo(params, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, BuildInfoBean::class.java)
                // The presenter never reads isFirst; it only echoes it back to the view with the
                // parsed bean.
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
     * 催缴
     */
    override fun onUrgePayment(payId: Long?) {
        // showLoading runs before the request is built and sent; the matching hideLoading is in
        // onComplete below.
        mRootView.showLoading()
        val params = UrgePaymentParams().apply {
            val cons = UserInfoCons.instance()
            mobile = cons.sP_mobile
            token = cons.sP_token
            buildingId = cons.sP_defaultBuildingId
            id = payId
        }
        mModel.onUrgePayment(params, object : StatusCallBack<String>() {
            override fun onComplete() {
                // The base onComplete is kept, and hideLoading runs after it.
                super.onComplete()
                mRootView.hideLoading()
            }

            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, BaseResBean::class.java)
                // Urging reports through paymentSuccess, the same view method that
                // onConfirmPayment uses, so the view gets no separate signal for which action
                // finished.
                mRootView.paymentSuccess(bean)
            }
        })
    }

    /**
     * 确认缴费
     */
    override fun onConfirmPayment(payId: Long?) {
        mRootView.showLoading()
        val params = UrgePaymentParams().apply {
            val cons = UserInfoCons.instance()
            mobile = cons.sP_mobile
            token = cons.sP_token
            buildingId = cons.sP_defaultBuildingId
            // payId is passed on as is, including null; confirming reuses UrgePaymentParams with
            // the same fields as onUrgePayment.
            id = payId
        }
        mModel.onConfirmPayment(params, object : StatusCallBack<String>() {
            override fun onComplete() {
                super.onComplete()
                mRootView.hideLoading()
            }

            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, BaseResBean::class.java)
                mRootView.paymentSuccess(bean)
            }
        })
    }
}
