/*
 * Response with one message's name, creation time, content text and image links.
 */
package com.beltetix.moduleuser.bean

import com.beltetix.lib_common.base.BaseResBean

class MessageDetailsBean : BaseResBean() {
    var data: Data? = null

    class Data {
        var name: String? = null
        var createdTime: String? = null
        var content: String? = null
        var imageUrlList: List<String>? = null
    }
}
