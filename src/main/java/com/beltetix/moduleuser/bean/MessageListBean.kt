/*
 * Response listing building notices. Each notice has a type name and a read flag that defaults to
 * false, and the list starts out empty.
 */
package com.beltetix.moduleuser.bean

import com.beltetix.lib_common.base.BaseResBean

class MessageListBean : BaseResBean() {
    var data: MutableList<BuildingNoticeAbstract> = ArrayList()

    class BuildingNoticeAbstract {
        var id: Long? = null
        var name: String? = null
        var content: String? = null
        var createdTime: String? = null
        var typeName: String? = null
        var haveRead: Boolean = false
    }
}
