/*
 * Upload reply holding a single data string and a list of file URLs.
 */
package com.beltetix.lib_common.bean

import com.beltetix.lib_common.base.BaseResBean

class UpLoadFileBean : BaseResBean() {
    var data: String? = null
    var fileUrlList: List<String>? = null
}
