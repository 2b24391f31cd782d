/*
 * Models a device-list response as a BaseResBean subclass that carries a Data payload of building
 * devices with a count, plus a mobile string passed in alongside it.
 */
package com.beltetix.moduleuser.bean

import com.beltetix.lib_common.base.BaseResBean

class DeviceBean(data: Data, mobile:String) : BaseResBean() {

    val data: Data = data
    val mobile: String = mobile

    /**
     * totalCount is stored as given and is not computed from the size of buildingDeviceList.
     */
    data class Data(

            val buildingDeviceList: List<BuildingDevice>,
            val totalCount: Int,
    )

    /**
     * Every field is a non-null val, so a device record cannot change once it is built.
     */
    data class BuildingDevice(
            val buildingId: Int,
            val cipher_id: String,
            val code: String,
            val createdTime: String,
            val device_id: String,
            val floorNum: Int,
            val id: Long,
            val userRoleId: Long,
            val installTime: String,
            val removeTime: String,
            val mac: String,
            val model: String,
            val name: String,
            val positionDescription: String,
            val protocol_version: String,
            val status: Int,
            val structureId: Int,
            val type: Int,
    )

}
