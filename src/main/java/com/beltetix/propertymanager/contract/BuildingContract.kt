/*
 * Defines the three MVP roles for loading building information and switching the default building.
 * The Presenter takes a school name or a building id, and the Model sends requests with param
 * beans and answers through a StatusCallBack of String. The View receives typed results such as
 * BuildBean and BaseResBean, so the String has to be converted between Model and View.
 */
package com.beltetix.propertymanager.contract

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.BuildBean
import com.beltetix.lib_common.bean.params.BuildParams
import com.beltetix.lib_common.network.callback.StatusCallBack

interface BuildingContract {
    interface View:IBaseView{
        fun getBuildInfoSuccess(info: BuildBean)
        fun getBuildInfoError(errorInfo:String?)
        fun getChangeSuccess(bean: BaseResBean)

    }
    interface Presenter:IBasePresenter{
        fun queryBuildInfo(mSchoolName: String?)
        fun changeDefaultBuilding(buildingId:Long)
    }
    interface Model:IBaseModel{
        fun queryBuildInfo(params: BuildParams, callBack: StatusCallBack<String>)
        fun changeDefaultBuilding(params:BaseParamBean,callBack: StatusCallBack<String>)
    }
}
