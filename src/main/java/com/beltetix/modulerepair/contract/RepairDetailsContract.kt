/*
 * Declares the MVP roles for loading one repair record's details: the presenter takes a nullable
 * record id, the model sends a RepairDetailsParams and answers with a String through
 * StatusCallBack, and the view receives a RepairRecordDetailsBean.
 */
package com.beltetix.modulerepair.contract

import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.params.RepairDetailsParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.modulerepair.bean.RepairRecordDetailsBean

interface RepairDetailsContract {

    interface Presenter : IBasePresenter{
        fun onGetDetailsInfo(id: Long?)
    }

    interface Model : IBaseModel {
        fun onGetDetailsInfo(
            params: RepairDetailsParams,
            callBack: StatusCallBack<String>
        )
    }

    interface View : IBaseView {
        fun getRepairDetailsSuccess(bean: RepairRecordDetailsBean)
    }
}
