package com.beltetix.lib_common.entity

/**
 * Plain holder, not stored; openLinkStatus defaults to 2 and operatingType to 1 (playback).
 */
class AdvInfoClickEntity(
    var id: Long? = null,
    var appPositionId: Long? = null,    //广告位ID
    var buildingId: Long? = null,   //楼栋
    var appPlanId: Long? = null,    //计划ID
    var matId: Long? = null,      //物料Id
    var startTime: String? = null,    //开始时间
    var endTime: String? = null,      //结束时间
    var openLinkStatus: Int? = 2,      //1.成功进入二维码页面 2.二维码9：00后暂不对外开放 3.二维码已失效！如有需要请重新获取 4.网络没连接
    var phone: String? = null,     //电话
    var operatingType: Short = 1   //运维操作 0操作 1播放
)
