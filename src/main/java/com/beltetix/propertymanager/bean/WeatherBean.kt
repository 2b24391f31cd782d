package com.beltetix.propertymanager.bean

import com.beltetix.lib_common.base.BaseResBean

/**
 * Every value, including temperatures and AQI, is a nullable string, so numeric use needs parsing
 * and a null check.
 */
class WeatherBean : BaseResBean() {
    /**
     * 天气状况
     */
    var weather: String? = null

    /**
     * 温度
     */
    var temp: String? = null

    /**
     * 最低温度
     */
    var lowTemp: String? = null

    /**
     * 最高温度
     */
    var highTemp: String? = null

    /**
     * 风向描述
     */
    var wD: String? = null

    /**
     * 风力等级
     */
    var wS: String? = null

    /**
     * 湿度
     */
    var sD: String? = null

    /**
     * 空气质量指数
     */
    var aQI: String? = null

    /**
     * 空气质量指数级别
     */
    var aQILevel: String? = null

}
