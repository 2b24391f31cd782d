/*
 * Shows the launch-position advertisement in full screen with a per-second skip countdown, then
 * leaves via jump(). init() loads the ad and its remaining seconds, and every onResume re-checks
 * the ad's put and show rules before either displaying the image or jumping straight on. While the
 * ad is up, the skip label, a background tap or the handler countdown end the display, and
 * mShowStatus records which one did. onStop stores a show record in ObjectBox and then uploads it,
 * either through the presenter or by posting an EventBus event. The background tap stores a click
 * record.
 */
package com.beltetix.propertymanager.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.entity.AdvDownLoadEntity
import com.beltetix.lib_common.entity.AdvInfoClickEntity
import com.beltetix.lib_common.entity.AdvInfoShowEntity
import com.beltetix.lib_common.entity.MaterialInfoEntity
import com.beltetix.lib_common.entity.ShowTimeEntity
import com.beltetix.lib_common.event.EventCode
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.lib_common.helper.AdvHelper
import com.beltetix.lib_common.helper.ObjectBox
import com.beltetix.lib_common.utils.DeviceUtils
import com.beltetix.lib_common.utils.FilterUtils
import com.beltetix.lib_common.utils.LogUtils
import com.beltetix.lib_common.utils.SharedPreferenceUtils
import com.beltetix.lib_common.utils.TimeUtils
import com.beltetix.lib_common.utils.glide.GlideCacheUtil
import com.beltetix.lib_common.utils.glide.GlideEngine
import com.beltetix.lib_common.utils.manager.AppManager
import com.beltetix.propertymanager.R
import com.beltetix.propertymanager.contract.LauncherAdverContract
import com.beltetix.propertymanager.presenter.LauncherAdverPresenter
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_launcher_adver.*
import org.greenrobot.eventbus.EventBus

@Route(path = ARouterConstant.LauncherAdverActivity)
class LauncherAdverActivity : BaseMvpActivity<LauncherAdverPresenter>(), LauncherAdverContract.View {

    /**
     * Countdown in seconds, seeded from the ad's remain value. onResume does not reset it, so
     * returning from a link page continues from the seconds left.
     */
    private var time: Int = 0
    private var isLauncher: Boolean = false
    private var adverBean: AdvDownLoadEntity? = null
    /**
     * Millisecond timestamp taken in showLaunch; it is the startTime of both the click record and
     * the show record.
     */
    private var adverStartTime: Long = 0
    private var adverEndTime: String? = null
    /**
     * Seconds value read from the "end_time" preference, which onStop writes after a recorded
     * show.
     */
    private var saveAdvEndTime: Long = 0
    /**
     * True only when the shown ad has a non-null, non-zero appPlanId. It gates both record writes
     * and the upload in onStop.
     */
    private var isSaveAdvInfo: Boolean = false
    /**
     * Set to 0 when the ad is shown, 2 on a link tap and 3 on a skip tap. It is copied into the
     * show record in onStop.
     */
    private var mShowStatus: Short = 0
    /**
     * While true, each handler tick schedules the next one and a zero countdown jumps. Clearing it
     * stops the countdown loop.
     */
    private var isSkipAdvClick: Boolean = true

    override fun getPresenter(): LauncherAdverPresenter {
        return LauncherAdverPresenter.create()
    }

    override fun init() {
        // Only when this flag is true does jump() open the main or login screen. It also lets the
        // ad show regardless of its showType.
        isLauncher = intent.getBooleanExtra("isLauncher", false)
        //加载广告信息
        adverBean = AdvHelper.queryPositionAdv(AdvHelper.LAUNCH_ADV_POSITION)
        when {
            // With no ad, time stays 0 and onResume jumps without starting the countdown.
            adverBean != null -> time = adverBean!!.remain
        }
    }

    override fun loadData() {}

