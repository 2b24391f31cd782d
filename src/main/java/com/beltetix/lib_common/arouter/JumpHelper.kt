/*
 * Opens screens in other modules through ARouter, so callers need no compile-time reference to the
 * target Activity classes. Every helper builds a Postcard from a fixed path string, attaches any
 * extras under keys from IntentARouterKey (one uses a literal key), and calls navigation(). The
 * paths must match the @Route paths declared on the target screens, and ARouter must be
 * initialised before any helper runs. The first path segment is ARouter's default group, so
 * screens sharing a segment such as /repair sit in one group.
 */
package com.beltetix.lib_common.arouter

import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.JvmStatic

open class JumpHelper {
   companion object{
       @JvmStatic
       fun startMainActivity() {
           // navigation() gets no Context or callback, and its result is dropped, so the helper
           // returns nothing and cannot tell the caller whether the route was found.
           ARouter.getInstance()
               .build("/app/MainActivity")
               .navigation()
       }

       /**
        * Helpers without parameters attach no extras, so the target screen gets no arguments from
        * this call.
        */
       @JvmStatic
       fun startRepairActivity() {
           ARouter.getInstance()
               .build("/repair/RepairActivity")
               .navigation()
       }
       @JvmStatic
       fun startRepairWorkerRecordActivity() {
           ARouter.getInstance()
               .build("/repair/RepairWorkerRecordActivity")
               .navigation()
       }
       @JvmStatic
       fun startRepairRecordActivity() {
           ARouter.getInstance()
               .build("/repair/RepairRecordActivity")
               .navigation()
       }
       @JvmStatic
       fun startRepairCommitActivity() {
           ARouter.getInstance()
               .build("/repair/RepairCommitActivity")
               .navigation()
       }
       @JvmStatic
       fun startLoginActivity() {
           ARouter.getInstance()
               .build("/app/LoginActivity")
               .navigation()
       }
       /**
        * The receiver must read REPAIR_ID as a Long; reading it as another type yields the default
        * instead of the id.
        */
       @JvmStatic
       fun startRepairDetailsActivity(id: Long) {
           ARouter.getInstance()
               .build("/repair/RepairDetailsActivity")
               .withLong(IntentARouterKey.REPAIR_ID, id)
               .navigation()
       }
       /**
        * Sends the repair id and its state; the state goes as a Short, so the target must read it
        * with the Short getter or a Short field.
        */
       @JvmStatic
       fun startRepairManagerDetailsActivity(id: Long,state:Short) {
           ARouter.getInstance()
               .build("/repair/RepairManagerDetailsActivity")
               .withLong(IntentARouterKey.REPAIR_ID, id)
               .withShort(IntentARouterKey.REPAIR_STATE, state)
               .navigation()
       }
       /**
        * The id travels under BUILDING_DEVICE_ID as a Long here, while startDeviceActivity sends
        * the same key as a String, so each receiver must match the type its caller uses.
        */
       @JvmStatic
       fun startLivePayDetailsActivity(id: Long) {
           ARouter.getInstance()
               .build("/lifepay/LivePayDetailsActivity")
               .withLong(IntentARouterKey.BUILDING_DEVICE_ID,id)
               .navigation()
       }
       /**
        * Same key and Long type as startLivePayDetailsActivity; only the target path differs.
        */
       @JvmStatic
       fun startLifeRefundDetailsActivity(id:Long) {
           ARouter.getInstance()
               .build("/lifepay/LifeRefundDetailsActivity")
               .withLong(IntentARouterKey.BUILDING_DEVICE_ID,id)
               .navigation()
       }
       @JvmStatic
       fun startVisitorRecordActivity() {
           ARouter.getInstance()
               .build("/visitor/VisitorRecordActivity")
               .navigation()
       }
       @JvmStatic
       fun startMessageActivity() {
           ARouter.getInstance()
               .build("/user/MessageActivity")
               .navigation()
       }
       /**
        * The message id goes as a Long under MESSAGE_ID.
        */
       @JvmStatic
       fun startMessageDetailsActivity(id: Long) {
           ARouter.getInstance()
               .build("/user/MessageDetailsActivity")
               .withLong(IntentARouterKey.MESSAGE_ID, id)
               .navigation()
       }
       @JvmStatic
       fun startChooseBusinessActivity() {
           ARouter.getInstance()
               .build("/lifepay/ChooseBusinessActivity")
               .navigation()
       }

       /**
        * The contract, pay and refund screens under /audit all share PAY_DETAILS_ID, so each
        * receiver reads the same Long key.
        */
       @JvmStatic
       fun startContractDetailsActivity(id: Long) {
           ARouter.getInstance()
               .build("/audit/ContractDetailsActivity")
               .withLong(IntentARouterKey.PAY_DETAILS_ID, id)
               .navigation()
       }
       @JvmStatic
       fun startPayDetailsActivity(id: Long) {
           ARouter.getInstance()
               .build("/audit/PayDetailsActivity")
               .withLong(IntentARouterKey.PAY_DETAILS_ID, id)
               .navigation()
       }
       @JvmStatic
       fun startRefundDetailsActivity(id: Long) {
           ARouter.getInstance()
               .build("/audit/RefundDetailsActivity")
               .withLong(IntentARouterKey.PAY_DETAILS_ID, id)
               .navigation()
       }

       /**
        * buildDeviceId is sent as a String under BUILDING_DEVICE_ID, unlike the Long ids the
        * lifepay screens receive under that key.
        */
       @JvmStatic
       fun startDeviceActivity(buildDeviceId: String) {
           ARouter.getInstance()
               .build("/user/DeviceActivity")
               .withString(IntentARouterKey.BUILDING_DEVICE_ID, buildDeviceId)
               .navigation()
       }
       @JvmStatic
       fun startDeviceBindActivity() {
           ARouter.getInstance()
               .build("/user/DeviceBindActivity")
               .navigation()
       }
       @JvmStatic
       fun startVisitorInfoActivity() {
           ARouter.getInstance()
               .build("/visitor/VisitorInfoActivity")
               .navigation()
       }
       @JvmStatic
       fun startLivePayActivity() {
           ARouter.getInstance()
               .build("/lifepay/LivePayActivity")
               .navigation()
       }
       @JvmStatic
       fun startRefundManagerActivity() {
           ARouter.getInstance()
               .build("/lifepay/RefundManagerActivity")
               .navigation()
       }
       @JvmStatic
       fun startUserFeedBackActivity() {
           ARouter.getInstance()
               .build("/user/UserFeedBackActivity")
               .navigation()
       }
       @JvmStatic
       fun startAboutActivity() {
           ARouter.getInstance()
               .build("/user/AboutActivity")
               .navigation()
       }
       @JvmStatic
       fun startAccountNextActivity() {
           ARouter.getInstance()
               .build("/user/AccountNextActivity")
               .navigation()
       }
       @JvmStatic
       fun startAccountCancelActivity() {
           ARouter.getInstance()
               .build("/user/AccountCancelActivity")
               .navigation()
       }
       /**
        * Same REPAIR_ID Long and REPAIR_STATE Short extras as startRepairManagerDetailsActivity,
        * sent to a different target screen.
        */
       @JvmStatic
       fun startRepairWorkerDetailsActivity(id: Long,state:Short) {
           ARouter.getInstance()
               .build("/repair/RepairWorkerDetailsActivity")
               .withLong(IntentARouterKey.REPAIR_ID,id)
               .withShort(IntentARouterKey.REPAIR_STATE,state)
               .navigation()
       }
       @JvmStatic
       fun startRepairManagerRecordActivity() {
           ARouter.getInstance()
               .build("/repair/RepairManagerRecordActivity")
               .navigation()
       }
       @JvmStatic
       fun startMyKeyActivity() {
           ARouter.getInstance()
               .build("/user/MyKeyActivity")
               .navigation()
       }
       @JvmStatic
       fun startRefundActivity() {
           ARouter.getInstance()
               .build("/lifepay/RefundActivity")
               .navigation()
       }
       @JvmStatic
       fun startPayManagerActivity() {
           ARouter.getInstance()
               .build("/lifepay/PayManagerActivity")
               .navigation()
       }

       @JvmStatic
       fun startAuditManagerActivity() {
           ARouter.getInstance()
               .build("/audit/AuditManagerActivity")
               .navigation()
       }

       /**
        * title may be null and goes into the extras as is, so WebViewActivity must cope with a
        * missing title; linkUrl is non-null at a Kotlin call site.
        */
       @JvmStatic
       fun startWebViewActivity(title: String?, linkUrl: String) {
           ARouter.getInstance()
               .build("/app/WebViewActivity")
               .withString(IntentARouterKey.WEB_TITLE, title)
               .withString(IntentARouterKey.WEB_URL, linkUrl)
               .navigation()
       }
       /**
        * The flag uses the literal key isLauncher rather than an IntentARouterKey constant, so the
        * receiver must use that exact name.
        */
       @JvmStatic
       fun startLauncherAdverActivity(isLauncher:Boolean) {
           ARouter.getInstance()
               .build("/app/LauncherAdverActivity")
               .withBoolean("isLauncher",isLauncher)
               .navigation()
       }
       /**
        * No extras are sent, so BuildingActivity starts with no arguments from this call.
        */
       @JvmStatic
       fun startBuildingActivity() {
           ARouter.getInstance()
               .build("/app/BuildingActivity")
               .navigation()
       }
   }
}
