/*
 * Parameter bean carrying one nullable timestamp string, null until assigned.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class CodeParams : BaseParamBean() {
    var timestamp: String? = null
}
