/*
 * Weather response on top of BaseResBean: conditions, current, low and high temperatures, wind,
 * humidity and air quality. Every value is a nullable String, so numbers arrive as text and stay
 * null until set.
 */
package com.beltetix.propertymanager.bean

import com.beltetix.lib_common.base.BaseResBean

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
    var wd: String? = null

    /**
     * 风力等级
     */
    var ws: String? = null

    /**
     * 湿度
     */
    var sd: String? = null

    /**
     * 空气质量指数
     */
    var aqi: String? = null

    /**
     * 空气质量指数级别
     */
    var aqiLevel: String? = null

}
