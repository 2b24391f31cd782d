package com.brarolia.library;

import android.content.Context;

import com.brarolia.library.api.OnAddAdminCallback;
import com.brarolia.library.api.OnAddCardCallback;
import com.brarolia.library.api.OnAddCardNotifyCallback;
import com.brarolia.library.api.OnAddFingerprintNotifyCallback;
import com.brarolia.library.api.OnAddLockPasswordCallback;
import com.brarolia.library.api.OnBluetoothStateListener;
import com.brarolia.library.api.OnCalibrateTimeCallback;
import com.brarolia.library.api.OnCardStatusCallback;
import com.brarolia.library.api.OnChangeAddCardModeCallback;
import com.brarolia.library.api.OnChangeAddFingerprintManagementCallback;
import com.brarolia.library.api.OnChangeAntiLockAlarmCallback;
import com.brarolia.library.api.OnChangeElectronicLockCallback;
import com.brarolia.library.api.OnChangeNormalOpenCallback;
import com.brarolia.library.api.OnChangeOpenToneCallback;
import com.brarolia.library.api.OnChangePasswordCallback;
import com.brarolia.library.api.OnClearCardCallback;
import com.brarolia.library.api.OnConnectCallback;
import com.brarolia.library.api.OnDeleteKeyCallback;
import com.brarolia.library.api.OnDeviceScanFailedCallback;
import com.brarolia.library.api.OnDisconnectCallback;
import com.brarolia.library.api.OnEntryCardReaderModeCallback;
import com.brarolia.library.api.OnFoundDeviceListener;
import com.brarolia.library.api.OnGetCardReaderPublicKeyCallback;
import com.brarolia.library.api.OnGetKeyCountCallback;
import com.brarolia.library.api.OnGetKeyInfoCallback;
import com.brarolia.library.api.OnGetLockInfoCallback;
import com.brarolia.library.api.OnGetLockLogCallback;
import com.brarolia.library.api.OnGetLockLogOverviewCallback;
import com.brarolia.library.api.OnInitCardCallback;
import com.brarolia.library.api.OnInitSuccessCallback;
import com.brarolia.library.api.OnMessageConfirmCallback;
import com.brarolia.library.api.OnRestoreFactorySettingCallback;
import com.brarolia.library.api.OnStartAdvertisingCallback;
import com.brarolia.library.api.OnSyncUserKeysCallback;
import com.brarolia.library.api.OnUpdateTimeCallback;
import com.brarolia.library.api.OnUserOptParkLockCallback;
import com.brarolia.library.api.OnUserUnlockCallback;
import com.brarolia.library.callback.InitSuccessListener;
import com.brarolia.library.callback.LockManager;
import com.brarolia.library.config.BuildConfig;
import com.brarolia.library.module.Device;
import com.brarolia.library.module.LocalKey;

import java.util.ArrayList;

/**
 * Entry point to the lock SDK. Each call delegates to LockManager, and the stored app key is added
 * to the calls that need it.
 */
public class EdenApi {

    private static EdenApi instance;

    private LockManager mMiddleLayer;

    private OnInitSuccessCallback mInitSuccessCallback;

    private final String mAppKey;
    /**
     * These match android.bluetooth.BluetoothAdapter.STATE_OFF and STATE_ON.
     */
    public static final int STATE_OFF = 10;
    public static final int STATE_ON = 12;

    private EdenApi(Context context, String appKey, boolean isTest) {
        mMiddleLayer = LockManager.getInstance(context);
        mAppKey = appKey;
        // This is a process-wide static flag, so it keeps the value given when the single instance
        // was built.
        BuildConfig.debug = isTest;
    }

    public static EdenApi getInstance(Context context, String appKey, boolean isDebug) {
        // Only the first call constructs the instance. Context, appKey and isDebug on later calls
        // are ignored, so the first caller fixes the app key for the life of the process.
        if (instance == null) {
            instance = new EdenApi(context, appKey, isDebug);
        }

        return instance;
    }

    /**
     * All of API should be init first, the callback means SDK has finished initializing.
     * @param callback {@link OnInitSuccessCallback#initSuccess()}
     */
    public void init(OnInitSuccessCallback callback) {
        // Kept in a field so a later init replaces the callback that the listener reports to. A
        // null callback makes the success event a no-op.
        mInitSuccessCallback = callback;
        mMiddleLayer.setInitSuccessListener(new InitSuccessListener() {
            @Override
            public void onInitSuccess() {
                if (mInitSuccessCallback != null) {
                    mInitSuccessCallback.initSuccess();
                }
            }
        });
    }

