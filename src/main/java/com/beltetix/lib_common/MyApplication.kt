/*
 * Sets up the app's shared services when the process starts and watches for the app coming back to
 * the foreground. onCreate stores the instance behind get(), then initialises preferences, user
 * info, ObjectBox and networking. After that it starts ARouter, EdenApi, JPush and Umeng
 * analytics, passing each the debuggable flag. ForegroundCallbacks counts started activities, and
 * on each return after the first launch it reads the SHOW_LAUNCHER_ADV preference to decide
 * whether to post APP_START or reset the flag.
 */
package com.beltetix.lib_common

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.os.Bundle
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.beltetix.lib_common.base.BaseApplication
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.event.EventCode
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.lib_common.helper.ObjectBox
import com.beltetix.lib_common.network.NetWorkManager
import com.beltetix.lib_common.utils.SharedPreferenceUtils
import com.brarolia.library.EdenApi
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus

class MyApplication : BaseApplication() {
    var edenApi: EdenApi? = null

    override fun onCreate() {
        super.onCreate()
        // get() throws until this line runs, because instance is lateinit.
        instance = this
        val debug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        SharedPreferenceUtils.init(this, SharedPreferenceUtils.PREFERENCE_NAME)
        UserInfoCons.init(this)
        ObjectBox.init(this)
        NetWorkManager.getInstance().init()
        if (debug) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
        edenApi = EdenApi.getInstance(this, "YOUR_EDEN_APPKEY", debug)
        JPushInterface.setDebugMode(debug)
        JPushInterface.init(this)
        val registrationId = JPushInterface.getRegistrationID(this)
        // The ID may still be empty right after init, and then nothing is stored.
        if (!registrationId.isNullOrEmpty()) UserInfoCons.instance().setSP_registrationId(registrationId)
        MobclickAgent.setDebugMode(debug)
        MobclickAgent.startWithConfigure(MobclickAgent.UMAnalyticsConfig(this, "YOUR_UMENG_APPKEY", "default"))
        registerActivityLifecycleCallbacks(ForegroundCallbacks())
    }

    /** Posts APP_START each time the app comes back to the foreground, unless a screen asked to skip the launch ad. */
    private class ForegroundCallbacks : ActivityLifecycleCallbacks {
        private var started = 0
        /**
         * Stays false until the first start, so the cold launch posts no APP_START.
         */
        private var launched = false
        /**
         * Set when the last stop was a configuration change such as rotation, so the restart that
         * follows does not count as a return to the foreground.
         */
        private var changingConfig = false

        override fun onActivityStarted(activity: Activity) {
            // Only a rise from 0 to 1 counts. When a single activity is rotated, it is stopped
            // (started becomes 0, changingConfig true) and restarted, and that restart is skipped.
            if (started++ == 0 && !changingConfig) {
                if (launched) onForeground()
                launched = true
            }
            changingConfig = false
        }

        override fun onActivityStopped(activity: Activity) {
            changingConfig = activity.isChangingConfigurations
            started--
        }

        private fun onForeground() {
            if (SharedPreferenceUtils.preference.getBoolean(SHOW_LAUNCHER_ADV, true)) {
                EventBus.getDefault().post(EventMessage<Any>(EventCode.APP_START))
            } else {
                // A false flag skips only one return; resetting it lets the next return post
                // again.
                SharedPreferenceUtils.putBoolean(SHOW_LAUNCHER_ADV, true)
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        private const val SHOW_LAUNCHER_ADV = "isShowLauncherAdv"
        private lateinit var instance: MyApplication

        fun get(): MyApplication = instance
    }
}
