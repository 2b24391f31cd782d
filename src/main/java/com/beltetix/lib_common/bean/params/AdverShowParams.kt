/*
 * Same fields as AdverClickParams: the inherited user fields plus an untyped data list.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class AdverShowParams : BaseParamBean() {
    var dataList: List<Any>? = null
}
