/*
 * Holds the string keys under which JumpHelper writes ARouter extras and the target screens read
 * them, so both sides share one name; the extra's type must match on both sides too.
 */
package com.beltetix.lib_common.arouter

object IntentARouterKey {
 const val REPAIR_ID = "repair_Id"
 const val MESSAGE_ID = "message_Id"
 const val PAY_DETAILS_ID = "pay_details_id"
 const val BUILDING_DEVICE_ID = "building_device_id"
 const val STATE_DATA = "stateData"
 const val REPAIR_STATE = "repair_State"
 const val WEB_URL = "web_url"; //跳转Activity的链接
 const val WEB_TITLE = "web_title"; //跳转Activity的标题

 const val SERVER_TIME = "servertime"; //服务器时间
 const val PAY_DETAILS_STATE = "pay_details_state"
 const val LOGIN_WEBVIEW = "login_to_webview"
 const val WEB_ISLAUNCH = "web_islaunch"

}
