/*
 * Pairs a service's display name with its drawable icon resource id.
 */
package com.beltetix.propertymanager.bean

data class ServiceBean(
        var name:String,
        var icon:Int
)
