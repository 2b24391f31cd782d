/*
 * Declares the MVP roles for creating a repair report: loading room data, loading repair project
 * options, uploading images and submitting the report. Presenter methods take UI-level input, such
 * as a list of strings for the images. The Model instead takes request objects and answers through
 * a StatusCallBack<String>. Each operation has one matching success callback on the View.
 */
package com.beltetix.modulerepair.contract

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.BuildInfoBean
import com.beltetix.lib_common.bean.UpLoadFileBean
import com.beltetix.lib_common.bean.params.BuildInfoParams
import com.beltetix.lib_common.bean.params.CreateRepairInfoParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.modulerepair.bean.RepairProjectBean

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface RepairContract {

    interface Presenter : IBasePresenter{
        fun onCreateRepairInfo(params: CreateRepairInfoParams)
        fun onGetRoomInfo()
        fun onGetRepairInfo()
        fun onUpImageFile(params: ArrayList<String>)
    }

    interface Model : IBaseModel {
        fun onCreateRepairInfo(params: CreateRepairInfoParams, callBack: StatusCallBack<String>
        )
        fun onGetRoomInfo(params: BuildInfoParams, callBack: StatusCallBack<String>)
        fun onGetRepairInfo(params: BaseParamBean, callBack: StatusCallBack<String>)
        /**
         * An upload is split into named RequestBody parts in filesMap and an optional list of file
         * parts. Because imageList is nullable, a call may carry only the filesMap entries.
         */
        fun onUpImageFile(
            filesMap: HashMap<String, RequestBody>,
            imageList: List<MultipartBody.Part>?,
            callBack: StatusCallBack<String>
        )
    }

    interface View : IBaseView{
        fun createInfoSuccess(bean: BaseResBean)
        fun getRoomInfoSuccess(bean: BuildInfoBean)
        fun getRepairInfoSuccess(bean: RepairProjectBean)
        fun commitFileSuccess(bean: UpLoadFileBean)
    }
}
