/*
 * Drives a door lock over a Bluetooth LE GATT link as a state machine that runs on the lock's
 * replies. setGatt picks the write characteristic and turns on notifications for a reply channel
 * and a status channel. Most public operations store their callback and arguments in fields. With
 * a live session they send their encrypted command at once; otherwise they send an auth frame and
 * record the pending operation in expectedCommand. onCharacteristicChanged parses each
 * reply-channel frame by the current state, and after a successful auth reply it replays the
 * pending command under the new session key. All writes pass through sendQueue one at a time, and
 * onWriteComplete releases the next.
 */
package com.brarolia.library.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Build;
import android.util.Log;
import android.util.Pair;

import com.brarolia.library.callback.AddCardCallback;
import com.brarolia.library.callback.AddCardModeCallback;
import com.brarolia.library.callback.AddPasswordCallback;
import com.brarolia.library.callback.AntiLockAlarmCallback;
import com.brarolia.library.callback.BatteryCallback;
import com.brarolia.library.callback.CardNotify;
import com.brarolia.library.callback.CardStatusCallback;
import com.brarolia.library.callback.ChangePasswordCallback;
import com.brarolia.library.callback.ClearCardCallback;
import com.brarolia.library.callback.DeleteKeyCallback;
import com.brarolia.library.callback.EntryCardCallback;
import com.brarolia.library.callback.FactoryResetCallback;
import com.brarolia.library.callback.FingerprintModeCallback;
import com.brarolia.library.callback.FingerprintNotify;
import com.brarolia.library.callback.GatewayEnableCallback;
import com.brarolia.library.callback.GatewaySearchCallback;
import com.brarolia.library.callback.InitCardCallback;
import com.brarolia.library.callback.KeyCountCallback;
import com.brarolia.library.callback.KeyEventNotify;
import com.brarolia.library.callback.KeyInfoCallback;
import com.brarolia.library.callback.LocationCodeCallback;
import com.brarolia.library.callback.LockInfoCallback;
import com.brarolia.library.callback.LockLogCallback;
import com.brarolia.library.callback.LockLogOverviewCallback;
import com.brarolia.library.callback.LockStateCallback;
import com.brarolia.library.callback.MessageConfirmCallback;
import com.brarolia.library.callback.NormalOpenCallback;
import com.brarolia.library.callback.OpenCallback;
import com.brarolia.library.callback.OpenDurationCallback;
import com.brarolia.library.callback.OpenToneCallback;
import com.brarolia.library.callback.ResetCallback;
import com.brarolia.library.callback.RespondEntryCardCallback;
import com.brarolia.library.callback.ResultCallback;
import com.brarolia.library.callback.ReverseLockCallback;
import com.brarolia.library.callback.TimeCallback;
import com.brarolia.library.callback.UpdateTimeCallback;
import com.brarolia.library.callback.UseStateCallback;
import com.brarolia.library.config.BuildConfig;
import com.brarolia.library.control.LockControl;
import com.brarolia.library.http.util.BytesUtil;
import com.brarolia.library.module.KeyInfo;
import com.brarolia.library.module.LockLog;
import com.brarolia.library.util.ErrorCodes;
import com.brarolia.library.util.ResponseMessages;
import com.brarolia.library.util.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * 通过蓝牙与锁通信: 先验证身份, 再发送命令, 并按当前状态解析锁的返回.
 */
public class BleLockController implements LockControl {


    /**
     * 用于标记整个蓝牙通信的状态.
     */
    int state;
    /**
     * Code of the operation waiting behind an auth exchange. Public methods set it whether or not
     * they authenticate. The state 10 branch of onCharacteristicChanged switches on it, either to
     * send the deferred command or to route an auth failure to the right callback. Most codes are
     * the follow-up state plus 100: 133 leads to state 33 and 160 to state 60. The exceptions are
     * 110, 115, 116 and 119, which lead to states 11, 17, 18 and 19.
     */
    int expectedCommand;

    /**
     * Helper used for every frame. It builds auth frames, encrypts the 15-byte commands with
     * sessionKey, and on replies decrypts, verifies and extracts payloads.
     */
    CryptoHelper crypto = new CryptoHelper();

    /**
     * Starts empty. crypto.extractSessionKey replaces it when an auth reply of exactly 20 bytes
     * with result 0 arrives, and every later encrypt and decrypt uses it until the next successful
     * auth. resetAuth leaves it in place but makes the public methods authenticate again before
     * they use it.
     */
    byte[] sessionKey = new byte[0];

    /**
     * Connection from setGatt. sendNext and onWriteComplete write nothing while it is null, so
     * frames queued earlier stay in sendQueue until a send attempt after it is set.
     */
    private BluetoothGatt gatt;

    /**
     * Set by each authenticate call. In state 11 it decides what follows a successful admin reply:
     * either the bind request and confirm exchange (states 117 and 118), or an immediate report
     * followed by a time sync.
     */
    private boolean adminBind;

    /**
     * Payload of the bind reply with header 05 01, kept until the confirm reply arrives in state
     * 118.
     */
    private byte[] sessionKeyA;
    /**
     * Payload of the confirm reply with header 05 02. It is joined with sessionKeyA by
     * crypto.combine and hex-encoded into the final admin result.
     */
    private byte[] sessionKeyB;
    /**
     * Decrypted admin reply kept from state 11. Its byte 2 becomes the last argument of the final
     * admin result in state 118; the non-admin path reports the same byte at once.
     */
    private byte[] bindFrame;


    /**
     * Receives the auth code passed to initCard and initCardPartly, next to cardTotal and
     * cardIndex.
     */
    byte[] pendingData;
    /**
     * Value that the deferred path for code 129 hands to sendLocationCode, which writes it as four
     * big-endian bytes.
     */
    private int pendingValue;

    /**
     * Payload extracted from the accepted admin reply in state 11, held until state 118 passes it
     * to resultListener.
     */
    private byte[] bindKey;
    /**
     * First 12 bytes of the latest accepted fingerprint, card or keypad notification.
     * sendMessageConfirm copies all 12 into its command at offset 2. It starts as a zeroed 12-byte
     * array, so that copy has enough bytes even before any notification arrives.
     */
    private byte[] statusFrame = new byte[12];

    /**
     * Characteristic matched as fff1 in setGatt. Every sendBytes call in this class targets it, so
     * it has to be found before a command is queued; it stays null if the service does not have
     * it.
     */
    BluetoothGattCharacteristic writeCharacteristic;
    /**
     * Kept by setGatt in two cases: when turning on notifications for fff2 or fff3 could not be
     * started, and always on API level 19 and lower. resubscribeNotify retries that characteristic
     * once and then clears it. The field holds one characteristic, so when both channels qualify,
     * whichever the loop meets last is kept.
     */
    BluetoothGattCharacteristic notifyCharacteristic;

    /**
     * Callback for authenticate. It receives an auth failure for code 110, the admin result from
     * state 11 or 118, and every error sent through notifyError.
     */
    ResultCallback resultListener;
    /**
     * Shared by calibrateTime and calibrateTimeWithData. State 17 reports to it, including the
     * time sync that the non-admin branch of state 11 sends on its own.
     */
    TimeCallback timeCalibrateListener;
    /**
     * Shared by initCard and initCardPartly. States 60 and 61, and auth failures for codes 160 and
     * 161, report to it.
     */
    private InitCardCallback initCardListener;

    /**
     * Filled by getBattery. State 18 passes it the reading on success and -1 as the reading on
     * failure.
     */
    protected BatteryCallback batteryListener;

    /**
     * Filled by unlockNormalUser. State 20 and an auth failure for code 120 report to it, always
     * with 0 as the third argument.
     */
    OpenCallback openListener;
    /**
     * Each listener below is stored by its public method before the command goes out and is never
     * cleared. A later reply that arrives while the state still points at the same branch reaches
     * it again. Every report is skipped when the listener is null.
     */
    private EntryCardCallback entryCardListener;
    private RespondEntryCardCallback respondEntryListener;
    /**
     * Shared by updateTime10S, updateTime240S and updateDisconnectTime. Their replies in states
     * 23, 24 and 45 all carry header 07 04, so the callback of the most recent caller gets
     * whichever reply arrives.
     */
    private UpdateTimeCallback timeListener;
    private AddCardCallback addCardListener;
    private ClearCardCallback clearCardListener;
    private CardStatusCallback cardStatusListener;
    /**
     * States 27 and 28, and auth failures for codes 127 and 128, report to this one listener.
     */
    private OpenDurationCallback openDurationListener;
    private LocationCodeCallback locationCodeListener;
    private ResetCallback resetListener;
    private LockInfoCallback lockInfoListener;
    private LockStateCallback lockStateListener;
    private NormalOpenCallback normalOpenListener;
    private ReverseLockCallback reverseLockListener;
    private OpenToneCallback openToneListener;
    private UseStateCallback useStateListener;
    private AddPasswordCallback addPasswordListener;
    private AddCardModeCallback addCardModeListener;
    private FingerprintModeCallback fingerprintListener;
    private DeleteKeyCallback deleteKeyListener;
    private KeyCountCallback keyCountListener;
    private KeyInfoCallback keyInfoListener;
    private FactoryResetCallback factoryResetListener;
    private MessageConfirmCallback messageConfirmListener;
    private ChangePasswordCallback changePasswordListener;
    private AntiLockAlarmCallback antiAlarmListener;
    private LockLogCallback lockLogListener;
    private LockLogOverviewCallback lockLogOverviewListener;
    private GatewayEnableCallback gatewayEnableListener;
    private GatewaySearchCallback gatewaySearchListener;


    /**
     * Set by requestEntryCard and respondEntryCard to their authCode argument. sendRespondEntry
     * copies its first 8 bytes into the command, so it must hold at least 8 bytes there; otherwise
     * System.arraycopy throws IndexOutOfBoundsException.
     */
    byte[] cardId = new byte[0];
    /**
     * Card payload from addCard. sendAddCard copies exactly its first 8 bytes to offsets 2 to 9,
     * so it needs the same 8-byte minimum.
     */
    byte[] cardData = new byte[0];
    /**
     * Read by sendOpenDuration1S, which copies 8 bytes from it to offsets 3 to 10. It must hold at
     * least 8 bytes before that call, because copying from the empty starting array would throw.
     */
    byte[] keySeed = new byte[0];
    /**
     * Start time for getLockLog. sendLockLogRequest writes only its low 32 bits, big-endian, so
     * any higher bits are dropped.
     */
    private long timestamp;
    /**
     * Sent as a single byte by both open-duration commands, so only its low 8 bits reach the lock.
     */
    private long duration = 0L;
    /**
     * Card total and index are kept by initCard and initCardPartly so the deferred path for codes
     * 160 and 161 can rebuild the same command.
     */
    int cardTotal = 0;
    int cardIndex = 0;
    /**
     * Kept for the deferred path: password for sendAddPassword, and oldPassword and newPassword
     * for sendChangePassword.
     */
    private String password, oldPassword, newPassword;
    /**
     * These flags are saved by the change methods and replayed after auth for codes 133, 147, 134,
     * 135, 138 and 139. Each holds the value of the latest call.
     */
    private boolean normalOpen = false;
    private boolean antiAlarm = false;
    /**
     * Key type stored by both deleteKey and changePassword. The deferred paths for codes 140 and
     * 146 read it back, so a later call to either method overwrites it for the other.
     */
    private int keyType;
    /**
     * Mode values for codes 148 and 149. Each is sent as one byte by sendEnableGateway or
     * sendGatewaySearch.
     */
    private int gatewayAddMode;
    private int gatewaySearchMode;
    private boolean electronicReverseLock = false;
    private boolean openTone = false;
    private boolean addCardMode = false;
    private boolean fingerprintManage = false;
    /**
     * Three option flags shared by addLockPassword, changeAddCardMode and
     * changeAddFingerprintManagement. Each call overwrites all three, and the send helpers fold
     * them into one mode byte.
     */
    private boolean modeBit1 = false, modeBit2 = false, modeBit3 = false;
    /**
     * Values kept for the deferred delete, key-info, use-state and disconnect-time requests.
     * keyCount also limits how many entries state 42 parses.
     */
    private int keyIndex, disconnectTime, keyOffset, keyCount, useState;

    /**
     * Receivers for status-channel events that arrive unasked. Each is set by its own setter and
     * stays in place across operations.
     */
    private FingerprintNotify fingerprintNotify;
    private CardNotify cardNotify;
    private KeyEventNotify keyEventNotify;

    /**
     * True from the moment a write starts until onWriteComplete. While it is true, sendNext only
     * leaves frames queued, which keeps a single characteristic write outstanding.
     */
    private boolean sending = false;
    /**
     * Set after a successful auth reply and cleared only by resetAuth. While it is true, public
     * methods skip the auth frame and send under the current sessionKey, so a caller that needs a
     * fresh session must call resetAuth first.
     */
    boolean authenticated = false;

    /**
     * First-in, first-out list of (characteristic, bytes) pairs waiting to be written. sendBytes
     * adds at the tail; sendNext and onWriteComplete take from the head.
     */
    private LinkedList<Pair<BluetoothGattCharacteristic, byte[]>> sendQueue = new LinkedList<>();

