/*
 * Declares the MVP roles for a manager's repair list: loading building data, querying records,
 * loading repair people and dispatching a record. The record query takes a nullable column count,
 * a page, optional start and end date strings and an optional id, which the model receives
 * together as one MyRepairRecordParams. All model calls answer with a String through
 * StatusCallBack. The view has two RepairRecordBean callbacks for record results, and an isRecord
 * flag appears on both the building request and its success callback.
 */
package com.beltetix.modulerepair.contract

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.BuildInfoBean
import com.beltetix.lib_common.bean.params.BuildInfoParams
import com.beltetix.lib_common.bean.params.DispatchParams
import com.beltetix.lib_common.bean.params.MyRepairRecordParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.modulerepair.bean.RepairPeopleBean
import com.beltetix.modulerepair.bean.RepairRecordBean

interface RepairManagerContract {

    interface Presenter : IBasePresenter{
        fun onGetBuildInfo(isRecord: Boolean)
        fun onGetRecordInfo(
            columnCount: Short?,
            page: Int,
            startTimeData: String?,
            endTimeData: String?,
            id: Long?
        )
        fun onDispatchRepair(id: Long, people: List<Long>)
        fun onGetRepairPeople()
    }

    interface Model : IBaseModel {
        fun onGetBuildInfo(params: BuildInfoParams, callBack: StatusCallBack<String>)

        fun onGetRecordInfo(
            params: MyRepairRecordParams,
            callBack: StatusCallBack<String>
        )

        fun onDispatchRepair(
            params: DispatchParams,
            callBack: StatusCallBack<String>
        )

        fun onGetRepairPeople(
            params: BaseParamBean,
            callBack: StatusCallBack<String>
        )

    }

    interface View : IBaseView{
        fun getBuildInfoSuccess(bean: BuildInfoBean, isRecord: Boolean)

        fun getRecordSuccess(bean: RepairRecordBean)

        fun loadRecordSuccess(bean: RepairRecordBean)
        fun dispatchSuccess(bean: BaseResBean)
        fun getPeopleSuccess(bean: RepairPeopleBean)
    }
}
