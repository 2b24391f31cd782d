/*
 * Loads contract audit records for the list view in pages of ten and routes each reply to a view
 * callback chosen by the kind of request. Both methods build PayRecordParams from the stored user
 * session (mobile, token, default building id) and pass them to the model. They parse the JSON
 * reply into AuditPayRecordBean with JsonUtil. Page 0 goes to getContractSuccess and later pages
 * go to loadContractSuccess. The reply to onRefreshContractRecordInfo goes to
 * refreshContractSuccess, and any network exception goes to showNetError.
 */
package com.beltetix.moduleaudit.presenter

import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.params.PayRecordParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.moduleaudit.bean.AuditPayRecordBean
import com.beltetix.moduleaudit.contract.ContractAuditContract
import com.beltetix.moduleaudit.model.ContractAuditModel

class ContractAuditPresenter : BasePresenter<ContractAuditContract.View>(), ContractAuditContract.Presenter {

    companion object {
        fun create() = ContractAuditPresenter()
    }

    /**
     * This is a custom getter, so every read creates a new ContractAuditModel. The model holds no
     * fields, so nothing is lost between calls.
     */
    private val mModel: ContractAuditContract.Model
        get() = ContractAuditModel()

    override fun onContractRecordInfo(page: Int) {
        var params = PayRecordParams()
        val userInfo = UserInfoCons.instance()
        params.apply {
            mobile = userInfo.sP_mobile
            token = userInfo.sP_token
            buildingId = userInfo.sP_defaultBuildingId
            startPage = page
            pageSize = 10
        }
        mModel.onContractRecordInfo(params, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String?) {
                var resBean = JsonUtil.getResponseObject(response, AuditPayRecordBean::class.java)
                // Page 0 counts as the initial load. Any other value, for example 2 with pageSize
                // 10, is reported as a further page through loadContractSuccess.
                if (page == 0) {
                    mRootView.getContractSuccess(resBean)
                } else {
                    mRootView.loadContractSuccess(resBean)
                }
            }
            override fun onException(info: String?) {
                super.onException(info)
                mRootView.showNetError(info)
            }
        })
    }

    /**
     * This runs the same query fixed at page 0, but it reports through refreshContractSuccess so
     * the view can tell a refresh from the initial load.
     */
    override fun onRefreshContractRecordInfo() {
        var params = PayRecordParams()
        val userInfo = UserInfoCons.instance()
        params.apply {
            mobile = userInfo.sP_mobile
            token = userInfo.sP_token
            buildingId = userInfo.sP_defaultBuildingId
            startPage = 0
            pageSize = 10
        }
        mModel.onContractRecordInfo(params, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String?) {
                var resBean = JsonUtil.getResponseObject(response, AuditPayRecordBean::class.java)
                mRootView.refreshContractSuccess(resBean)
            }
            override fun onException(info: String?) {
                super.onException(info)
                mRootView.showNetError(info)
            }
        })
    }
}
