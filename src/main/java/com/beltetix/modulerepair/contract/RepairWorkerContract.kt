/*
 * Declares the MVP roles for a worker's paged repair record list: the presenter takes a nullable
 * column count, a page and optional start and end date strings, the model receives them as
 * MyRepairRecordParams with a StatusCallBack<String>, and the view has two RepairRecordBean
 * callbacks.
 */
package com.beltetix.modulerepair.contract

import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.params.MyRepairRecordParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.modulerepair.bean.RepairRecordBean

interface RepairWorkerContract {

    interface Presenter : IBasePresenter {
        fun onGetRecordInfo(
            columnCount: Short?,
            page: Int,
            startTimeData: String?,
            endTimeData: String?
        )
    }

    interface Model : IBaseModel {
        fun onGetRecordInfo(
            params: MyRepairRecordParams,
            callBack: StatusCallBack<String>)
    }

    interface View : IBaseView {
        fun getRecordSuccess(bean: RepairRecordBean)
        fun loadRecordSuccess(bean: RepairRecordBean)
    }
}
