/*
 * Loads payment audit records for the list view in pages of ten and routes each reply to a view
 * callback chosen by the kind of request. Both methods build PayRecordParams from the stored user
 * session (mobile, token, default building id) and pass them to PayAuditModel. They parse the JSON
 * reply into AuditPayRecordBean. Page 0 goes to getPaySuccess and later pages go to
 * loadPaySuccess. The reply to onRefreshPayRecordInfo goes to refreshPaySuccess, and any network
 * exception goes to showNetError.
 */
package com.beltetix.moduleaudit.presenter

import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.params.PayRecordParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.moduleaudit.bean.AuditPayRecordBean
import com.beltetix.moduleaudit.contract.PayAuditContract
import com.beltetix.moduleaudit.model.PayAuditModel

class PayAuditPresenter : BasePresenter<PayAuditContract.View>(), PayAuditContract.Presenter {

    companion object {
        fun create() = PayAuditPresenter()
    }

    /**
     * This is a custom getter, so each read builds a new PayAuditModel. The model keeps no state
     * between requests.
     */
    private val mModel: PayAuditContract.Model
        get() = PayAuditModel()

    override fun onPayRecordInfo(page: Int) {
        var params = PayRecordParams()
        val userInfo = UserInfoCons.instance()
        params.apply {
            mobile = userInfo.sP_mobile
            token = userInfo.sP_token
            buildingId = userInfo.sP_defaultBuildingId
            startPage = page
            pageSize = 10
        }
        mModel.onPayRecordInfo(params, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String?) {
                var resBean = JsonUtil.getResponseObject(response, AuditPayRecordBean::class.java)
                // Page 0 is treated as the initial load. Any other page, for example 3 with
                // pageSize 10, is delivered through loadPaySuccess as a further page.
                if (page == 0) {
                    mRootView.getPaySuccess(resBean)
                } else {
                    mRootView.loadPaySuccess(resBean)
                }
            }
            override fun onException(info: String?) {
                super.onException(info)
                mRootView.showNetError(info)
            }
        })
    }

    /**
     * This repeats the page-0 query but reports through refreshPaySuccess, which keeps a refresh
     * distinct from the first load in the view.
     */
    override fun onRefreshPayRecordInfo() {
        var params = PayRecordParams()
        val userInfo = UserInfoCons.instance()
        params.apply {
            mobile = userInfo.sP_mobile
            token = userInfo.sP_token
            buildingId = userInfo.sP_defaultBuildingId
            startPage = 0
            pageSize = 10
        }
        mModel.onPayRecordInfo(params, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String?) {
                var resBean = JsonUtil.getResponseObject(response, AuditPayRecordBean::class.java)
                mRootView.refreshPaySuccess(resBean)
            }
            override fun onException(info: String?) {
                super.onException(info)
                mRootView.showNetError(info)
            }
        })
    }
}
