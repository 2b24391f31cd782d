/*
 * Declares the MVP roles for a manager's view of one repair record: loading its details, loading
 * the repair people list, dispatching the record, uploading images and finishing the repair. The
 * presenter takes plain values such as a record id and a list of people ids. The model receives
 * these wrapped as DispatchParams, RepairDetailsParams or BaseParamBean, and every model call
 * reports a String through StatusCallBack. Each presenter operation has its own success callback
 * on the view.
 */
package com.beltetix.modulerepair.contract

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.UpLoadFileBean
import com.beltetix.lib_common.bean.params.DispatchParams
import com.beltetix.lib_common.bean.params.FinishRepairInfoParams
import com.beltetix.lib_common.bean.params.RepairDetailsParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.modulerepair.bean.RepairPeopleBean
import com.beltetix.modulerepair.bean.RepairRecordDetailsBean

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface RepairDetailsManagerContract {

    interface Presenter : IBasePresenter {
        fun onGetDetailsInfo(id: Long?)
        /**
         * Unlike onGetDetailsInfo, the record id is non-null here; people holds the ids of
         * everyone the record is dispatched to.
         */
        fun onDispatchRepair(id: Long, people: List<Long>)
        fun onFinishRepairInfo(params: FinishRepairInfoParams)
        fun onGetRepairPeople()
        fun onUpImageFile(params: ArrayList<String>)
    }

    interface Model : IBaseModel {
        fun onGetDetailsInfo(
            params: RepairDetailsParams,
            callBack: StatusCallBack<String>
        )

        fun onDispatchRepair(
            params: DispatchParams,
            callBack: StatusCallBack<String>
        )

        fun onFinishRepairInfo(
            params: FinishRepairInfoParams,
            callBack: StatusCallBack<String>
        )

        fun onGetRepairPeople(
            params: BaseParamBean,
            callBack: StatusCallBack<String>
        )

        fun onUpImageFile(
            filesMap: HashMap<String, RequestBody>,
            imageList: List<MultipartBody.Part>?,
            callBack: StatusCallBack<String>)

    }

    interface View : IBaseView {
        fun getRepairDetailsSuccess(bean: RepairRecordDetailsBean)
        fun dispatchSuccess(bean: BaseResBean)
        fun finishInfoSuccess(bean: BaseResBean)
        fun getPeopleSuccess(bean: RepairPeopleBean)
        fun commitFileSuccess(bean: UpLoadFileBean)
    }

}
