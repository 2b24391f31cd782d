/*
 * Shows the user's keys, fetched through the presenter when the network is available and read from
 * the KeyOBHelper cache when it is not. It also shows a banner above the list when a permission,
 * Bluetooth support or Bluetooth state blocks use. onResume asks the presenter for keys, and
 * getKeySuccess stores them in the cache before initMyKeyList rebuilds the banner and the list
 * from that cache. Tapping an item child requests that key by device id, and getSingleKeySuccess
 * shows the reply in a GetPasswordDialog. Bluetooth state events toggle the banner while the
 * screen is open.
 */
package com.beltetix.moduleuser.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.bluetooth.BluetoothManager
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.bean.MyKeyBean
import com.beltetix.lib_common.bean.PageState
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.entity.KeyInfoEntity
import com.beltetix.lib_common.event.EventCode
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.lib_common.helper.KeyOBHelper
import com.beltetix.lib_common.utils.NetWorkUtils
import com.beltetix.lib_common.utils.PermissionUtils
import com.beltetix.lib_common.utils.SpacesItemDecoration
import com.beltetix.lib_common.view.AdapterView
import com.beltetix.moduleuser.R
import com.beltetix.moduleuser.adapter.MyKeyAdapter
import com.beltetix.moduleuser.bean.KeyPasswordBean
import com.beltetix.moduleuser.contract.MyKeyContract
import com.beltetix.moduleuser.presenter.MyKeyPresenter
import com.beltetix.moduleuser.view.GetPasswordDialog
import kotlinx.android.synthetic.main.activity_key.*

@Route(path = ARouterConstant.MyKeyActivity)
class MyKeyActivity : BaseMvpActivity<MyKeyPresenter?>(), MyKeyContract.View {
    private var mAdapter: MyKeyAdapter? = null
    // Device id of the last tapped key, set in the child-click listener and passed straight to
    // onSingleKeyInfo.
    private var lekaideviceid: String? = null

    private val locationPermission = arrayOf(
            "android.permission.ACCESS_FINE_LOCATION")

    private val readWritePermiss = arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    override fun getPresenter(): MyKeyPresenter {
        return MyKeyPresenter.create()
    }

    override fun getContentViewId(): Int = R.layout.activity_key

    override fun init() {
        rv_mykey.addItemDecoration(SpacesItemDecoration(resources.getDimension(R.dimen.dimens_10_dp).toInt()))
        rv_mykey.layoutManager = LinearLayoutManager(this)
        // Starts empty so the adapter exists for the click listener and for setNewData;
        // setListener reaches it only through mAdapter?, so the listener is registered only if
        // this ran first.
        mAdapter = MyKeyAdapter(R.layout.recycle_item_key, ArrayList())
        rv_mykey.adapter = mAdapter
    }

