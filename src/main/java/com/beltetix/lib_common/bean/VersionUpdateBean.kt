/*
 * Version check reply with a version code, hasNew and updateLevel integers, and a link.
 */
package com.beltetix.lib_common.bean

import com.beltetix.lib_common.base.BaseResBean

class VersionUpdateBean : BaseResBean() {
    var versionCode: String = ""
    var hasNew: Int = 0
    var updateLevel: Int = 0
    var link: String? = null
}
