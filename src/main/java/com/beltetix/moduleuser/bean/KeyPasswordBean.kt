/*
 * Response whose data is a single string, empty by default.
 */
package com.beltetix.moduleuser.bean

import com.beltetix.lib_common.base.BaseResBean

class KeyPasswordBean : BaseResBean() {
    var data: String = ""
}
