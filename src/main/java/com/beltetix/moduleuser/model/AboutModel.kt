/*
 * Implements the about Model by passing params through GsonParamUtils.beanToMd5 to HttpHelper's
 * getUserDetail. callBack is handed on unchanged, and nothing is parsed or stored here.
 */
package com.beltetix.moduleuser.model

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.moduleuser.contract.AboutContract

class AboutModel : AboutContract.Model {
    override fun onUserDetailInfo(params: BaseParamBean, callBack: StatusCallBack<String>) {
        HttpHelper.get().getUserDetail(GsonParamUtils.beanToMd5(params), callBack)
    }
}
