/*
 * Declares the refund audit list contract, shaped like PayAuditContract: the Presenter takes a
 * page index or a refresh, the Model reports a String through StatusCallBack for PayRecordParams,
 * and the View gets three AuditPayRecordBean callbacks.
 */
package com.beltetix.moduleaudit.contract

import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.params.PayRecordParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.moduleaudit.bean.AuditPayRecordBean

interface RefundAuditContract {
    interface Model : IBaseModel {

        fun onRefundRecordInfo(params: PayRecordParams, callBack: StatusCallBack<String>)


    }

    interface View : IBaseView {

        fun getRefundSuccess(bean: AuditPayRecordBean)
        fun refreshRefundSuccess(bean: AuditPayRecordBean)
        fun loadRefundSuccess(bean: AuditPayRecordBean)

    }

    interface Presenter : IBasePresenter {
        fun onRefundRecordInfo(page: Int)
        fun onRefreshRefundRecordInfo()

    }
}
