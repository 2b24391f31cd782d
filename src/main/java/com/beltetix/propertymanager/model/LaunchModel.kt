/*
 * Supplies the launch contract's model with a single request. It converts the ad parameters and
 * hands them to HttpHelper, and the reply comes back through a MyAdverCallBack.
 */
package com.beltetix.propertymanager.model

import com.beltetix.lib_common.bean.params.LaunchAdverParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.MyAdverCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.propertymanager.contract.LaunchContract

class LaunchModel : LaunchContract.Model {
    override fun onGetAdverLauncherInfo(
        params: LaunchAdverParams,
        callBack: MyAdverCallBack<String>
    ) {
        // Ad parameters go through AdvBeanToMd5 rather than beanToMd5.
        HttpHelper.get().getAdverResult(GsonParamUtils.AdvBeanToMd5(params), callBack)
    }
}