    override fun setListener() {
        iv_back.setOnClickListener { finish() }
        mAdapter?.setOnItemChildClickListener { _, _, position ->
            val entity: KeyInfoEntity? = if (mAdapter == null || mAdapter!!.data == null) {
                null
            } else {
                mAdapter!!.data[position]
            }
            lekaideviceid = entity?.deviceId
            mPresenter?.onSingleKeyInfo(lekaideviceid)
        }
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
            mPresenter?.onMyKeyInfo()
            // The refresh indicator stops after a fixed 2000 ms, whether or not the presenter has
            // answered by then.
            it.finishRefresh(2000)
        }
    }

    override fun onResume() {
        super.onResume()

        if (NetWorkUtils.isNetworkAvailable()) {
            mPresenter?.onMyKeyInfo()
        } else {
            // Offline, the cached list is shown when the storage check passes and the cache holds keys.
            if (PermissionUtils.isStorageLimit(context) && KeyOBHelper.getKeyInfoList().isNotEmpty()) {
                changePageState(PageState.NORMAL)
                initMyKeyList(false)
            }
        }
    }

    // The banner is hidden first, then the when shows only the first failing check, in the order
    // location, storage, Bluetooth permission, Bluetooth enabled. For example, with location
    // granted but storage denied, only the storage tip appears.
    private fun initMyKeyList(isNetWork: Boolean) {
        rl_limit.visibility = View.GONE
        val sp_isBluetoothOpen = UserInfoCons.instance().sP_isBluetoothOpen
        if (sp_isBluetoothOpen) {
            when  {
                !PermissionUtils.isLocationLimit(context) -> {
                    tv_card_tips.text = "位置权限未授权，请检查系统设置"
                    tv_card_tips.visibility = View.VISIBLE
                    rl_limit.visibility = View.VISIBLE
                }
                !PermissionUtils.isStorageLimit(context) -> {
                    tv_card_tips.text = "读写权限未授权，请检查系统设置"
                    tv_card_tips.visibility = View.VISIBLE
                    rl_limit.visibility = View.VISIBLE
                }
                !PermissionUtils.isBluetoothLimit(context) -> {
                    tv_card_tips.text = "蓝牙权限未授权，请检查系统设置"
                    tv_card_tips.visibility = View.VISIBLE
                    rl_limit.visibility = View.VISIBLE
                }
                // When canUseBluetooth returns false it has already set its own tip and banner, so
                // this branch only handles the passing case.
                canUseBluetooth() -> rl_limit.visibility = View.GONE
            }
        } else {
            tv_card_tips.text = "此手机不支持蓝牙"
            rl_limit.visibility = View.VISIBLE
        }

        // Both online and offline paths read the cache here, so the list always reflects the last
        // saved server reply.
        if (KeyOBHelper.getKeyInfoList().isNotEmpty()) {
            mAdapter?.setNewData(KeyOBHelper.getKeyInfoList())
        } else {
            var setAdapterView = AdapterView.setAdapterView(context, R.layout.view_empty_key)
            // Builds the empty-key view. Its action asks the presenter for the key list again.
            AdapterView.setAdapterData(setAdapterView, mAdapter) {
                mPresenter?.onMyKeyInfo()
            }
        }
    }

    private fun canUseBluetooth(): Boolean {
        //校验蓝牙是否打开
        val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val adapter = bluetoothManager.adapter
        // A null adapter means the phone has no Bluetooth; only a toast is shown and the banner is
        // left as it was.
        if (adapter == null) {
            showToast("您的手机不支持蓝牙功能")
            return false
        } else {
            if (!adapter.isEnabled) {
                tv_card_tips.text = "蓝牙未开启，请检查系统设置"
                tv_card_tips.visibility = View.VISIBLE
                rl_limit.visibility = View.VISIBLE
                return false
            }
        }
        return true
    }

    override fun bindEvent(): Boolean = true

    override fun onReceiveEvent(event: EventMessage<*>) {
        when (event.code) {
            EventCode.BLUE_TOOTH_STATE -> {
                // The event data is read as an Int. A value of 1 shows the Bluetooth-off tip, and
                // any other value hides the banner.
                if (event.data as Int == 1) {
                    tv_card_tips.text = "蓝牙未开启，请检查系统设置"
                    rl_limit.visibility = View.VISIBLE
                } else {
                    rl_limit.visibility = View.GONE
                }
            }
        }
    }

    override fun loadData() {

    }

    override fun getKeySuccess(myKeyBean: MyKeyBean) {
        // The cache is replaced before initMyKeyList runs, because that method reads the list from
        // the cache and not from the bean.
        KeyOBHelper.replaceKeyInfo(myKeyBean.data)
        initMyKeyList(true)
    }

    override fun getSingleKeySuccess(bean: KeyPasswordBean) {
        // A new dialog is created on each successful lookup, so repeated taps open separate
        // dialogs.
        var dialog = GetPasswordDialog(context)
        dialog.setPassword(bean.data)
        dialog.show()
    }
}
