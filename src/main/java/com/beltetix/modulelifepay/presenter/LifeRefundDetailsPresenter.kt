/*
 * Drives the refund-detail screen: it loads one refund record by id and sends confirm-collection
 * and commit-refund actions for it. Requests are filled from the mobile, token and default
 * building id in UserInfoCons and run through a newly built LifeRefundDetailsModel. Their JSON
 * replies are parsed into beans for the view. The two actions show a loader first and hide it from
 * onComplete, while the detail lookup shows none.
 */
package com.beltetix.modulelifepay.presenter

import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.params.PayDetailsParams
import com.beltetix.lib_common.bean.params.UrgePaymentParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.modulelifepay.bean.RefundDetailsBean
import com.beltetix.modulelifepay.contract.LifeRefundDetailsContract
import com.beltetix.modulelifepay.model.LifeRefundDetailsModel

class LifeRefundDetailsPresenter : BasePresenter<LifeRefundDetailsContract.View>(), LifeRefundDetailsContract.Presenter {

    /**
     * The getter constructs a new LifeRefundDetailsModel each time it is read.
     */
    private val mModel: LifeRefundDetailsContract.Model
        get() = LifeRefundDetailsModel()

    companion object {
        fun create(): LifeRefundDetailsPresenter {
            return LifeRefundDetailsPresenter()
        }
    }

    override fun onRefundDetailsInfo(payId: Long) {
        // The refund lookup reuses PayDetailsParams, so it sends the same fields as the payment
        // detail lookup: credentials, building id and the record id.
        val baseBean = PayDetailsParams()
        val cons = UserInfoCons.instance()
        baseBean.mobile = cons.sP_mobile
        baseBean.token = cons.sP_token
        baseBean.buildingId = cons.sP_defaultBuildingId
        baseBean.id = payId

        mModel.onRefundDetailsInfo(baseBean, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String?) {
                val refundDetailsBean: RefundDetailsBean =
                    JsonUtil.getResponseObject(response, RefundDetailsBean::class.java)
                mRootView.getRefundDetailsSuccess(refundDetailsBean)
            }
        })
    }

    override fun onConfirmCollection(payId: Long) {
        mRootView.showLoading()
        // Both actions build identical UrgePaymentParams and differ only in the model method
        // called.
        val baseBean = UrgePaymentParams()
        val cons = UserInfoCons.instance()
        baseBean.mobile = cons.sP_mobile
        baseBean.token = cons.sP_token
        baseBean.buildingId = cons.sP_defaultBuildingId
        baseBean.id = payId

        mModel.onConfirmCollection(baseBean, object : StatusCallBack<String>() {
            override fun onComplete() {
                super.onComplete()
                // Hidden after the base onComplete, pairing with the showLoading at the top of
                // this method.
                mRootView.hideLoading()
            }

            override fun onSimpleResponse(response: String?) {
                val baseResBean: BaseResBean =
                    JsonUtil.getResponseObject(response, BaseResBean::class.java)
                mRootView.paymentSuccess(baseResBean)
            }
        })
    }

    override fun onCommitRefund(payId: Long) {
        mRootView.showLoading()
        val baseBean = UrgePaymentParams()
        val cons = UserInfoCons.instance()
        baseBean.mobile = cons.sP_mobile
        baseBean.token = cons.sP_token
        baseBean.buildingId = cons.sP_defaultBuildingId
        baseBean.id = payId

        mModel.onCommitRefund(baseBean, object : StatusCallBack<String>() {
            override fun onComplete() {
                super.onComplete()
                mRootView.hideLoading()
            }

            override fun onSimpleResponse(response: String?) {
                val baseResBean: BaseResBean =
                    JsonUtil.getResponseObject(response, BaseResBean::class.java)
                // Both actions end in paymentSuccess with a BaseResBean, so the view gets no hint
                // from the callback whether a collection or a refund finished.
                mRootView.paymentSuccess(baseResBean)
            }
        })
    }
}
