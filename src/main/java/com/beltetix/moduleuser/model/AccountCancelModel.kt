/*
 * Implements the log-off Model by converting params with GsonParamUtils.beanToMd5 and handing the
 * result to HttpHelper's userLogoff. The caller's callBack receives the String response directly.
 */
package com.beltetix.moduleuser.model

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.moduleuser.contract.AccountCancelContract

class AccountCancelModel : AccountCancelContract.Model {
    override fun onLogOutAccount(params: BaseParamBean, callBack: StatusCallBack<String>) {
        HttpHelper.get().userLogoff(GsonParamUtils.beanToMd5(params), callBack)
    }
}
