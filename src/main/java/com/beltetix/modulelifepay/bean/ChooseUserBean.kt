/*
 * Response bean extending BaseResBean that carries key-user rows; the list and each element are
 * nullable, so callers must check both.
 */
package com.beltetix.modulelifepay.bean

import com.beltetix.lib_common.base.BaseResBean

class ChooseUserBean : BaseResBean() {

    var buildingKeyUserList: List<BuildingKeyUserListBean?>? = null

    class BuildingKeyUserListBean {
        var className: String? = null
        var collegeName: String? = null
        /**
         * Defaults to 0 rather than null when absent.
         */
        var keyUserId: Long = 0
        var keyUserName: String? = null
        var livingStructureId : Int = 0
        var livingStructureName: String? = null
        var majorName: String? = null
        var studentNumber: String? = null
    }
}
