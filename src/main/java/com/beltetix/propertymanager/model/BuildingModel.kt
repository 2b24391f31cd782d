/*
 * Implements the building contract's model. Each method converts its parameter bean with
 * GsonParamUtils.beanToMd5 and passes the result, with the caller's StatusCallBack, to one
 * HttpHelper request. The class keeps no state between calls.
 */
package com.beltetix.propertymanager.model

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.bean.params.BuildParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.propertymanager.contract.BuildingContract

class BuildingModel : BuildingContract.Model {
    override fun queryBuildInfo(params: BuildParams, callBack: StatusCallBack<String>) {
        // This is the same request that MainFragmentModel.onGetBuildInfo sends.
        HttpHelper.get().queryBuildingList(GsonParamUtils.beanToMd5(params), callBack)
    }

    override fun changeDefaultBuilding(params: BaseParamBean, callBack: StatusCallBack<String>) {
        HttpHelper.get().setDefaultBuilding(GsonParamUtils.beanToMd5(params), callBack)
    }
}
