/*
 * Maps the key Model to two HttpHelper requests: queryKeyUserAppKeyList for the key list and
 * getAppKeyPassword for a single key. Each converts its params with GsonParamUtils.beanToMd5 first
 * and hands the caller's callBack through unchanged, with no parsing here.
 */
package com.beltetix.moduleuser.model

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.bean.params.KeyPasswordParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.moduleuser.contract.MyKeyContract

class MyKeyModel : MyKeyContract.Model {
    override fun onMyKeyInfo(params: BaseParamBean, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryKeyUserAppKeyList(GsonParamUtils.beanToMd5(params), callBack)
    }

    override fun onSingleKeyInfo(params: KeyPasswordParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().getAppKeyPassword(GsonParamUtils.beanToMd5(params), callBack)
    }
}
