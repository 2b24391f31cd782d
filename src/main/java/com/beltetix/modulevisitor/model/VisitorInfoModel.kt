/*
 * Turns each visitor-creation request bean into an HttpHelper call. Every method runs its params
 * through GsonParamUtils.beanToMd5 and passes the result, with the caller's callback, straight to
 * one HttpHelper endpoint. The model keeps no state and never parses responses, because parsing
 * happens in the presenter's callbacks.
 */
package com.beltetix.modulevisitor.model

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.bean.params.BuildInfoParams
import com.beltetix.lib_common.bean.params.VisitorInfoParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.modulevisitor.contract.VisitorInfoContract

/**
 * <pre>
 *      desc   : 创建访客
 *  </pre>
 */
class VisitorInfoModel : VisitorInfoContract.Model {

    override fun onCreateVisitor(params: VisitorInfoParams, callBack: StatusCallBack<String>): Unit {
        HttpHelper.get().createBuildingVisitor(GsonParamUtils.beanToMd5(params), callBack)
    }

    override fun onGetEnterpriseInfo(params: BaseParamBean, callBack: StatusCallBack<String>): Unit {
        HttpHelper.get().queryEnterpriseView(GsonParamUtils.beanToMd5(params), callBack)
    }

    override fun onGetRoomInfo(params: BuildInfoParams, callBack: StatusCallBack<String>): Unit {
        // Room info is fetched through the building structure view endpoint.
        HttpHelper.get().queryBuildingStructureView(GsonParamUtils.beanToMd5(params), callBack)
    }

}
