/*
 * Home screen of the property app: it shows the current building's name, the week's day picker,
 * weather, building notices, and the Bluetooth unlock status. Loading is a chain. onResume or
 * pull-to-refresh asks the presenter for keys and buildings. getBuildSuccess picks a building and
 * stores it in UserInfoCons through setBuildIdentity, which then calls chageBuildInfo to request
 * weather, notices for the chosen day and launch adverts. Each presenter reply comes back through
 * a get...Success callback. The key path ends in initDataMyKeyInfo, which runs an ordered list of
 * checks before starting OperationService.
 */
package com.beltetix.propertymanager.fragment

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.beltetix.lib_common.MyApplication
import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.base.mvp.BaseMvpFragment
import com.beltetix.lib_common.bean.AdvDownLoadBean
import com.beltetix.lib_common.bean.BuildBean
import com.beltetix.lib_common.bean.LaunchAdvBean
import com.beltetix.lib_common.bean.MyKeyBean
import com.beltetix.lib_common.bean.ThisWeekUtilsBean
import com.beltetix.lib_common.bean.params.LaunchAdverParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.event.EventCode
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.lib_common.helper.AdvHelper
import com.beltetix.lib_common.helper.KeyOBHelper
import com.beltetix.lib_common.service.OperationService
import com.beltetix.lib_common.utils.JPushUtils
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.lib_common.utils.MD5Util
import com.beltetix.lib_common.utils.NetWorkUtils
import com.beltetix.lib_common.utils.PermissionUtils
import com.beltetix.lib_common.utils.SharedPreferenceUtils
import com.beltetix.lib_common.utils.ThisWeekUtils
import com.beltetix.lib_common.utils.ThreadUtils
import com.beltetix.lib_common.view.AdapterView
import com.beltetix.moduleuser.bean.MessageListBean
import com.beltetix.propertymanager.R
import com.beltetix.propertymanager.adapter.MainNoticeAdapter
import com.beltetix.propertymanager.adapter.MainWeekAdapter
import com.beltetix.propertymanager.bean.WeatherBean
import com.beltetix.propertymanager.contract.MainFragmentContract
import com.beltetix.propertymanager.presenter.MainFragmentPresenter
import com.brarolia.library.api.OnSyncUserKeysCallback
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlin.math.roundToInt

class MainFragment : BaseMvpFragment<MainFragmentPresenter>(), MainFragmentContract.View {
    /**
     * Time value of the day selected in the week grid. It is set by initDataAdapter and by
     * week-item clicks, and passed to onGetBuildMessageInfo. It stays null if no week entry is
     * marked chosen.
     */
    private var currentData: String? = null
    /**
     * True only when the last building list had more than one entry; only then does a tap on the
     * title open the building picker.
     */
    private var isClickBuild = false
    private var msgAdapter: MainNoticeAdapter? = null
    private var weekAdapter: MainWeekAdapter? = null

