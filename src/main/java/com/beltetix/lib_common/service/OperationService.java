/*
 * Wraps the EdenApi Bluetooth SDK in a bindable Android service for scanning, key sync, automatic
 * door unlocking, park-lock control and card management. onCreate registers with EventBus, builds
 * a ParkLockController over the shared static sParkMap, then initEdenApi starts scanning and
 * installs the init, disconnect, Bluetooth-state and found-device callbacks. Each scanned device
 * is matched against stored keys; a match is unlocked at once and the result is posted to EventBus
 * as an OperationBean. Clients bind through LocalBinder and call the thin wrappers, which mostly
 * do nothing while mEdenApi is null.
 */
package com.beltetix.lib_common.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.beltetix.lib_common.MyApplication;
import com.beltetix.lib_common.bean.OperationBean;
import com.beltetix.lib_common.constant.UserInfoCons;
import com.beltetix.lib_common.entity.KeyInfoEntity;
import com.beltetix.lib_common.event.EventCode;
import com.beltetix.lib_common.event.EventMessage;
import com.beltetix.lib_common.helper.KeyOBHelper;
import com.beltetix.lib_common.utils.LogUtils;
import com.beltetix.lib_common.utils.StringDealUtil;
import com.brarolia.library.EdenApi;
import com.brarolia.library.api.OnAddCardCallback;
import com.brarolia.library.api.OnCalibrateTimeCallback;
import com.brarolia.library.api.OnCardStatusCallback;
import com.brarolia.library.api.OnClearCardCallback;
import com.brarolia.library.api.OnConnectCallback;
import com.brarolia.library.api.OnEntryCardReaderModeCallback;
import com.brarolia.library.api.OnFoundDeviceListener;
import com.brarolia.library.api.OnInitCardCallback;
import com.brarolia.library.api.OnSyncUserKeysCallback;
import com.brarolia.library.api.OnUserOptParkLockCallback;
import com.brarolia.library.module.Device;
import com.brarolia.library.module.LocalKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OperationService extends Service {
    
    private final String TAG = getClass().getSimpleName();
    /**
     * Static, so it outlives any one service instance; onCreate hands this same map object to
     * ParkLockController, which parkUnlock and parkLock then query by formatted MAC.
     */
    public static HashMap<String, Device> sParkMap = new HashMap<>();
    private EdenApi mEdenApi;
    private BluetoothStateCallback mBluetoothStateCallback;
    private ParkLockController mParkLockController;
    
    private LocalBinder mBinder = new LocalBinder();
    /**
     * A single final instance, so the observer added on disconnect is the same object that
     * onDestroy removes.
     */
    private final ServiceLifecyclerChecker mLifecycleChecker = new ServiceLifecyclerChecker();
    
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
    
    /**
     * Gives in-process clients direct access to the running service, so they can call its public
     * methods after binding.
     */
    public class LocalBinder extends Binder {
        LocalBinder() {}
        
        public OperationService getService() {
            return OperationService.this;
        }
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        // Built before initEdenApi so the controller exists before any SDK callback can fire.
        mParkLockController = new ParkLockController(sParkMap);
        initEdenApi();
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
    
    public void initEdenApi() {
        // The SDK instance comes from the application object, so it is shared with the rest of the
        // app. Calling initEdenApi again re-installs every listener below on that shared instance.
        mEdenApi = MyApplication.Companion.get().getEdenApi();
        mEdenApi.startScanDevice();
        
        //sdk初始化
        mEdenApi.init(() -> LogUtils.i("xyz测试---乐开初始化成功"));
        //设置断开连接回调
        mEdenApi.setOnDisconnectCallback((device, status, newState) -> {
            // Once this observer is added, the app coming to the foreground triggers a key sync
            // and a new scan, and going to the background stops scanning.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(mLifecycleChecker); //监听应用前后台切换
            LogUtils.i("xyz测试---与设备断开连接的回调");
        });
        //注册蓝牙状态监听
        mEdenApi.setOnBluetoothStateCallback((curStatus, preStatus) -> {
            // The posted code is 1 only for STATE_OFF. STATE_ON and any other state, such as
            // turning on or off, post 0; only ON and OFF reach mBluetoothStateCallback.
            int result = 0;
            if (curStatus == BluetoothAdapter.STATE_ON) {
                if (mBluetoothStateCallback != null)
                    mBluetoothStateCallback.onBluetoothStateOn();
                
                // Once Bluetooth is back on, keys are re-synced before scanning resumes.
                startScanServiceDevice();
            } else if (curStatus == BluetoothAdapter.STATE_OFF) {
                result = 1;
                if (mBluetoothStateCallback != null)
                    mBluetoothStateCallback.onBluetoothStateOff();
            }
            
            EventBus.getDefault().post(new EventMessage<>(EventCode.BLUE_TOOTH_STATE, result));
        });
        foundDevice();
    }
    
    
    private void startScanServiceDevice() {
        // Credentials are read fresh on each call, so a changed login is picked up on the next
        // sync.
        String accid = UserInfoCons.instance().getSP_accid();
        String ApoToken = UserInfoCons.instance().getSP_appToken();
        if (mEdenApi != null) {
            // Both sync outcomes restart scanning, so a failed sync never leaves the service idle.
            mEdenApi.syncUserKeys(accid, ApoToken, new OnSyncUserKeysCallback() {
                @Override
                public void syncResponse(int i, String s) {
                    mEdenApi.startScanDevice();
                }
                
                /**
                 * 同步钥匙失败时也重新开始扫描
                 *
                 * @param throwable 失败异常信息
                 */
                @Override
                public void syncFailed(Throwable throwable) {
                    mEdenApi.startScanDevice();
                }
            });
        }
    }
    
    /**
     * 同步用户钥匙
     *
     * @param callback 回调
     */
    public void syncUserKeys(final OnSyncUserKeysCallback callback) {
        if (mEdenApi != null)
            mEdenApi.syncUserKeys(UserInfoCons.instance().getSP_accid(), UserInfoCons.instance().getSP_appToken(), callback);
    }
    
    /**
     * Counts scan results that had no matching key since the last reset; a match or the timer's
     * onFinish sets it back to 0.
     */
    private int keyShow = 0;
    /**
     * A two-second window (2 * 1000 ms, ticking every 1000 ms) with no work per tick. onFinish
     * clears keyShow so a later unmatched device can raise NO_KEY again.
     */
    private CountDownTimer timer = new CountDownTimer(2 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        
        }
    
        @Override
        public void onFinish() {
            keyShow = 0;
        }
    };
    
    /**
     * 设备扫描结果监听
     */
    public void foundDevice() {
        // Every scan result passes through here; a later call to setOnFoundDeviceListener swaps in
        // a different handler for found devices.
        mEdenApi.setOnFoundDeviceListener(device -> {
            LogUtils.i("xyz测试--" + "扫描设备中..." + device.getRssi());
            // Colons are stripped before the lookup, e.g. "AA:BB:CC:DD:EE:FF" becomes
            // "AABBCCDDEEFF".
            List<KeyInfoEntity> keyconditions = KeyOBHelper.getKeyCondition(device.getLockMac().replace(":", ""));
            boolean connectResult = false;
            if (keyconditions.size() > 0) {
                keyShow = 0;
                connectResult = true;
                // When several keys match, only the first is used to unlock.
                unlockDevice(device, keyconditions.get(0));
            }
            
            if (!connectResult)
                keyShow += 1;
            
            // Fires only when the count is exactly 1. Trace: unmatched device → 1, NO_KEY check
            // and timer start; next unmatched → 2, nothing; timer ends → 0; next unmatched → 1
            // again. A matched device resets the count to 0 in between.
            if (keyShow == 1) {
                EventNoKey(device);
                timer.start();
            }
        });
    }
    
    private void EventNoKey(Device device) {
        // Only a strong signal raises NO_KEY: an RSSI of -30 passes, while -38 or -50 does not.
        if (device.getRssi() > -38) {
            EventBus.getDefault().post(new EventMessage<>(EventCode.NO_KEY, device.getLockMac()));
        }
    }
    
    int positioin = 0;
    
    /**
     * 同步设备时间
     *
     * @param callback 回调
     */
    public void calibrateTime(OnCalibrateTimeCallback callback) {
        if (mEdenApi != null)
            mEdenApi.calibrateTime(callback);
    }
    
    
    /**
     * 连接设备
     *
     * @param device 设备信息
     * @param callback 回调
     */
    public void connectDevice(Device device, OnConnectCallback callback) {
        if (mEdenApi != null)
            mEdenApi.connectDevice(device, 5000, callback);
    }
    
    /**
     * 开锁
     *
     * @param device 设备信息
     */
    public void unlockDevice(Device device, KeyInfoEntity keyInfoEntity) {
        if (mEdenApi != null) {
            // Every status code i is posted under OPEN_KEY_SUCCESS, so subscribers must read the
            // code inside OperationBean to tell success from failure. The MAC in the bean has its
            // colons stripped, the same form used for the key lookup.
            mEdenApi.unlock(device, UserInfoCons.instance().getSP_accid(), UserInfoCons.instance().getSP_appToken(), 5000, (i, s, extra) -> {
                Log.i("awgwag43535wag", "OnUserUnlockCallback: ///" + i + "///" + s);
                positioin += 1;
                String asMac = device.getLockMac().replace(":", "");
                OperationBean bean = new OperationBean(i, asMac, keyInfoEntity.getId(), keyInfoEntity.getBuildingDeviceId());
                EventBus.getDefault().post(new EventMessage<>(EventCode.OPEN_KEY_SUCCESS, bean));
            });
        }
    }
    
    
    /**
     * 车位锁开锁
     *
     * @param mac 车位锁蓝牙地址
     * @param callback 回调
     */
    public void parkUnlock(String mac, OnUserOptParkLockCallback callback) {
        if (mEdenApi != null) {
            // Normalising first lets callers pass the MAC in whatever form
            // StringDealUtil.formatMacAddress accepts, so it matches the controller's lookup.
            String formatMacAddress = StringDealUtil.formatMacAddress(mac);
            Device parkDeviceByMac = mParkLockController.getParkDeviceByMac(formatMacAddress);
            // If no park device matches the formatted address, nothing happens and the callback is
            // never called. A failed connection hands its error to the callback.
            if (parkDeviceByMac != null) {
                mEdenApi.connectDevice(parkDeviceByMac, 5000, new OnConnectCallback() {
                    @Override
                    public void connectSuccess(Device device) {
                        // The device handed to connectSuccess, not the looked-up one, is used for
                        // the unlock; the caller's callback gets the final result.
                        mEdenApi.parkUnlock(device, UserInfoCons.instance().getSP_accid(), UserInfoCons.instance().getSP_appToken(), callback);
                    }
                    
                    @Override
                    public void connectError(int i, String s) {
                        callback.onUserOptParkLockCallback(i, s);
                    }
                });
            }
        }
    }
    
    /**
     * 车位锁上锁
     *
     * @param mac 车位锁蓝牙地址
     * @param callback 回调
     */
    public void parkLock(String mac, OnUserOptParkLockCallback callback) {
        if (mEdenApi != null) {
            String formatMacAddress = StringDealUtil.formatMacAddress(mac);
            Device parkDeviceByMac = mParkLockController.getParkDeviceByMac(formatMacAddress);
            // Behaves like parkUnlock: an unknown MAC does nothing, and a connection error goes to
            // the callback.
            if (parkDeviceByMac != null) {
                mEdenApi.connectDevice(parkDeviceByMac, 5000, new OnConnectCallback() {
                    @Override
                    public void connectSuccess(Device device) {
                        mEdenApi.parkLock(device, UserInfoCons.instance().getSP_accid(), UserInfoCons.instance().getSP_appToken(), callback);
                    }
                    
                    @Override
                    public void connectError(int i, String s) {
                        callback.onUserOptParkLockCallback(i, s);
                    }
                });
            }
        }
    }
    
    /**
     * @param device 设备信息
     */
    public void startLCAdvertising(Device device) {
        if (mEdenApi != null)
            mEdenApi.startLCAdvertising(device, new int[]{6, 18, 24}, false, 10000, UserInfoCons.instance().getSP_accid(), UserInfoCons.instance().getSP_appToken());
    }
    
    /**
     * 断开连接
     */
    public void disConnect(Device device) {
        if (mEdenApi != null)
            mEdenApi.disConnect(device);
    }
    
    public void setOnFoundDeviceListener(OnFoundDeviceListener listener) {
        if (mEdenApi != null)
            mEdenApi.setOnFoundDeviceListener(listener);
    }
    
    /**
     * May be null; the Bluetooth-state handler checks for null before each use.
     */
    public void setBluetoothStateCallback(BluetoothStateCallback callback) {
        mBluetoothStateCallback = callback;
    }
    
    public interface BluetoothStateCallback {
        void onBluetoothStateOn();
        
        void onBluetoothStateOff();
    }
    
    public void setScanParkLockChangeListener(ParkLockController.OnScanParkLockChangeListener listener) {
        if (mParkLockController != null) {
            mParkLockController.setScanParkLockChangeListener(listener);
        }
    }
    
    public void stopScanDevice() {
        if (mEdenApi != null)
            mEdenApi.stopScanDevice();
    }
    
    
    /**
     * 进入读卡模式
     *
     * @param device 设备
     * @param callback 回调
     */
    public void entryCardReaderMode(Device device, final OnEntryCardReaderModeCallback callback) {
        if (mEdenApi != null) {
            // Uses a 10000 timeout instead of the 5000 used by connectDevice and the park-lock
            // methods. Card-reader mode is only entered after a successful connection.
            mEdenApi.connectDevice(device, 10000, new OnConnectCallback() {
                @Override
                public void connectSuccess(Device device) {
                    mEdenApi.entryCardReaderMode(device, callback);
                }
                
                @Override
                public void connectError(int i, String s) {
                    callback.onEntryCardReaderModeCallback(i, s);
                }
            });
        }
    }
    
    /**
     * 卡列表状态
     *
     * @param callback 回调
     */
    public void cardStatus(OnCardStatusCallback callback) {
        if (mEdenApi != null)
            mEdenApi.cardStatus(callback);
    }
    
    /**
     * 初始化卡
     *
     * @param callback 回调
     */
    public void initCard(OnInitCardCallback callback) {
        if (mEdenApi != null)
            mEdenApi.initCard(callback);
    }
    
    /**
     * 部分初始化卡
     *
     * @param callback 回调
     */
    public void initCardPartly(int floor, OnInitCardCallback callback) {
        if (mEdenApi != null)
            mEdenApi.initCardPartly(floor, callback);
    }
    
    /**
     * 添加卡
     *
     * @param device 设备
     * @param dataArray 卡号数组
     * @param callback 回调
     */
    public void addCard(Device device, String[] dataArray, final OnAddCardCallback callback) {
        if (mEdenApi != null)
            mEdenApi.addCard(device, dataArray, callback);
    }
    
    /**
     * 清除卡
     *
     * @param callback 回调
     */
    public void clearCard(OnClearCardCallback callback) {
        if (mEdenApi != null)
            mEdenApi.clearCard(callback);
    }
    
    public ArrayList<LocalKey> getLocalKey() {
        return mEdenApi.getLocalKeys();
    }
    
    public int getLocalKeySize() {
        if (mEdenApi != null)
            return mEdenApi.getKeySize();
        // Returns 0 when initEdenApi has not set the SDK yet.
        return 0;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown undoes onCreate. Removing an observer that was never added, because no
        // disconnect happened, is a no-op for the lifecycle registry.
        mEdenApi.unbindBleService();
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(mLifecycleChecker);
        EventBus.getDefault().unregister(this);
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message) {
        if (message != null) {
            switch (message.getCode()) {
                case 1:
                    break;
            }
        }
    }
    
    
    public class ServiceLifecyclerChecker implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onAppForeground() {
            // Runs on ON_START of the process lifecycle and re-syncs keys, then restarts scanning.
            startScanServiceDevice();
        }
        
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private void onAppBackground() {
            // Stops scanning while no app screen is visible.
            mEdenApi.stopScanDevice();
        }
        
    }
}
