/*
 * Drives the payment detail view: it fetches one payment record by id and submits a pass or reject
 * decision for it. Both calls copy the session's mobile, token and default building id into fresh
 * params and let PayDetailsModel send them. JsonUtil parses the reply before it is handed to the
 * view. Details come back as AuditPayDetailsBean, and the audit outcome comes back as BaseResBean.
 */
package com.beltetix.moduleaudit.presenter

import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.params.PayAuditParams
import com.beltetix.lib_common.bean.params.PayDetailsParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.moduleaudit.bean.AuditPayDetailsBean
import com.beltetix.moduleaudit.contract.PayDetailsContract
import com.beltetix.moduleaudit.model.PayDetailsModel

class PayDetailsPresenter : BasePresenter<PayDetailsContract.View>(), PayDetailsContract.Presenter {

    companion object {
        fun create() = PayDetailsPresenter()
    }

    /**
     * The custom getter creates a new PayDetailsModel on every read. The model holds no fields, so
     * no instance needs to be shared.
     */
    private val mModel: PayDetailsContract.Model
        get() = PayDetailsModel()


    override fun onGetPayDetailsInfo(payId: Long) {
        var params = PayDetailsParams()
        val userInfo = UserInfoCons.instance()
        params.apply {
            mobile = userInfo.sP_mobile
            token = userInfo.sP_token
            buildingId = userInfo.sP_defaultBuildingId
            id = payId
        }
        mModel.onGetPayDetailsInfo(params, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String?) {
                var resBean = JsonUtil.getResponseObject(response, AuditPayDetailsBean::class.java)
                mRootView.getPayDetailsSuccess(resBean)
            }
        })
    }

    /**
     * isState maps to isPass and reason maps to rejectReason. A null reason is passed through as
     * is, whichever way isState goes.
     */
    override fun onAudit(payId: Long, isState: Boolean, reason: String?) {
        var params = PayAuditParams()
        val userInfo = UserInfoCons.instance()
        params.apply {
            mobile = userInfo.sP_mobile
            token = userInfo.sP_token
            buildingId = userInfo.sP_defaultBuildingId
            id = payId
            isPass = isState
            rejectReason = reason
        }
        mModel.onAudit(params, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String?) {
                var resBean = JsonUtil.getResponseObject(response, BaseResBean::class.java)
                mRootView.auditSuccess(resBean)
            }
        })
    }
}
