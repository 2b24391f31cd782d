/*
 * Fetches the current user's refund records for the default building, ten at a time, and hands
 * each parsed result to the view. Every request carries the mobile, token and building id held in
 * UserInfoCons and goes through the model. A StatusCallBack parses the JSON reply into
 * AuditPayRecordBean. The view method that receives it depends on the call: first page, later page
 * or refresh.
 */
package com.beltetix.moduleaudit.presenter

import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.params.PayRecordParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.moduleaudit.bean.AuditPayRecordBean
import com.beltetix.moduleaudit.contract.RefundAuditContract
import com.beltetix.moduleaudit.model.RefundAuditModel

class RefundAuditPresenter : BasePresenter<RefundAuditContract.View>(), RefundAuditContract.Presenter{

    companion object {
        fun create(): RefundAuditPresenter {
            return RefundAuditPresenter()
        }
    }

    /**
     * The getter builds a new RefundAuditModel on each access, so no model state carries over
     * between requests.
     */
    private val mModel: RefundAuditContract.Model
        get() = RefundAuditModel()

    override fun onRefundRecordInfo(page: Int) {
        val params = PayRecordParams()
        params.mobile = UserInfoCons.instance().sP_mobile
        params.token = UserInfoCons.instance().sP_token
        params.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        params.startPage = page
        params.pageSize = 10

        mModel.onRefundRecordInfo(params, object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String?) {
                val responseObject = JsonUtil.getResponseObject(response, AuditPayRecordBean::class.java)
                // Page 0 is a first load and goes to getRefundSuccess. Any other page, e.g.
                // startPage 2 asking for the third batch of ten, goes to loadRefundSuccess so the
                // view can append it.
                if (page == 0){
                    mRootView.getRefundSuccess(responseObject)
                } else {
                    mRootView.loadRefundSuccess(responseObject)
                }
            }
            override fun onException(info: String?) {
                // The base handling runs first, then the error text is passed to the view.
                super.onException(info)
                mRootView.showNetError(info)
            }
        })
    }

    /**
     * Sends the same request as page 0, but the reply goes to refreshRefundSuccess so the view can
     * replace its list rather than treat it as a first load.
     */
    override fun onRefreshRefundRecordInfo() {
        val params = PayRecordParams()
        params.mobile = UserInfoCons.instance().sP_mobile
        params.token = UserInfoCons.instance().sP_token
        params.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        params.startPage = 0
        params.pageSize = 10

        mModel.onRefundRecordInfo(params, object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String?) {
                val responseObject = JsonUtil.getResponseObject(response, AuditPayRecordBean::class.java)
                mRootView.refreshRefundSuccess(responseObject)
            }
            override fun onException(info: String?) {
                super.onException(info)
                mRootView.showNetError(info)
            }
        })
    }

}
