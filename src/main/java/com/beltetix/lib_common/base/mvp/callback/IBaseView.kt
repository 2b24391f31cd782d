/*
 * View contract that presenters call for loading, closing, dialog state and network errors.
 */
package com.beltetix.lib_common.base.mvp.callback

interface IBaseView {
    fun showLoading()
    fun hideLoading()
    fun finishActivity()
    fun isShowDialog(): Boolean
    fun showNetError(errorMsg: String?)
}
