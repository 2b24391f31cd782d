/*
 * Hosts the app's three-tab main screen and reacts to lock and ad events. init builds the pager
 * and setListener keeps the tab buttons, pager page and status-bar style in step. loadData uploads
 * the stored push id and requests the launch and unlock ads, whose results come back through the
 * MainContract.View callbacks. onResume starts a chain of Bluetooth and location permission
 * requests, and their callbacks can continue that chain. Events arriving in onReceiveEvent drive
 * the unlock dialog, the upload of cached unlock records and ad click recording, with
 * keyOpenStatus, unlockEventBean and unlockShowTime carrying state from the event to the dialog
 * click and the record upload.
 */
package com.beltetix.propertymanager

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.beltetix.lib_common.adapter.FragmentPageAdapter
import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.bean.AdvDownLoadBean
import com.beltetix.lib_common.bean.LaunchAdvBean
import com.beltetix.lib_common.bean.OperationBean
import com.beltetix.lib_common.bean.UserUnlockBean
import com.beltetix.lib_common.bean.params.LaunchAdverParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.entity.AdvInfoClickEntity
import com.beltetix.lib_common.entity.KeyInfoEntity
import com.beltetix.lib_common.entity.MaterialInfoEntity
import com.beltetix.lib_common.entity.UserUnlockEntity
import com.beltetix.lib_common.event.EventCode
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.lib_common.helper.AdvHelper
import com.beltetix.lib_common.helper.KeyOBHelper
import com.beltetix.lib_common.helper.ObjectBox
import com.beltetix.lib_common.helper.UnlockHelper
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.lib_common.utils.MD5Util
import com.beltetix.lib_common.utils.NetWorkUtils
import com.beltetix.lib_common.utils.PermissionUtils
import com.beltetix.lib_common.utils.SharedPreferenceUtils
import com.beltetix.lib_common.utils.ThreadUtils
import com.beltetix.lib_common.utils.TimeUtils
import com.beltetix.lib_common.view.UnlockDialog
import com.beltetix.propertymanager.contract.MainContract
import com.beltetix.propertymanager.fragment.MainFragment
import com.beltetix.propertymanager.fragment.MineFragment
import com.beltetix.propertymanager.fragment.ServiceFragment
import com.beltetix.propertymanager.presenter.MainPresenter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import kotlinx.android.synthetic.main.activity_main.*

@Route(path = ARouterConstant.MainActivity)
class MainActivity : BaseMvpActivity<MainPresenter>(), MainContract.View {

    // Millisecond timestamp, as a string, of when the unlock dialog was last shown. clickUnlockAdv
    // stores it as the click record's start time, and it stays null until the dialog has appeared
    // once.
    private var unlockShowTime: String? = null

    companion object {
        /**
         * Status that upSaveUnlockInfo writes into each unlock record: 1 after a result code of 0,
         * and 2 for any other code or before any event arrives.
         */
        private var keyOpenStatus: Short = 2
        //开锁结果码：需重启蓝牙
        private var RESTART_BLUETOOTH = 133
    }

    // Returns a new presenter from MainPresenter.create on every call rather than a stored one.
    override fun getPresenter(): MainPresenter? {
        return MainPresenter.create()
    }

    override fun init() {
        // The status bar starts in non-light mode to match the first tab, which initViewPager
        // selects next.
        QMUIStatusBarHelper.FlymeSetStatusBarLightMode(window, false)
        initViewPager()
    }

    override fun loadData() {
        //上传极光推送id
        val registrationId = UserInfoCons.instance().sP_registrationId
        // A null or empty id skips the upload.
        if (!TextUtils.isEmpty(registrationId)) {
            mPresenter.onUpPushInfo(registrationId)
        }
        //广告信息获取1
        getLaunchAdv()
    }

