/*
 * Response with one page of building visitors. Each visitor has contact details, a room, and enter
 * and exit passwords.
 */
package com.beltetix.modulevisitor.bean

import com.beltetix.lib_common.base.BaseResBean

class VisitorListBean : BaseResBean() {
    var buildingVisitorUserList: List<BuildingVisitorUser>? = null
    var totalCount: Int = 0

    class BuildingVisitorUser {
        var createdTime: String? = null
        var name: String? = null
        var mobile: String? = null
        var roomName: String? = null
        var enterPassword: String? = null
        var exitPassword: String? = null
    }
}
