/*
 * Lists nearby Bluetooth devices and binds the one the user taps to a building device id passed in
 * the intent. Each onResume checks the stored Bluetooth switch and the location, Bluetooth and
 * storage permissions, then starts and binds OperationService. The service's found-device callback
 * fills two parallel lists that back NewNearbyDeviceAdapter. A tap sends the device's details to
 * DevicePresenter; bindDeviceSuccess posts BIND_DEVICE on EventBus and closes the screen, and
 * onDestroy unbinds and stops the service.
 */
package com.beltetix.moduleuser.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.event.EventCode
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.lib_common.helper.IDialogResultListener
import com.beltetix.lib_common.service.OperationService
import com.beltetix.lib_common.utils.PermissionUtils
import com.beltetix.moduleuser.R
import com.beltetix.moduleuser.adapter.NewNearbyDeviceAdapter
import com.beltetix.moduleuser.contract.DeviceContract
import com.beltetix.moduleuser.presenter.DevicePresenter
import com.brarolia.library.module.Device
import org.greenrobot.eventbus.EventBus

@Route(path = ARouterConstant.DeviceActivity)
class DeviceActivity : BaseMvpActivity<DevicePresenter>(), DeviceContract.View {

    /**
     * Read once in init from the building_device_id extra; it may be null and is passed to the
     * presenter unchanged.
     */
    private var buildDeviceId: String? = null

    var mAdapter: NewNearbyDeviceAdapter? = null

    /**
     * mDevicesMac and mDevices are kept in step: the address at index i belongs to the device at
     * index i, which is how a repeat sighting finds the entry to replace.
     */
    val mDevicesMac: ArrayList<String> = ArrayList()
    val mDevices: ArrayList<Device> = ArrayList()

    private var locationsPermission = arrayOf(
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"
    )

    private var locationPermission = arrayOf(
            "android.permission.ACCESS_FINE_LOCATION"
    )

    private var readWritePermiss = arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    /**
     * The scan listener is attached only once the service connects, so no devices arrive before
     * bindService succeeds.
     */
    private var mConn: ServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {

            // The cast expects the binder from OperationService running in this process; any other
            // binder would throw ClassCastException.
            mOperationService = (service as OperationService.LocalBinder).getService()

            mOperationService?.let {
                it.setOnFoundDeviceListener { device: Device ->
                    val address = device.bluetoothDevice.address

                    // Example: a first sighting of AA:BB adds it at index 0 of both lists; a later
                    // sighting of AA:BB overwrites index 0 with the newer Device, so no address
                    // appears twice.
                    if (!mDevicesMac.contains(address)) { //列表中没有的蓝牙设备增加到列表中
                        mDevicesMac.add(address)
                        mDevices.add(device)

                    } else { //查找之前的设备，替换为最新的设备信息
                        val indexOf = mDevicesMac.indexOf(address)
                        mDevices.set(indexOf, device)
                    }
                    // The list is refreshed on every sighting, the first one included.
                        if (mDevices.size > 0) {
                            // After any sighting the list holds at least one device, so this
                            // branch hides the empty view and refreshes the adapter.
                            findViewById<RelativeLayout>(R.id.rl_no_data).visibility = View.GONE

                            mAdapter?.canNotiviy()
                        } else {
                            findViewById<RelativeLayout>(R.id.rl_no_data).visibility = View.VISIBLE
                        }
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Only the reference is cleared; isServiceBound stays true, so onDestroy still
            // unbinds.
            mOperationService = null
        }
    }
    var mOperationService: OperationService? = null

    // 是否已绑定查找服务
    private var isServiceBound = false

    // 用户是否已拒绝打开蓝牙的对话框
    private var isBluetoothPromptDeclined = false


    override fun getPresenter(): DevicePresenter {
        return DevicePresenter.create()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_device
    }


    override fun init() {
        buildDeviceId = intent.getStringExtra("building_device_id")

        // The adapter is given mDevices itself, which the service callback then fills in place.
        mAdapter = NewNearbyDeviceAdapter(this, mDevices)
        findViewById<RecyclerView>(R.id.rv_nearbydevice).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_nearbydevice).adapter = mAdapter

        // The list starts empty here, so the empty-state view shows until the first device is
        // found.
        if (mDevices.size <= 0) {
            findViewById<RelativeLayout>(R.id.rl_no_data).visibility = View.VISIBLE
        }
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        mAdapter?.setItemClick(object : IDialogResultListener<Device?> {

            override fun onDataResult(device: Device?) {

                device?.let {
                    val devName = it.bluetoothDevice.name
                    // Colons are stripped from the MAC before sending, so AA:BB:CC:DD:EE:FF is
                    // sent as AABBCCDDEEFF.
                    val mac = it.bluetoothDevice.address.replace(":", "")
                    val cipherId = it.cipherId
                    val protocolVersion = it.protocolVersion

                    mPresenter.onBindDeviceInfo(buildDeviceId, devName, mac, cipherId, protocolVersion)
                }
            }

        })
    }

