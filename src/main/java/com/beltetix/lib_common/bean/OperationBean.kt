/*
 * Holder built from its constructor with an operation code, a device MAC, a key id and a device
 * id.
 */
package com.beltetix.lib_common.bean

class OperationBean(
    var code: Int,
    var device_mac: String,
    var keyId: Long,
    var deviceId: Long

)
