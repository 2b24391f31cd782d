/*
 * Declares the payment audit list contract with the same shape as ContractAuditContract: a
 * Presenter taking a page index or a refresh, a Model reporting a String for PayRecordParams
 * through StatusCallBack, and a View with three AuditPayRecordBean callbacks.
 */
package com.beltetix.moduleaudit.contract

import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.params.PayRecordParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.moduleaudit.bean.AuditPayRecordBean

interface PayAuditContract {
    interface Model : IBaseModel {

        fun onPayRecordInfo(params: PayRecordParams, callBack: StatusCallBack<String>)


    }

    interface View : IBaseView {

        fun getPaySuccess(bean: AuditPayRecordBean)
        fun refreshPaySuccess(bean: AuditPayRecordBean)
        fun loadPaySuccess(bean: AuditPayRecordBean)

    }

    interface Presenter : IBasePresenter {
        fun onPayRecordInfo(page: Int)
        fun onRefreshPayRecordInfo()

    }
}