    /**
     * Sync the user keys to SDK.
     */
    public void syncUserKeys(String userId, String token, OnSyncUserKeysCallback callback) {
        // Sends the app key fixed at first construction along with the user's id and token.
        mMiddleLayer.syncUserKeys(mAppKey, userId, token, callback);
    }

    /**
     * when called start scanning,will call this callback
     */
    public void setOnFoundDeviceListener(OnFoundDeviceListener callback) {
        mMiddleLayer.setOnFoundDeviceListener(callback);
    }

    /**
     * scan device error will call this callback
     */
    public void setOnDeviceScanFailedCallback(OnDeviceScanFailedCallback callback) {
        mMiddleLayer.setOnDeviceScanFailedCallback(callback);
    }

    /**
     * called when the device lost connect
     */
    public void setOnDisconnectCallback(OnDisconnectCallback callback) {
        mMiddleLayer.setOnDisconnectCallback(callback);
    }

    /**
     * Start scan for device.
     */
    public void startScanDevice() {
        mMiddleLayer.startScanDevice();
    }

    /**
     * Stop scan for device.
     */
    public void stopScanDevice() {
        mMiddleLayer.stopScanDevice();
    }

    /**
     * Open the door. Connects to the device first, then unlocks it.
     *
     * @param device lock device
     */
    public void unlock(Device device, final String userId, final String token, long timeout, final OnUserUnlockCallback callback) {
        // If the device fails the check, the method returns without ever calling the callback.
        if (!mMiddleLayer.checkDevice(device)) {
            return;
        }
        // Unlock runs only after connectSuccess, using the device instance the connection hands
        // back.
        mMiddleLayer.connectDevice(device, timeout, new OnConnectCallback() {
            @Override
            public void connectSuccess(Device device) {
                mMiddleLayer.unlock(mAppKey, userId, token, device, callback);
            }

            @Override
            public void connectError(int what, String str) {
                // No unlock took place, so the third argument is -1.
                callback.OnUserUnlockCallback(what, str, -1);
            }
        });
    }


    /**
     * Unlock the park lock
     */
    public void parkUnlock(Device device, String userId, String token, OnUserOptParkLockCallback callback){
        // Unlike unlock, no device check or connection step runs before this call.
        mMiddleLayer.parkUnlock(mAppKey, userId, token, device, callback);
    }

    /**
     * Lock the park lock
     */
    public void parkLock(Device device, String userId, String token, OnUserOptParkLockCallback callback){
        mMiddleLayer.parkLock(mAppKey, userId, token, device, callback);
    }

    /**
     * setup bluetooth state listener
     */
    public void setOnBluetoothStateCallback(OnBluetoothStateListener callback) {
        mMiddleLayer.setOnBluetoothStateCallback(callback);
    }


    /**
     * Get the number of local keys
     */
    public int getKeySize() {
        // Counts the keys LockManager holds locally, without contacting any device.
        return mMiddleLayer.getLocalKeys().size();
    }

    /**
     * Whether bluetooth is allowed to use
     * @return true: enable  false:disable
     */
    public boolean isBleEnable() {
        return mMiddleLayer.isBleEnable();
    }

    @SuppressWarnings("unused")
    private void updateLocalKey(ArrayList<LocalKey> keys){
        mMiddleLayer.updateLocalKey(keys);
    }

    /**
     * Clear the local keys
     */
    public void clearLocalKey() {
        mMiddleLayer.clearLocalKey();
    }

    /**
     * Connect to the device; does nothing when device is null
     */
    public void connectDevice(Device device, long timeout, OnConnectCallback callback) {
        // A null device returns without calling the callback.
        if (device == null) {
            return;
        }
        mMiddleLayer.connectDevice(device, timeout, callback);
    }


    /**
     * Get all local keys.
     */
    public ArrayList<LocalKey> getLocalKeys() {
        return mMiddleLayer.getLocalKeys();
    }

    /**
     * actively disconnect for lock
     */
    public void disConnect(Device device) {
        mMiddleLayer.disConnect(device);
    }

    /**
     * Release Bluetooth resource
     */
    public void unbindBleService() {
        mMiddleLayer.unbindBleService();
    }

    /**
     * Get access lock public key.
     */
    @SuppressWarnings("unused")
    private void getCardReaderPublicKey(Device device, OnGetCardReaderPublicKeyCallback callback) {
        mMiddleLayer.getCardReaderPublicKey(mAppKey, device, callback);
    }


