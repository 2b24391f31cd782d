/*
 * Response holder for the buildings a user can reach. It extends BaseResBean with a default
 * building id, a token, a mobile number and a list of building summaries.
 */
package com.beltetix.lib_common.bean

import com.beltetix.lib_common.base.BaseResBean

class BuildBean : BaseResBean() {
    var defaultBuildingId: Long? = 0
    var token: String? = null
    var mobile: String? = null
    /**
     * Starts as an empty list rather than null.
     */
    var data: List<BuildingAbstract> = emptyList()

    /**
     * Summary of one building. It holds location names, contacts, type, status and park type, plus
     * the current key user's Bluetooth permission and configuration flags.
     */
    class BuildingAbstract {
        var buildingId: Long? = 0

        //省
        var provinceName: String? = null

        //市
        var cityName: String? = null

        //区
        var districtName: String? = null

        //园区简称
        var name: String? = null
        var contacts: String? = null

        //电子邮箱
        var contactsEmail: String? = null

        //手机号
        var contactsPhone: String? = null

        //详细地址
        var address: String? = null

        //园区类型名
        var buildingTypeName: String? = null

        //园区类型
        var buildingType: Short? = null
        // Status is kept both as a display name and as a numeric code, the same as the building
        // type and park type pairs.
        var buildingStatusName: String? = null
        var buildingStatus: Short? = 0

        //蓝牙权限
        var privilegeType: Short? = 0

        //当前用户手机
        var keyUserName: String? = null

        //蓝牙开关
        var isBluetoothOpen = true

        //是否配置密码
        var isPasswordConfig = false

        //是否配置设备
        var isDeviceConfig = false

        //用户类型
        var keyUserType = 0

        //用户类型名称
        var keyUserTypeName: String? = null

        //钥匙申请人用户Id
        var keyUserId = 0

        //企业id
        var enterpriseId: Long? = 0

        //园区类型
        var parkType: Short? = null
        var parkTypeName: String? = null
    }
}
