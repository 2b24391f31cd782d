/*
 * Backs MineContract's model with two independent network calls, one to getUserDetail and one to
 * upVersion. Each converts its bean with GsonParamUtils.beanToMd5 before calling HttpHelper.
 */
package com.beltetix.propertymanager.model

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.bean.params.VersionInfoParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.propertymanager.contract.MineContract

class MineModel : MineContract.Model {
    override fun onGetUserInfo(params: BaseParamBean, callBack: StatusCallBack<String>) {
        HttpHelper.get().getUserDetail(GsonParamUtils.beanToMd5(params), callBack)
    }

    override fun onVersionUpdate(params: VersionInfoParams, callBack: StatusCallBack<String>) {
        // VersionInfoParams takes the same conversion as the other non-ad requests.
        HttpHelper.get().upVersion(GsonParamUtils.beanToMd5(params), callBack)
    }
}