    /**
     * Access into the card reader mode (door). Fetches the card reader public key first.
     *
     * @param callback ( 0 : Success , Other : Fail )
     */
    public void entryCardReaderMode(Device device, final OnEntryCardReaderModeCallback callback) {
        // The public key fetch must succeed first. A result of 0 means success, and only then is
        // card reader mode entered.
        mMiddleLayer.getCardReaderPublicKey(mAppKey, device, new OnGetCardReaderPublicKeyCallback() {

            @Override
            public void onGetCardReaderPublicKeyCallback(int what, String message) {
                if (what == 0) {
                    mMiddleLayer.entryCardReaderMode(mAppKey, device, callback);
                } else {
                    // A non-zero result is passed to the caller unchanged, and card reader mode is
                    // not attempted.
                    callback.onEntryCardReaderModeCallback(what, message);
                }
            }
        });
    }

    /**
     * Initialize card into the lock (door)
     */
    public void initCard(OnInitCardCallback callback) {
        mMiddleLayer.initCard(mAppKey, callback);
    }

    /**
     *  Initialize part of the card in the lock (door)
     */
    @SuppressWarnings("unused")
    public void initCardPartly(int type,OnInitCardCallback callback){
        mMiddleLayer.initCardPartly(type,mAppKey,callback);
    }

    /**
     * Add card into the lock (door).
     *
     * @param device   connected device
     */
    public void addCard(Device device, String[] cardType, OnAddCardCallback callback) {
        mMiddleLayer.addCard(mAppKey, device, cardType, callback);
    }

    /**
     * clear all card
     */
    @SuppressWarnings("unused")
    public void clearCard(OnClearCardCallback callback) {
        mMiddleLayer.clearCard(callback);
    }

    /**
     * Get the card status of a lock
     */
    public void cardStatus(OnCardStatusCallback callback) {
        mMiddleLayer.cardStatus(callback);
    }

    /**
     * Update the time of the device.
     */
    public void updateTime(Device device, int offsetTime, OnUpdateTimeCallback callback) {
        mMiddleLayer.updateTime(device, offsetTime, callback);
    }


    /**
     * Get the current status of a lock (door).
     */
    @SuppressWarnings("unused")
    public void getLockInfo(OnGetLockInfoCallback callback) {
        mMiddleLayer.getLockInfo(callback);
    }

    /**
     * Set up access control into normal open state (door)
     */
    @SuppressWarnings("unused")
    public void changeNormalOpen(Device device, boolean models, OnChangeNormalOpenCallback callback) {
        mMiddleLayer.changeNormalOpen(device, models, callback);
    }

    /**
     * Set the electronic lock ( DEAD BOLT ).
     */
    @SuppressWarnings("unused")
    public void changeElectronicLock(Device device, boolean enable, OnChangeElectronicLockCallback callback) {
        mMiddleLayer.changeElectronicLock(device, enable, callback);
    }

    /**
     * Set the open tone switch
     */
    @SuppressWarnings("unused")
    public void changeOpenTone(Device device, boolean enable, OnChangeOpenToneCallback callback) {
        mMiddleLayer.changeOpenTone(device, enable, callback);
    }

    /**
     * Set the lock alarm switch
     */
    @SuppressWarnings("unused")
    public void changeAntiLockAlarm(Device device, boolean enable, OnChangeAntiLockAlarmCallback callback) {
         mMiddleLayer.changeAntiLockAlarm(device, enable, callback);
    }

    /**
     * Set the lock use state
     */
    @SuppressWarnings("unused")
    public void changeLockUseState(Device device, int  useState, OnChangeOpenToneCallback callback) {
        mMiddleLayer.changeLockUseState(device, useState, callback);
    }

    /**
     * Add lock password.
     */
    @SuppressWarnings("unused")
    public void addLockPassword(Device device, boolean isDeviceSetting, boolean admin, String password, OnAddLockPasswordCallback callback) {
        // The fourth LockManager argument is always false, and callers cannot set it.
        mMiddleLayer.addLockPassword(device, isDeviceSetting, admin, false, password, callback);
    }

    /**
     * Change a lock password
     */
    @SuppressWarnings("unused")
    public void changePassword(Device device, int pswFlag, String oldPassword, String newPassword, OnChangePasswordCallback callback) {
        mMiddleLayer.changePassword(device, pswFlag, oldPassword, newPassword, callback);
    }

