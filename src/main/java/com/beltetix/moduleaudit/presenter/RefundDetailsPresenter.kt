/*
 * Loads one refund record's details and submits an audit decision for it. Each request is stamped
 * with the user's mobile, token and default building id from UserInfoCons and sent through the
 * model. The StatusCallBack parses the JSON reply, into AuditPayDetailsBean for details and
 * BaseResBean for the audit, and passes it to the view. Only onSimpleResponse is overridden, so
 * failures are left to StatusCallBack's own handling.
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
import com.beltetix.moduleaudit.contract.RefundDetailsContract
import com.beltetix.moduleaudit.model.RefundDetailsModel

class RefundDetailsPresenter : BasePresenter<RefundDetailsContract.View>(), RefundDetailsContract.Presenter {

    companion object {
        fun create(): RefundDetailsPresenter {
            return RefundDetailsPresenter()
        }
    }
    /**
     * A new RefundDetailsModel is built each time mModel is read.
     */
    private val mModel: RefundDetailsContract.Model
        get() = RefundDetailsModel()


    override fun onGetRefundDetailsInfo(payId: Long) {
        val params = PayDetailsParams()
        params.mobile = UserInfoCons.instance().sP_mobile
        params.token = UserInfoCons.instance().sP_token
        params.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        // payId picks the single record whose details are returned.
        params.id = payId
        mModel.onGetRefundDetailsInfo(params, object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String?) {
                val responseObject = JsonUtil.getResponseObject(response, AuditPayDetailsBean::class.java)
                mRootView.getRefundDetailsSuccess(responseObject)
            }
        })
    }

    /**
     * isState is sent as isPass. reason is sent as rejectReason whether or not the audit passes, so
     * approving sends null.
     */
    override fun onAudit(payId: Long, isState: Boolean, reason: String?) {
        val params = PayAuditParams()
        params.mobile = UserInfoCons.instance().sP_mobile
        params.token = UserInfoCons.instance().sP_token
        params.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        params.id = payId
        params.isPass = isState
        params.rejectReason = reason
        mModel.onAudit(params, object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String?) {
                // The audit reply is read only as the common BaseResBean, so the view gets the
                // generic response fields and no record data.
                val responseObject = JsonUtil.getResponseObject(response, BaseResBean::class.java)
                mRootView.auditSuccess(responseObject)
            }
        })
    }

}
