/*
 * Contract for reporting advertisement impressions and clicks. The presenter methods take no
 * arguments, so its implementation has to build the AdverShowParams and AdverClickParams that the
 * Model needs. Results come back through MyAdverOperateCallBack, and the View declares no
 * callbacks of its own.
 */
package com.beltetix.propertymanager.contract

import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.params.AdverClickParams
import com.beltetix.lib_common.bean.params.AdverShowParams
import com.beltetix.lib_common.network.callback.MyAdverOperateCallBack

interface LauncherAdverContract {
    interface View:IBaseView{
    }
    interface presenter:IBasePresenter{
        fun onShowAdvInfo()
        fun onClickAdvInfo()

    }
    interface Model:IBaseModel{
        fun onShowAdvInfo(params: AdverShowParams,callBack:MyAdverOperateCallBack<String>)
        fun onClickAdvInfo(params: AdverClickParams,callBack:MyAdverOperateCallBack<String>)
    }
}
