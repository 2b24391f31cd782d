/*
 * Sends the paged visitor record query: the params go through GsonParamUtils.beanToMd5 and then to
 * HttpHelper's visitor user query, and the presenter's callback gets the raw string response.
 */
package com.beltetix.modulevisitor.model

import com.beltetix.lib_common.bean.params.VisitorListParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.modulevisitor.contract.VisitorRecordContract

/**
 * <pre>
 *      desc   : 访客记录
 *  </pre>
 */
class VisitorRecordModel : VisitorRecordContract.Model {

    override fun getVisitorInfo(params: VisitorListParams, callBack: StatusCallBack<String>): Unit {
        HttpHelper.get().queryBuildingVisitorUser(GsonParamUtils.beanToMd5(params), callBack)
    }
}
