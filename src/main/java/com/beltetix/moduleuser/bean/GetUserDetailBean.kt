/*
 * Response wrapping a user's integer status, which is 0 when absent.
 */
package com.beltetix.moduleuser.bean

import com.beltetix.lib_common.base.BaseResBean

class GetUserDetailBean : BaseResBean() {
    var data: Data? = null

    class Data {
        var status: Int = 0
    }
}
