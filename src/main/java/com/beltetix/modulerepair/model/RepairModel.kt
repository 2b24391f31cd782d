/*
 * Does the network work for RepairContract: it loads the building structure used for room info and
 * the repair device type config, uploads images and creates a repair report. Bean params go
 * through GsonParamUtils.beanToMd5 before they reach HttpHelper, while the image upload sends its
 * multipart map and parts directly. Each response reaches the caller as a String through
 * StatusCallBack.
 */
package com.beltetix.modulerepair.model

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.bean.params.BuildInfoParams
import com.beltetix.lib_common.bean.params.CreateRepairInfoParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.modulerepair.contract.RepairContract
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RepairModel(
) : RepairContract.Model {

    override fun onGetRoomInfo(params: BuildInfoParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryBuildingStructureView(GsonParamUtils.beanToMd5(params), callBack)
    }


    override fun onGetRepairInfo(params: BaseParamBean, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryRepairDeviceTypeConfig(GsonParamUtils.beanToMd5(params), callBack)
    }

    override fun onUpImageFile(
        params: HashMap<String, RequestBody>,
        parts: List<MultipartBody.Part>?,
        callBack: StatusCallBack<String>
    ) {
        // parts may be null and is forwarded unchanged.
        HttpHelper.get().getUpLoadFileResult(params, parts, callBack)
    }

    override fun onCreateRepairInfo(params: CreateRepairInfoParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().createBuildingRepairReport(GsonParamUtils.beanToMd5(params), callBack)
    }
}
