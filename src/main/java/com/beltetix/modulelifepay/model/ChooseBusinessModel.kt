/*
 * Implements ChooseBusinessContract.Model by handing each request to HttpHelper. It holds no
 * state, and the String response reaches the caller only through the supplied StatusCallBack.
 */
package com.beltetix.modulelifepay.model

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.modulelifepay.contract.ChooseBusinessContract

class ChooseBusinessModel : ChooseBusinessContract.Model {

    override fun onGetBusinessInfo(params: BaseParamBean, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryEnterpriseView(GsonParamUtils.beanToMd5(params), callBack)
    }
}
