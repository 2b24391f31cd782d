/*
 * Presenter contract bound to one view type, with attach, start and destroy hooks.
 */
package com.beltetix.lib_common.base.mvp.callback

interface IPresenter<V : IBaseView> {
    fun attachView(view: V)
    val view: V
    fun onStart()
    fun onDestroy()
}