    override fun getPresenter(): MainFragmentPresenter {
        return MainFragmentPresenter.create()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    /**
     * The title first shows the building name already stored, before any network reply. When
     * offline, the unlock checks run at once from locally stored key data. setListener registers
     * the week click through weekAdapter?, so nothing is attached if initDataAdapter has not built
     * the adapter yet.
     */
    override fun initMvpData(savedInstanceState: Bundle?) {
        setTopBarLayout(requireView().findViewById<Toolbar>(R.id.title_bar))
        requireView().findViewById<TextView>(R.id.tv_title)
            .setText(UserInfoCons.instance().sP_defaultBuildingName)
        initMessageAdapter()
        if (!NetWorkUtils.isNetworkAvailable()) {
            initDataMyKeyInfo()
        }
        initDataAdapter()
    }

    private fun initMessageAdapter() {
        requireView().findViewById<RecyclerView>(R.id.rv_message).layoutManager =
            LinearLayoutManager(context)
        msgAdapter = MainNoticeAdapter(R.layout.recycle_item_notice, ArrayList())
        requireView().findViewById<RecyclerView>(R.id.rv_message).adapter = msgAdapter
    }

    /**
     * Runs on every return to the screen. Online, the replies go to getKeySuccess and
     * getBuildSuccess, which go on with the chain. Offline, only the local Bluetooth and
     * permission checks run.
     */
    override fun onResume() {
        super.onResume()
        //数据保持跟服务器一致
        initSyncUserKeys()
        if (NetWorkUtils.isNetworkAvailable()) {
            mPresenter.onKeyInfo()
            mPresenter.onGetBuildInfo()
        } else {
            initDataMyKeyInfo()
        }
    }

    /**
     * Both callbacks are empty, so the sync result is never acted on. If edenApi is null, the safe
     * call skips the sync entirely.
     */
    private fun initSyncUserKeys() {
        val accid = UserInfoCons.instance().sP_accid
        val appToken = UserInfoCons.instance().sP_appToken
        MyApplication.get().edenApi?.syncUserKeys(
            accid,
            appToken,
            object : OnSyncUserKeysCallback {
                override fun syncFailed(throwable: Throwable) {}
                override fun syncResponse(code: Int, message: String) {}
            })
    }

    /**
     * Called only from setBuildIdentity, after the chosen building has been written to
     * UserInfoCons. The weather, notices for currentData and advert requests all depend on that
     * stored building.
     */
    private fun chageBuildInfo() {
        mPresenter.onGetWeatherInfo()
        mPresenter.onGetBuildMessageInfo(currentData)
        getLaunchAdv()
    }

    override fun loadData() {}

    override fun setListener() {
        // Refresh repeats the online part of onResume without checking the network.
        // finishRefresh(2000) ends the spinner after its delay whether or not the replies have
        // arrived.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).setEnableLoadMore(false)//禁止加载更多
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    initSyncUserKeys()
                    mPresenter.onKeyInfo()
                    mPresenter.onGetBuildInfo()
                    requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishRefresh(2000)
                }
            })
        requireView().findViewById<TextView>(R.id.tv_title)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (isClickBuild) {
                        JumpHelper.startBuildingActivity()
                    }
                }
            })
        requireView().findViewById<ImageView>(R.id.iv_message)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    JumpHelper.startMessageActivity()
                }
            })
        // Keeps exactly one day selected. For example, tapping index 3 of the 7 entries sets
        // isChoose true there and false on the other six. notifyDataSetChanged redraws them all,
        // and the notices are then reloaded for that day's time.
        weekAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val data = adapter.data
                currentData = (data[position] as ThisWeekUtilsBean).time
                for (i in data.indices) {
                    (data[i] as ThisWeekUtilsBean).isChoose = i == position
                }
                adapter.notifyDataSetChanged()
                mPresenter.onGetBuildMessageInfo(currentData)
            }
        })
        msgAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Assumes every item in msgAdapter is a BuildingNoticeAbstract. A notice with a
                // null id is ignored.
                val dataBean = adapter.data[position] as MessageListBean.BuildingNoticeAbstract
                val id = dataBean.id
                if (id != null) {
                    JumpHelper.startMessageDetailsActivity(id)
                }
            }
        })
    }

    /**
     * The signature is the MD5Util hash of accessId, timestamp, token, building id, appId, the
     * literal list text and the phone, joined in that order. Changing any piece or its order
     * changes the hash. The timestamp placed in advParams is the same value that went into the
     * string. The request asks for both advert positions, and the reply goes to
     * getAdverInfoSuccess.
     */
    private fun getLaunchAdv() {
        val positionIdListList =
            ArrayList<Long>()
        positionIdListList.add(AdvHelper.LAUNCH_ADV_POSITION)
        positionIdListList.add(AdvHelper.UPLOCK_ADV_POSITION)
        //当前时间戳
        val timesStampDate = System.currentTimeMillis()
        val token = "YOUR_ADV_TOKEN"
        val deploy: Long = UserInfoCons.instance().sP_defaultBuildingId
        val accessId = "YOUR_ACCESS_ID"
        val appId = "1"
        val phone = UserInfoCons.instance().sP_mobile
        val sb = StringBuilder()
        sb.append(accessId)
        sb.append(timesStampDate)
        sb.append(token)
        sb.append(deploy)
        sb.append(appId)
        sb.append("[20,21]")
        sb.append(phone)
        val advParams = LaunchAdverParams()
        advParams.signature = MD5Util.md5Decode(sb.toString())
        advParams.timestamp = timesStampDate
        advParams.accessId = accessId
        advParams.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        advParams.appId = 1L
        advParams.appPositionIdList = positionIdListList
        advParams.phone = UserInfoCons.instance().sP_mobile
        mPresenter.onGetLaunchAdv(advParams)
    }

    /**
     * 刷新蓝牙锁
     */
    override fun getKeySuccess(myKeyBean: MyKeyBean) {
        // A null key list removes all stored keys, while a non-null one replaces them.
        // initDataMyKeyInfo then rechecks so the service state follows the new keys.
        val mineKey = myKeyBean.data
        if (mineKey != null) {
            KeyOBHelper.replaceKeyInfo(mineKey)
        } else {
            KeyOBHelper.keyRemoveAll()
        }
        initDataMyKeyInfo()
    }

    override fun getBuildSuccess(bean: BuildBean) {
        // setCompoundDrawables draws a drawable at the bounds it already has, so setBounds to its
        // intrinsic size is needed for the down arrow to appear.
        isClickBuild = bean.data.size > 1
        if (bean.data.size > 1) {
            val drawable = ContextCompat.getDrawable(
                context,
                R.mipmap.icon_main_down
            )
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            requireView().findViewById<TextView>(R.id.tv_title)
                .setCompoundDrawables(null, null, drawable, null)
        } else {
            requireView().findViewById<TextView>(R.id.tv_title)
                .setCompoundDrawables(null, null, null, null)
        }
        // Uses the building whose id equals defaultBuildingId, otherwise the first one. For
        // example, with 3 buildings and a default id matching none of them, index 0 is stored. An
        // empty list stores nothing and loads no weather, notices or adverts.
        if (bean.data.isNotEmpty()) {
            var isExits = false
            var dataBean: BuildBean.BuildingAbstract
            // 没有默认的根据默认的id从data中查询  默认的为空直接选择第一个
            for (i in bean.data.indices) {
                dataBean = bean.data[i]
                if (bean.defaultBuildingId == dataBean.buildingId) {
                    isExits = true
                    setBuildIdentity(bean, dataBean)
                    break
                }
            }
            if (!isExits) {
                dataBean = bean.data[0]
                setBuildIdentity(bean, dataBean)
            }
        }
    }

    override fun getWeatherSuccess(bean: WeatherBean) {
        // temp is parsed as a Double and rounded, so "23.6" shows 24. A null temp leaves the
        // safe-call chain null, and toString on it gives the text null.
        requireView().findViewById<TextView>(R.id.tv_temperature).text =
            bean.temp?.toDouble()?.roundToInt().toString()
        requireView().findViewById<TextView>(R.id.tv_temperature_str).text =
            bean.weather
        requireView().findViewById<TextView>(R.id.tv_humidity).text =
            bean.sd
        // If the wind-speed text contains the matched phrase, that phrase becomes "<" before being
        // appended to the wind direction wd.
        if (bean.ws != null && bean.ws!!.contains("小于")) {
            val wind = bean.ws?.replace("小于", "<")
            requireView().findViewById<TextView>(R.id.tv_wind).text =
                bean.wd + wind
        } else {
            requireView().findViewById<TextView>(R.id.tv_wind).text =
                bean.wd + bean.ws
        }
        requireView().findViewById<TextView>(R.id.tv_temperature_cycle).text =
            bean.highTemp + "/" + bean.lowTemp + "℃"
        // A null aqi makes code null, which lies in none of the ranges and falls to the last
        // branch. For example, 75 shows the server's level text with the number, 150 shows a fixed
        // label, and 450 or a negative value shows the last label.
        val code: Int? = bean.aqi?.toInt()
        if (code in 0..50) {
            requireView().findViewById<TextView>(R.id.tv_air_quality).text =
                bean.aqiLevel + " " + bean.aqi
        } else if (code in 51..100) {
            requireView().findViewById<TextView>(R.id.tv_air_quality).text =
                bean.aqiLevel + " " + bean.aqi
        } else if (code in 101..200) {
            requireView().findViewById<TextView>(R.id.tv_air_quality).text =
                "轻度 " + bean.aqi
        } else if (code in 201..300) {
            requireView().findViewById<TextView>(R.id.tv_air_quality).text =
                "中度 " + bean.aqi
        } else if (code in 301..400) {
            requireView().findViewById<TextView>(R.id.tv_air_quality).text =
                "重度 " + bean.aqi
        } else {
            requireView().findViewById<TextView>(R.id.tv_air_quality).text =
                "严重" + "  " + bean.aqi
        }
    }

    /**
     * A null or empty list shows the empty-message layout through AdapterView, whose click does
     * nothing. Otherwise the adapter data is replaced wholesale.
     */
    override fun getBuildMessageSuccess(bean: MessageListBean) {
        if (bean.data == null || bean.data.isEmpty()) {
            AdapterView.setAdapterData(
                AdapterView.setAdapterView(
                    activity,
                    R.layout.view_empty_msg
                ), msgAdapter, object : AdapterView.OnEmptyViewClick {
                    override fun onClick() {}
                })
        } else {
            msgAdapter?.setNewData(bean.data)
        }
    }

    /**
     * For each advert entry with materials, the whole material list is stored under the first
     * material's position, and only the first material's image is cached. An empty or unparsable
     * response clears both advert slots through the numeric ids passed to clearAdv.
     */
    override fun getAdverInfoSuccess(response: String?) {
        val advInfoBeans = JsonUtil.getResponseObject(response, LaunchAdvBean::class.java)
        if (advInfoBeans != null && advInfoBeans.size > 0) {
            for (i in advInfoBeans.indices) {
                val advBean = advInfoBeans[i]
                val materialInfoBeanList = advBean.advMatList
                if (!materialInfoBeanList.isNullOrEmpty()) {
                    AdvHelper.replaceAdvInfo(
                        materialInfoBeanList,
                        materialInfoBeanList[0].appPositionId
                    )
                    cacheAdvInfo(
                        materialInfoBeanList[0].materialInfo,
                        materialInfoBeanList[0].appPositionId
                    )
                }
            }
        } else {
            AdvHelper.clearAdv(20)
            AdvHelper.clearAdv(21)
        }
    }

    /**
     * Runs on a ThreadUtils worker because submit().get() blocks until Glide has the file. Any
     * download failure returns silently and leaves the stored path unchanged. The file path is
     * saved under a key chosen by position; other positions download but save nothing.
     */
    private fun cacheAdvInfo(materialInfoBean: AdvDownLoadBean.ImageBean?, position: Long) {
        ThreadUtils.INST.execute(Runnable {
            val file = try {
                Glide.with(MyApplication.get().applicationContext)
                    .downloadOnly()
                    .load(materialInfoBean?.matUrl)
                    .submit()
                    .get()
            } catch (e: Exception) {
                return@Runnable
            }
            if (position == AdvHelper.LAUNCH_ADV_POSITION) {
                SharedPreferenceUtils.putString(
                    "ADV_URL",
                    file.absolutePath
                )
            } else if (position == AdvHelper.UPLOCK_ADV_POSITION) {
                SharedPreferenceUtils.putString(
                    "UNLOCK_ADV_URL",
                    file.absolutePath
                )
            }
        })
    }

    /***
     * 设置楼盘信息
     */
    private fun setBuildIdentity(
        bean: BuildBean,
        dataBean: BuildBean.BuildingAbstract
    ) {
        // Everything is stored before chageBuildInfo runs, because getLaunchAdv reads
        // sP_defaultBuildingId and sP_mobile from UserInfoCons.
        UserInfoCons.instance().sP_mobile = bean.mobile
        UserInfoCons.instance().sP_token = bean.token

        UserInfoCons.instance().sP_userId = dataBean.keyUserId
        UserInfoCons.instance().sP_userName = (dataBean.keyUserName)

        UserInfoCons.instance().sP_defaultBuildingId =
            (dataBean.buildingId)
        UserInfoCons.instance().sP_defaultBuildingName =
            (dataBean.name)

        UserInfoCons.instance().sP_isDeviceConfig = (dataBean.isDeviceConfig)
        UserInfoCons.instance().sP_isPasswordConfig = (dataBean.isPasswordConfig)

        UserInfoCons.instance().sP_keyUserType = (dataBean.keyUserType)
        UserInfoCons.instance().sP_keyUserTypeName = (dataBean.keyUserTypeName)

        UserInfoCons.instance().sP_isBluetoothOpen = (dataBean.isBluetoothOpen)
        UserInfoCons.instance().sP_privilegeType = (dataBean.privilegeType)
        UserInfoCons.instance().sP_enterpriseId = (dataBean.enterpriseId)

        (requireView().findViewById<TextView>(R.id.tv_title) as TextView).text = dataBean.name
        chageBuildInfo()
        JPushUtils.setTagAndAlias(
            context,
            "${dataBean.buildingId}_${dataBean.name}"
        )
    }

    /**
     * currentData takes the time of the first entry marked isChoose. The grid uses 7 columns, one
     * per day of the week returned by ThisWeekUtils.
     */
    private fun initDataAdapter() {
        val weekBean = ThisWeekUtils.getWeekData()
        for (i in weekBean.indices) {
            if (weekBean[i].isChoose) {
                currentData = weekBean[i].time
                break
            }
        }
        requireView().findViewById<RecyclerView>(R.id.gv_this_week).layoutManager =
            GridLayoutManager(context, 7)
        weekAdapter = MainWeekAdapter(R.layout.item_this_week, weekBean)
        requireView().findViewById<RecyclerView>(R.id.gv_this_week).adapter = weekAdapter
    }

    /**
     * The tip is hidden first so an old message does not stay once a check passes. The checks run
     * in a fixed order, and the first one that fails shows its own message and returns before the
     * service is started. If the stored Bluetooth flag is off, the service is stopped instead and
     * no tip is shown.
     */
    private fun initDataMyKeyInfo() {
        requireView().findViewById<TextView>(R.id.tv_card_tips).visibility = View.GONE
        if (!UserInfoCons.instance().sP_isBluetoothOpen) {
            activity?.let {
                ((activity!!).stopService(
                    Intent(
                        activity,
                        OperationService::class.java
                    )
                ))
            }
            return
        }
        if (!PermissionUtils.isLocationLimit(context)) {
            requireView().findViewById<TextView>(R.id.tv_card_tips).let {
                it.text = "位置权限未打开，请检查系统设置"
                it.visibility = View.VISIBLE
            }
            return
        }
        if (!PermissionUtils.isStorageLimit(context)) {
            requireView().findViewById<TextView>(R.id.tv_card_tips).let {
                it.text = "读写权限未授权，请检查系统设置"
                it.visibility = View.VISIBLE
            }
            return
        }
        // The Bluetooth permission check runs only on API 31 (S) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!PermissionUtils.isBluetoothLimit(context)) {
                requireView().findViewById<TextView>(R.id.tv_card_tips).let {
                    it.text = "蓝牙权限未授权，请检查系统设置"
                    it.visibility = View.VISIBLE
                }
                return
            }
        }
        if (!canUseBluetooth()) return
        startOperationService()
    }

    private fun canUseBluetooth(): Boolean {
        // The cast needs a non-null activity. A device with no Bluetooth adapter gets a toast, and
        // an adapter that is switched off shows the tip; both return false.
        val mBluetoothAdapter =
            (activity?.getSystemService("bluetooth") as BluetoothManager).adapter
        //非空判断
        if (mBluetoothAdapter == null) {
            ToastUtils.showShort("您的手机不支持蓝牙")
            return false
        } else {
            if (!mBluetoothAdapter.isEnabled) {
                requireView().findViewById<TextView>(R.id.tv_card_tips).let {
                    it.text = "蓝牙未开启，请检查系统设置"
                    it.visibility = View.VISIBLE
                }
                return false
            } else {
                return true
            }
        }
    }

    private fun startOperationService() {
        // OperationService starts only on API 23 (M) or higher; older devices get a toast instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.let {
                ((activity!!).startService(
                    Intent(
                        activity,
                        OperationService::class.java
                    )
                ))
            }
        } else {
            ToastUtils.showShort("只支持android5.0以上版本使用开锁功能")
        }
    }

    companion object {
        private var locationPermission = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        private var locationsPermission = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )

        //文件读写权限
        private var readWritePermiss = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        /**
         * These are the Bluetooth permissions added at API 31, the same level at which
         * initDataMyKeyInfo checks Bluetooth permission.
         */
        private val bluetoothPermission = arrayOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    }

    override fun onReceiveEvent(event: EventMessage<*>?) {
        super.onReceiveEvent(event)
        // Unlock success hides the tip. A Bluetooth state of 1 shows the Bluetooth-off tip, and
        // any other state hides it. Other event codes get only the base handling.
        when (event?.code) {
            EventCode.OPEN_KEY_SUCCESS -> {
                requireView().findViewById<TextView>(R.id.tv_card_tips).visibility = View.GONE
            }
            EventCode.BLUE_TOOTH_STATE -> {
                if (event!!.data == 1) {
                    requireView().findViewById<TextView>(R.id.tv_card_tips).let {
                        it.visibility = View.VISIBLE
                        it.text = "蓝牙未开启，请检查系统设置"
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.tv_card_tips).let {
                        it.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun bindEvent(): Boolean {
        return true
    }
}
