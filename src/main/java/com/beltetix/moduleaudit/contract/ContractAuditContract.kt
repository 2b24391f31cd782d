/*
 * Declares the contract-payment audit list contract. The Presenter asks for a page index or a
 * refresh, and the Model fetches records for PayRecordParams and reports a String through
 * StatusCallBack. The View gets AuditPayRecordBean through three callbacks: ContractFragment
 * replaces its list on get and refresh results and appends on load results.
 */
package com.beltetix.moduleaudit.contract

import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.params.PayRecordParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.moduleaudit.bean.AuditPayRecordBean

interface ContractAuditContract {
    interface Model : IBaseModel {
        fun onContractRecordInfo(params: PayRecordParams, callBack: StatusCallBack<String>)
    }

    interface View : IBaseView {

        fun getContractSuccess(bean: AuditPayRecordBean)
        fun refreshContractSuccess(bean: AuditPayRecordBean)
        fun loadContractSuccess(bean: AuditPayRecordBean)

    }

    interface Presenter : IBasePresenter {
        fun onContractRecordInfo(page: Int)
        fun onRefreshContractRecordInfo()
    }
}
