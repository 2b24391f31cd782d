package com.brarolia.library.control;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.brarolia.library.callback.AddCardCallback;
import com.brarolia.library.callback.AddCardModeCallback;
import com.brarolia.library.callback.AddPasswordCallback;
import com.brarolia.library.callback.AntiLockAlarmCallback;
import com.brarolia.library.callback.CardNotify;
import com.brarolia.library.callback.CardStatusCallback;
import com.brarolia.library.callback.ChangePasswordCallback;
import com.brarolia.library.callback.ClearCardCallback;
import com.brarolia.library.callback.DeleteKeyCallback;
import com.brarolia.library.callback.EntryCardCallback;
import com.brarolia.library.callback.FactoryResetCallback;
import com.brarolia.library.callback.FingerprintModeCallback;
import com.brarolia.library.callback.FingerprintNotify;
import com.brarolia.library.callback.InitCardCallback;
import com.brarolia.library.callback.KeyCountCallback;
import com.brarolia.library.callback.KeyInfoCallback;
import com.brarolia.library.callback.LockInfoCallback;
import com.brarolia.library.callback.LockLogCallback;
import com.brarolia.library.callback.LockLogOverviewCallback;
import com.brarolia.library.callback.MessageConfirmCallback;
import com.brarolia.library.callback.NormalOpenCallback;
import com.brarolia.library.callback.OpenCallback;
import com.brarolia.library.callback.OpenToneCallback;
import com.brarolia.library.callback.RespondEntryCardCallback;
import com.brarolia.library.callback.ResultCallback;
import com.brarolia.library.callback.ReverseLockCallback;
import com.brarolia.library.callback.TimeCallback;
import com.brarolia.library.callback.UpdateTimeCallback;
import com.brarolia.library.callback.UseStateCallback;

/**
 * Commands one lock connection offers; BleLockController implements it.
 */
public interface LockControl {
    void setGatt(BluetoothGatt gatt);

    void authenticate(boolean isAdmin, String lockDataId, byte[] authCode, ResultCallback callback);

    void unlockNormalUser(byte[] authCode, OpenCallback callback);

    void calibrateTimeWithData(byte[] authCode, TimeCallback callback);

    void calibrateTime(TimeCallback callback);

    void requestEntryCard(byte[] authCode, EntryCardCallback callback);

    void respondEntryCard(byte[] authCode, RespondEntryCardCallback callback);

    void updateTime10S(byte[] authCode, UpdateTimeCallback callback);

    void updateTime240S(byte[] authCode, UpdateTimeCallback callback);

    void addCard(byte[] cardData, byte[] authCode, AddCardCallback callback);

    void clearCards(byte[] authCode, ClearCardCallback callback);

    void listenCardStatus(byte[] authCode, CardStatusCallback callback);

    void initCard(int cardTotal, byte[] authCode, InitCardCallback callback);

    void initCardPartly(int cardTotal, byte[] authCode, int cardIndex, InitCardCallback callback);

    void getLockInfo(byte[] authCode, LockInfoCallback callback);

    void changeNormalOpen(boolean isOpen, byte[] authCode, NormalOpenCallback callback);

    void changeElectronicReverseLock(boolean isOpen, byte[] authCode, ReverseLockCallback callback);

    void changeOpenTone(boolean isOpen, byte[] authCode, OpenToneCallback callback);

    void changeLockUseState(int useState, byte[] authCode, UseStateCallback callback);

    void changeAntiLockAlarm(boolean isOpen, byte[] authCode, AntiLockAlarmCallback callback);

    void addLockPassword(boolean modeBit1, boolean modeBit2, boolean modeBit3, String password, byte[] authCode, AddPasswordCallback callback);

    void changeAddCardMode(boolean isOpen, boolean modeBit1, boolean modeBit2, boolean modeBit3, byte[] authCode, AddCardModeCallback callback);

    void changeAddFingerprintManagement(boolean isOpen, boolean modeBit1, boolean modeBit2, boolean modeBit3, byte[] authCode, FingerprintModeCallback callback);

    void deleteKey(int keyType, int keyIndex, byte[] authCode, DeleteKeyCallback callback);

    void getKeyCount(byte[] authCode, KeyCountCallback callback);

    void getKeyInfo(int keyType, int offset, int keyCount, byte[] authCode, KeyInfoCallback callback);

    void restoreFactorySetting(byte[] authCode, FactoryResetCallback callback);

    void changePassword(int keyType, String oldPassword, String newPassword, byte[] authCode, ChangePasswordCallback callback);

    void setFingerprintNotify(FingerprintNotify callback);

    void setCardNotify(CardNotify callback);

    void confirmMessage(byte[] authCode, MessageConfirmCallback callback);

    void updateDisconnectTime(int time, byte[] authCode, UpdateTimeCallback callback);

    void getLockLogOverview(byte[] authCode, LockLogOverviewCallback callback);

    void getLockLog(long timestamp, byte[] authCode, LockLogCallback callback);

    void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] data);

    void resetAuth();
}
