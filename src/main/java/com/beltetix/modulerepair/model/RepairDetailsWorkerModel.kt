/*
 * Does the network work for RepairDetailsWorkerContract with three HttpHelper calls: loading
 * report details, uploading images and finishing a report. The details and finish calls convert
 * their params bean with GsonParamUtils.beanToMd5, while the upload passes its multipart data as
 * given. Every result goes back as a String to the supplied StatusCallBack.
 */
package com.beltetix.modulerepair.model

import com.beltetix.lib_common.bean.params.FinishRepairInfoParams
import com.beltetix.lib_common.bean.params.RepairDetailsParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.modulerepair.contract.RepairDetailsWorkerContract
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RepairDetailsWorkerModel : RepairDetailsWorkerContract.Model {

    override fun onGetDetailsInfo(params: RepairDetailsParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().getBuildingRepairReportDetail(GsonParamUtils.beanToMd5(params), callBack)
    }

    override fun onUpImageFile(
        params: HashMap<String, RequestBody>,
        parts: List<MultipartBody.Part>?,
        callBack: StatusCallBack<String>
    ) {
        // parts is nullable and is forwarded as is.
        HttpHelper.get().getUpLoadFileResult(params, parts, callBack)
    }

    override fun onFinishRepairInfo(params: FinishRepairInfoParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().finishBuildingRepairReport(GsonParamUtils.beanToMd5(params), callBack)
    }

}
