/*
 * Implements the bind Model by converting the BindDeviceParams with GsonParamUtils.beanToMd5 and
 * sending it through HttpHelper's bindBuildingDeviceId. The caller's callBack is passed on
 * unchanged.
 */
package com.beltetix.moduleuser.model

import com.beltetix.lib_common.bean.params.BindDeviceParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.moduleuser.contract.DeviceContract

class DeviceModel : DeviceContract.Model {
    override fun onBindDeviceInfo(params: BindDeviceParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().bindBuildingDeviceId(GsonParamUtils.beanToMd5(params), callBack)
    }
}