    override fun setListener() {
        tv_time.setOnClickListener {
            if (!isFastClick) {
                // Clearing the flag and removing queued messages stops the countdown, so the
                // handler cannot call jump() a second time.
                isSkipAdvClick = false
                handler.removeCallbacksAndMessages(null)
                mShowStatus = 3
                jump()
            }
        }

        iv_background.setOnClickListener {
            if (!isFastClick) {
                if (adverBean != null) {
                    // Looked up by the ad id. A missing entity leaves the title and matId null
                    // instead of failing.
                    val materialInfoBean = ObjectBox.get().boxFor(MaterialInfoEntity::class.java).get(adverBean!!.id)
                    // Links without "http" make the tap do nothing, and the countdown keeps
                    // running.
                    if (adverBean!!.linkUrl != null && adverBean!!.linkUrl!!.contains("http")) {
                        isSkipAdvClick = false
                        handler.removeCallbacksAndMessages(null)
                        MobclickAgent.onEvent(context, "AdeverLauncherEvent")
                        mShowStatus = 2
                        when {
                            // Type 1 opens the link outside the app with FLAG_ACTIVITY_NEW_TASK.
                            // Any exception, such as no handler for the URI, is only logged and
                            // the ad screen stays.
                            adverBean!!.linkOpenType == 1.toShort() -> try {
                                startActivity(Intent().apply {
                                    action = Intent.ACTION_VIEW
                                    data = Uri.parse(adverBean!!.linkUrl)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                })
                            } catch (e: Exception) {
                                LogUtils.i("dev测试---" + e.message)
                            }
                            else -> JumpHelper.startWebViewActivity(materialInfoBean?.title, adverBean!!.linkUrl!!)
                        }

                        when {
                            // The click record spans from showLaunch to the tap, both in
                            // milliseconds. onStop uploads it later.
                            isSaveAdvInfo -> {
                                val advInfoClickEntity = AdvInfoClickEntity().apply {
                                    appPositionId = AdvHelper.LAUNCH_ADV_POSITION
                                    buildingId = UserInfoCons.instance().sP_defaultBuildingId
                                    appPlanId = adverBean!!.appPlanId
                                    matId = materialInfoBean?.matId
                                    startTime = adverStartTime.toString()
                                    endTime = (System.currentTimeMillis()).toString()
                                    openLinkStatus = 0
                                    phone = UserInfoCons.instance().sP_mobile
                                }
                                ObjectBox.get().boxFor(AdvInfoClickEntity::class.java).put(advInfoClickEntity)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from a link page, so the show rules are
        // evaluated again.
        initDataLauncher()
    }

    private fun initDataLauncher() {

        when {
            adverBean != null -> run {
                isSkipAdvClick = true
                handler.removeCallbacksAndMessages(null)
                // The first tick arrives one second later. Later ticks are queued by the handler
                // itself.
                handler.sendEmptyMessageDelayed(WHAT, 1000L)
                // Seconds, matching the unit stored under "end_time".
                val mNowDate = System.currentTimeMillis() / 1000
                when {
                    // putType 1 always goes on to the show rules. Type 2 goes on only when the
                    // current time falls within playHours. Any other putType neither shows nor
                    // jumps.
                    adverBean!!.putType == 1.toShort() -> advShowType(adverBean!!, mNowDate)
                    adverBean!!.putType == 2.toShort() -> when {
                        TimeUtils.timeInIntPeriod(adverBean!!.playHours) -> advShowType(adverBean!!, mNowDate)
                        else -> jump()
                    }
                }
            }
            else -> jump()
        }
    }

    private fun advShowType(adver: AdvDownLoadEntity, mNowDate: Long) {
        when {
            // A launch from the start screen always shows the ad. Otherwise showType decides, and
            // an unknown type clears Glide's image cache and jumps.
            isLauncher -> showLaunch()
            else -> when {
                adver.showType == 1.toShort() -> showLaunch()
                adver.showType == 2.toShort() -> {
                    saveAdvEndTime = SharedPreferenceUtils.getLongData("end_time")
                    val diffHour = TimeUtils.dateDiff(saveAdvEndTime, mNowDate)
                    val advInterval = adver.interval.toLong()

                    when {
                        // The interval must be at least 1. For example, interval 2 with a diff of
                        // 3 shows the ad, while interval 0 always jumps.
                        1L <= advInterval && diffHour > advInterval -> showLaunch()
                        else -> jump()
                    }
                }
                adver.showType == 3.toShort() -> when {
                    //在这个条件内
                    TimeUtils.timeInTimePeriod(adver.timePeriodEntityList) -> {
                        showLaunch()
                    }
                    else -> jump()
                }
                else -> clearImageJump()
            }
        }
    }

    private fun showLaunch() {
        // Hidden first and shown again once the image arrives, so the cover appears only when
        // there is an image.
        rl_cover.visibility = View.GONE
        //加载图片
        var path = SharedPreferenceUtils.getStringData("ADV_URL")
        val materialInfoBean = if (adverBean != null)
            ObjectBox.get().boxFor(MaterialInfoEntity::class.java).get(adverBean!!.id) else null
        when {
            TextUtils.isEmpty(path) -> path = materialInfoBean?.matUrl
        }
        when {
            !TextUtils.isEmpty(path) -> {
                when {
                    // The cover shows early only on screens taller in ratio than 1920 by 1080, for
                    // example 2340 by 1080.
                    FilterUtils.divInt(DeviceUtils.getScreenHeight(), DeviceUtils.getScreenWidth(),
                            2) > FilterUtils.divInt(1920, 1080, 2) -> rl_cover.visibility = View.VISIBLE
                    else -> rl_cover.visibility = View.GONE
                }

                GlideEngine.LoadAdverLauncherImage(this, path!!, iv_background, object : RequestListener<Drawable> {

                    // Returning false leaves failure handling to Glide. The skip countdown still
                    // ends the screen.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        rl_cover.visibility = View.VISIBLE
                        return false
                    }
                })
                rl_yn_adver.visibility = View.VISIBLE
                // Full width with natural height, so the image's height follows its aspect ratio.
                iv_background.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                mShowStatus = 0
                adverStartTime = System.currentTimeMillis()
                // Recording starts here, so an ad that was never displayed produces no records.
                isSaveAdvInfo = adverBean?.appPlanId != null && adverBean?.appPlanId != 0.toLong()
            }
            else -> jump()
        }
    }

    /**
     * 清除图片缓存后跳转
     */
    private fun clearImageJump() {
        // Used for a showType this screen does not recognise.
        GlideCacheUtil.getInstance().clearImageAllCache(context)
        jump()
    }

    override fun onStop() {
        // Runs when the screen is hidden, for example when a link page opens on top of it or after
        // finish().
        super.onStop()
        //界面隐藏后广告显示次数结束
        if (isSaveAdvInfo) {

            when {
                adverBean != null -> run {
                    val materialInfoBean = ObjectBox.get().boxFor(MaterialInfoEntity::class.java).get(adverBean!!.id)
                    // Later read by the showType 2 interval check on a non-launcher start.
                    SharedPreferenceUtils.putLong("end_time", System.currentTimeMillis() / 1000)
                    adverEndTime = (System.currentTimeMillis()).toString()
                    val showTimeBean = ShowTimeEntity().apply {
                        startTime = adverStartTime.toString()
                        endTime = adverEndTime
                        showStatus = mShowStatus
                    }

                    val advInfoShowEntity = AdvInfoShowEntity().apply {
                        appPositionId = AdvHelper.LAUNCH_ADV_POSITION
                        buildingId = UserInfoCons.instance().sP_defaultBuildingId
                        // The !! cannot fail here, because isSaveAdvInfo already required a
                        // non-null appPlanId.
                        appPlanId = adverBean?.appPlanId!!
                        matId = materialInfoBean?.matId
                        phone = UserInfoCons.instance().sP_mobile
                        times.add(showTimeBean)
                    }
                    ObjectBox.get().boxFor(AdvInfoShowEntity::class.java).put(advInfoShowEntity)
                }
            }

            when {
                // Outside the launcher flow, the upload is left to whoever receives the event. The
                // launcher flow uploads through the presenter.
                !isLauncher -> EventBus.getDefault().post(EventMessage<Any>(EventCode.UP_SHOW_CLICK_INFO))
                else -> {
                    mPresenter.onShowAdvInfo()
                    mPresenter.onClickAdvInfo()
                }
            }
        }
    }

    /**
     * 销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending tick so the countdown cannot call jump() after the screen is gone.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Main-thread countdown. Each message decrements time once.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Example: with remain 3, ticks show "2 跳过", then "1 跳过", and on the third tick time
            // reaches 0, so it jumps.
            time -= 1
            when {
                time <= 0 -> when {
                    isSkipAdvClick -> {
                        jump()
                        EventBus.getDefault().post(EventMessage<Any>(EventCode.LAUNCHER_ADVER_FINISH_MAIN_POP))
                        return // the countdown ends with its jump
                    }
                }
                else -> tv_time.text = "$time 跳过"
            }
            when {
                // Later ticks are sent with what 0 rather than WHAT.
                // removeCallbacksAndMessages(null) clears both kinds.
                isSkipAdvClick -> sendEmptyMessageDelayed(0, 1000L)
            }
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_launcher_adver

    private fun jump() {
        when {
            isLauncher -> when {
                // A non-empty token goes to the main screen and an empty one to login.
                !TextUtils.isEmpty(UserInfoCons.instance().sP_token) -> JumpHelper.startMainActivity()
                else -> JumpHelper.startLoginActivity()
            }
        }
        finish()
        // Also closes LaunchActivity, whether or not this is the launcher flow.
        AppManager.getAppManager().finishActivity(LaunchActivity::class.java)
    }

    companion object {
        const val WHAT: Int = 100
        /**
         * Matches the literal "end_time" used with SharedPreferenceUtils above.
         */
        const val END_TIME = "end_time"
    }
}
