/*
 * Backs the login contract with two stateless network calls, one for getCodeResult and one for
 * loginResult. Each sends its bean, converted by GsonParamUtils.beanToMd5, to HttpHelper.
 */
package com.beltetix.propertymanager.model

import com.beltetix.lib_common.bean.params.CodeParams
import com.beltetix.lib_common.bean.params.LoginParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.propertymanager.contract.LoginContract

class LoginModel : LoginContract.Model {
    override fun getCodeFromNet(
        params: CodeParams,
        callBack: StatusCallBack<String>
    ) {
        HttpHelper.get().getCodeResult(GsonParamUtils.beanToMd5(params), callBack)
    }

    /**
     * This class does not require a code request before login, so each call stands alone and any
     * ordering is left to the caller.
     */
    override fun getLoginFromNet(
        params: LoginParams,
        callBack: StatusCallBack<String>
    ) {
        HttpHelper.get().loginResult(GsonParamUtils.beanToMd5(params), callBack)
    }
}
