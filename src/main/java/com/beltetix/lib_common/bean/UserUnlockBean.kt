/*
 * Unlock report holder whose status defaults to zero and all other fields to null.
 */
package com.beltetix.lib_common.bean

class UserUnlockBean(
    var status: Short = 0,
    var reportTime: String? = null, var mac: String? = null,
    var keyId: Long? = null, var deviceId: Long? = null
)
