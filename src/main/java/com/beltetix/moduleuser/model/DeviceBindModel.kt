/*
 * Maps each device Model call to one HttpHelper request: a query goes to queryBuildingDevice and
 * an unbind goes to unBindBuildingDeviceId. Both convert their params with
 * GsonParamUtils.beanToMd5 and pass the caller's callBack straight through. The class keeps no
 * state and parses nothing.
 */
package com.beltetix.moduleuser.model

import com.beltetix.lib_common.bean.params.DeviceParams
import com.beltetix.lib_common.bean.params.UnDeviceParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.moduleuser.contract.DeviceBindContract

class DeviceBindModel : DeviceBindContract.Model {
    override fun onQueryDevice(param: DeviceParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryBuildingDevice(GsonParamUtils.beanToMd5(param), callBack)
    }

    override fun onUnBindDevice(param: UnDeviceParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().unBindBuildingDeviceId(GsonParamUtils.beanToMd5(param), callBack)
    }
}
