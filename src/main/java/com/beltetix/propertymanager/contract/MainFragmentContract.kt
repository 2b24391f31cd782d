/*
 * Contract for the home fragment: weather, launch ads, key info, building info and building
 * messages. Each Presenter call matches one Model request of the same name, and the Presenter has
 * to supply the param bean for it. The View gets typed beans for everything except ads, which
 * arrive as a nullable String.
 */
package com.beltetix.propertymanager.contract

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.BuildBean
import com.beltetix.lib_common.bean.MyKeyBean
import com.beltetix.lib_common.bean.params.BuildParams
import com.beltetix.lib_common.bean.params.LaunchAdverParams
import com.beltetix.lib_common.bean.params.MessageParams
import com.beltetix.lib_common.network.callback.MyAdverCallBack
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.moduleuser.bean.MessageListBean
import com.beltetix.propertymanager.bean.WeatherBean

interface MainFragmentContract {
    interface View:IBaseView{
        fun getWeatherSuccess(bean: WeatherBean)
        fun getAdverInfoSuccess(response: String?)
        fun getKeySuccess(myKeyBean: MyKeyBean)
        fun getBuildSuccess(bean:BuildBean)
        fun getBuildMessageSuccess(bean:MessageListBean)
    }
    interface Presenter:IBasePresenter{
        fun onGetWeatherInfo()
        fun onGetLaunchAdv(params: LaunchAdverParams)
        fun onKeyInfo()
        fun onGetBuildInfo()
        /**
         * This is the only Presenter call here that takes an input, a nullable time. For the other
         * four, the MessageParams, BuildParams and BaseParamBean have to be built without caller
         * data.
         */
        fun onGetBuildMessageInfo(time:String?)
    }
    interface Model:IBaseModel{
        fun onGetWeatherInfo(param: BaseParamBean,callBack: StatusCallBack<String>)
        fun onGetLaunchAdv(param: LaunchAdverParams, callBack: MyAdverCallBack<String>)
        fun onKeyInfo(param:BaseParamBean,callBack: StatusCallBack<String>)
        fun onGetBuildInfo(param: BuildParams, callBack: StatusCallBack<String>)
        fun onGetBuildMessageInfo(param: MessageParams, callBack: StatusCallBack<String>)
    }
}
