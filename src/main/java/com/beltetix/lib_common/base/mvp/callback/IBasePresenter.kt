/*
 * Empty marker interface for presenters; it declares no members.
 */
package com.beltetix.lib_common.base.mvp.callback

interface IBasePresenter