    override fun loadData() {
    }

    override fun onResume() {
        super.onResume()

        // Running the checks on every resume lets the scan start once the user returns from system
        // settings or the Bluetooth prompt.
        initDataMyKeyInfo()
    }


    private fun initDataMyKeyInfo() {
        val mUserInfoCons = UserInfoCons.instance()

        // With the stored Bluetooth switch off, the service is stopped instead of started.
        if (!mUserInfoCons.sP_isBluetoothOpen) { //蓝牙开关没开启
            stopService(Intent(this, OperationService::class.java))

        } else {

            // The checks run in order and only the first failing one acts. The service starts only
            // when location, the Android 12+ Bluetooth permission and storage all pass and
            // canUseBluetooth returns true.
            if (!PermissionUtils.isLocationLimit(context)) {
                openLocation()

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !PermissionUtils.isBluetoothLimit(context)) { //12以上版本新增蓝牙权限
                showToast("蓝牙权限未授权，请检查系统设置")
                return

            } else if (!PermissionUtils.isStorageLimit(context)) { //读写权限没有授权
                showToast("读写权限未授权，请检查系统设置")
            } else if (canUseBluetooth()) {
                startOperationService()
            }

        }

    }

    // 启动蓝牙查找服务
    private fun startOperationService() {
        val serviceIntent = Intent(this, OperationService::class.java)

        startService(serviceIntent)
        // OR-ing with the previous value keeps the flag true once any bind has succeeded, so a
        // failed bind on a later resume still leaves onDestroy to unbind.
        isServiceBound = bindService(serviceIntent, mConn, BIND_AUTO_CREATE) || isServiceBound
    }


    private fun initLimitLocation() {

        // sP_location_pms becomes true only in onFailure; openLocation then skips this request and
        // shows the settings dialog directly.
        PermissionUtils.requestPermission(this, locationPermission, object : PermissionUtils.PermissionsResultListener {
            override fun onSuccessful() {
                val mUserInfoCons = UserInfoCons.instance()
                mUserInfoCons.sP_location_pms = false
            }

            override fun onRefuse() {
                val mUserInfoCons = UserInfoCons.instance()
                mUserInfoCons.sP_location_pms = false

                PermissionUtils.showPermissDialog(context, getString(R.string.pms_location_title), getString(R.string.pms_location_content))
            }

            override fun onFailure() {
                val mUserInfoCons = UserInfoCons.instance()
                mUserInfoCons.sP_location_pms = true

                PermissionUtils.showPermissDialog(context, getString(R.string.pms_location_title), getString(R.string.pms_location_content))
            }

        })

    }


    //查看蓝牙是否打开
    private fun canUseBluetooth(): Boolean {
        var result = false
        val mBluetoothAdapter = (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter

        if (mBluetoothAdapter == null) { // 设备不具备蓝牙功能
            ToastUtils.showShort("您的手机不支持蓝牙")
        } else if (mBluetoothAdapter.isEnabled) { // 蓝牙已经打开了
            result = true
        } else { // 蓝牙没有打开，弹出打开蓝牙的对话框
            // Once the user cancels the prompt, later resumes stop reopening it; otherwise each
            // return from the prompt would launch it again.
            if (!isBluetoothPromptDeclined) {
                // Request code 103 must match the check in onActivityResult.
                startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 103)
            }
        }

        return result
    }

    //打开定位权限
    private fun openLocation() {
        val mUserInfoCons = UserInfoCons.instance()

        if (mUserInfoCons.sP_location_pms) {
            PermissionUtils.showPermissDialog(context, getString(R.string.pms_location_title), getString(R.string.pms_location_content))

        } else {
            initLimitLocation()
        }
    }


    override fun bindDeviceSuccess() {
        showToast("绑定成功")

        // Posted before finish, so subscribers learn of the binding while this screen is still
        // closing.
        EventBus.getDefault().post(EventMessage<Any>(EventCode.BIND_DEVICE))

        finish()
    }

    override fun showNetError(errorMsg: String?) {
        super.showNetError(errorMsg)

        showToast(errorMsg)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 103) {

            // Only a cancel is recorded; an accepted prompt is picked up by the next onResume,
            // which finds the adapter enabled.
            if (resultCode == Activity.RESULT_CANCELED) {
                isBluetoothPromptDeclined = true
                showToast("蓝牙未开启，请检查系统设置")
            }

        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // unbindService throws IllegalArgumentException for a connection that is not bound, hence
        // the flag check. stopService needs no check and simply returns false when the service is
        // not running.
        if (isServiceBound) {
            unbindService(mConn)
            isServiceBound = false
        }
        stopService(Intent(this, OperationService::class.java))
    }


}
