/*
 * Gathers the main fragment's data requests: ads, key lists, buildings, weather and building
 * notices. Each method is a one-line pass-through that converts its bean and hands it, with the
 * caller's callback, to one HttpHelper request. The class holds no state and imposes no call
 * order.
 */
package com.beltetix.propertymanager.model

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.bean.params.BuildParams
import com.beltetix.lib_common.bean.params.LaunchAdverParams
import com.beltetix.lib_common.bean.params.MessageParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.MyAdverCallBack
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.propertymanager.contract.MainFragmentContract

class MainFragmentModel : MainFragmentContract.Model {
    override fun onGetLaunchAdv(param: LaunchAdverParams, callBack: MyAdverCallBack<String>) {
        // This is the only ad request here, so it uses AdvBeanToMd5 and MyAdverCallBack. The other
        // four methods use beanToMd5 and StatusCallBack.
        HttpHelper.get().getListAdverResult(GsonParamUtils.AdvBeanToMd5(param), callBack)
    }

    override fun onKeyInfo(param: BaseParamBean, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryKeyUserAppKeyList(GsonParamUtils.beanToMd5(param), callBack)
    }

    override fun onGetBuildInfo(param: BuildParams, callBack: StatusCallBack<String>) {
        // This uses the same endpoint as BuildingModel.queryBuildInfo.
        HttpHelper.get().queryBuildingList(GsonParamUtils.beanToMd5(param), callBack)
    }

    override fun onGetWeatherInfo(param: BaseParamBean, callBack: StatusCallBack<String>) {
        HttpHelper.get().getWeather(GsonParamUtils.beanToMd5(param), callBack)
    }

    override fun onGetBuildMessageInfo(param: MessageParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryBuildingNotice(GsonParamUtils.beanToMd5(param), callBack)
    }
}
