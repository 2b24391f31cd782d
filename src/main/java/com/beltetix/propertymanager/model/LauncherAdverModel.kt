/*
 * Sends ad display and ad click reports. Each method converts its bean with
 * GsonParamUtils.AdvBeanToMd5 and forwards it to a matching HttpHelper upload. Results reach the
 * caller's MyAdverOperateCallBack.
 */
package com.beltetix.propertymanager.model

import com.beltetix.lib_common.bean.params.AdverClickParams
import com.beltetix.lib_common.bean.params.AdverShowParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.MyAdverOperateCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.propertymanager.contract.LauncherAdverContract

class LauncherAdverModel : LauncherAdverContract.Model {
    override fun onShowAdvInfo(params: AdverShowParams, callBack: MyAdverOperateCallBack<String>) {
        // MainModel.onShowAdvInfo makes this identical call.
        HttpHelper.get().upAdverShowResult(GsonParamUtils.AdvBeanToMd5(params), callBack)
    }

    override fun onClickAdvInfo(params: AdverClickParams, callBack: MyAdverOperateCallBack<String>) {
        // This matches MainModel.onClickAdvInfo.
        HttpHelper.get().upAdverClickResult(GsonParamUtils.AdvBeanToMd5(params), callBack)
    }
}
