/*
 * Serves the main contract's model with five stateless pass-through requests: fetching the ad
 * list, reporting key data, recording ad shows and clicks, and sending push information. Each
 * method converts its bean with GsonParamUtils and forwards it to one HttpHelper call. The
 * caller's callback receives the result.
 */
package com.beltetix.propertymanager.model

import com.beltetix.lib_common.bean.params.AdverClickParams
import com.beltetix.lib_common.bean.params.AdverShowParams
import com.beltetix.lib_common.bean.params.LaunchAdverParams
import com.beltetix.lib_common.bean.params.PushParams
import com.beltetix.lib_common.bean.params.UpUnlockParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.MyAdverCallBack
import com.beltetix.lib_common.network.callback.MyAdverOperateCallBack
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.propertymanager.contract.MainContract

class MainModel : MainContract.Model {

    override fun onGetLaunchAdv(param: LaunchAdverParams, callBack: MyAdverCallBack<String>) {
        // This is the same list request as MainFragmentModel.onGetLaunchAdv.
        HttpHelper.get().getListAdverResult(GsonParamUtils.AdvBeanToMd5(param), callBack)
    }

    override fun onUplockInfo(param: UpUnlockParams, callBack: StatusCallBack<String>) {
        // UpUnlockParams goes to reportKeyData through beanToMd5, so it takes the non-ad
        // conversion and a StatusCallBack.
        HttpHelper.get().reportKeyData(GsonParamUtils.beanToMd5(param), callBack)
    }

    override fun onShowAdvInfo(params: AdverShowParams, callBack: MyAdverOperateCallBack<String>) {
        HttpHelper.get().upAdverShowResult(GsonParamUtils.AdvBeanToMd5(params), callBack)
    }

    override fun onClickAdvInfo(params: AdverClickParams, callBack: MyAdverOperateCallBack<String>) {
        HttpHelper.get().upAdverClickResult(GsonParamUtils.AdvBeanToMd5(params), callBack)
    }

    override fun onUpPushInfo(params: PushParams, callBack: StatusCallBack<String>) {
        // Push parameters also take the beanToMd5 conversion and a StatusCallBack.
        HttpHelper.get().updateURORAInfo(GsonParamUtils.beanToMd5(params), callBack)
    }
}
