/*
 * Lists the devices bound to the user's default building and unbinds them. onQueryDevice sends a
 * name filter and a page number with a fixed page size. It then routes the parsed DeviceBean to
 * one of three view callbacks chosen by the state flag, so one request serves first load,
 * pull-to-refresh and load-more. onUnBindDevice sends the building device id and reports the
 * parsed result to the view. Both methods take the mobile, token and building id from
 * UserInfoCons.
 */
package com.beltetix.moduleuser.presenter

import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.params.DeviceParams
import com.beltetix.lib_common.bean.params.UnDeviceParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.moduleuser.bean.DeviceBean
import com.beltetix.moduleuser.contract.DeviceBindContract
import com.beltetix.moduleuser.model.DeviceBindModel

/**
 * 功能描述:设备绑定
 */
class DeviceBindPresenter : BasePresenter<DeviceBindContract.View>(), DeviceBindContract.Presenter{
    //每次访问都新建一个Model
    private val mModel: DeviceBindContract.Model
        get() = DeviceBindModel()
    companion object{
        fun create(): DeviceBindPresenter{
            return DeviceBindPresenter()
        }
    }

    /**
     * state selects the callback: 0 for the first load, 1 for a refresh, and any other value for
     * appending. page is sent unchanged as startPage, so the caller tracks which page to ask for
     * next.
     */
    override fun onQueryDevice(searchName: String, page: Int, state: Int
    ) {
        //请求参数
        val deviceParams = DeviceParams()
        deviceParams.mobile = UserInfoCons.instance().sP_mobile
        deviceParams.token = UserInfoCons.instance().sP_token
        deviceParams.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        deviceParams.name = searchName
        deviceParams.startPage = page
        // Page size is fixed at 10 here and does not depend on the caller.
        deviceParams.pageSize = 10
        mModel.onQueryDevice(deviceParams,object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String) {
                val deviceBean = JsonUtil.getResponseObject(response, DeviceBean::class.java) as DeviceBean
                // For example, state 2, 5 or -1 all fall into the else branch and call
                // loadDeviceInfoSuccess.
                when(state){
                    0->mRootView.getDeviceInfoSuccess(deviceBean)//初始化数据
                    1->mRootView.refreshDeviceInfoSuccess(deviceBean)//下拉刷新
                    else->mRootView.loadDeviceInfoSuccess(deviceBean)//上拉加载
                }
            }

            override fun onException(errorLog: String) {
                super.onException(errorLog)
                mRootView.showNetError(errorLog)
            }
        })
    }

    override fun onUnBindDevice(deviceId: Long) {
        // 设置请求参数
        val unDeviceParams = UnDeviceParams()
        unDeviceParams.mobile = UserInfoCons.instance().sP_mobile
        unDeviceParams.token = UserInfoCons.instance().sP_token
        unDeviceParams.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        unDeviceParams.buildingDeviceId = deviceId
        mModel.onUnBindDevice(unDeviceParams,object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String) {
                // The unbind response is parsed into the same DeviceBean type used for the device
                // list.
                val deviceBean = JsonUtil.getResponseObject(response, DeviceBean::class.java) as DeviceBean
                mRootView.unBindSuccess(deviceBean)
            }
        })
    }

}