    /**
     * Stores the connection and wires up the fff0 service. The fff1 characteristic becomes
     * writeCharacteristic. fff2 (the reply channel, parsed by state) and fff3 (the status channel)
     * get notifications turned on both locally and in their client config descriptor. Throws
     * IllegalArgumentException for a null gatt. The service must exist on the connection, since
     * the result of getService is used directly.
     */
    @Override
    public void setGatt(BluetoothGatt gatt) {
        if (gatt == null) {
            throw new IllegalArgumentException();
        }
        this.gatt = gatt;
        // A new connection has no write in flight. Clearing the flag lets the next sendBytes write
        // at once instead of waiting for a completion from the old link.
        sending = false;
        // Each characteristic is compared by its full UUID string, so the three roles are matched
        // independently and a missing one is simply skipped.
        List<BluetoothGattCharacteristic> matchingCharacteristics = gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")).getCharacteristics();
        for (BluetoothGattCharacteristic characteristic : matchingCharacteristics) {
            if (characteristic.getUuid().toString().equals("0000fff1-0000-1000-8000-00805f9b34fb")) {
                writeCharacteristic = characteristic;
                if (debug) Log.i("SunLock", "getService: UUID_SUN_WRITE");
            }

            /**
             * 使能notify
             */
            boolean notify;
            if (characteristic.getUuid().toString().equals("0000fff2-0000-1000-8000-00805f9b34fb")) {
                // Turning on notifications takes two steps on Android.
                // setCharacteristicNotification only enables local delivery, and writing
                // ENABLE_NOTIFICATION_VALUE to the client config descriptor asks the peripheral to
                // start sending.
                gatt.setCharacteristicNotification(characteristic, true);
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(LockCommands.CLIENT_CONFIG);
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                byte[] value = descriptor.getValue();
                System.out.print(value);

                // writeDescriptor returns false when Android cannot start the write, for example
                // while another GATT operation is still pending. The characteristic is then kept
                // so resubscribeNotify can enable it later.
                notify = gatt.writeDescriptor(descriptor);
                if (!notify) {
                    notifyCharacteristic = characteristic;
                }
                // 以防万一多分配一个
                if (Build.VERSION.SDK_INT <= 19) {
                    // On API level 19 and lower the characteristic is kept whatever
                    // writeDescriptor returned, so a second subscription attempt is always
                    // available there.
                    notifyCharacteristic = characteristic;
                }
                if (debug) Log.i("SunLock", "getService: 找到UUID_USER_NOTIFY 结果 " + notify);
            }

            // Same two-step subscription for the status channel. onCharacteristicChanged reads its
            // frames without decryption.
            if (characteristic.getUuid().toString().equals("0000fff3-0000-1000-8000-00805f9b34fb")) {
                gatt.setCharacteristicNotification(characteristic, true);
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(LockCommands.CLIENT_CONFIG);
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                byte[] value = descriptor.getValue();
                System.out.print(value);

                notify = gatt.writeDescriptor(descriptor);
                // If this write could not start, this characteristic replaces a reply-channel one
                // kept earlier in the loop.
                if (!notify) {
                    notifyCharacteristic = characteristic;
                }
                // 以防万一多分配一个
                if (Build.VERSION.SDK_INT <= 19) {
                    notifyCharacteristic = characteristic;
                }

                if (debug)
                    Log.i("SunLock", "getService: 找到UUID_USER_NOTIFY_CARD_STATUS 结果" + notify);
            }
        }
    }

    /**
     * Makes one more attempt at the notification setup kept by setGatt, using the connection
     * stored there. Returns at once when nothing was kept.
     */
    public void resubscribeNotify(BluetoothGatt gatt) {
        if (notifyCharacteristic == null) {
            return;
        }
        this.gatt.setCharacteristicNotification(notifyCharacteristic, true);
        BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(LockCommands.CLIENT_CONFIG);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        byte[] value = descriptor.getValue();
        System.out.print(value);
        boolean notify = this.gatt.writeDescriptor(descriptor);
        if (debug) Log.i("SunLock", "第二次订阅 结果 " + notify);
        // Cleared whatever writeDescriptor returned, so each setGatt allows a single retry and
        // repeated calls do nothing.
        notifyCharacteristic = null;
    }

