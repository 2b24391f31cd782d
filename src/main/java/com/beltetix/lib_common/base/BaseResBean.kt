/*
 * Base of the reply beans, holding a server message and a server time that is 0 until set.
 */
package com.beltetix.lib_common.base

open class BaseResBean {
    var msg: String? = null
    var servertime: Long = 0
}
