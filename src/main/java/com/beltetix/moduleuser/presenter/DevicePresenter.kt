/*
 * Binds a new device to the user's default building. onBindDeviceInfo copies five positional
 * strings into BindDeviceParams, together with the stored mobile, token and building id. It sends
 * them through DeviceModel and tells the view either that binding succeeded or the error text.
 */
package com.beltetix.moduleuser.presenter

import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.params.BindDeviceParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.moduleuser.contract.DeviceContract
import com.beltetix.moduleuser.model.DeviceModel

/**
 * 功能描述:绑定设备
 */
class DevicePresenter : BasePresenter<DeviceContract.View>(), DeviceContract.Presenter{
    private var mModel: DeviceContract.Model? = DeviceModel()
    companion object{
        fun create(): DevicePresenter {
            return DevicePresenter()
        }
    }

    /**
     * Callers must pass at least five values in this order: building device id, model, mac, cipher
     * id, protocol version. Fewer values make param[n] throw ArrayIndexOutOfBoundsException, and
     * extra values are ignored. Elements may be null.
     */
    override fun onBindDeviceInfo(vararg param: String?) {
        //请求参数
        val deviceParams = BindDeviceParams()
        deviceParams.mobile = UserInfoCons.instance().sP_mobile
        deviceParams.token = UserInfoCons.instance().sP_token
        deviceParams.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        deviceParams.buildingDeviceId = param[0]
        deviceParams.model = param[1]
        deviceParams.mac = param[2]
        deviceParams.cipher_id = param[3]
        deviceParams.protocal_version = param[4]
        mModel?.onBindDeviceInfo(deviceParams,object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String) {
                // The response body is not read; reaching this callback alone counts as a bound
                // device.
                mRootView?.bindDeviceSuccess()
            }

            override fun onException(errorLog: String) {
                super.onException(errorLog)
                mRootView?.showNetError(errorMsg = errorLog)
            }
        })
    }

}