    /**
     * Starts the admin-add flow and reports through callback. With a live session it sends the
     * admin request and waits in state 11. Otherwise it sends an auth frame with mode byte 3 for
     * the default key and 1 for any other code, waits in state 10, and code 110 makes the auth
     * reply continue with the admin request. isAdmin decides in state 11 whether the bind exchange
     * follows.
     */
    @Override
    public void authenticate(boolean isAdmin, String lockDataId, byte[] authCode, ResultCallback callback) {
        resultListener = callback;
        adminBind = isAdmin;
        int tempCommand;
        if (authenticated) {
            sendAdminRequest();
            state = 11;
        } else {
            if (Arrays.equals(authCode, LockCommands.DEFAULT_KEY)) {
                tempCommand = 3;
            } else {
                tempCommand = 1;
            }
            sendBytes(crypto.buildAuthFrame(authCode, (byte) tempCommand), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 110;
    }

    /**
     * Build-time switch that every guarded Log.i and HexLogger call reads. As a final field it
     * keeps one value for the life of the object.
     */
    private final boolean debug = BuildConfig.debug;

    /**
     * Opens the lock as an ordinary user. With a session it sends the auth confirm command and
     * waits in state 20. Otherwise it sends an auth frame with mode byte 2, and code 120 sends the
     * same command after the auth reply. Both the reply and an auth failure reach openCallback
     * with 0 as the third argument.
     */
    @Override
    public void unlockNormalUser(byte[] authCode, OpenCallback openCallback) {
        openListener = openCallback;
        if (authenticated) {
            sendAuthConfirm();
            state = 20;
        } else {
            // (Re)initiate the connection process by attempting to verify the key.
            state = 10;
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
        }
        expectedCommand = 120;
    }

    /**
     * Sets the lock clock from the phone's current time. When no session exists it authenticates
     * with the given code in mode 2, and code 115 makes the auth reply continue with sendTimeSync
     * in state 17.
     */
    @Override
    public void calibrateTimeWithData(byte[] authCode, TimeCallback callback) {

        if (debug) Log.i("SunLock", "calibrateTime: 准备校验时间");
        timeCalibrateListener = callback;
        if (authenticated) {
            sendTimeSync();
            state = 17;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 115;
    }

    /**
     * Same time sync as calibrateTimeWithData. When no session exists it always authenticates with
     * the default key in mode 3, so the caller supplies no code.
     */
    @Override
    public void calibrateTime(TimeCallback callback) {

        if (debug) Log.i("SunLock", "calibrateTime: 准备校验时间");
        timeCalibrateListener = callback;
        if (authenticated) {
            sendTimeSync();
            state = 17;
        } else {
            sendBytes(crypto.buildAuthFrame(LockCommands.DEFAULT_KEY, (byte) 3), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 115;
    }

    /**
     * Reads the battery level. With a session it sends the query and waits in state 18; otherwise
     * it authenticates in mode 2 and code 116 sends the query after the auth reply.
     */
    public void getBattery(byte[] authCode, BatteryCallback batteryCallback) {
        if (debug) Log.i("SunLock", "getBattery: 开始获取电量");
        batteryListener = batteryCallback;
        if (authenticated) {
            sendBatteryQuery();
            state = 18;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 116;
    }

    /**
     * Asks the lock to enter card-issuing mode. The auth code is also stored in cardId, although
     * this request itself is a fixed command. On success, state 21 hands the extracted reply
     * payload to the callback.
     */
    @Override
    public void requestEntryCard(byte[] authCode, EntryCardCallback callback) {
        if (debug) Log.i("SunLock", "requestEntryCard: 请求进入发卡模式");
        entryCardListener = callback;
        cardId = authCode;
        if (authenticated) {
            sendEntryCardRequest();
            state = 21;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 121;
    }

    /**
     * Confirms card-issuing mode. The auth code stored in cardId is also the payload, because
     * sendRespondEntry copies its first 8 bytes into the command. State 22 reports the result.
     */
    @Override
    public void respondEntryCard(byte[] authCode, RespondEntryCardCallback callback) {
        if (debug) Log.i("SunLock", "respondEntryCard: 验证发卡模式");
        respondEntryListener = callback;
        cardId = authCode;
        if (authenticated) {
            sendRespondEntry();
            state = 22;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 122;
    }

    /**
     * Sends the fixed 10-second time command and waits in state 23, authenticating first in mode 2
     * when there is no session.
     */
    @Override
    public void updateTime10S(byte[] authCode, UpdateTimeCallback callback) {
        if (debug) Log.i("SunLock", "updateTime10S:修改时间10s");
        timeListener = callback;
        if (authenticated) {
            sendTime10S();
            state = 23;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 123;
    }

    /**
     * Sends the fixed 240-second time command and waits in state 24. Its reply is matched on the
     * same 07 04 header as states 23 and 45.
     */
    @Override
    public void updateTime240S(byte[] authCode, UpdateTimeCallback callback) {
        if (debug) Log.i("SunLock", "updateTime240S:修改时间240s");
        timeListener = callback;
        if (authenticated) {
            sendTime240S();
            state = 24;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 124;
    }

    /**
     * Writes one card. cardData is kept for sendAddCard, which copies 8 bytes of it, and the reply
     * is parsed in state 25.
     */
    @Override
    public void addCard(byte[] cardData, byte[] authCode, AddCardCallback callback) {
        if (debug) Log.i("SunLock", "addCard:发卡");
        addCardListener = callback;
        this.cardData = cardData;
        if (authenticated) {
            sendAddCard();
            state = 25;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 125;
    }

    /**
     * Clears the lock's cards with a fixed command; state 26 reports the outcome.
     */
    @Override
    public void clearCards(byte[] authCode, ClearCardCallback callback) {
        if (debug) Log.i("SunLock", "clearCard:清空卡");
        clearCardListener = callback;
        if (authenticated) {
            sendClearCards();
            state = 26;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 126;
    }

    /**
     * Only registers the callback and sends nothing. The callback fires later when a 20-byte
     * status-channel frame with first byte 0x08 arrives, whatever the state or session.
     */
    @Override
    public void listenCardStatus(byte[] authCode, CardStatusCallback callback) {
        if (debug) Log.i("SunLock", "cardStatus:卡状态");
        cardStatusListener = callback;
    }

    /**
     * Initialises the card store for cardTotal cards. The total is kept so the deferred path for
     * code 160 can rebuild the command, and state 60 reports the outcome.
     */
    @Override
    public void initCard(int cardTotal, byte[] authCode, InitCardCallback callback) {
        if (debug) Log.i("SunLock", "initCard: 初始化卡");
        initCardListener = callback;
        this.cardTotal = cardTotal;
        pendingData = authCode;
        if (authenticated) {
            sendInitCardFull(cardTotal);
            state = 60;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 160;
    }

    /**
     * Partial form of initCard that also carries cardIndex. State 61 parses the reply, whose
     * header 08 11 matches byte 1 of the command (17 is 0x11).
     */
    @Override
    public void initCardPartly(int cardTotal, byte[] authCode, int cardIndex, InitCardCallback callback) {
        if (debug) Log.i("SunLock", "initCard: 部分初始化卡");
        initCardListener = callback;
        this.cardTotal = cardTotal;
        pendingData = authCode;
        this.cardIndex = cardIndex;
        if (authenticated) {
            sendInitCardPartly(cardTotal, cardIndex);
            state = 61;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 161;
    }


    /**
     * Sends the fixed overview request. The caller sets state 51, where the reply is parsed.
     */
    void sendLockLogOverviewRequest() {
        sendBytes(crypto.encrypt(LockCommands.LOG_OVERVIEW_REQUEST, sessionKey), writeCharacteristic);
    }

    /**
     * Builds F7 01 followed by the start time. Example: timestamp 0x5F00AB12 gives bytes 5F 00 AB
     * 12 at offsets 2 to 5, and offsets 6 to 14 stay 0. Replies come back with first byte -9,
     * which is 0xF7 read as a signed byte.
     */
    void sendLockLogRequest() {
        byte[] command = new byte[15];
        command[0] = ((byte) 0xf7);
        command[1] = ((byte) 0x01);
        command[2] = (byte) ((timestamp >> 24) & 0xff);
        command[3] = (byte) ((timestamp >> 16) & 0xff);
        command[4] = (byte) ((timestamp >> 8) & 0xff);
        command[5] = (byte) (timestamp & 0xff);
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * Command 08 05 00, then cardTotal as four big-endian bytes. Example: 300 is 0x0000012C, so
     * offsets 3 to 6 hold 00 00 01 2C.
     */
    void sendInitCardFull(int cardTotal) {
        byte[] command = new byte[15];
        command[0] = 8;
        command[1] = 5;
        command[2] = 0;
        command[3] = (byte) ((cardTotal >> 24) & 0xff);
        command[4] = (byte) ((cardTotal >> 16) & 0xff);
        command[5] = (byte) ((cardTotal >> 8) & 0xff);
        command[6] = (byte) (cardTotal & 0xff);
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * Same layout as sendInitCardFull, but byte 1 is 17 and the index goes in byte 7. The index is
     * cast to one byte, so 257 is sent as 1.
     */
    void sendInitCardPartly(int cardTotal, int cardIndex) {
        byte[] command = new byte[15];
        command[0] = 8;
        command[1] = 17;
        command[2] = 0;
        command[3] = (byte) ((cardTotal >> 24) & 0xff);
        command[4] = (byte) ((cardTotal >> 16) & 0xff);
        command[5] = (byte) ((cardTotal >> 8) & 0xff);
        command[6] = (byte) (cardTotal & 0xff);
        command[7] = (byte) cardIndex;
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * Reads device information. Without a session it picks auth mode 3 for the default key and 1
     * otherwise, as authenticate does, and code 131 sends the request after the auth reply. State
     * 31 parses the card total, two version strings and a battery value.
     */
    @Override
    public void getLockInfo(byte[] authCode, LockInfoCallback callback) {
        if (debug) Log.i("SunLock", "getLockInfo:获取锁设备信息");
        lockInfoListener = callback;
        int tempCommand;
        if (authenticated) {
            sendGetLockInfo();
            state = 31;
        } else {
            if (Arrays.equals(authCode, LockCommands.DEFAULT_KEY)) {
                tempCommand = 3;
            } else {
                tempCommand = 1;
            }
            sendBytes(crypto.buildAuthFrame(authCode, (byte) tempCommand), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 131;
    }

    /**
     * Turns the normal-open setting on or off. The flag is kept in normalOpen so code 133 can
     * resend it after auth, and state 33 reports the outcome.
     */
    @Override
    public void changeNormalOpen(boolean isOpen, byte[] authCode, NormalOpenCallback callback) {
        if (debug) Log.i("SunLock", "changeNormalOpen:激活/取消常开");
        normalOpen = isOpen;
        normalOpenListener = callback;
        if (authenticated) {
            sendNormalOpen(isOpen);
            state = 33;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 133;
    }

    /**
     * Turns electronic reverse locking on or off. Code 134 replays it after auth, and state 34
     * reports.
     */
    @Override
    public void changeElectronicReverseLock(boolean isOpen, byte[] authCode, ReverseLockCallback callback) {
        if (debug) Log.i("SunLock", "changeElectronicReverseLock:激活/取消app电子锁定");
        electronicReverseLock = isOpen;
        reverseLockListener = callback;
        if (authenticated) {
            sendElectronicReverseLock(isOpen);
            state = 34;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 134;
    }

    /**
     * Turns the unlock tone on or off. Code 135 replays it after auth, and state 35 reports.
     */
    @Override
    public void changeOpenTone(boolean isOpen, byte[] authCode, OpenToneCallback callback) {
        if (debug) Log.i("SunLock", "changeOpenTone:设置开锁提示音");
        openTone = isOpen;
        openToneListener = callback;
        if (authenticated) {
            sendOpenTone(isOpen);
            state = 35;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 135;
    }

    /**
     * Sets the lock's use state, sent as one byte. Code 136 replays it after auth, and state 36
     * reports.
     */
    @Override
    public void changeLockUseState(int useState, byte[] authCode, UseStateCallback callback) {
        if (debug) Log.i("SunLock", "changeLockUseState:修改锁的使用状态");
        this.useState = useState;
        useStateListener = callback;
        if (authenticated) {
            sendLockUseState(useState);
            state = 36;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 136;
    }

    /**
     * Turns the alarm setting on or off. Code 147 replays it after auth, and state 47 reports.
     */
    @Override
    public void changeAntiLockAlarm(boolean isOpen, byte[] authCode, AntiLockAlarmCallback callback) {
        if (debug) Log.i("SunLock", "changeAntiLockAlarm:打开/关闭防撬报警");
        antiAlarm = isOpen;
        antiAlarmListener = callback;
        if (authenticated) {
            sendAntiAlarm(isOpen);
            state = 47;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 147;
    }

    /**
     * Adds a keypad password with three mode flags. Without a session the auth mode depends on
     * modeBit1: if set, mode 3 for the default key or 1 otherwise, as in authenticate; if clear,
     * mode 2. Code 137 then sends the password, and state 37 returns the index from reply byte 3.
     */
    @Override
    public void addLockPassword(boolean modeBit1, boolean modeBit2, boolean modeBit3, String password, byte[] authCode, AddPasswordCallback callback) {
        if (debug) Log.i("SunLock", "addLockPassword:添加密码");
        this.modeBit1 = modeBit1;
        this.modeBit2 = modeBit2;
        this.modeBit3 = modeBit3;
        this.password = password;
        addPasswordListener = callback;
        int tempCommand;
        if (authenticated) {
            sendAddPassword(modeBit1, modeBit2, modeBit3, password);
            state = 37;
        } else {
            if (modeBit1) {
                if (Arrays.equals(authCode, LockCommands.DEFAULT_KEY)) {
                    tempCommand = 3;
                } else {
                    tempCommand = 1;
                }
                sendBytes(crypto.buildAuthFrame(authCode, (byte) tempCommand), writeCharacteristic);
            } else {
                sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            }

            state = 10;
        }
        expectedCommand = 137;
    }

    /**
     * Enters or leaves add-card mode with three mode flags. All four values are kept for code 138,
     * and state 38 reports the outcome.
     */
    @Override
    public void changeAddCardMode(boolean isOpen, boolean modeBit1, boolean modeBit2, boolean modeBit3, byte[] authCode, AddCardModeCallback callback) {
        if (debug) Log.i("SunLock", "changeAddCardMode:进入/退出添加卡模式");
        addCardMode = isOpen;
        this.modeBit1 = modeBit1;
        this.modeBit2 = modeBit2;
        this.modeBit3 = modeBit3;
        addCardModeListener = callback;
        if (authenticated) {
            sendAddCardMode(isOpen, modeBit1, modeBit2, modeBit3);
            state = 38;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 138;
    }

    /**
     * Enters or leaves fingerprint management, the fingerprint counterpart of changeAddCardMode.
     * Code 139 resends it after auth, and state 39 passes reply byte 3 to the callback.
     */
    @Override
    public void changeAddFingerprintManagement(boolean isOpen, boolean modeBit1, boolean modeBit2, boolean modeBit3, byte[] authCode, FingerprintModeCallback callback) {
        if (debug) Log.i("SunLock", "changeAddFingerprintManagement:进入/退出添加指纹管理");
        fingerprintManage = isOpen;
        this.modeBit1 = modeBit1;
        this.modeBit2 = modeBit2;
        this.modeBit3 = modeBit3;
        fingerprintListener = callback;
        if (authenticated) {
            sendAddFingerprintMode(isOpen, modeBit1, modeBit2, modeBit3);
            state = 39;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 139;
    }

    /**
     * Deletes one key given its type and index, each sent as one byte. Code 140 replays it after
     * auth, and state 40 reports.
     */
    @Override
    public void deleteKey(int keyType, int keyIndex, byte[] authCode, DeleteKeyCallback callback) {
        if (debug) Log.i("SunLock", "deleteKey:删除钥匙");
        this.keyType = keyType;
        this.keyIndex = keyIndex;
        deleteKeyListener = callback;
        if (authenticated) {
            sendDeleteKey(keyType, keyIndex);
            state = 40;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 140;
    }

    /**
     * Asks for key counts. State 41 returns card, fingerprint and password counts from reply bytes
     * 3, 4 and 5.
     */
    @Override
    public void getKeyCount(byte[] authCode, KeyCountCallback callback) {
        if (debug) Log.i("SunLock", "getKeyCount:获取钥匙数量");
        keyCountListener = callback;
        if (authenticated) {
            sendGetKeyCount();
            state = 41;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 141;
    }

    /**
     * Requests up to keyCount key entries starting at offset. The arguments are kept for code 142,
     * and state 42 parses at most keyCount code/property pairs from the reply.
     */
    @Override
    public void getKeyInfo(int keyType, int offset, int keyCount, byte[] authCode, KeyInfoCallback callback) {
        if (debug) Log.i("SunLock", "getKeyInfo:获取钥匙详细信息");
        keyIndex = keyType;
        keyOffset = offset;
        this.keyCount = keyCount;
        keyInfoListener = callback;
        if (authenticated) {
            sendGetKeyInfo(keyType, offset, keyCount);
            state = 42;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 142;
    }

    /**
     * Sends the factory-reset command and waits in state 43, authenticating first in mode 2 when
     * there is no session.
     */
    @Override
    public void restoreFactorySetting(byte[] authCode, FactoryResetCallback callback) {
        if (debug) Log.i("SunLock", "restoreFactorySetting:恢复出厂设置");
        factoryResetListener = callback;
        if (authenticated) {
            sendRestoreFactory();
            state = 43;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 143;
    }

    /**
     * Changes a password of the given key type. The old and new passwords are kept for code 146,
     * and state 46 reports.
     */
    @Override
    public void changePassword(int keyType, String oldPassword, String newPassword, byte[] authCode, ChangePasswordCallback callback) {
        if (debug) Log.i("SunLock", "changePassword:修改密码");
        this.keyType = keyType;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        changePasswordListener = callback;
        if (authenticated) {
            sendChangePassword(keyType, oldPassword, newPassword);
            state = 46;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 146;
    }

    /**
     * Registers the receiver for fingerprint events from the status channel; sends nothing.
     */
    @Override
    public void setFingerprintNotify(FingerprintNotify callback) {
        if (debug) Log.i("SunLock", "addFingerprintNotify:添加指纹通知");
        fingerprintNotify = callback;
    }

    /**
     * Registers the receiver for card events from the status channel; sends nothing.
     */
    @Override
    public void setCardNotify(CardNotify callback) {
        if (debug) Log.i("SunLock", "addCardNotify:添加卡通知");
        cardNotify = callback;
    }

    /**
     * Acknowledges the last accepted status notification by echoing statusFrame. Code 144 resends
     * it after auth, and state 44 reports.
     */
    @Override
    public void confirmMessage(byte[] authCode, MessageConfirmCallback callback) {
        if (debug) Log.i("SunLock", "messageConfirm:app收到通知消息的确认");
        messageConfirmListener = callback;
        if (authenticated) {
            sendMessageConfirm();
            state = 44;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 144;
    }

    /**
     * Sets the lock's disconnect time, sent as one byte. It shares timeListener with the two fixed
     * time commands, and state 45 reports.
     */
    @Override
    public void updateDisconnectTime(int time, byte[] authCode, UpdateTimeCallback callback) {
        if (debug) Log.i("SunLock", "updateTime:修改断开连接时间");
        disconnectTime = time;
        timeListener = callback;
        if (authenticated) {
            sendUpdateDisconnectTime(time);
            state = 45;
        } else {
            sendBytes(crypto.buildAuthFrame(authCode, (byte) 2), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 145;
    }

    /**
     * Requests the log overview. Auth mode is chosen as in authenticate, code 151 replays the
     * request, and state 51 returns the log count and the latest log time.
     */
    @Override
    public void getLockLogOverview(byte[] authCode, LockLogOverviewCallback callback) {
        if (debug) Log.i("SunLock", "getLockLogOverview:获取锁日志");
        lockLogOverviewListener = callback;
        int tempCommand;
        if (authenticated) {
            sendLockLogOverviewRequest();
            state = 51;
        } else {
            if (Arrays.equals(authCode, LockCommands.DEFAULT_KEY)) {
                tempCommand = 3;
            } else {
                tempCommand = 1;
            }
            sendBytes(crypto.buildAuthFrame(authCode, (byte) tempCommand), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 151;
    }

    /**
     * Requests the log entry at a point in time. timestamp is kept for code 150, and state 50
     * decodes one LockLog.
     */
    @Override
    public void getLockLog(long timestamp, byte[] authCode, LockLogCallback callback) {
        if (debug) Log.i("SunLock", "getLockLog:获取锁日志");
        lockLogListener = callback;
        int tempCommand;
        this.timestamp = timestamp;
        if (authenticated) {
            sendLockLogRequest();
            state = 50;
        } else {
            if (Arrays.equals(authCode, LockCommands.DEFAULT_KEY)) {
                tempCommand = 3;
            } else {
                tempCommand = 1;
            }
            sendBytes(crypto.buildAuthFrame(authCode, (byte) tempCommand), writeCharacteristic);
            state = 10;
        }
        expectedCommand = 150;
    }

    /**
     * Routes every notification by characteristic. On fff2 the reply is parsed by state: state 10
     * handles auth replies. Every other state decrypts with sessionKey, verifies, checks the two
     * header bytes expected for its command, and reads byte 2 as status, where 0 means success and
     * any other value goes through mapErrorCode. In most states a frame that fails verify or has
     * another header gets no callback. Outside states 10, 11 and 117, no branch changes the state.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] data) {
        if (debug) {
            HexLogger.log("蓝牙返回", data);
        }
        if (characteristic.getUuid().toString().equals("0000fff2-0000-1000-8000-00805f9b34fb")) { //主通道
            switch (state) {
                /**
                 * 验证身份
                 */
                case 10: {
                    if (debug) Log.i("SunLock", "parseResponse: 收到验证身份的回调");
                    // The auth reply is not encrypted with a session key; authResult reads its
                    // result code before the length check, so errorCode is set even when that
                    // check fails.
                    int errorCode = crypto.authResult(data);
                    // Both conditions are required, so a reply of any length other than 20 takes
                    // the failure path even when errorCode is 0.
                    if (data.length == 20 && errorCode == 0) {
                        // The session key has to be stored before the deferred command is sent,
                        // because every send helper encrypts with it.
                        sessionKey = crypto.extractSessionKey(data);
                        authenticated = true;
                        // Replays the operation recorded by the public method from the fields it
                        // saved, and sets the state in which its reply will be parsed. A code with
                        // no case here sends nothing and leaves the state at 10.
                        switch (expectedCommand) {
                            case 110://添加管理员
                                sendAdminRequest();
                                state = 11;
                                break;
                            case 120://普通用户开门
                                sendAuthConfirm();
                                state = 20;
                                break;
                            case 130://重启
                                sendReset();
                                state = 30;
                                break;
                            case 160://初始化卡
                                sendInitCardFull(cardTotal);
                                state = 60;
                                break;
                            case 161:
                                sendInitCardPartly(cardTotal, cardIndex);
                                state = 61;
                                break;
                            case 116:
                                sendBatteryQuery();
                                state = 18;
                                break;
                            case 115:
                                // sendTimeSync also sets state 17, so the order of these two lines
                                // makes no difference.
                                state = 17;
                                sendTimeSync();
                                break;
                            case 121:
                                sendEntryCardRequest();
                                state = 21;
                                break;
                            case 122:
                                sendRespondEntry();
                                state = 22;
                                break;
                            case 123:
                                sendTime10S();
                                state = 23;
                                break;
                            case 124:
                                sendTime240S();
                                state = 24;
                                break;
                            case 119:
                                sendAuthConfirm();
                                state = 19;
                                break;
                            case 125:
                                sendAddCard();
                                state = 25;
                                break;
                            case 126:
                                sendClearCards();
                                state = 26;
                                break;
                            case 127:
                                // Uses duration and keySeed, which must already hold the intended
                                // value and at least 8 seed bytes.
                                sendOpenDuration1S(duration);
                                state = 27;
                                break;
                            case 128:
                                sendOpenDuration100ms(duration);
                                state = 28;
                                break;
                            case 129:
                                // pendingValue is sent as the four-byte location value.
                                sendLocationCode(pendingValue);
                                state = 29;
                                break;
                            case 131:
                                sendGetLockInfo();
                                state = 31;
                                break;
                            case 132:
                                sendGetLockState();
                                state = 32;
                                break;
                            case 133:
                                sendNormalOpen(normalOpen);
                                state = 33;
                                break;
                            case 134:
                                sendElectronicReverseLock(electronicReverseLock);
                                state = 34;
                                break;
                            case 135:
                                sendOpenTone(openTone);
                                state = 35;
                                break;
                            case 136:
                                sendLockUseState(useState);
                                state = 36;
                                break;
                            case 137:
                                sendAddPassword(modeBit1, modeBit2, modeBit3, password);
                                state = 37;
                                break;
                            case 138:
                                sendAddCardMode(addCardMode, modeBit1, modeBit2, modeBit3);
                                state = 38;
                                break;
                            case 139:
                                sendAddFingerprintMode(fingerprintManage, modeBit1, modeBit2, modeBit3);
                                state = 39;
                                break;
                            case 140:
                                sendDeleteKey(keyType, keyIndex);
                                state = 40;
                                break;
                            case 141:
                                sendGetKeyCount();
                                state = 41;
                                break;
                            case 142:
                                sendGetKeyInfo(keyIndex, keyOffset, keyCount);
                                state = 42;
                                break;
                            case 143:
                                sendRestoreFactory();
                                state = 43;
                                break;
                            case 144:
                                sendMessageConfirm();
                                state = 44;
                                break;
                            case 145:
                                sendUpdateDisconnectTime(disconnectTime);
                                state = 45;
                                break;
                            case 146:
                                sendChangePassword(keyType, oldPassword, newPassword);
                                state = 46;
                                break;
                            case 147:
                                sendAntiAlarm(antiAlarm);
                                state = 47;
                                break;
                            case 148:
                                sendEnableGateway(gatewayAddMode);
                                state = 48;
                                break;
                            case 149:
                                sendGatewaySearch(gatewaySearchMode);
                                state = 49;
                                break;
                            case 150:
                                sendLockLogRequest();
                                state = 50;
                                break;
                            case 151:
                                sendLockLogOverviewRequest();
                                state = 51;
                                break;

                        }
                    } else {
                        // The session stays unauthenticated, and the next public call sends a new
                        // auth frame.
                        if (debug) Log.i("SunLock", "parseResponse: 身份验证失败");
                        // The pending operation's callback gets the result code with neutral data
                        // values such as 0, -1 or null. A code without a case here gets no report.
                        switch (expectedCommand) {
                            case 110:
                                // The admin result uses empty strings, a null payload and -1 as
                                // the last argument, the same shape notifyError sends.
                                if (resultListener != null) {
                                    resultListener.onResult(errorCode, ErrorCodes.getMessage(errorCode), "", "", null, "", -1);
                                }
                                break;
                            case 160:
                            case 161:
                                if (initCardListener != null) {
                                    initCardListener.onResult(errorCode, ErrorCodes.getMessage(errorCode));
                                }
                                break;
                            case 115:
                                if (timeCalibrateListener != null) {
                                    timeCalibrateListener.onResult(errorCode, ErrorCodes.getMessage(errorCode));
                                }
                                break;
                            case 116:
                                if (batteryListener != null) {
                                    batteryListener.onResult(errorCode, ErrorCodes.getMessage(errorCode), -1);
                                }
                                break;

                            case 120:
                                if (openListener != null) {
                                    openListener.onResult(errorCode, ErrorCodes.getMessage(errorCode), 0);
                                }
                                break;

                            case 121:
                                if (entryCardListener != null) {
                                    entryCardListener.onResult(errorCode, ErrorCodes.getMessage(errorCode), null);
                                }
                                break;
                            case 122:
                                if (respondEntryListener != null) {
                                    respondEntryListener.onResult(errorCode, ErrorCodes.getMessage(errorCode));
                                }
                                break;
                            case 126:
                                if (clearCardListener != null) {
                                    clearCardListener.onResult(errorCode, ErrorCodes.getMessage(errorCode));
                                }
                                break;
                            case 125:
                                if (addCardListener != null) {
                                    addCardListener.onResult(errorCode, ErrorCodes.getMessage(errorCode));
                                }
                                break;
                            case 127:
                            case 128:
                                if (openDurationListener != null) {
                                    openDurationListener.onResult(errorCode, ErrorCodes.getMessage(errorCode));
                                }
                                break;
                            case 129:
                                if (locationCodeListener != null) {
                                    locationCodeListener.onResult(errorCode, ErrorCodes.getMessage(errorCode));
                                }
                                break;
                            case 130:
                                if (resetListener != null) {
                                    resetListener.onResult(errorCode, ErrorCodes.getMessage(errorCode));
                                }
                                break;
                            case 131:
                                if (lockInfoListener != null) {
                                    lockInfoListener.onResult(errorCode, ErrorCodes.getMessage(errorCode), 0, null, null, 0);
                                }
                                break;
                            case 132:
                                if (lockStateListener != null) {
                                    lockStateListener.onResult(errorCode, ErrorCodes.getMessage(errorCode), 0, 0, 0, 0);
                                }
                                break;
                            case 133:
                                if (normalOpenListener != null) {
                                    normalOpenListener.onResult(errorCode, ErrorCodes.getMessage(errorCode));
                                }
                                break;
                            case 134:
                                if (reverseLockListener != null) {
                                    reverseLockListener.onResult(errorCode, ErrorCodes.getMessage(errorCode));
                                }
                                break;
                            case 135:
                                if (openToneListener != null) {
                                    openToneListener.onResult(errorCode, ErrorCodes.getMessage(errorCode));
                                }
                                break;
                            case 136:
                                if (useStateListener != null) {
                                    useStateListener.onResult(errorCode, ErrorCodes.getMessage(errorCode));
                                }
                                break;
                            case 137:
                                if (addPasswordListener != null) {
                                    addPasswordListener.onResult(errorCode, ErrorCodes.getMessage(errorCode), 0);
                                }
                                break;
                            case 138:
                                if (addCardModeListener != null) {
                                    addCardModeListener.onResult(errorCode, ErrorCodes.getMessage(errorCode));
                                }
                                break;
                            case 139:
                                if (fingerprintListener != null) {
                                    fingerprintListener.onResult(errorCode, ErrorCodes.getMessage(errorCode), 0);
                                }
                                break;
                            case 140:
                                if (deleteKeyListener != null) {
                                    deleteKeyListener.onResult(errorCode, ErrorCodes.getMessage(errorCode));
                                }
                                break;
                            case 141:
                                if (keyCountListener != null) {
                                    keyCountListener.onResult(errorCode, ErrorCodes.getMessage(errorCode), 0, 0, 0);
                                }
                                break;
                            case 142:
                                if (keyInfoListener != null) {
                                    keyInfoListener.onResult(errorCode, ErrorCodes.getMessage(errorCode), 0, null);
                                }
                                break;
                            case 143:
                                if (factoryResetListener != null) {
                                    factoryResetListener.onResult(errorCode, ErrorCodes.getMessage(errorCode));
                                }
                                break;
                            // Codes 123, 124 and 145 share timeListener, matching their shared
                            // reply handling.
                            case 123:
                            case 124:
                            case 145:
                                if (timeListener != null) {
                                    timeListener.onResult(errorCode, ErrorCodes.getMessage(errorCode));
                                }
                                break;
                            case 146:
                                if (changePasswordListener != null) {
                                    changePasswordListener.onResult(errorCode, ErrorCodes.getMessage(errorCode));
                                }
                                break;
                            case 147:
                                if (antiAlarmListener != null) {
                                    antiAlarmListener.onResult(errorCode, ErrorCodes.getMessage(errorCode));
                                }
                                break;
                            case 144:
                                if (messageConfirmListener != null) {
                                    messageConfirmListener.onResult(errorCode, ErrorCodes.getMessage(errorCode));
                                }
                                break;
                            case 150:
                                if (lockLogListener != null) {
                                    lockLogListener.onResult(errorCode, ErrorCodes.getMessage(errorCode), null);
                                }
                                break;
                            case 151:
                                if (lockLogOverviewListener != null) {
                                    lockLogOverviewListener.onResult(errorCode, ErrorCodes.getMessage(errorCode), 0L, 0L);
                                }
                                break;
                            case 148:
                                if (gatewayEnableListener != null) {
                                    gatewayEnableListener.onResult(errorCode, ErrorCodes.getMessage(errorCode));
                                }
                                break;
                            case 149:
                                if (gatewaySearchListener != null) {
                                    gatewaySearchListener.onResult(errorCode, ErrorCodes.getMessage(errorCode));
                                }
                                break;
                        }

                    }
                    break;
                }

                /**
                 * 添加管理员之后的回调
                 */
                case 11: {
                    // Admin reply, header 02 01. A byte 2 of 16 or less is accepted: for example 3
                    // continues, while 17 reports -100 through notifyError. A failed verify
                    // reports -115, and a frame with another header is ignored.
                    if (debug) Log.i("SunLock", "parseResponse: 收到添加管理员之后的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check \u6210\u529f");
                        if (frame[0] == 0x02 && frame[1] == 0x01) {
                            if (frame[2] <= 16) {
                                if (debug) Log.i("SunLock", "绑定成功");
                                // For an admin bind, the data from this reply is held in bindKey
                                // and bindFrame until the confirm reply in state 118, because the
                                // result is reported only when the two-step exchange completes.
                                if (adminBind) {
                                    sendBindRequest();
                                    bindKey = crypto.extractData(data, frame);
                                    bindFrame = frame;
                                    state = 117;
                                } else {
                                    // Without an admin bind, the result goes out at once with the
                                    // payload and byte 2, followed by a time sync.
                                    if (resultListener != null) {
                                        resultListener.onResult(0, ErrorCodes.getMessage(0), "", "", crypto.extractData(data, frame), "", frame[2]);
                                    }
                                    // sendTimeSync moves the state to 17, so the time reply goes
                                    // to timeCalibrateListener, which may be null or left over
                                    // from an earlier call.
                                    sendTimeSync();
                                }
                            } else {
                                notifyError(-100);
                                if (debug) Log.i("SunLock", "绑定失败");
                            }
                        }
                    } else {
                        notifyError(-115);
                    }

                    break;
                }
                /**
                 * 绑定成功
                 */
                case 117: {
                    // Reply to the bind request, header 05 01. Its payload becomes sessionKeyA,
                    // then the confirm is sent and the state moves to 118. Another header reports
                    // -117; a failed verify is ignored.
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (crypto.verify(data, frame)) {
                        if (frame[0] == 0x05 && frame[1] == 0x01) {
                            sessionKeyA = crypto.extractData(data, frame);
                            sendBindConfirm();
                            state = 118;
                        } else notifyError(-117);
                    }
                    break;
                }
                /**
                 * 绑定确认的回调
                 */
                case 118: {
                    // Reply to the bind confirm, header 05 02. The payload becomes sessionKeyB,
                    // and the admin result carries bindKey, the hex form of crypto.combine over
                    // the two session parts, and byte 2 of bindFrame. The state stays at 118
                    // afterwards.
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (crypto.verify(data, frame)) {
                        if (frame[0] == 0x05 && frame[1] == 0x02) {
                            sessionKeyB = crypto.extractData(data, frame);
                            if (resultListener != null) {
                                resultListener.onResult(0, ErrorCodes.getMessage(0), "", "", bindKey, BytesUtil.toHexString(crypto.combine(sessionKeyA, sessionKeyB)), bindFrame[2]);
                            }

                        } else notifyError(-117);

                    }
                    break;
                }

                /**
                 * 接收校验时间命令回调
                 */
                case 17: {
                    // Time sync reply, header 03 01. Status 0 is success; any other value goes
                    // through mapErrorCode.
                    if (debug) Log.i("SunLock", "parseResponse: 收到校验时间的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check \u6210\u529f");
                        if (frame[0] == 0x03 && frame[1] == 0x01) {
                            if (frame[2] == 0) {
                                if (timeCalibrateListener != null) {
                                    timeCalibrateListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (timeCalibrateListener != null) {
                                    timeCalibrateListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }
                // Battery reply, header 01 04. On success, reply byte 3 is passed as the reading
                // (for example 0x50 gives 80); -1 marks a missing reading on failure.
                case 18: {//获取电量
                    if (debug) Log.i("SunLock", "parseResponse: 收到获取电量的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check \u6210\u529f");
                        if (frame[0] == 0x01 && frame[1] == 0x04) {
                            if (frame[2] == 0) {
                                if (batteryListener != null) {
                                    batteryListener.onResult(0, ErrorCodes.getMessage(0), frame[3]);
                                }
                            } else {
                                if (batteryListener != null) {
                                    batteryListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])), -1);
                                }
                            }
                        }
                    }
                    break;
                }
                // Full card-init reply, header 08 05, matching the first two command bytes of
                // sendInitCardFull.
                case 60: {//初始化卡
                    if (debug) Log.i("SunLock", "initCard: 初始化卡");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check36 \u6210\u529f");
                        if (frame[0] == 0x08 && frame[1] == 0x05) {
                            if (frame[2] == 0) {
                                if (initCardListener != null) {
                                    initCardListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (initCardListener != null) {
                                    initCardListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Partial card-init reply, header 08 11; 0x11 is the 17 written into byte 1 of the
                // command.
                case 61: {//部分初始化卡
                    if (debug) Log.i("SunLock", "initCardPartly: 部分初始化卡");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check37 \u6210\u529f");
                        if (frame[0] == 0x08 && frame[1] == 0x11) {
                            if (frame[2] == 0) {
                                if (initCardListener != null) {
                                    initCardListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (initCardListener != null) {
                                    initCardListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // On success the payload from crypto.extractData goes to the callback; on error
                // the callback gets null.
                case 21: { //请求进入发卡模式
                    if (debug) Log.i("SunLock", "requestEntryCard: 收到请求进入发卡模式的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check7 成功");
                        if (frame[0] == 0x08 && frame[1] == 0x02) {
                            if (frame[2] == 0) {
                                if (entryCardListener != null) {
                                    entryCardListener.onResult(0, ErrorCodes.getMessage(0), crypto.extractData(data, frame));
                                }
                            } else {
                                if (entryCardListener != null) {
                                    entryCardListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])), null);
                                }
                            }
                        }
                    }
                    break;
                }

                // Entry confirm reply, header 08 03, the same first two bytes that
                // sendRespondEntry writes.
                case 22: {//验证发卡模式
                    if (debug) Log.i("SunLock", "responseEntryCard: 收到验证发卡模式的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check8 成功");
                        if (frame[0] == 0x08 && frame[1] == 0x03) {
                            if (frame[2] == 0) {
                                if (respondEntryListener != null) {
                                    respondEntryListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (respondEntryListener != null) {
                                    respondEntryListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Header 07 04 is shared with states 24 and 45, so only the current state decides
                // which request a reply answers.
                case 23: {//修改10s时间
                    if (debug) Log.i("SunLock", "parseResponse: 修改10s时间");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check9 成功");
                        if (frame[0] == 0x07 && frame[1] == 0x04) {
                            if (frame[2] == 0) {
                                if (timeListener != null) {
                                    timeListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (timeListener != null) {
                                    timeListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Same header check as state 23; only the state value tells the two replies apart.
                case 24: {//修改240s时间
                    if (debug) Log.i("SunLock", "parseResponse: 修改240s时间");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check10 成功");
                        if (frame[0] == 0x07 && frame[1] == 0x04) {
                            if (frame[2] == 0) {
                                if (timeListener != null) {
                                    timeListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (timeListener != null) {
                                    timeListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Card write reply, header 08 07, as written by sendAddCard.
                case 25: {//发卡
                    if (debug) Log.i("SunLock", "addCard: 发卡的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check11 成功");
                        if (frame[0] == 0x08 && frame[1] == 0x07) {
                            if (frame[2] == 0) {
                                if (addCardListener != null) {
                                    addCardListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (addCardListener != null) {
                                    addCardListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Clear-cards reply, header 08 06.
                case 26: {//清空卡
                    if (debug) Log.i("SunLock", "clearCard: 清空卡的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check12 成功");
                        if (frame[0] == 0x08 && frame[1] == 0x06) {
                            if (frame[2] == 0) {
                                if (clearCardListener != null) {
                                    clearCardListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (clearCardListener != null) {
                                    clearCardListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // One-second open-duration reply, header 07 05, as sent by sendOpenDuration1S.
                // State 28 shares its listener.
                case 27: {//开锁持续1s
                    if (debug) Log.i("SunLock", "openLockDuration1S: 开锁持续1s的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check13 成功");
                        if (frame[0] == 0x07 && frame[1] == 0x05) {
                            if (frame[2] == 0) {
                                if (openDurationListener != null) {
                                    openDurationListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (openDurationListener != null) {
                                    openDurationListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Open-duration reply for the 100 ms variant, header 07 07.
                case 28: {//开锁持续100ms
                    if (debug) Log.i("SunLock", "openLockDuration100MS: 开锁持续100ms的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check14 成功");
                        if (frame[0] == 0x07 && frame[1] == 0x07) {
                            if (frame[2] == 0) {
                                if (openDurationListener != null) {
                                    openDurationListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (openDurationListener != null) {
                                    openDurationListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Location-code reply, header 07 08, matching sendLocationCode.
                case 29: {//更改地址编号
                    if (debug) Log.i("SunLock", "locationCode: 更改地址编号的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check15 成功");
                        if (frame[0] == 0x07 && frame[1] == 0x08) {
                            if (frame[2] == 0) {
                                if (locationCodeListener != null) {
                                    locationCodeListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (locationCodeListener != null) {
                                    locationCodeListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Restart reply, header 07 0b. Its listener also receives auth failures for code
                // 130.
                case 30: {//重启
                    if (debug) Log.i("SunLock", "reset: 重启");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check16 成功");
                        if (frame[0] == 0x07 && frame[1] == 0x0b) {
                            if (frame[2] == 0) {
                                if (resetListener != null) {
                                    resetListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (resetListener != null) {
                                    resetListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Open reply, header 01 01. The third callback argument is always 0 here.
                case 20: {//用户开门的回调
                    if (debug) Log.i("SunLock", "parseResponse: 收到普通用户开门的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check6 成功");
                        if (frame[0] == 0x01 && frame[1] == 0x01) {
                            if (frame[2] == 0) {
                                if (openListener != null) {
                                    openListener.onResult(0, ErrorCodes.getMessage(0), 0);
                                }
                            } else {
                                if (openListener != null) {
                                    openListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])), 0);
                                }
                            }
                        }
                    }
                    break;
                }

                case 31: {//获取锁设备信息的回调
                    if (debug) Log.i("SunLock", "getLockInfo: 获取锁设备信息的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check17 成功");
                        // -11 is 0xF5 read as a signed byte. The same first-byte check appears in
                        // most states from 31 to 49.
                        if (frame[0] == -11 && frame[1] == 0x01) {
                            if (frame[2] == 0) {
                                byte[] temps = new byte[2];
                                // Bytes 3 and 4 hold the card total, converted by BytesUtil.toInt.
                                System.arraycopy(frame, 3, temps, 0, 2);
                                int cardTotal = BytesUtil.toInt(temps);
                                System.arraycopy(frame, 5, temps, 0, 2);
                                String systemVersion = BytesUtil.toDigitString(temps);
                                String systemVersionTemp = "";
                                for (int i = 0; i < systemVersion.length(); i++) {
                                    systemVersionTemp += systemVersion.charAt(i) + ".";
                                }
                                systemVersion = systemVersionTemp.substring(0, systemVersionTemp.length() - 1);

                                // temps is reused for bytes 7 and 8 after the system version
                                // string has been built from it.
                                System.arraycopy(frame, 7, temps, 0, 2);
                                String softwareVersion = BytesUtil.toDigitString(temps);
                                String softwareVersionTemp = "";
                                for (int i = 0; i < softwareVersion.length(); i++) {
                                    softwareVersionTemp += softwareVersion.charAt(i) + ".";
                                }
                                softwareVersion = softwareVersionTemp.substring(0, softwareVersionTemp.length() - 1);

                                // Masking with 0xff gives 0 to 255 instead of a negative value for
                                // bytes above 0x7F; for example 0xC8 gives 200.
                                int battery = frame[9] & 0xff;
                                if (lockInfoListener != null) {
                                    lockInfoListener.onResult(0, ErrorCodes.getMessage(0), cardTotal, systemVersion, softwareVersion, battery);
                                }
                            } else {
                                if (lockInfoListener != null) {
                                    lockInfoListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])), 0, null, null, 0);
                                }
                            }
                        }
                    }
                    break;
                }

                // Lock state reply, header F5 02. The four bytes 3 to 6 are passed unsigned in the
                // order normal open, reverse lock, open sound, alarm.
                case 32: {//获取锁设备状态的回调
                    if (debug) Log.i("SunLock", "getLockState: 获取锁设备状态的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check18 成功");
                        if (frame[0] == -11 && frame[1] == 0x02) {
                            if (frame[2] == 0) {
                                int normal = frame[3] & 0xff;
                                int reverseLock = frame[4] & 0xff;
                                int openSound = frame[5] & 0xff;
                                int alarm = frame[6] & 0xff;
                                if (lockStateListener != null) {
                                    lockStateListener.onResult(0, ErrorCodes.getMessage(0), normal, reverseLock, openSound, alarm);
                                }
                            } else {
                                if (lockStateListener != null) {
                                    lockStateListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])), 0, 0, 0, 0);
                                }
                            }
                        }
                    }
                    break;
                }

                // Case order does not matter in a switch. This branch parses the reverse-lock
                // reply, header F5 04.
                case 34: {//激活/取消app电子锁定的回调
                    if (debug) Log.i("SunLock", "changeElectronicReverseLock: 激活/取消app电子锁定的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check20 成功");
                        if (frame[0] == -11 && frame[1] == 0x04) {
                            if (frame[2] == 0) {
                                if (reverseLockListener != null) {
                                    reverseLockListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (reverseLockListener != null) {
                                    reverseLockListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Normal-open reply, header F5 03.
                case 33: {//激活/取消常开的回调
                    if (debug) Log.i("SunLock", "changeNormalOpen: 激活/取消常开的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check19 成功");
                        if (frame[0] == -11 && frame[1] == 0x03) {
                            if (frame[2] == 0) {
                                if (normalOpenListener != null) {
                                    normalOpenListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (normalOpenListener != null) {
                                    normalOpenListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Unlock-tone reply, header F5 05.
                case 35: {//设置开锁提示音的回调
                    if (debug) Log.i("SunLock", "changeOpenTone: 设置开锁提示音的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check21 成功");
                        if (frame[0] == -11 && frame[1] == 0x05) {
                            if (frame[2] == 0) {
                                if (openToneListener != null) {
                                    openToneListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (openToneListener != null) {
                                    openToneListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Use-state reply, header F5 06.
                case 36: {//修改锁的使用状态的回调
                    if (debug) Log.i("SunLock", "changeLockUseState: 修改锁的使用状态的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check22 成功");
                        if (frame[0] == -11 && frame[1] == 0x06) {
                            if (frame[2] == 0) {
                                if (useStateListener != null) {
                                    useStateListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (useStateListener != null) {
                                    useStateListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Add-password reply, header F5 07. Byte 3 is read unsigned as the index (for
                // example 0x0A gives 10); a failure reports 0.
                case 37: {//添加密码的回调
                    if (debug) Log.i("SunLock", "addLockPassword: 添加密码的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check23 成功");
                        if (frame[0] == -11 && frame[1] == 0x07) {
                            if (frame[2] == 0) {
                                if (addPasswordListener != null) {
                                    int index = frame[3] & 0xff;
                                    addPasswordListener.onResult(0, ErrorCodes.getMessage(0), index);
                                }
                            } else {
                                if (addPasswordListener != null) {
                                    addPasswordListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])), 0);
                                }
                            }
                        }
                    }
                    break;
                }

                // Add-card-mode reply, header F5 08.
                case 38: {//进入/退出添加卡模式的回调
                    if (debug) Log.i("SunLock", "changeAddCardMode: 进入/退出添加卡模式的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check24 成功");
                        if (frame[0] == -11 && frame[1] == 0x08) {
                            if (frame[2] == 0) {
                                if (addCardModeListener != null) {
                                    addCardModeListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (addCardModeListener != null) {
                                    addCardModeListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Fingerprint-management reply, header F5 09. Byte 3 is passed unsigned on success
                // and 0 on failure.
                case 39: {//进入/退出添加指纹管理的回调
                    if (debug) Log.i("SunLock", "changeAddFingerprintManagement: 进入/退出添加指纹管理的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check25 成功");
                        if (frame[0] == -11 && frame[1] == 0x09) {
                            if (frame[2] == 0) {
                                int userPassword = frame[3] & 0xff;
                                if (fingerprintListener != null) {
                                    fingerprintListener.onResult(0, ErrorCodes.getMessage(0), userPassword);
                                }
                            } else {
                                if (fingerprintListener != null) {
                                    fingerprintListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])), 0);
                                }
                            }
                        }
                    }
                    break;
                }

                // Delete-key reply, header F5 0a.
                case 40: {//删除钥匙的回调
                    if (debug) Log.i("SunLock", "deleteKey: 删除钥匙的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check26 成功");
                        if (frame[0] == -11 && frame[1] == 0x0a) {
                            if (frame[2] == 0) {
                                if (deleteKeyListener != null) {
                                    deleteKeyListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (deleteKeyListener != null) {
                                    deleteKeyListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Key-count reply, header F5 0b. Three unsigned count bytes follow the status.
                case 41: {//获取钥匙数量的回调
                    if (debug) Log.i("SunLock", "getKeyCount: 获取钥匙数量的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check27 成功");
                        if (frame[0] == -11 && frame[1] == 0x0b) {
                            if (frame[2] == 0) {
                                int cardCount = frame[3] & 0xff;
                                int fingerprintCount = frame[4] & 0xff;
                                int passwordCount = frame[5] & 0xff;
                                if (keyCountListener != null) {
                                    keyCountListener.onResult(0, ErrorCodes.getMessage(0), cardCount, fingerprintCount, passwordCount);
                                }
                            } else {
                                if (keyCountListener != null) {
                                    keyCountListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])), 0, 0, 0);
                                }
                            }
                        }
                    }
                    break;
                }

                // Key-details reply, header F5 0c. The extended payload starts with the lock's
                // number of entries, followed by two bytes per entry: key code, then property.
                case 42: {//获取钥匙详细信息的回调
                    if (debug) Log.i("SunLock", "getKeyInfo: 获取钥匙详细信息的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check28 成功");
                        if (frame[0] == -11 && frame[1] == 0x0c) {
                            if (frame[2] == 0) {
                                byte[] temp = crypto.extractExtendedData(data, frame);
                                if (debug) {
                                    HexLogger.log("钥匙详情解析后==", temp);
                                }
                                int variableTotal = temp[0] & 0xff;
                                byte[] keyDetailList;
                                // Only the smaller of keyCount and the lock's total is read.
                                // Example: keyCount 5 and total 3 take temp[1..6], three pairs;
                                // keyCount 2 and total 3 take temp[1..4], two pairs. copyOfRange
                                // pads with zeros when temp is shorter, so missing pairs appear as
                                // code 0 and property 0.
                                if (keyCount > variableTotal) {
                                    keyDetailList = Arrays.copyOfRange(temp, 1, 2 * variableTotal + 1);
                                } else {
                                    keyDetailList = Arrays.copyOfRange(temp, 1, 2 * keyCount + 1);
                                }
                                if (debug) {
                                    HexLogger.log("查询钥匙返回==", keyDetailList);
                                }
                                List<KeyInfo> keyInfoList = new ArrayList<>();
                                int keyCode = 0;
                                // An even position holds a key code, and the following odd
                                // position completes the entry, so an entry is added only after
                                // both bytes are read. The callback gets the lock's total, not the
                                // list size.
                                for (int i = 0; i < keyDetailList.length; i++) {
                                    KeyInfo keyInfo = new KeyInfo();
                                    if (i % 2 == 0) {
                                        keyCode = keyDetailList[i] & 0xff;
                                    } else {
                                        int keyProperty = keyDetailList[i] & 0xff;
                                        keyInfo.setKeyCode(keyCode);
                                        keyInfo.setKeyProperty(keyProperty);
                                        keyInfoList.add(keyInfo);
                                    }
                                }
                                if (keyInfoListener != null) {
                                    keyInfoListener.onResult(0, ErrorCodes.getMessage(0), variableTotal, keyInfoList);
                                }
                            } else {
                                if (keyInfoListener != null) {
                                    keyInfoListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])), 0, null);
                                }
                            }
                        }
                    }
                    break;
                }

                // Factory-reset reply, header F5 0d.
                case 43: {//恢复出厂设置的回调
                    if (debug) Log.i("SunLock", "restoreFactorySetting: 恢复出厂设置的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check29 成功");
                        if (frame[0] == -11 && frame[1] == 0x0d) {
                            if (frame[2] == 0) {
                                if (factoryResetListener != null) {
                                    factoryResetListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (factoryResetListener != null) {
                                    factoryResetListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Message-confirm reply, header F5 0e.
                case 44: {//app收到通知消息的确认的回调
                    if (debug) {
                        Log.i("SunLock", "messageConfirm: app收到通知消息的确认的回调");
                    }
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check30 成功");
                        if (frame[0] == -11 && frame[1] == 0x0e) {
                            if (frame[2] == 0) {
                                if (messageConfirmListener != null) {
                                    messageConfirmListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (messageConfirmListener != null) {
                                    messageConfirmListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Disconnect-time reply, with the same 07 04 header as states 23 and 24.
                case 45: {//修改断开连接时间的回调
                    if (debug) Log.i("SunLock", "updateTime: 修改断开连接时间的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check31 成功");
                        if (frame[0] == 0x07 && frame[1] == 0x04) {
                            if (frame[2] == 0) {
                                if (timeListener != null) {
                                    timeListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (timeListener != null) {
                                    timeListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Change-password reply, header F5 11.
                case 46: {//修改密码的回调
                    if (debug) Log.i("SunLock", "changePassword: 修改密码的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check32 成功");
                        if (frame[0] == -11 && frame[1] == 0x11) {
                            if (frame[2] == 0) {
                                if (changePasswordListener != null) {
                                    changePasswordListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (changePasswordListener != null) {
                                    changePasswordListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Alarm reply, header F5 12.
                case 47: {//打开/关闭防撬报警的回调
                    if (debug) Log.i("SunLock", "changeAntiLockAlarm: 打开/关闭防撬报警的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check33 成功");
                        if (frame[0] == -11 && frame[1] == 0x12) {
                            if (frame[2] == 0) {
                                if (antiAlarmListener != null) {
                                    antiAlarmListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (antiAlarmListener != null) {
                                    antiAlarmListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Gateway-enable reply, header F5 13. Its listener also receives auth failures for
                // code 148.
                case 48: {//使设备进入可被网关添加模式的回调
                    if (debug) Log.i("SunLock", "enableAddGateway: 使设备进入可被网关添加模式的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check34 成功");
                        if (frame[0] == -11 && frame[1] == 0x13) {
                            if (frame[2] == 0) {
                                if (gatewayEnableListener != null) {
                                    gatewayEnableListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (gatewayEnableListener != null) {
                                    gatewayEnableListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Gateway-search reply, header F5 14. Its listener also receives auth failures for
                // code 149.
                case 49: {//使网关进入搜索状态的回调
                    if (debug) Log.i("SunLock", "enableAddGateway: 使网关进入搜索状态的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check35 成功");
                        if (frame[0] == -11 && frame[1] == 0x14) {
                            if (frame[2] == 0) {
                                if (gatewaySearchListener != null) {
                                    gatewaySearchListener.onResult(0, ErrorCodes.getMessage(0));
                                }
                            } else {
                                if (gatewaySearchListener != null) {
                                    gatewaySearchListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])));
                                }
                            }
                        }
                    }
                    break;
                }

                // Log-entry reply, header F7 01; -9 is 0xF7 read as a signed byte, matching the
                // first byte of sendLockLogRequest.
                case 50: {//获取锁日志的回调
                    if (debug) Log.i("SunLock", "getLockLog: 获取锁日志的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check36 成功");
                        if (frame[0] == -9 && frame[1] == 0x01) {
                            if (frame[2] == 0) {
                                // The raw bytes at data offsets 16 to 19 are appended to the
                                // decrypted frame. Fields read up to offset 17 come from this
                                // combined array.
                                byte[] logData = crypto.combine(frame, Arrays.copyOfRange(data, 16, 20));
                                LockLog lockLog = new LockLog();
                                // Byte 3 is the log type and bytes 4 to 7 the time. Types 0, 1 and
                                // 2 add further fields; any other type returns only these two.
                                lockLog.logType = BytesUtil.toInt(new byte[]{logData[3]});
                                byte[] timeBytes = new byte[4];
                                System.arraycopy(logData, 4, timeBytes, 0, 4);
                                lockLog.logTime = BytesUtil.toLong(timeBytes);
                                if (logData[3] == 0) {
                                    lockLog.keyCode = BytesUtil.toInt(new byte[]{logData[8]});
                                    lockLog.keyType = BytesUtil.toInt(new byte[]{logData[9]});
                                    lockLog.battery = BytesUtil.toInt(new byte[]{logData[10]});
                                    lockLog.privatePwdLength = BytesUtil.toInt(new byte[]{logData[11]});
                                    byte[] privatePwdBytes = new byte[6];
                                    System.arraycopy(logData, 12, privatePwdBytes, 0, 6);
                                    String privatePassword = BytesUtil.toDigitString(privatePwdBytes);
                                    // The password field is 6 bytes turned into a digit string.
                                    // When the stored length is below 12 the string is cut to that
                                    // many characters, so a length of 4 keeps the first 4. The
                                    // length must not exceed the string length, or substring
                                    // throws.
                                    if (lockLog.privatePwdLength < 12) {
                                        privatePassword = privatePassword.substring(0, lockLog.privatePwdLength);
                                    }
                                    lockLog.privatePwd = privatePassword;
                                } else if (logData[3] == 1) {
                                    lockLog.errorCode = BytesUtil.toInt(new byte[]{logData[8]});
                                } else if (logData[3] == 2) {
                                    lockLog.keyCode = BytesUtil.toInt(new byte[]{logData[8]});
                                    lockLog.keyType = BytesUtil.toInt(new byte[]{logData[9]});
                                    lockLog.keyOperation = BytesUtil.toInt(new byte[]{logData[10]});
                                    lockLog.privatePwdLength = BytesUtil.toInt(new byte[]{logData[11]});
                                    byte[] privatePwdBytes = new byte[6];
                                    System.arraycopy(logData, 12, privatePwdBytes, 0, 6);
                                    String privatePassword = BytesUtil.toDigitString(privatePwdBytes);
                                    if (lockLog.privatePwdLength < 12) {
                                        privatePassword = privatePassword.substring(0, lockLog.privatePwdLength);
                                    }
                                    lockLog.privatePwd = privatePassword;
                                }
                                if (lockLogListener != null) {
                                    lockLogListener.onResult(0, ErrorCodes.getMessage(0), lockLog);
                                }
                            } else {
                                if (lockLogListener != null) {
                                    lockLogListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])), null);
                                }
                            }
                        }
                    }
                    break;
                }

                // Log overview, header F7 00. Bytes 3 to 6 give the log count and bytes 7 to 10
                // the latest log time, each converted from four bytes by BytesUtil.toLong.
                case 51: {//获取锁日志概览的回调
                    if (debug) Log.i("SunLock", "getLockLogOverview: 获取锁日志概览的回调");
                    byte[] frame = crypto.decrypt(data, sessionKey);
                    if (debug) {
                        HexLogger.log("蓝牙返回--解析后", frame);
                    }
                    if (crypto.verify(data, frame)) {
                        if (debug) Log.i("SunLock", "check37 成功");
                        if (frame[0] == -9 && frame[1] == 0) {
                            if (frame[2] == 0) {
                                byte[] countBytes = new byte[4];
                                System.arraycopy(frame, 3, countBytes, 0, 4);
                                long logCount = BytesUtil.toLong(countBytes);
                                byte[] timeBytes = new byte[4];
                                System.arraycopy(frame, 7, timeBytes, 0, 4);
                                long latestLogTime = BytesUtil.toLong(timeBytes);
                                if (lockLogOverviewListener != null) {
                                    lockLogOverviewListener.onResult(0, ErrorCodes.getMessage(0), logCount, latestLogTime);
                                }
                            } else {
                                if (lockLogOverviewListener != null) {
                                    lockLogOverviewListener.onResult(mapErrorCode(frame[2]), ErrorCodes.getMessage(mapErrorCode(frame[2])), 0L, 0L);
                                }
                            }
                        }
                    }
                    break;
                }

                // Replies that arrive in a state without a branch are dropped.
                default:
                    break;
            }
        } else if (characteristic.getUuid().toString().equals("0000fff3-0000-1000-8000-00805f9b34fb")) {
            //指纹/卡/键盘的通知, 以及卡状态
            if (debug) HexLogger.log("蓝牙返回--status", data);
            // Status frames are read raw, with no decrypt or verify, and only when exactly 20
            // bytes long; other lengths are ignored.
            if (data.length == 20) {
                // First byte F5 carries fingerprint (byte 1 = 0x0F), card (0x10) and keypad (0x15)
                // events; first byte 0x08 carries card status.
                switch (data[0]) {
                    case (byte) 0xF5:
                        //指纹
                        if (data[1] == 0x0F) {
                            // A nonzero status in byte 2 is reported through mapErrorCode, with 0
                            // for index and total.
                            if (data[2] == 0) {
                                int index = data[4] & 0xff;//索引
                                int totalNum = data[5] & 0xff;//总数
                                byte data5 = data[3];
                                // Byte 3 is the subcode. 0 saves statusFrame for a later
                                // confirmMessage and reports the index and total from bytes 4 and
                                // 5. 1, 2 and 3 report -14, -15 and -16 with index -1. Any other
                                // subcode reports nothing.
                                switch (data5) {
                                    case 0:
                                        statusFrame = Arrays.copyOfRange(data, 0, 12);
                                        if (fingerprintNotify != null) {
                                            fingerprintNotify.onResult(0, ResponseMessages.getMessage(0), index, totalNum);
                                        }
                                        break;
                                    case 1:
                                        if (fingerprintNotify != null) {
                                            fingerprintNotify.onResult(-14, ResponseMessages.getMessage(-14), -1, totalNum);
                                        }
                                        break;
                                    case 2:
                                        if (fingerprintNotify != null) {
                                            fingerprintNotify.onResult(-15, ResponseMessages.getMessage(-15), -1, totalNum);
                                        }
                                        break;
                                    case 3:
                                        if (fingerprintNotify != null) {
                                            fingerprintNotify.onResult(-16, ResponseMessages.getMessage(-16), -1, totalNum);
                                        }
                                        break;
                                }
                            } else {
                                if (fingerprintNotify != null) {
                                    fingerprintNotify.onResult(mapErrorCode(data[2]), ErrorCodes.getMessage(mapErrorCode(data[2])), 0, 0);
                                }
                            }
                        }
                        //卡
                        if (data[1] == 0x10) {
                            // A nonzero status is reported through mapErrorCode with index 0.
                            if (data[2] == 0) {
                                int index = data[4] & 0xff;//索引
                                byte data5 = data[3];
                                // Card subcodes: 0 saves statusFrame and reports the index from
                                // byte 4; 1 to 5 report -17 to -21 with index -1.
                                switch (data5) {
                                    case 0:
                                        statusFrame = Arrays.copyOfRange(data, 0, 12);
                                        if (cardNotify != null) {
                                            cardNotify.onResult(0, ErrorCodes.getMessage(0), index);
                                        }
                                        break;
                                    case 1:
                                        if (cardNotify != null) {
                                            cardNotify.onResult(-17, ResponseMessages.getMessage(-17), -1);
                                        }
                                        break;
                                    case 2:
                                        if (cardNotify != null) {
                                            cardNotify.onResult(-18, ResponseMessages.getMessage(-18), -1);
                                        }
                                        break;
                                    case 3:
                                        if (cardNotify != null) {
                                            cardNotify.onResult(-19, ResponseMessages.getMessage(-19), -1);
                                        }
                                        break;
                                    case 4:
                                        if (cardNotify != null) {
                                            cardNotify.onResult(-20, ResponseMessages.getMessage(-20), -1);
                                        }
                                        break;
                                    case 5:
                                        if (cardNotify != null) {
                                            cardNotify.onResult(-21, ResponseMessages.getMessage(-21), -1);
                                        }
                                        break;
                                }
                            } else {
                                if (cardNotify != null) {
                                    cardNotify.onResult(mapErrorCode(data[2]), ErrorCodes.getMessage(mapErrorCode(data[2])), 0);
                                }
                            }
                        }
                        //键盘
                        if (data[1] == 0x15 && data[2] == 0) {
                            // Keypad events are handled only with status 0, and statusFrame is
                            // saved for every subcode, not only success. The index comes from
                            // bytes 4 to 9 and the password from bytes 12 to 17, each as a digit
                            // string.
                            statusFrame = Arrays.copyOfRange(data, 0, 12);
                            String index = "";
                            byte[] temps1 = new byte[6];
                            System.arraycopy(data, 4, temps1, 0, 6);
                            index = BytesUtil.toDigitString(temps1);
                            String pwd = "";
                            byte[] temps2 = new byte[6];
                            System.arraycopy(data, 12, temps2, 0, 6);
                            pwd = BytesUtil.toDigitString(temps2);

                            byte data3 = data[3];
                            // Subcodes 0 to 3 report 0, -22, -23 and -24 with the same index and
                            // password. Messages here come from ErrorCodes, while the fingerprint
                            // and card subcodes use ResponseMessages.
                            switch (data3) {
                                case 0:
                                    if (keyEventNotify != null) {
                                        keyEventNotify.onResult(0, ErrorCodes.getMessage(0), index, pwd);
                                    }
                                    break;
                                case 1:
                                    if (keyEventNotify != null) {
                                        keyEventNotify.onResult(-22, ErrorCodes.getMessage(-22), index, pwd);
                                    }
                                    break;
                                case 2:
                                    if (keyEventNotify != null) {
                                        keyEventNotify.onResult(-23, ErrorCodes.getMessage(-23), index, pwd);
                                    }
                                    break;
                                case 3:
                                    if (keyEventNotify != null) {
                                        keyEventNotify.onResult(-24, ErrorCodes.getMessage(-24), index, pwd);
                                    }
                                    break;
                            }
                        }
                        break;
                    case (byte) 0x08:
                        //卡状态
                        if (data[1] == 0x04 && data[2] == 0) {
                            // Card status needs byte 1 = 0x04 and status 0. Any other 0x08 frame
                            // takes the else branch, so a frame with status 0 but another byte 1
                            // reports mapErrorCode(0), which is -116.
                            byte data3 = data[3];
                            // Subcodes 0, 1 and 2 report -11, -12 and -13 with no data.
                            switch (data3) {
                                case 0:
                                    if (cardStatusListener != null) {
                                        cardStatusListener.onResult(-11, ResponseMessages.getMessage(-11), 0, 0, null, null);
                                    }
                                    break;
                                case 1:
                                    if (cardStatusListener != null) {
                                        cardStatusListener.onResult(-12, ResponseMessages.getMessage(-12), 0, 0, null, null);
                                    }
                                    break;
                                case 2:
                                    if (cardStatusListener != null) {
                                        cardStatusListener.onResult(-13, ResponseMessages.getMessage(-13), 0, 0, null, null);
                                    }
                                    break;
                                case 3: {
                                    // Subcode 3 carries a card number in bytes 4 to 7 and an
                                    // unsigned position byte at 8.
                                    int cardNumber = BytesUtil.toInt(Arrays.copyOfRange(data, 4, 8));
                                    int cardPosition = data[8] & 0xff;
                                    if (cardStatusListener != null) {
                                        cardStatusListener.onResult(-25, ResponseMessages.getMessage(-25), cardNumber, cardPosition, null, null);
                                    }
                                    break;
                                }
                                case 4: {
                                    // Subcode 4 passes bytes 4 and 5 as a raw two-byte array.
                                    byte[] fingerIndexError = Arrays.copyOfRange(data, 4, 6);
                                    if (cardStatusListener != null) {
                                        cardStatusListener.onResult(-26, ResponseMessages.getMessage(-26), 0, 0, null, fingerIndexError);
                                    }
                                    break;
                                }
                                case 5: {
                                    // Subcode 5 carries the card number and position as subcode 3
                                    // does, plus two two-byte arrays from bytes 9 and 10 and bytes
                                    // 11 and 12.
                                    int cardNumber = BytesUtil.toInt(Arrays.copyOfRange(data, 4, 8));
                                    int cardPosition = data[8] & 0xff;
                                    byte[] lockID = Arrays.copyOfRange(data, 9, 11);
                                    byte[] fingerIndexSuccess = Arrays.copyOfRange(data, 11, 13);
                                    if (cardStatusListener != null) {
                                        cardStatusListener.onResult(-27, ResponseMessages.getMessage(-27), cardNumber, cardPosition, lockID, fingerIndexSuccess);
                                    }
                                    break;
                                }
                            }
                        } else {
                            if (cardStatusListener != null) {
                                cardStatusListener.onResult(mapErrorCode(data[2]), ErrorCodes.getMessage(mapErrorCode(data[2])), 0, 0, null, null);
                            }
                        }
                        break;
                }
            }


        }

    }


    /**
     * 请求发送第二帧
     */
    private void sendAdminRequest() {
        // Fixed command under the session key; callers set state 11 for its reply.
        sendBytes(crypto.encrypt(LockCommands.ADMIN_REQUEST, sessionKey), writeCharacteristic);
    }

    /**
     * Fixed battery query; callers set state 18.
     */
    void sendBatteryQuery() {
        sendBytes(crypto.encrypt(LockCommands.BATTERY_QUERY, sessionKey), writeCharacteristic);
    }

    /**
     * Fixed entry-card request; callers set state 21.
     */
    void sendEntryCardRequest() {
        sendBytes(crypto.encrypt(LockCommands.ENTRY_CARD_REQUEST, sessionKey), writeCharacteristic);
    }

    /**
     * Command 08 03 followed by 8 bytes of cardId at offsets 2 to 9; offsets 10 to 14 stay 0.
     */
    void sendRespondEntry() {
        byte[] command = new byte[15];
        command[0] = ((byte) 0x08);
        command[1] = ((byte) 0x03);
        System.arraycopy(cardId, 0, command, 2, 8);
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * Fixed command; the reply is parsed in state 23.
     */
    void sendTime10S() {
        sendBytes(crypto.encrypt(LockCommands.TIME_10S, sessionKey), writeCharacteristic);
    }

    /**
     * Fixed command; the reply is parsed in state 24.
     */
    void sendTime240S() {
        sendBytes(crypto.encrypt(LockCommands.TIME_240S, sessionKey), writeCharacteristic);
    }

    /**
     * Command 08 07 followed by 8 bytes of cardData at offsets 2 to 9.
     */
    void sendAddCard() {
        byte[] command = new byte[15];
        command[0] = ((byte) 0x08);
        command[1] = ((byte) 0x07);
        System.arraycopy(cardData, 0, command, 2, 8);
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * Fixed command; the reply is parsed in state 26.
     */
    void sendClearCards() {
        sendBytes(crypto.encrypt(LockCommands.CLEAR_CARDS, sessionKey), writeCharacteristic);
    }

    /**
     * Command 07 05, the duration as one byte, then 8 keySeed bytes at offsets 3 to 10. The cast
     * keeps only the low 8 bits, so 300 is sent as 44.
     */
    void sendOpenDuration1S(long duration) {
        byte[] command = new byte[15];
        command[0] = ((byte) 0x07);
        command[1] = ((byte) 0x05);
        command[2] = (byte) duration;
        System.arraycopy(keySeed, 0, command, 3, 8);
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * Command 07 07 with only the duration byte; unlike the one-second variant it carries no seed.
     */
    void sendOpenDuration100ms(long duration) {
        byte[] command = new byte[15];
        command[0] = ((byte) 0x07);
        command[1] = ((byte) 0x07);
        command[2] = (byte) duration;
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * Command 07 08 with doorId as four big-endian bytes; for example 1025 is 0x401, giving 00 00
     * 04 01.
     */
    void sendLocationCode(int doorId) {
        byte[] command = new byte[15];
        command[0] = ((byte) 0x07);
        command[1] = ((byte) 0x08);
        command[2] = (byte) ((doorId >> 24) & 0xff);
        command[3] = (byte) ((doorId >> 16) & 0xff);
        command[4] = (byte) ((doorId >> 8) & 0xff);
        command[5] = (byte) (doorId & 0xff);
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * Fixed command; the reply is parsed in state 30 with header 07 0b.
     */
    void sendReset() {
        sendBytes(crypto.encrypt(LockCommands.RESET, sessionKey), writeCharacteristic);
    }

    /**
     * Fixed command; the reply is parsed in state 31.
     */
    void sendGetLockInfo() {
        sendBytes(crypto.encrypt(LockCommands.GET_LOCK_INFO, sessionKey), writeCharacteristic);
    }

    /**
     * Fixed command; the reply is parsed in state 32.
     */
    void sendGetLockState() {
        sendBytes(crypto.encrypt(LockCommands.GET_LOCK_STATE, sessionKey), writeCharacteristic);
    }

    /**
     * F5 03 with byte 2 set to 1 for on and 0 for off. sendElectronicReverseLock, sendOpenTone and
     * sendAntiAlarm use the same layout with byte 1 set to 04, 05 and 12.
     */
    void sendNormalOpen(boolean isOpen) {
        byte[] command = new byte[15];
        command[0] = ((byte) 0xf5);
        command[1] = ((byte) 0x03);
        if (isOpen) {
            command[2] = ((byte) 0x01);
        } else {
            command[2] = ((byte) 0x00);
        }
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    void sendElectronicReverseLock(boolean open) {
        byte[] command = new byte[15];
        command[0] = ((byte) 0xf5);
        command[1] = ((byte) 0x04);
        if (open) {
            command[2] = ((byte) 0x01);
        } else {
            command[2] = ((byte) 0x00);
        }
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    void sendOpenTone(boolean isOpen) {
        byte[] command = new byte[15];
        command[0] = ((byte) 0xf5);
        command[1] = ((byte) 0x05);
        if (isOpen) {
            command[2] = ((byte) 0x01);
        } else {
            command[2] = ((byte) 0x00);
        }
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * F5 06 with useState cast to one byte, so only values 0 to 255 arrive intact.
     */
    void sendLockUseState(int useState) {
        byte[] command = new byte[15];
        command[0] = ((byte) 0xf5);
        command[1] = ((byte) 0x06);
        command[2] = (byte) useState;
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    void sendAntiAlarm(boolean open) {
        byte[] command = new byte[15];
        command[0] = ((byte) 0xf5);
        command[1] = ((byte) 0x12);
        if (open) {
            command[2] = ((byte) 0x01);
        } else {
            command[2] = ((byte) 0x00);
        }
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    void sendAddPassword(boolean modeBit1, boolean modeBit2, boolean modeBit3, String password) {
        byte[] command = new byte[15];
        // Builds F5 07, a mode byte and six password bytes. The bit string from the three flags is
        // padded with '0' characters to 8 and then reversed, so for example "101" becomes
        // "10100000" and then "00000101" before bitStringToByte.
        String bits = BytesUtil.toBitString(modeBit1 ? 1 : 0, modeBit2 ? 1 : 0, modeBit3 ? 1 : 0);
        StringBuffer modeBuffer = new StringBuffer(bits);
        // The loop bound reads bits.length(), which stays fixed while modeBuffer grows, so exactly
        // 8 minus that length zeros are appended.
        if (bits.length() < 8) {
            for (int j = 0; j < 8 - bits.length(); j++) {
                modeBuffer.append(0);
            }
        }
        bits = modeBuffer.reverse().toString();
        byte modeByte = BytesUtil.bitStringToByte(bits);
        command[0] = ((byte) 0xf5);
        command[1] = ((byte) 0x07);
        command[2] = modeByte;
        StringBuffer passwordBuffer = new StringBuffer(password);
        // Passwords shorter than 12 characters are padded with 'f', so "123456" becomes
        // "123456ffffff". Longer ones are not trimmed; only the first 6 converted bytes are
        // copied. password must not be null.
        if (password.length() < 12) {
            for (int j = 0; j < 12 - password.length(); j++) {
                passwordBuffer.append('f');
            }
        }
        if (debug) {
            Log.i("SunLock", passwordBuffer.toString());
        }
        System.arraycopy(BytesUtil.hexStringToBytes(passwordBuffer.toString()), 0, command, 3, 6);
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * F5 08. When opening, byte 2 is 1 and byte 3 is the mode byte, built as in sendAddPassword.
     * When closing, byte 2 is 0 and byte 3 is 0xff, so the flags are ignored.
     */
    void sendAddCardMode(boolean isOpen, boolean modeBit1, boolean modeBit2, boolean modeBit3) {
        byte[] command = new byte[15];
        command[0] = ((byte) 0xf5);
        command[1] = ((byte) 0x08);
        String bits = BytesUtil.toBitString(modeBit1 ? 1 : 0, modeBit2 ? 1 : 0, modeBit3 ? 1 : 0);
        StringBuffer modeBuffer = new StringBuffer(bits);
        if (bits.length() < 8) {
            for (int j = 0; j < 8 - bits.length(); j++) {
                modeBuffer.append(0);
            }
        }
        bits = modeBuffer.reverse().toString();
        byte modeByte = BytesUtil.bitStringToByte(bits);
        if (isOpen) {
            command[2] = ((byte) 0x01);
            command[3] = modeByte;
        } else {
            command[2] = ((byte) 0x00);
            command[3] = (byte) 0xff;
        }
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * Same layout as sendAddCardMode, with byte 1 set to 09.
     */
    void sendAddFingerprintMode(boolean isOpen, boolean modeBit1, boolean modeBit2, boolean modeBit3) {
        byte[] command = new byte[15];
        command[0] = ((byte) 0xf5);
        command[1] = ((byte) 0x09);
        String bits = BytesUtil.toBitString(modeBit1 ? 1 : 0, modeBit2 ? 1 : 0, modeBit3 ? 1 : 0);
        StringBuffer modeBuffer = new StringBuffer(bits);
        if (bits.length() < 8) {
            for (int j = 0; j < 8 - bits.length(); j++) {
                modeBuffer.append(0);
            }
        }
        bits = modeBuffer.reverse().toString();
        byte modeByte = BytesUtil.bitStringToByte(bits);
        if (isOpen) {
            command[2] = ((byte) 0x01);
            command[3] = modeByte;
        } else {
            command[2] = ((byte) 0x00);
            command[3] = (byte) 0xff;
        }
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * F5 0a, then key label and index, each cast to one byte.
     */
    void sendDeleteKey(int keyLabel, int keyIndex) {
        byte[] command = new byte[15];
        command[0] = ((byte) 0xf5);
        command[1] = ((byte) 0x0a);
        command[2] = (byte) keyLabel;
        command[3] = (byte) keyIndex;
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * Fixed command; the reply is parsed in state 41.
     */
    void sendGetKeyCount() {
        sendBytes(crypto.encrypt(LockCommands.GET_KEY_COUNT, sessionKey), writeCharacteristic);
    }

    /**
     * F5 0c, then label, offset and count, each cast to one byte, so a count of 260 is sent as 4.
     */
    void sendGetKeyInfo(int keyLabel, int keyOffset, int keyCount) {
        byte[] command = new byte[15];
        command[0] = ((byte) 0xf5);
        command[1] = ((byte) 0x0c);
        command[2] = (byte) keyLabel;
        command[3] = (byte) keyOffset;
        command[4] = (byte) keyCount;
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * F5 0d followed by the ASCII letters of "Restore" at offsets 2 to 8 and a zero byte at offset
     * 9.
     */
    void sendRestoreFactory() {
        byte[] command = new byte[15];
        command[0] = ((byte) 0xf5);
        command[1] = ((byte) 0x0d);
        command[2] = 'R';
        command[3] = 'e';
        command[4] = 's';
        command[5] = 't';
        command[6] = 'o';
        command[7] = 'r';
        command[8] = 'e';
        command[9] = 0x00;
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * F5 11 and the key type, then the old password at offsets 3 to 8 and the new one at offsets 9
     * to 14. Each is padded with 'f' to 12 characters before hexStringToBytes.
     */
    void sendChangePassword(int keyType, String oldPassword, String newPassword) {
        byte[] command = new byte[15];
        command[0] = ((byte) 0xf5);
        command[1] = ((byte) 0x11);
        command[2] = (byte) keyType;
        // A null or empty old password is sent as the six bytes converted from twelve '0'
        // characters instead of being padded.
        if (oldPassword == null || oldPassword.length() == 0) {
            byte[] oldPasswordBytes = BytesUtil.hexStringToBytes("000000000000");
            System.arraycopy(oldPasswordBytes, 0, command, 3, 6);
        } else {
            StringBuffer pwdBuffer = new StringBuffer(oldPassword);
            if (oldPassword.length() < 12) {
                for (int j = 0; j < 12 - oldPassword.length(); j++) {
                    pwdBuffer.append('f');
                }
            }
            byte[] oldPasswordBytes = BytesUtil.hexStringToBytes(pwdBuffer.toString());
            System.arraycopy(oldPasswordBytes, 0, command, 3, 6);
        }
        // newPassword has no null check, so it must be non-null here.
        StringBuffer pwdBuffer = new StringBuffer(newPassword);
        if (newPassword.length() < 12) {
            for (int j = 0; j < 12 - newPassword.length(); j++) {
                pwdBuffer.append('f');
            }
        }
        byte[] newPasswordBytes = BytesUtil.hexStringToBytes(pwdBuffer.toString());
        System.arraycopy(newPasswordBytes, 0, command, 9, 6);
        if (debug) HexLogger.log("修改密码传入数据：", command);
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * F5 0e followed by the 12 bytes of statusFrame at offsets 2 to 13; offset 14 stays 0.
     */
    void sendMessageConfirm() {
        byte[] command = new byte[15];
        command[0] = ((byte) 0xf5);
        command[1] = ((byte) 0x0e);
        System.arraycopy(statusFrame, 0, command, 2, 12);
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * 07 04 with the disconnect time as one byte; the reply carries the same 07 04 header.
     */
    void sendUpdateDisconnectTime(int disconnectTime) {
        byte[] command = new byte[15];
        command[0] = ((byte) 0x07);
        command[1] = ((byte) 0x04);
        command[2] = (byte) disconnectTime;
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * F5 13 plus one mode byte; the reply is parsed in state 48.
     */
    void sendEnableGateway(int gatewayAddStatus) {
        byte[] command = new byte[15];
        command[0] = ((byte) 0xf5);
        command[1] = ((byte) 0x13);
        command[2] = (byte) gatewayAddStatus;
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * F5 14 plus one mode byte; the reply is parsed in state 49.
     */
    void sendGatewaySearch(int gatewaySearchStatus) {
        byte[] command = new byte[15];
        command[0] = ((byte) 0xf5);
        command[1] = ((byte) 0x14);
        command[2] = (byte) gatewaySearchStatus;
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * Makes the next public operation authenticate again. sessionKey stays in place until a
     * successful auth replaces it.
     */
    @Override
    public void resetAuth() {
        authenticated = false;
    }

    /**
     * Reports only during the admin flow, in states 11, 117 and 118; in any other state the error
     * is dropped. Example: -117 in state 118 reaches resultListener, while the same call in state
     * 17 does nothing.
     */
    void notifyError(int errorCode) {
        if (state == 11 || state == 117 || state == 118) {
            if (resultListener != null) {
                resultListener.onResult(errorCode, ErrorCodes.getMessage(errorCode), "", "", null, "", -1);
            }
        }
    }

    /**
     * Fixed bind request; its reply is parsed in state 117.
     */
    void sendBindRequest() {
        byte[] command = LockCommands.BIND_REQUEST;
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * Fixed bind confirm; its reply is parsed in state 118.
     */
    void sendBindConfirm() {
        byte[] command = LockCommands.BIND_CONFIRM;
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
    }

    /**
     * 发送第三帧,校验时间
     */
    void sendTimeSync() {
        // Converts the current phone time with TimeUtil.toLockTime and writes it big-endian at
        // offsets 2 to 5 after 03 01. It sets state 17 itself, which is how the non-admin branch
        // of state 11 ends up in state 17.
        Log.i("SunLock", "准备校验时间");
        byte[] command = new byte[15];
        command[0] = ((byte) 0x03);
        command[1] = ((byte) 0x01);
        int timeInt = TimeUtil.toLockTime(Calendar.getInstance().getTimeInMillis());
        command[2] = (byte) ((timeInt >> 24) & 0xff);
        command[3] = (byte) ((timeInt >> 16) & 0xff);
        command[4] = (byte) ((timeInt >> 8) & 0xff);
        command[5] = (byte) ((timeInt >> 0) & 0xff);
        sendBytes(crypto.encrypt(command, sessionKey), writeCharacteristic);
        state = 17;
    }

    /**
     * Every outgoing frame passes through here. It is queued at the tail, and sendNext writes it
     * at once only when no write is in flight, so frames leave in the order they were sent.
     */
    void sendBytes(byte[] data, BluetoothGattCharacteristic characteristic) {
        if (debug) {
            Log.i("SunLock", "sendBytes: 准备写入数据");
        }
        Pair<BluetoothGattCharacteristic, byte[]> pair = new Pair<BluetoothGattCharacteristic, byte[]>(characteristic, data);
        sendQueue.offer(pair);
        sendNext();
    }

    /**
     * Needs to run when a characteristic write finishes; without it, sending stays true and no
     * later frame leaves the queue. A frame whose write cannot start has already been removed from
     * the queue and is not retried, and sending stays false, so the next sendBytes writes
     * directly.
     */
    public void onWriteComplete() {
        if (debug) {
            Log.i("SunLock", "appendSendData: 发送完成");
        }
        sending = false;
        if (gatt != null && sendQueue.size() > 0) {
            Pair<BluetoothGattCharacteristic, byte[]> pair = sendQueue.poll();
            BluetoothGattCharacteristic characteristic = pair.first;
            characteristic.setValue(pair.second);
            boolean status = gatt.writeCharacteristic(characteristic);
            if (debug) Log.i("SunLock", "appendSendData: 写入数据成功" + status);
            if (debug) HexLogger.log("appendSendData 准备写入数据：", pair.second);
            sending = status;
        }
    }

    /**
     * Android accepts one pending GATT operation at a time, so while sending is true the frame
     * waits in the queue for onWriteComplete.
     */
    private void sendNext() {
        if (!sending) {
            if (gatt != null && sendQueue.size() > 0) {
                if (debug) {
                    Log.i("SunLock", "send: 直接写入");
                }
                Pair<BluetoothGattCharacteristic, byte[]> pair = sendQueue.poll();
                BluetoothGattCharacteristic characteristic = pair.first;
                characteristic.setValue(pair.second);
                if (debug) HexLogger.log("send 准备写入数据：", pair.second);
                boolean status = gatt.writeCharacteristic(characteristic);
                if (debug) Log.i("SunLock", "send: 写入数据成功" + status);
                sending = status;
            }

        } else {
            if (debug) {
                Log.i("SunLock", "send: 推迟发送");
            }
        }

    }


    /**
     * 确定门禁
     */
    private void sendAuthConfirm() {
        // Fixed command for a user opening. Callers set state 20, or state 19 on the deferred path
        // for code 119.
        sendBytes(crypto.encrypt(LockCommands.AUTH_CONFIRM, sessionKey), writeCharacteristic);
    }

    /**
     * 错误码处理
     *
     * @param status 锁返回的状态码
     * @return 对应的错误码
     */
    int mapErrorCode(byte status) {
        // Maps the lock's status byte to this library's negative codes. 0x01 to 0x08 give -100 to
        // -107, 0x0A to 0x13 give -117 to -126, 0x80 to 0x89 give -127 to -136, 0x21 gives -137,
        // and 0x09 shares -101 with 0x02. Any other byte, including 0, gives -116; for example
        // 0x85 gives -132.
        switch (status) {
            case 0x01:
                return -100;
            case 0x02:
                return -101;
            case 0x03:
                return -102;
            case 0x04:
                return -103;
            case 0x05:
                return -104;
            case 0x06:
                return -105;
            case 0x07:
                return -106;
            case 0x08:
                return -107;
            case 0x09:
                return -101;
            case 0x0A:
                return -117;
            case 0x0B:
                return -118;
            case 0x0C:
                return -119;
            case 0x0D:
                return -120;
            case 0x0E:
                return -121;
            case 0x0F:
                return -122;
            case 0x10:
                return -123;
            case 0x11:
                return -124;
            case 0x12:
                return -125;
            case 0x13:
                return -126;


            // The byte parameter is signed, so labels from 0x80 up need a (byte) cast to be valid
            // constants; 0x80 matches the value -128.
            case (byte) 0x80:
                return -127;
            case (byte) 0x81:
                return -128;
            case (byte) 0x82:
                return -129;
            case (byte) 0x83:
                return -130;
            case (byte) 0x84:
                return -131;
            case (byte) 0x85:
                return -132;
            case (byte) 0x86:
                return -133;
            case (byte) 0x87:
                return -134;
            case (byte) 0x88:
                return -135;
            case (byte) 0x89:
                return -136;

            case (byte) 0x21:
                return -137;

            default:
                return -116;
        }
    }

}
