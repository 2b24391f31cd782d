/*
 * Login response built on BaseResBean, carrying the session token, user identity, default
 * building, status and configuration flags. The class is open, so other response types can extend
 * it.
 */
package com.beltetix.propertymanager.bean

import com.beltetix.lib_common.base.BaseResBean

open class LoginBean : BaseResBean(){

    var token:String ?= null
    var privilegeType:Short ?=null
    var status:Short ?= null
    var statusName:String ?= null
    var userId:Int = 0
    var mobile:String ?= null
    var userName:String ?=null
    var defaultBuildingId:Long ?= null
    var defaultBuildingName:String ?= null
    var accid:String ?= null
    var appToken:String ?= null
    var badge:String ?= null
    /**
     * These flags start false; the Bluetooth door-opening flag below is the one flag that starts
     * true.
     */
    var isPasswordConfig:Boolean = false
    var isDeviceConfig:Boolean = false
    //钥匙随行蓝牙开门
    var isBluetoothOpen:Boolean = true
    var keyUserType:Int = 0
    var keyUserTypeName:String ?=null
    /**
     * The expiry time is a Long that defaults to 0 when the response leaves it out.
     */
    var expire_time:Long= 0
    var avatar:String ?=null
}
