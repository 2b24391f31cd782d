/*
 * Declares the MVP roles for a worker's view of one repair record: loading its details, uploading
 * images and finishing the repair. It matches the manager details contract without dispatching or
 * the people list. FinishRepairInfoParams passes unchanged from presenter to model. An upload
 * becomes named RequestBody parts plus an optional list of file parts, and every model call
 * answers with a String through StatusCallBack.
 */
package com.beltetix.modulerepair.contract

import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.UpLoadFileBean
import com.beltetix.lib_common.bean.params.FinishRepairInfoParams
import com.beltetix.lib_common.bean.params.RepairDetailsParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.modulerepair.bean.RepairRecordDetailsBean

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface RepairDetailsWorkerContract {

    interface Presenter : IBasePresenter {
        fun onGetDetailsInfo(id: Long?)
        fun onFinishRepairInfo(params: FinishRepairInfoParams)
        fun onUpImageFile(params: ArrayList<String>)
    }

    interface Model : IBaseModel {
        fun onGetDetailsInfo(
            params: RepairDetailsParams,
            callBack: StatusCallBack<String>
        )

        fun onFinishRepairInfo(
            params: FinishRepairInfoParams,
            callBack: StatusCallBack<String>
        )

        fun onUpImageFile(
            filesMap: HashMap<String, RequestBody>,
            imageList: List<MultipartBody.Part>?,
            callBack: StatusCallBack<String>
        )
    }

    interface View : IBaseView {
        fun getRepairDetailsSuccess(bean: RepairRecordDetailsBean)
        fun finishInfoSuccess(bean: BaseResBean)
        fun commitFileSuccess(bean: UpLoadFileBean)
    }

}