    /**
     * Set up card access way
     */
    @SuppressWarnings("unused")
    public void changeAddCardMode(Device device, boolean isCard, boolean isDeleteCard, OnChangeAddCardModeCallback callback) {
        // The third and fifth flags are always false here.
        mMiddleLayer.changeAddCardMode(device, isCard, false, isDeleteCard, false, callback);
    }

    /**
     * Set fingerprint management method
     */
    @SuppressWarnings("unused")
    public void changeAddFingerprintManagement(Device device, boolean isDeviceSetting, boolean isDeviceSettingAdmin, OnChangeAddFingerprintManagementCallback callback) {
        // The third and fifth flags are fixed to false here as well.
        mMiddleLayer.changeAddFingerprintManagement(device, isDeviceSetting, false, isDeviceSettingAdmin, false, callback);
    }

    /**
     * Delete key
     */
    @SuppressWarnings("unused")
    public void deleteKey(Device device, int keyType, int keyIndex, OnDeleteKeyCallback callback) {
        mMiddleLayer.deleteKey(device, keyType, keyIndex, callback);
    }

    /**
     * Get key count
     */
    @SuppressWarnings("unused")
    public void getKeyCount(Device device, OnGetKeyCountCallback callback) {
        mMiddleLayer.getKeyCount(device, callback);
    }

    /**
     * Get the specified key information.
     */
    @SuppressWarnings("unused")
    public void getKeyInfo(Device device, int keyType, int keyIndex, int keyLen, OnGetKeyInfoCallback callback) {
        mMiddleLayer.getKeyInfo(device, keyType, keyIndex, keyLen, callback);
    }

    /**
     * Restore factory settings.
     */
    @SuppressWarnings("unused")
    public void restoreFactorySetting(final Device device, final OnRestoreFactorySettingCallback callback) {
        mMiddleLayer.restoreFactorySetting(device, callback);
    }

    /**
     * Set the add fingerprint notify callback
     */
    @SuppressWarnings("unused")
    public void addFingerprintNotify(final OnAddFingerprintNotifyCallback callback) {
        mMiddleLayer.addFingerprintNotify(callback);
    }

    /**
     * Set the add card notify callback
     */
    @SuppressWarnings("unused")
    public void addCardNotify(final OnAddCardNotifyCallback callback) {
        mMiddleLayer.addCardNotify(callback);
    }

    /**
     * Message confirmation.
     */
    @SuppressWarnings("unused")
    public void messageConfirm(Device device, final OnMessageConfirmCallback callback) {
        mMiddleLayer.messageConfirm(device, callback);
    }

    /**
     * Get a summary of the information records
     */
    @SuppressWarnings("unused")
    public void getLockLogOverview(Device device, final OnGetLockLogOverviewCallback callback) {
        mMiddleLayer.getLockLogOverview(device, callback);
    }

    /**
     * Get the lock record
     */
    @SuppressWarnings("unused")
    public void getLockLog(Device device, long startNo, final OnGetLockLogCallback callback) {
        mMiddleLayer.getLockLog(device, startNo, callback);
    }

    /**
     * Add administrator
     */
    @SuppressWarnings("unused")
    public void addAdmin(Device device, String newAdminKey, final OnAddAdminCallback callback) {
        // In this call the app key comes after the new admin key, unlike the other calls, where it
        // precedes the device.
        mMiddleLayer.addAdmin(device, newAdminKey, mAppKey, callback);
    }

    /**
     * Start Advertising
     *
     * @param channels advertising channels
     * @param isLoop   is loop advertising
     * @param loopInterval  advertise interval
     */
    public void startLCAdvertising(Device device, int[] channels, boolean isLoop,int loopInterval,String userId, String userToken) {
        // The app key sits between loopInterval and userId in this call.
        mMiddleLayer.startLCAdvertising(device,channels,isLoop,loopInterval,mAppKey,userId,userToken);
    }

    /**
     * stop advertising
     */
    public void stopAdvertising() {
        mMiddleLayer.stopAdvertising();
    }


    /**
     *  setting start advertising handler
     */
    public void setOnStartAdvertisingCallback(OnStartAdvertisingCallback callback) {
        mMiddleLayer.setOnStartAdvertisingCallback(callback);
    }

    /**
     * Synchronized time once.
     */
    public void calibrateTime(OnCalibrateTimeCallback callback) {
        mMiddleLayer.calibrateTime(callback);
    }

}