    override fun onResume() {
        super.onResume()

        // On Android 12 (API 31) and later, Bluetooth permission is checked first. Returning here
        // leaves the location check to the success callback of openBluetoothLimit, so only one
        // system request is open at a time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            if (!PermissionUtils.isBluetoothLimit(context)){
                openBluetoothLimit()
                return
            }
        }

        //检查location定位权限
        if (!PermissionUtils.isLocationLimit(context)) {
            // Android 12 and later request the locationsPermission group, and older versions
            // request locationPermission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                openLocation(PermissionUtils.locationsPermission)
            } else {
                openLocation(PermissionUtils.locationPermission)
            }
            return
        }

    }

    override fun setListener() {

        // The lambda's parameters are unused. It reads checkedRadioButtonId and looks up all three
        // buttons on every change, so exactly one tab ends up bold.
        radio_group.setOnCheckedChangeListener { radioGroup, i ->
            val radioMain = radioGroup.findViewById<RadioButton>(R.id.rb_main)
            val radioService = radioGroup.findViewById<RadioButton>(R.id.rb_service)
            val radioMine = radioGroup.findViewById<RadioButton>(R.id.rb_mine)

            // Each branch bolds the chosen tab and moves the pager to index 0, 1 or 2, which
            // matches the fragment order in initViewPager. Only the service tab switches the
            // status bar to light mode.
            when (radioGroup.checkedRadioButtonId) {
                R.id.rb_main -> {
                    radioMain.typeface = Typeface.DEFAULT_BOLD
                    radioService.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    radioMine.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    view_pager.currentItem = 0
                    QMUIStatusBarHelper.FlymeSetStatusBarLightMode(window, false)
                }
                R.id.rb_service -> {
                    radioMain.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    radioService.typeface = Typeface.DEFAULT_BOLD
                    radioMine.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    view_pager.currentItem = 1
                    QMUIStatusBarHelper.FlymeSetStatusBarLightMode(window, true)
                }
                R.id.rb_mine -> {
                    radioMain.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    radioService.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    radioMine.typeface = Typeface.DEFAULT_BOLD
                    view_pager.currentItem = 2
                    QMUIStatusBarHelper.FlymeSetStatusBarLightMode(window, false)
                }
            }
        }

    }

    /**
     * 初始化viewpage并设置监听
     */
    private fun initViewPager() {
        // Listeners are cleared first so that a repeated call does not stack page-change
        // listeners.
        view_pager.clearOnPageChangeListeners()
        //设置fragment
        val fragmentList = mutableListOf<Fragment>()
        val mainFragment = MainFragment()
        val serviceFragment = ServiceFragment()
        val mineFragment = MineFragment()
        fragmentList.add(mainFragment)
        fragmentList.add(serviceFragment)
        fragmentList.add(mineFragment)
        // The pager's index order is main, service, mine, and the tab listener's indexes 0 to 2
        // depend on this order.
        val adapter = FragmentPageAdapter(supportFragmentManager, fragmentList)
        view_pager.adapter = adapter
        view_pager.setNoScroll(false)
        // If the tab listener is already set, this check fires it. The next lines bold child 0
        // directly either way, and the cast requires the first child of radio_group to be a
        // RadioButton, or it throws.
        radio_group.check(R.id.rb_main)
        val tabView = radio_group.getChildAt(0)
        val radio = tabView as RadioButton
        radio.typeface = Typeface.DEFAULT_BOLD
        radio.isChecked = true
    }

    /**
     * 获取开屏广告信息20、21
     */
    private fun getLaunchAdv() {
        val idList: MutableList<Long> = mutableListOf()
        // Both ad positions are requested in one call. The fixed list text inside the signature
        // string below must change together with this list.
        idList.add(AdvHelper.LAUNCH_ADV_POSITION)
        idList.add(AdvHelper.UPLOCK_ADV_POSITION)
        // The same timestamp value goes into both the signature and the timestamp field, so the
        // two agree.
        val timesTamp: Long = System.currentTimeMillis() //当前时间
        val buildingId: Long = UserInfoCons.instance().sP_defaultBuildingId
        //签名中appId与广告位列表固定为"1[20,21]"
        var siganture =
            "YOUR_ACCESS_ID" + timesTamp + "YOUR_ACCESS_SECRET" + buildingId + "1[20,21]" + UserInfoCons.instance().sP_mobile
        // The signature input is access id, timestamp, access secret, building id, the fixed app
        // and position text, then mobile, joined in that order. Changing any value or the order
        // changes the hash.
        val launchAdverParams = LaunchAdverParams()
        // Only the hash is stored in the params, so the plain concatenated string is not sent.
        siganture = MD5Util.md5Decode(siganture)
        launchAdverParams.signature = siganture
        launchAdverParams.timestamp = timesTamp
        launchAdverParams.accessId = ("YOUR_ACCESS_ID")
        launchAdverParams.buildingId = (UserInfoCons.instance().sP_defaultBuildingId)
        // appId 1 matches the leading 1 of the fixed text used in the signature.
        launchAdverParams.appId = (1L)
        launchAdverParams.appPositionIdList = idList
        launchAdverParams.phone = (UserInfoCons.instance().sP_mobile)
        mPresenter.onGetLaunchAdv(launchAdverParams)
    }


    private fun openLocation(permissionGroup: Array<String>) {
        // A true sP_location_pms means an earlier request ended in onFailure of initLimitLocation.
        // In that case only the explanatory dialog is shown and no new request is made.
        if (UserInfoCons.instance().sP_location_pms) {
            PermissionUtils.showPermissDialog(
                context, getString(R.string.pms_location_title),
                getString(R.string.pms_location_content)
            )

        } else {
            initLimitLocation(permissionGroup)
        }
    }

    // Requests Bluetooth permission. On success it goes on to the location check, so both
    // permissions are asked in sequence. Refusal and failure do nothing, so the next onResume on
    // Android 12+ asks again.
    private fun openBluetoothLimit(){
        //检查蓝牙权限
        PermissionUtils.requestPermission(this, PermissionUtils.bluetoothPermission,
            object : PermissionUtils.PermissionsResultListener{
                override fun onSuccessful() {
                    //判断location权限
                    if (!PermissionUtils.isLocationLimit(context)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            openLocation(PermissionUtils.locationsPermission)
                        } else {
                            openLocation(PermissionUtils.locationPermission)
                        }
                    }
                }

                override fun onRefuse() {

                }

                override fun onFailure() {
                }
            })

    }

    /**
     * 获取读写权限
     */
    private fun openReadWritePms() {
        if (UserInfoCons.instance().sP_read_write_pms) {
            PermissionUtils.showPermissDialog(
                context, getString(R.string.pms_read_write_title),
                getString(R.string.pms_read_write_content)
            )

        } else {
            //检查读写权限
            PermissionUtils.requestPermission(this, PermissionUtils.readWritePermiss,
                object : PermissionUtils.PermissionsResultListener {
                    override fun onSuccessful() {
                           UserInfoCons.instance().sP_read_write_pms = false
                    }

                    override fun onRefuse() {
                        UserInfoCons.instance().sP_read_write_pms = false
                    }

                    override fun onFailure() {
                        //权限提醒，存入默认值重写 提醒dialog
                        UserInfoCons.instance().sP_read_write_pms = true
                    }
                })
        }
    }


    /**
     * 检查地理位置权限
     */
    private fun initLimitLocation(permission: Array<String>) {

        // On success the failure flag is reset and the tip is hidden. On Android 12+ the Bluetooth
        // request follows if that permission is still missing, mirroring openBluetoothLimit so
        // either order ends with both asked.
        PermissionUtils.requestPermission(this, permission,
            object : PermissionUtils.PermissionsResultListener {
                override fun onSuccessful() {
                    UserInfoCons.instance().sP_location_pms = false
                    tv_card_tips.visibility = View.GONE

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                        if (!PermissionUtils.isBluetoothLimit(context)){
                            openBluetoothLimit()
                        }
                    }
                }

                // Refusal shows the tip and the dialog but leaves the flag false, so the next
                // resume requests again. Only onFailure switches openLocation into dialog-only
                // mode.
                override fun onRefuse() {
                    UserInfoCons.instance().sP_location_pms = false
                    tv_card_tips.text = "位置权限未打开，请检查系统设置"
                    tv_card_tips.visibility = View.VISIBLE
                    PermissionUtils.showPermissDialog(
                        context, getString(R.string.pms_location_title),
                        getString(R.string.pms_location_content)
                    )
                }

                override fun onFailure() {

                    //true表示下次直接弹出权限提醒
                    UserInfoCons.instance().sP_location_pms = true
                    tv_card_tips.text = "位置权限未打开，请检查系统设置"
                    tv_card_tips.visibility = View.VISIBLE
                    PermissionUtils.showPermissDialog(
                        context, getString(R.string.pms_location_title),
                        getString(R.string.pms_location_content)
                    )
                }
            })
    }

    override fun showNetError(msg: String?) {
        super.showNetError(msg)
    }

    override fun getContentViewId() = R.layout.activity_main

    override fun bindEvent() = true

    /**
     * 获取广告信息1
     */
    override fun getAdverInfoSuccess(result: String?) {

        // The parsed LaunchAdvBean is both sized and iterated, and each element carries one
        // position's advMatList.
        val launchAdvBeans: LaunchAdvBean? =
            JsonUtil.getResponseObject(result, LaunchAdvBean::class.java)

        // A null parse or an empty list clears both cached positions, so old ads stop being
        // offered when the server returns none.
        if (null == launchAdvBeans || launchAdvBeans.size <= 0) {
            AdvHelper.clearAdv(AdvHelper.LAUNCH_ADV_POSITION)
            AdvHelper.clearAdv(AdvHelper.UPLOCK_ADV_POSITION)
            return
        }

        // Each position's stored ads are replaced by its full material list, keyed by the first
        // entry's appPositionId, and only the first entry's image is downloaded. For example, a
        // response with two materials for the launch position and an empty list for the unlock
        // position replaces the launch list with both materials, caches the first image, and
        // leaves the unlock position as it was.
        for (launchAdvBean in launchAdvBeans) {
            val advMatList = launchAdvBean.advMatList
            if (advMatList != null && advMatList.isNotEmpty()) {
                AdvHelper.replaceAdvInfo(
                    advMatList,
                    advMatList[0].appPositionId
                )

                cacheAdvInfo(advMatList[0].materialInfo, advMatList[0].appPositionId)
            }
        }
    }

    override fun getAdverInfoError() {

    }

    /**
     * 推送id上传成功
     */
    override fun upPushSuccess(bean: BaseResBean) {
        // Deleting the stored id after a successful upload keeps later calls to loadData from
        // sending it again.
        UserInfoCons.instance().deleteRegistrationId()
    }

    /**
     * 缓存广告url
     */
    private fun cacheAdvInfo(materialInfoBean: AdvDownLoadBean.ImageBean?, position: Long) {
        // Glide's submit().get() blocks and must not run on the main thread, so the download runs
        // on a worker thread. Position 20 is cached under ADV_URL and 21 under UNLOCK_ADV_URL.
        ThreadUtils.INST.execute {
            // downloadOnly yields the local File of the downloaded image rather than a decoded
            // bitmap, and the file's path is what gets stored.
            val futrue = Glide.with(applicationContext)
                .downloadOnly()
                .load(materialInfoBean?.matUrl)
                .submit()
            // Any exception from get, such as a failed download, ends the task without writing
            // anything, so the previously stored path stays.
            val cacheFile = try {
                futrue.get()
            } catch (e: Exception) {
                return@execute
            }
            // Positions other than the two ad constants are downloaded but their paths are not
            // recorded.
            when (position) {
                AdvHelper.LAUNCH_ADV_POSITION -> SharedPreferenceUtils.putString("ADV_URL", cacheFile.absolutePath)
                AdvHelper.UPLOCK_ADV_POSITION -> SharedPreferenceUtils.putString("UNLOCK_ADV_URL", cacheFile.absolutePath)
            }
        }

    }

    // Created on the first successful open and reused afterwards. Its listener reads
    // unlockEventBean at click time, so it reports whichever event was recorded when the dialog
    // was last shown.
    private var unlockDialog: UnlockDialog? = null

    //当前开锁弹窗对应的开锁结果
    private var unlockEventBean: OperationBean? = null

    /**
     * 开门操作 event 消息
     */
    override fun onReceiveEvent(event: EventMessage<*>?) {
        super.onReceiveEvent(event)
        when (event?.code) {
            // The launch ad is shown only when position 20 has a cached entry. Locally cached
            // unlock records are read on a worker thread and uploaded from the main thread.
            EventCode.APP_START -> {
                if (AdvHelper.queryPositionAdv(AdvHelper.LAUNCH_ADV_POSITION) != null) {
                    JumpHelper.startLauncherAdverActivity(false)
                }
                //上传本地缓存的开锁记录
                ThreadUtils.INST.execute {
                    // Cached entities are copied field by field into UserUnlockBean objects for
                    // the presenter, and nothing is posted when the list is empty.
                    val unlockInfoList = UnlockHelper.getUnlockInfoList()
                    if (!unlockInfoList.isEmpty()) {
                        val unlockBeanList: MutableList<UserUnlockBean> = mutableListOf()
                        for (unlockEntity in unlockInfoList) {
                            unlockBeanList.add(UserUnlockBean().apply {
                                status = unlockEntity.status
                                reportTime = unlockEntity.reportTime
                                mac = unlockEntity.mac
                                keyId = unlockEntity.keyId
                                deviceId = unlockEntity.deviceId
                            })
                        }
                        runOnUiThread { mPresenter.onUplockInfoList(unlockBeanList) }
                    }
                }
            }
            // No event data is passed to either presenter call.
            EventCode.UP_SHOW_CLICK_INFO -> {
                mPresenter.onShowAdvInfo()
                mPresenter.onClickAdvInfo()
            }
            EventCode.OPEN_KEY_SUCCESS -> {
                // The non-null assertion and the cast require OPEN_KEY_SUCCESS to carry an
                // OperationBean, and any other payload throws here.
                val eventBean = event!!.data as OperationBean
                val code = eventBean.code
                // This is shared through the companion object. The dialog sets it again from the
                // event it records before upSaveUnlockInfo runs. Code 0 maps to 1, and any other code
                // maps to 2.
                keyOpenStatus = if (code != 0) 2 else 1
                // Code 0 shows the dialog. Code -104, RESTART_BLUETOOTH (133) and any other code
                // only show a toast, so no unlock record is made on this path for them.
                when (code) {
                    0 -> {
                        if (unlockDialog == null) {
                            unlockDialog = UnlockDialog(
                                context,
                                object : UnlockDialog.OnButtonClickListener {
                                    override fun onClick(dialog: Dialog?, confirm: Boolean) {
                                        // With no recorded event the upload is skipped, but the ad
                                        // click handling and the dismiss still run.
                                        unlockEventBean?.let {
                                            keyOpenStatus = if (it.code != 0) 2 else 1
                                            upSaveUnlockInfo(it)
                                        }
                                        //点击了广告
                                        if (confirm) {
                                            clickUnlockAdv()
                                        }
                                        dialog?.dismiss()
                                    }
                                })
                        }
                        // A second success while the dialog is open is ignored, and the bean and
                        // show time keep the first event's values.
                        if (unlockDialog != null && !unlockDialog!!.isShowing) {
                            unlockEventBean = eventBean
                            unlockDialog?.show()
                            unlockShowTime = System.currentTimeMillis().toString() //记录显示时间
                        }
                    }
                    -104 -> ToastUtils.showShort("钥匙过期")
                    RESTART_BLUETOOTH -> ToastUtils.showShort("请重启蓝牙")
                    else -> ToastUtils.showShort("开锁失败")
                }
            }
            EventCode.BLUE_TOOTH_STATE -> {
                // Only a payload of 1 shows the Bluetooth-off toast, and any other value is
                // silent.
                if (event!!.data == 1) {
                    ToastUtils.showShort("蓝牙未开启，请检查系统设置")
                }
            }
            EventCode.NO_KEY -> ToastUtils.showShort("无此设备钥匙，请联系管理员")
        }
    }

    /**
     * 点击开锁广告，打开链接并记录点击数据
     */
    private fun clickUnlockAdv() {
        // Nothing happens unless an ad is stored for the unlock position.
        val advEntity = AdvHelper.queryPositionAdv(AdvHelper.UPLOCK_ADV_POSITION)
        if (advEntity == null) {
            return
        }
        //获取广告素材信息
        var materianInfo = ObjectBox.get().boxFor(MaterialInfoEntity::class.java).get(advEntity.id)

        // Only links containing "http" are opened. A linkOpenType of 1 hands the URL to another
        // app through ACTION_VIEW, and any other type opens it in the in-app web view. A link
        // without "http" records no click.
        if (advEntity.linkUrl != null) {
            if (advEntity.linkUrl!!.contains("http")) {
                if (advEntity.linkOpenType == 1.toShort()) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(advEntity.linkUrl)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }else{
                    // materianInfo comes from the MaterialInfoEntity box under the ad entity's id,
                    // and the title used here and matId below need that record to exist.
                    JumpHelper.startWebViewActivity(materianInfo.title, advEntity.linkUrl!!);
                }

                //存储广告点击数据
                val entity = AdvInfoClickEntity()
                entity.appPositionId = AdvHelper.UPLOCK_ADV_POSITION
                entity.buildingId = UserInfoCons.instance().sP_defaultBuildingId
                entity.appPlanId = advEntity.appPlanId
                entity.matId = materianInfo.matId!!
                // The click record spans from the dialog's show time to now, which covers how long
                // the dialog was open before the tap.
                entity.startTime = unlockShowTime
                entity.endTime = System.currentTimeMillis().toString()
                entity.openLinkStatus = 0
                entity.phone = UserInfoCons.instance().sP_mobile
                ObjectBox.get().boxFor(AdvInfoClickEntity::class.java).put(entity)
            }
        }
    }

    /**
     * 更新开门记录
     */
    private fun upSaveUnlockInfo(mBean: OperationBean) {
        /**
         * 网络可用
         */
        if (NetWorkUtils.isNetworkAvailable()) {
            // When a network is available, the record goes straight to the presenter. reportTime
            // is taken from the current time, not the event's time, so it marks when the dialog
            // was dismissed.
            mPresenter.onUplockInfo(
                UserUnlockBean().apply {
                    mac = mBean.device_mac
                    status = keyOpenStatus
                    reportTime = TimeUtils.millisecondToSixDate(System.currentTimeMillis())
                    keyId = mBean.keyId
                    deviceId = mBean.deviceId
                }
            )
        } else {

            /**
             * 网络不可用
             */
            var userKeyInfo = KeyOBHelper.getOneKeyCondition(mBean.device_mac)
            // Offline, the record is attached to the stored key for that MAC, or to a new
            // KeyInfoEntity when none matches. Putting the key entity back in its ObjectBox box
            // saves the new entry added to its relation list.
            if (userKeyInfo == null) {
                userKeyInfo = KeyInfoEntity()
            }
            val keyInfoEntityBox = ObjectBox.get().boxFor(KeyInfoEntity::class.java)

            var userUnlockEntity = userKeyInfo.userUnlockEntity

            userUnlockEntity.add(
                UserUnlockEntity().apply {
                    mac = mBean.device_mac
                    status = keyOpenStatus
                    reportTime = TimeUtils.millisecondToSixDate(System.currentTimeMillis())
                    keyId = mBean.keyId
                    deviceId = mBean.deviceId
                }
            )

            keyInfoEntityBox.put(userKeyInfo)

        }

    }

}
