/*
 * Backs a refund screen that lists refund records with filters, loads building info and payment
 * types, and confirms collection of a payment. Each action calls a RefundModel and passes the
 * parsed JSON bean to mRootView. onRefundRecordInfo builds its own LivePayParams from its filter
 * arguments and the UserInfoCons credentials, with ten records per page. onConfirmCollection wraps
 * its request in showLoading and hideLoading.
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
import com.beltetix.modulelifepay.contract.RefundContract
import com.beltetix.modulelifepay.model.RefundModel

class RefundPresenter : BasePresenter<RefundContract.View>(), RefundContract.Presenter {
    companion object {
        fun create(): RefundPresenter {
            return RefundPresenter()
        }
    }

    /**
     * A fresh RefundModel is created on every access to mModel.
     */
    private val mModel: RefundContract.Model
        get() = RefundModel()

    /**
     * 查询退款记录
     */
    override fun onRefundRecordInfo(page: Int, state: Short?,
                                    buildId: Long?, typeList: MutableList<Short>?) {
        val params = LivePayParams().apply {
            val cons = UserInfoCons.instance()
            mobile = cons.sP_mobile
            token = cons.sP_token
            buildingId = cons.sP_defaultBuildingId
            // Pages are fixed at 10 records, and startPage takes page unchanged, so page 0 is sent
            // as startPage 0.
            pageSize = 10
            startPage = page
            // state, typeList and buildId are assigned as given, nulls included; for example, page
            // 3 with a null state sends startPage 3, pageSize 10 and a null status.
            status = state
            paymentTypeList = typeList
            buildingStructureId = buildId
        }
        mModel.onRefundRecordInfo(params, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, RefundRecordBean::class.java)
                // The same page value picks the callback: 0 goes to getRefundRecordSuccess and any
                // other value goes to loadRefundRecordSuccess.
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
            // This building request also sends enterpriseId from UserInfoCons alongside the
            // default building id.
            enterpriseId = cons.sP_enterpriseId
            showAllItem = true
        }
        mModel.onGetBuildInfo(params, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, BuildInfoBean::class.java)
                // isFirst goes back to the view unchanged with the parsed bean.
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
     * 确认收款
     */
    override fun onConfirmCollection(payId: Long?) {
        // The loading view is shown before the request and hidden in onComplete after the base
        // handling runs.
        mRootView.showLoading()
        val params = UrgePaymentParams().apply {
            val cons = UserInfoCons.instance()
            mobile = cons.sP_mobile
            token = cons.sP_token
            buildingId = cons.sP_defaultBuildingId
            id = payId
        }
        mModel.onConfirmCollection(params, object : StatusCallBack<String>() {
            override fun onComplete() {
                super.onComplete()
                mRootView.hideLoading()
            }

            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, BaseResBean::class.java)
                // Confirming collection parses the reply as a BaseResBean and reports it through
                // paymentSuccess.
                mRootView.paymentSuccess(bean)
            }
        })
    }
}
