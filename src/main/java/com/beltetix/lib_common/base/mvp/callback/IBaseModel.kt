/*
 * Empty marker interface for model classes; it declares no members.
 */
package com.beltetix.lib_common.base.mvp.callback

interface IBaseModel
