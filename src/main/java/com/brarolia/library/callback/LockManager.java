/*
 * Keeps the user's lock keys, finds locks by their advertised manufacturer data, holds GATT
 * connections and routes each lock operation to the controller of a ready connection. Keys are a
 * JSON list in SharedPreferences. updateLocalKey replaces that list whole, and syncUserKeys calls
 * it after a successful HTTP reply; keyOf matches a key to a Device by MAC, and authCode supplies
 * the bytes an operation sends. connectDevice files a Conn under the lock MAC. The Conn is itself
 * the GATT callback: it posts each event to the main-thread handler, discovers services, counts
 * notify characteristics, and becomes ready, and current, once each one has had a descriptor
 * write. Operations given a Device look up its Conn and the others use current, and a connection
 * that is not ready answers NOT_CONNECTED at once.
 */
package com.brarolia.library.callback;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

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
import com.brarolia.library.api.OnMessageConfirmCallback;
import com.brarolia.library.api.OnRestoreFactorySettingCallback;
import com.brarolia.library.api.OnStartAdvertisingCallback;
import com.brarolia.library.api.OnSyncUserKeysCallback;
import com.brarolia.library.api.OnUpdateTimeCallback;
import com.brarolia.library.api.OnUserOptParkLockCallback;
import com.brarolia.library.api.OnUserUnlockCallback;
import com.brarolia.library.ble.BleLockController;
import com.brarolia.library.ble.CryptoHelper;
import com.brarolia.library.ble.LockCommands;
import com.brarolia.library.config.BuildConfig;
import com.brarolia.library.gson.JsonParseException;
import com.brarolia.library.http.util.BytesUtil;
import com.brarolia.library.module.Device;
import com.brarolia.library.module.LocalKey;
import com.brarolia.library.util.ErrorCodes;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

/**
 * Middle layer under EdenApi: scans for locks, connects to them over GATT (one BleLockController per
 * connection), keeps the user's lock keys and runs each operation on the connected lock.
 * Locks advertise manufacturer data of company id 0xFFFF: [protocol version, cipher id (4 bytes)].
 * All Bluetooth callbacks are handed on to the main thread, where the controllers run.
 */
public class LockManager {
    private static final String TAG = "SunLock";
    /**
     * Manufacturer id that onScanResult reads from scan records and that startLCAdvertising writes
     * into its payload, so scanning and advertising depend on the same value.
     */
    private static final int COMPANY_ID = 0xFFFF;
    /**
     * GATT service looked up after discovery; a lock that lacks it is closed as a failed
     * connection.
     */
    private static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    /** Code of operations asked of a lock that is not connected. */
    private static final int NOT_CONNECTED = -2;

    /**
     * Process-wide instance, built lazily by getInstance.
     */
    private static LockManager instance;

    /**
     * Application context, taken in the constructor so the singleton holds no Activity. It serves
     * the Bluetooth service lookup, GATT connects, prefs and the state receiver.
     */
    private final Context context;
    /**
     * Main-looper handler. Scan, GATT and key-sync results are posted here, so conns, current,
     * scanning and the Conn counters change on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the JSON key list under the name "keys".
     */
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    /**
     * updateLocalKey replaces this list whole; keyOf searches it in order.
     */
    private ArrayList<LocalKey> localKeys;
    /**
     * One Conn per lock MAC string, exactly as getLockMac() returns it. An entry lives from
     * connectDevice until Conn.closed removes it, and an entry here may still be connecting.
     */
    private final HashMap<String, Conn> conns = new HashMap<>();
    /**
     * The Conn that most recently became ready. Operations that take no Device act on it, and
     * closed() clears it when that Conn ends.
     */
    private Conn current;
    /**
     * scanning blocks a second startScan and is cleared on stop, on scan failure or when the
     * adapter leaves STATE_ON; receiverOn keeps the state receiver registered at most once.
     */
    private boolean scanning, receiverOn;

    private OnFoundDeviceListener foundListener;
    private OnDeviceScanFailedCallback scanFailedCallback;
    private OnDisconnectCallback disconnectCallback;
    private OnBluetoothStateListener stateListener;
    private OnStartAdvertisingCallback advertisingCallback;
    /**
     * Kept so that connections discovered later receive the same handlers in onServicesDiscovered.
     * Set through addFingerprintNotify and addCardNotify.
     */
    private FingerprintNotify fingerprintNotify;
    private CardNotify cardNotify;
    /**
     * Card reader data per lock MAC. getCardReaderPublicKey stores it only on success,
     * entryCardReaderMode reads it, and a later success for the same lock overwrites it.
     */
    private final HashMap<String, byte[]> readerKeys = new HashMap<>();

    private LockManager(Context context) {
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("eden_lock_keys", Context.MODE_PRIVATE);
        // With nothing stored, the default "[]" parses to an empty list, so localKeys starts as a
        // list on a fresh install.
        localKeys = gson.fromJson(prefs.getString("keys", "[]"), new TypeToken<ArrayList<LocalKey>>() {}.getType());
    }

    /**
     * Synchronized so that concurrent first calls build only one manager; the context passed in
     * later calls is ignored.
     */
    public static synchronized LockManager getInstance(Context context) {
        if (instance == null) {
            instance = new LockManager(context);
        }
        return instance;
    }

    /** Nothing to wait for: the manager is ready once built. */
    public void setInitSuccessListener(InitSuccessListener listener) {
        // Posted rather than called, so the listener runs on the main thread after this method has
        // returned.
        handler.post(listener::onInitSuccess);
    }

    // ---------------------------------------------------------------- keys

    /**
     * Asks the lock-key service (system property propertymanager.keyServer) for the user's keys:
     * POST /lockKeys {"appKey","userId","token"} -> {"code":0,"msg":..,"data":[{"keyId","mac","authCode"},..]}.
     */
    public void syncUserKeys(String appKey, String userId, String token, OnSyncUserKeysCallback callback) {
        // The HTTP exchange runs on a new thread because Android forbids network access on the
        // main thread; results come back through handler.
        new Thread(() -> {
            try {
                JsonObject body = new JsonObject();
                body.addProperty("appKey", appKey);
                body.addProperty("userId", userId);
                body.addProperty("token", token);
                // The base URL comes from the system property named in the method comment, with a
                // loopback default, and /lockKeys is appended to it.
                String url = System.getProperty("propertymanager.keyServer", "http://127.0.0.1:8092") + "/lockKeys";
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                // Connect and read each give up after 10 s, and the resulting exception reaches
                // syncFailed.
                c.setConnectTimeout(10000);
                c.setReadTimeout(10000);
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes("UTF-8"));
                }
                // Any status other than 200 becomes an IOException, so the body is read only for
                // 200 replies and the caller gets syncFailed.
                if (c.getResponseCode() != 200) {
                    throw new java.io.IOException("HTTP " + c.getResponseCode());
                }
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                try (InputStream in = c.getInputStream()) {
                    byte[] b = new byte[4096];
                    // Copies the body in 4 KB chunks until read returns -1. The bytes are decoded
                    // as UTF-8 only after the loop, so a multi-byte character split between two
                    // chunks stays intact.
                    for (int n; (n = in.read(b)) > 0; ) {
                        buf.write(b, 0, n);
                    }
                }
                KeyReply reply;
                // Gson's runtime errors are rethrown as the library's JsonParseException. An empty
                // body, which Gson parses to null, is turned into one too, so both cases reach
                // syncFailed.
                try {
                    reply = gson.fromJson(buf.toString("UTF-8"), KeyReply.class);
                } catch (RuntimeException e) {
                    throw new JsonParseException(e.getMessage());
                }
                if (reply == null) {
                    throw new JsonParseException("empty reply");
                }
                handler.post(() -> {
                    // Keys are replaced only when code is 0, and a reply without a data list then
                    // clears them. Other codes leave the stored keys in place and are still
                    // reported through syncResponse.
                    if (reply.code == 0) {
                        updateLocalKey(reply.data == null ? new ArrayList<>() : reply.data);
                    }
                    // The server's msg is used when present; otherwise the text comes from
                    // ErrorCodes for the same code.
                    callback.syncResponse(reply.code, reply.msg == null ? ErrorCodes.getMessage(reply.code) : reply.msg);
                });
            } catch (Exception e) {
                // Network, HTTP-status and parse failures all end here, on the main thread, with
                // the stored keys unchanged.
                handler.post(() -> callback.syncFailed(e));
            }
        }).start();
    }

    /**
     * Gson target for the reply; its field names match the JSON keys code, msg and data.
     */
    private static class KeyReply {
        int code;
        String msg;
        ArrayList<LocalKey> data;
    }

    public ArrayList<LocalKey> getLocalKeys() {
        // Returns the held list itself, not a copy.
        return localKeys;
    }

    public void updateLocalKey(ArrayList<LocalKey> keys) {
        localKeys = keys;
        // apply() writes the JSON to disk asynchronously; the constructor reads it back on the
        // next start.
        prefs.edit().putString("keys", gson.toJson(keys)).apply();
    }

    public void clearLocalKey() {
        // Stores an empty list, after which authCode falls back to LockCommands.DEFAULT_KEY for
        // every lock.
        updateLocalKey(new ArrayList<>());
    }

    /**
     * Compares MACs with colons removed and case ignored, skipping keys that lack a MAC or an auth
     * code; the first match wins. For example, a device at "C4:7F:51:0A:12:3B" becomes
     * "C47F510A123B" and matches a stored "c47f510a123b".
     */
    private LocalKey keyOf(Device device) {
        String mac = device.getLockMac().replace(":", "");
        for (LocalKey key : localKeys) {
            if (key.mac != null && key.authCode != null && key.mac.replace(":", "").equalsIgnoreCase(mac)) {
                return key;
            }
        }
        return null;
    }

    /** Whether the user holds a key for this lock. */
    public boolean checkDevice(Device device) {
        // A null device has no key, so the result is false.
        return device != null && keyOf(device) != null;
    }

    /** The auth code of the user's key for the lock, or the default key of a lock without administrator. */
    private byte[] authCode(Device device) {
        LocalKey key = device == null ? null : keyOf(device);
        // The stored authCode is hex and is decoded to bytes here. Without a matching key, the
        // lock is addressed with LockCommands.DEFAULT_KEY.
        return key == null ? LockCommands.DEFAULT_KEY : BytesUtil.hexStringToBytes(key.authCode);
    }

    // ---------------------------------------------------------------- scan

    public void setOnFoundDeviceListener(OnFoundDeviceListener listener) {
        foundListener = listener;
    }

    public void setOnDeviceScanFailedCallback(OnDeviceScanFailedCallback callback) {
        scanFailedCallback = callback;
    }

    public void setOnDisconnectCallback(OnDisconnectCallback callback) {
        disconnectCallback = callback;
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Null when the system offers no Bluetooth service; isBleEnable checks for that before
        // using the adapter.
        return manager == null ? null : manager.getAdapter();
    }

    public boolean isBleEnable() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    private BluetoothLeScanner scanner() {
        // Null while the adapter is missing or off. That makes startScanDevice a no-op and leaves
        // stopScanDevice only clearing the flag.
        return isBleEnable() ? adapter().getBluetoothLeScanner() : null;
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Scan results arrive off the main thread. Only records carrying at least 5 bytes of
            // manufacturer data under COMPANY_ID become a Device, and the rest are dropped.
            ScanRecord record = result.getScanRecord();
            byte[] m = record == null ? null : record.getManufacturerSpecificData(COMPANY_ID);
            if (m == null || m.length < 5) {
                return;
            }
            // Bytes 1..4 become the hex cipher id, and byte 0 becomes the version read unsigned,
            // so a first byte of 0xC8 yields "200", not "-56".
            Device device = new Device(result.getDevice(), result.getRssi(),
                    BytesUtil.toHexString(Arrays.copyOfRange(m, 1, 5)), String.valueOf(m[0] & 0xff));
            handler.post(() -> {
                if (foundListener != null) {
                    foundListener.onFoundDevice(device);
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            // Clearing scanning lets the next startScanDevice try again after a failure.
            handler.post(() -> {
                scanning = false;
                if (scanFailedCallback != null) {
                    scanFailedCallback.onDeviceScanFailedCallback(errorCode);
                }
            });
        }
    };

    public void startScanDevice() {
        BluetoothLeScanner scanner = scanner();
        // Returns without any error to the caller when Bluetooth is off or a scan is already
        // running.
        if (scanner == null || scanning) {
            return;
        }
        scanning = true;
        // No filter is given, so every nearby advertiser reaches onScanResult, which does the
        // filtering. Low-latency mode finds devices faster at the cost of more power.
        scanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback);
    }

    public void stopScanDevice() {
        BluetoothLeScanner scanner = scanner();
        if (scanner != null && scanning) {
            scanner.stopScan(scanCallback);
        }
        // The flag is cleared even when the adapter is off and no stop call was made, so a later
        // start is not blocked.
        scanning = false;
    }

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // Any state other than STATE_ON clears scanning, including turning off, off and
            // turning on. A missing extra reads as BluetoothAdapter.ERROR.
            int cur = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (cur != BluetoothAdapter.STATE_ON) {
                scanning = false;
            }
            if (stateListener != null) {
                // The previous state is passed along too, as BluetoothAdapter.ERROR when the
                // intent lacks it.
                stateListener.onBluetoothStateChanged(cur, intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.ERROR));
            }
        }
    };

    public void setOnBluetoothStateCallback(OnBluetoothStateListener listener) {
        stateListener = listener;
        // The receiver is registered on the first call only; later calls just swap the listener it
        // reports to.
        if (!receiverOn) {
            context.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            receiverOn = true;
        }
    }

    /** Releases scan, connections, advertising and the state receiver. */
    public void unbindBleService() {
        stopScanDevice();
        // Iterates over a copy because closed() removes each Conn from conns. Each close uses
        // GATT_SUCCESS, so a connect still pending gets connectError with -1, and
        // disconnectCallback fires once per lock.
        for (Conn c : new ArrayList<>(conns.values())) {
            c.closed(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        }
        stopAdvertising();
        if (receiverOn) {
            context.unregisterReceiver(stateReceiver);
            receiverOn = false;
        }
    }

    // ---------------------------------------------------------------- connection

    /**
     * Connects to the lock and enables its notifications; scanning stops meanwhile (the app starts it
     * again after the disconnect). A lock already connected answers at once; a connect under way is not
     * started twice.
     */
    public void connectDevice(Device device, long timeout, OnConnectCallback callback) {
        // An existing entry means a connection is either ready or under way. In the second case
        // this callback is not kept, and only the first caller's callback will be answered.
        Conn c = conns.get(device.getLockMac());
        if (c != null) {
            if (c.ready) {
                handler.post(() -> callback.connectSuccess(c.device));
            }
            return;
        }
        stopScanDevice();
        Conn conn = new Conn(device, callback);
        // Filed before connectGatt, so another connectDevice call for this MAC already sees a
        // connection under way.
        conns.put(device.getLockMac(), conn);
        BluetoothDevice bd = device.getBluetoothDevice();
        // From API 23 the LE transport is requested explicitly, while older versions use the
        // overload without it. autoConnect is false, so the connect is attempted directly.
        conn.gatt = Build.VERSION.SDK_INT >= 23 ? bd.connectGatt(context, false, conn, BluetoothDevice.TRANSPORT_LE)
                : bd.connectGatt(context, false, conn);
        // If ready() has not run within timeout ms, the Conn closes with status -1.
        handler.postDelayed(conn.timeout, timeout);
    }

    public void disConnect(Device device) {
        // Unknown locks are ignored; otherwise the close, including disconnectCallback, runs
        // before this method returns.
        Conn c = conns.get(device.getLockMac());
        if (c != null) {
            c.closed(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    /**
     * Per-connection state plus the GATT callback that receives its events. Each event is
     * re-posted to the main thread before it touches these fields or the controller.
     */
    private final class Conn extends BluetoothGattCallback {
        final Device device;
        final BleLockController controller = new BleLockController();
        BluetoothGatt gatt;
        /**
         * Callback of the connectDevice call that created this Conn. It is cleared once answered,
         * so connectSuccess or connectError is called at most once.
         */
        OnConnectCallback pending;
        boolean ready;
        /**
         * notifies counts the fff2/fff3 characteristics found in discovery and subscribed counts
         * descriptor writes; the connection becomes ready when the two are equal.
         */
        int notifies, subscribed;
        /**
         * Posted by connectDevice; status -1 marks a connect that ran out of time.
         */
        final Runnable timeout = () -> closed(-1, BluetoothProfile.STATE_DISCONNECTED);

        Conn(Device device, OnConnectCallback pending) {
            this.device = device;
            this.pending = pending;
        }

        /**
         * The timeout is removed first, so it cannot close a connection that has just become
         * ready. pending is cleared before it is called, so a repeat call does not report twice.
         */
        void ready() {
            ready = true;
            handler.removeCallbacks(timeout);
            current = this;
            OnConnectCallback cb = pending;
            pending = null;
            if (cb != null) {
                cb.connectSuccess(device);
            }
        }

        /** Ends the connection; a connect still pending fails with the GATT status (-1 for a timeout). */
        void closed(int status, int newState) {
            // Only the Conn still filed under its MAC may close. Repeated closes, and late events
            // from an old GATT after a new connect to the same lock, stop here.
            if (conns.get(device.getLockMac()) != this) {
                return;
            }
            conns.remove(device.getLockMac());
            handler.removeCallbacks(timeout);
            // The controller's auth state is reset before the GATT is released.
            controller.resetAuth();
            if (current == this) {
                current = null;
            }
            if (gatt != null) {
                // disconnect() then close() releases the GATT client. closed() does nothing for it
                // afterwards because its map entry is already gone.
                gatt.disconnect();
                gatt.close();
            }
            if (pending != null) {
                // GATT_SUCCESS maps to -1, so a close requested before ready reports the same code
                // as a timeout. A GATT error passes through unchanged, so status 133 gives
                // connectError(133, ...).
                int code = status == BluetoothGatt.GATT_SUCCESS ? -1 : status;
                pending.connectError(code, ErrorCodes.getMessage(code));
                pending = null;
            }
            if (disconnectCallback != null) {
                // Fires on every close, including for connects that never became ready.
                disconnectCallback.onDisconnect(device, status, newState);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Logged on the binder thread before the event is posted, and only when
            // BuildConfig.debug is set.
            if (BuildConfig.debug) Log.i(TAG, "onConnectionStateChange " + status + " " + newState);
            handler.post(() -> {
                // A successful connect starts service discovery, and an error status or a
                // disconnect closes the connection. Other states with success status, such as
                // connecting, are ignored.
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    g.discoverServices();
                } else if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED) {
                    closed(status, BluetoothProfile.STATE_DISCONNECTED);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                BluetoothGattService service = g.getService(SERVICE);
                // A failed discovery or a missing lock service ends the connection through
                // closed(), which reports connectError.
                if (status != BluetoothGatt.GATT_SUCCESS || service == null) {
                    closed(status, BluetoothProfile.STATE_DISCONNECTED);
                    return;
                }
                for (BluetoothGattCharacteristic ch : service.getCharacteristics()) {
                    String id = ch.getUuid().toString();
                    // Characteristics whose UUIDs start with fff2 or fff3 count as notify
                    // channels; onDescriptorWrite waits for one write per counted channel.
                    if (id.startsWith("0000fff2") || id.startsWith("0000fff3")) {
                        notifies++;
                    }
                }
                // The controller gets the current notify handlers and then the GATT. A later
                // addFingerprintNotify or addCardNotify updates it directly.
                controller.setFingerprintNotify(fingerprintNotify);
                controller.setCardNotify(cardNotify);
                controller.setGatt(g);
                // With no notify channel, nothing will trigger onDescriptorWrite, so the
                // connection is ready at once.
                if (notifies == 0) {
                    ready();
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                // Runs for every descriptor write, whatever its status. The !ready check keeps
                // ready() from running again if more writes arrive.
                controller.resubscribeNotify(g);
                if (++subscribed == notifies && !ready) {
                    ready();
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            // The write status is not passed on; the controller is only told that the write
            // finished.
            handler.post(controller::onWriteComplete);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            // On older platforms the value arrives inside the characteristic. It is copied now
            // because the characteristic may change again before the posted runnable reads it.
            byte[] value = ch.getValue().clone();
            handler.post(() -> controller.onCharacteristicChanged(ch, value));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            // On newer platforms the value is passed directly. It is copied as well, so the posted
            // runnable keeps its own bytes.
            byte[] copy = value.clone();
            handler.post(() -> controller.onCharacteristicChanged(ch, copy));
        }
    }

    /** The controller of the device's connection (or of the last connected lock), null when not connected. */
    private BleLockController controller(Device device) {
        // A null device means the current Conn. A Conn that exists but is not ready also gives
        // null, so operations made during a connect answer NOT_CONNECTED.
        Conn c = device == null ? current : conns.get(device.getLockMac());
        return c != null && c.ready ? c.controller : null;
    }

    private static String msg(int code) {
        // Shared text lookup for the codes reported to callers.
        return ErrorCodes.getMessage(code);
    }

    // ---------------------------------------------------------------- operations

    public void unlock(String appKey, String userId, String token, Device device, OnUserUnlockCallback callback) {
        BleLockController c = controller(device);
        // Failures are reported synchronously on the caller's thread, not posted.
        if (c == null) {
            callback.OnUserUnlockCallback(NOT_CONNECTED, msg(NOT_CONNECTED), -1);
        } else if (!checkDevice(device)) {
            callback.OnUserUnlockCallback(-3, msg(-3), -1);
        } else {
            c.unlockNormalUser(authCode(device), callback::OnUserUnlockCallback);
        }
    }

    /** Lowers the park lock: the lock's open command. */
    public void parkUnlock(String appKey, String userId, String token, Device device, OnUserOptParkLockCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onUserOptParkLockCallback(NOT_CONNECTED, msg(NOT_CONNECTED));
        } else {
            // Uses the same open command as unlock but skips the key check, and drops the extra
            // value.
            c.unlockNormalUser(authCode(device), (code, m, extra) -> callback.onUserOptParkLockCallback(code, m));
        }
    }

    /** Raises the park lock: ends its normal-open state. */
    public void parkLock(String appKey, String userId, String token, Device device, OnUserOptParkLockCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onUserOptParkLockCallback(NOT_CONNECTED, msg(NOT_CONNECTED));
        } else {
            // Passing false to changeNormalOpen is how the park lock is raised.
            c.changeNormalOpen(false, authCode(device), callback::onUserOptParkLockCallback);
        }
    }

    /** Asks the card reader for its key (8 bytes), kept for entryCardReaderMode. */
    public void getCardReaderPublicKey(String appKey, Device device, OnGetCardReaderPublicKeyCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onGetCardReaderPublicKeyCallback(NOT_CONNECTED, msg(NOT_CONNECTED));
            return;
        }
        c.requestEntryCard(authCode(device), (code, m, data) -> {
            // Only a successful reply stores the data; the caller receives the code and message
            // but not the bytes.
            if (code == 0) {
                readerKeys.put(device.getLockMac(), data);
            }
            callback.onGetCardReaderPublicKeyCallback(code, m);
        });
    }

    /** Answers the card reader with its key, which puts it into card-issuing mode. */
    public void entryCardReaderMode(String appKey, Device device, OnEntryCardReaderModeCallback callback) {
        BleLockController c = controller(device);
        // device must not be null here, since its MAC selects the stored reader data.
        byte[] key = readerKeys.get(device.getLockMac());
        // A missing reader key is also reported as NOT_CONNECTED, so getCardReaderPublicKey must
        // succeed on the same lock first.
        if (c == null || key == null) {
            callback.onEntryCardReaderModeCallback(NOT_CONNECTED, msg(NOT_CONNECTED));
        } else {
            c.respondEntryCard(key, callback::onEntryCardReaderModeCallback);
        }
    }

    public void initCard(String appKey, OnInitCardCallback callback) {
        // Acts on current. current.device is set whenever controller(null) returns non-null, so
        // the auth code lookup below has a device.
        BleLockController c = controller(null);
        if (c == null) {
            callback.onInitCardCallback(NOT_CONNECTED, msg(NOT_CONNECTED));
        } else {
            // The leading 0 is passed to initCard as is.
            c.initCard(0, authCode(current.device), callback::onInitCardCallback);
        }
    }

    public void initCardPartly(int type, String appKey, OnInitCardCallback callback) {
        BleLockController c = controller(null);
        if (c == null) {
            callback.onInitCardCallback(NOT_CONNECTED, msg(NOT_CONNECTED));
        } else {
            // Same as initCard, with type forwarded.
            c.initCardPartly(0, authCode(current.device), type, callback::onInitCardCallback);
        }
    }

    /** Adds the cards one after another (each number as up to 16 hex digits); reports the first error or the last result. */
    public void addCard(String appKey, Device device, String[] cardType, OnAddCardCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onAddCardCallback(NOT_CONNECTED, msg(NOT_CONNECTED));
        } else {
            // Starts the chain at index 0; cardType must hold at least one number.
            addCards(c, authCode(device), cardType, 0, callback);
        }
    }

    private void addCards(BleLockController c, byte[] auth, String[] cards, int i, OnAddCardCallback callback) {
        // Left-pads with zeros and keeps the last 16 hex digits, so "1A2B" becomes
        // "0000000000001A2B", which is 8 bytes. A longer number loses its leading digits.
        String hex = "0000000000000000" + cards[i];
        c.addCard(BytesUtil.hexStringToBytes(hex.substring(hex.length() - 16)), auth, (code, m) -> {
            // The next card is sent only after the lock has answered the previous one, so cards go
            // out one at a time. The chain stops at the first nonzero code.
            if (code != 0 || i == cards.length - 1) {
                callback.onAddCardCallback(code, m);
            } else {
                addCards(c, auth, cards, i + 1, callback);
            }
        });
    }

    public void clearCard(OnClearCardCallback callback) {
        BleLockController c = controller(null);
        if (c == null) {
            callback.onClearCardCallback(NOT_CONNECTED, msg(NOT_CONNECTED));
        } else {
            // Acts on the current connection, like initCard.
            c.clearCards(authCode(current.device), callback::onClearCardCallback);
        }
    }

    public void cardStatus(OnCardStatusCallback callback) {
        BleLockController c = controller(null);
        if (c == null) {
            callback.onCardStatusCallback(NOT_CONNECTED, msg(NOT_CONNECTED), 0, 0, null, null);
        } else {
            // Result values are forwarded one to one; on failure they are zeros and nulls.
            c.listenCardStatus(authCode(current.device), callback::onCardStatusCallback);
        }
    }

    /** Sets after how many seconds without traffic the lock hangs up. */
    public void updateTime(Device device, int offsetTime, OnUpdateTimeCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onUpdateTimeCallback(NOT_CONNECTED, msg(NOT_CONNECTED));
        } else {
            // offsetTime is passed to the controller unchanged.
            c.updateDisconnectTime(offsetTime, authCode(device), callback::onUpdateTimeCallback);
        }
    }

    public void getLockInfo(OnGetLockInfoCallback callback) {
        BleLockController c = controller(null);
        if (c == null) {
            callback.onGetLockInfoCallback(NOT_CONNECTED, msg(NOT_CONNECTED), 0, null, null, 0);
        } else {
            // Also acts on the current connection.
            c.getLockInfo(authCode(current.device), callback::onGetLockInfoCallback);
        }
    }

    public void changeNormalOpen(Device device, boolean open, OnChangeNormalOpenCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onChangeNormalOpenCallback(NOT_CONNECTED, msg(NOT_CONNECTED));
        } else {
            c.changeNormalOpen(open, authCode(device), callback::onChangeNormalOpenCallback);
        }
    }

    public void changeElectronicLock(Device device, boolean enable, OnChangeElectronicLockCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onChangeElectronicLockCallback(NOT_CONNECTED, msg(NOT_CONNECTED));
        } else {
            c.changeElectronicReverseLock(enable, authCode(device), callback::onChangeElectronicLockCallback);
        }
    }

    public void changeOpenTone(Device device, boolean enable, OnChangeOpenToneCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onChangeOpenToneCallback(NOT_CONNECTED, msg(NOT_CONNECTED));
        } else {
            c.changeOpenTone(enable, authCode(device), callback::onChangeOpenToneCallback);
        }
    }

    public void changeAntiLockAlarm(Device device, boolean enable, OnChangeAntiLockAlarmCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onChangeAntiLockAlarmCallback(NOT_CONNECTED, msg(NOT_CONNECTED));
        } else {
            c.changeAntiLockAlarm(enable, authCode(device), callback::onChangeAntiLockAlarmCallback);
        }
    }

    public void changeLockUseState(Device device, int useState, OnChangeOpenToneCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onChangeOpenToneCallback(NOT_CONNECTED, msg(NOT_CONNECTED));
        } else {
            // Reports through OnChangeOpenToneCallback, the same interface that changeOpenTone
            // uses.
            c.changeLockUseState(useState, authCode(device), callback::onChangeOpenToneCallback);
        }
    }

    public void addLockPassword(Device device, boolean modeBit1, boolean modeBit2, boolean modeBit3, String password, OnAddLockPasswordCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onAddLockPasswordCallback(NOT_CONNECTED, msg(NOT_CONNECTED), 0);
        } else {
            // The mode bits and password are forwarded unchanged, and the callback receives the
            // index the controller reports.
            c.addLockPassword(modeBit1, modeBit2, modeBit3, password, authCode(device), callback::onAddLockPasswordCallback);
        }
    }

    public void changePassword(Device device, int keyType, String oldPassword, String newPassword, OnChangePasswordCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onChangePasswordCallback(NOT_CONNECTED, msg(NOT_CONNECTED));
        } else {
            c.changePassword(keyType, oldPassword, newPassword, authCode(device), callback::onChangePasswordCallback);
        }
    }

    public void changeAddCardMode(Device device, boolean open, boolean modeBit1, boolean modeBit2, boolean modeBit3, OnChangeAddCardModeCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onChangeAddCardModeCallback(NOT_CONNECTED, msg(NOT_CONNECTED));
        } else {
            c.changeAddCardMode(open, modeBit1, modeBit2, modeBit3, authCode(device), callback::onChangeAddCardModeCallback);
        }
    }

    public void changeAddFingerprintManagement(Device device, boolean open, boolean modeBit1, boolean modeBit2, boolean modeBit3, OnChangeAddFingerprintManagementCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onChangeAddFingerprintManagementCallback(NOT_CONNECTED, msg(NOT_CONNECTED), 0);
        } else {
            c.changeAddFingerprintManagement(open, modeBit1, modeBit2, modeBit3, authCode(device), callback::onChangeAddFingerprintManagementCallback);
        }
    }

    public void deleteKey(Device device, int keyType, int keyIndex, OnDeleteKeyCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onDeleteKeyCallback(NOT_CONNECTED, msg(NOT_CONNECTED));
        } else {
            c.deleteKey(keyType, keyIndex, authCode(device), callback::onDeleteKeyCallback);
        }
    }

    public void getKeyCount(Device device, OnGetKeyCountCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onGetKeyCountCallback(NOT_CONNECTED, msg(NOT_CONNECTED), 0, 0, 0);
        } else {
            c.getKeyCount(authCode(device), callback::onGetKeyCountCallback);
        }
    }

    public void getKeyInfo(Device device, int keyType, int keyIndex, int keyLen, OnGetKeyInfoCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onGetKeyInfoCallback(NOT_CONNECTED, msg(NOT_CONNECTED), 0, null);
        } else {
            // keyType, keyIndex and keyLen go to the controller unchanged; a total and the KeyInfo
            // list come back.
            c.getKeyInfo(keyType, keyIndex, keyLen, authCode(device), callback::onGetKeyInfoCallback);
        }
    }

    public void restoreFactorySetting(Device device, OnRestoreFactorySettingCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onRestoreFactorySettingCallback(NOT_CONNECTED, msg(NOT_CONNECTED));
        } else {
            c.restoreFactorySetting(authCode(device), callback::onRestoreFactorySettingCallback);
        }
    }

    /** Fingerprint enrolment events of the connected lock (and of later connections). */
    public void addFingerprintNotify(OnAddFingerprintNotifyCallback callback) {
        // Adapts the API callback to FingerprintNotify and pushes it into each existing
        // controller, including those still connecting.
        fingerprintNotify = callback::onAddFingerprintNotifyCallback;
        for (Conn c : conns.values()) {
            c.controller.setFingerprintNotify(fingerprintNotify);
        }
    }

    public void addCardNotify(OnAddCardNotifyCallback callback) {
        // Follows the same pattern as addFingerprintNotify, for card events.
        cardNotify = callback::onAddCardNotifyCallback;
        for (Conn c : conns.values()) {
            c.controller.setCardNotify(cardNotify);
        }
    }

    public void messageConfirm(Device device, OnMessageConfirmCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onMessageConfirmCallback(NOT_CONNECTED, msg(NOT_CONNECTED));
        } else {
            c.confirmMessage(authCode(device), callback::onMessageConfirmCallback);
        }
    }

    public void getLockLogOverview(Device device, OnGetLockLogOverviewCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onGetLockLogOverviewCallback(NOT_CONNECTED, msg(NOT_CONNECTED), 0L, 0L);
        } else {
            c.getLockLogOverview(authCode(device), callback::onGetLockLogOverviewCallback);
        }
    }

    public void getLockLog(Device device, long startNo, OnGetLockLogCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onGetLockLogCallback(NOT_CONNECTED, msg(NOT_CONNECTED), null);
        } else {
            // startNo selects where reading starts, and the callback carries a single LockLog.
            c.getLockLog(startNo, authCode(device), callback::onGetLockLogCallback);
        }
    }

    /** Binds the user as administrator: the callback gets the admin key (hex) and index the lock hands out. */
    public void addAdmin(Device device, String newAdminKey, String appKey, OnAddAdminCallback callback) {
        BleLockController c = controller(device);
        if (c == null) {
            callback.onAddAdminCallback(NOT_CONNECTED, msg(NOT_CONNECTED), null, -1);
        } else {
            // authenticate is called with true and the new key. Of its seven result values, only
            // the code, message, key hex and index reach the caller. A lock with no stored key is
            // addressed with LockCommands.DEFAULT_KEY.
            c.authenticate(true, newAdminKey, authCode(device), (code, m, s1, s2, key, keyHex, index) -> callback.onAddAdminCallback(code, m, keyHex, index));
        }
    }

    public void calibrateTime(OnCalibrateTimeCallback callback) {
        BleLockController c = controller(null);
        if (c == null) {
            callback.onCalibrateTimeCallback(NOT_CONNECTED, msg(NOT_CONNECTED));
        } else {
            // The only operation that sends no auth code.
            c.calibrateTime(callback::onCalibrateTimeCallback);
        }
    }

    // ---------------------------------------------------------------- advertising

    private final AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        // startLCAdvertising also calls this callback directly when no advertiser exists. Success
        // reports code 0 with msg(0).
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            if (advertisingCallback != null) {
                advertisingCallback.onStartAdvertisingCallback(0, msg(0));
            }
        }

        @Override
        public void onStartFailure(int errorCode) {
            if (advertisingCallback != null) {
                advertisingCallback.onStartAdvertisingCallback(errorCode, msg(errorCode));
            }
        }
    };

    /**
     * Pending renewal of a looped advertisement; stopAdvertising cancels it.
     */
    private Runnable readvertise;

    public void setOnStartAdvertisingCallback(OnStartAdvertisingCallback callback) {
        advertisingCallback = callback;
    }

    /**
     * Unlocks without a connection: advertises, under company id 0xFFFF, [channel count, channels..., the
     * user's auth frame for the lock]; with isLoop it is renewed (new frame) every loopInterval ms.
     */
    public void startLCAdvertising(Device device, int[] channels, boolean isLoop, int loopInterval, String appKey, String userId, String userToken) {
        // Stopping first leaves at most one advertisement and one pending renewal.
        stopAdvertising();
        BluetoothLeAdvertiser advertiser = isBleEnable() ? adapter().getBluetoothLeAdvertiser() : null;
        if (advertiser == null) {
            // No advertiser, whether Bluetooth is off or unsupported, is reported as
            // FEATURE_UNSUPPORTED through the same callback path.
            advertiseCallback.onStartFailure(AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED);
            return;
        }
        // A new CryptoHelper builds a type-2 auth frame with a fresh random nonce, so each renewal
        // broadcasts different bytes.
        byte[] frame = new CryptoHelper().buildAuthFrame(authCode(device), (byte) 2);
        // The payload is the channel count, the channel bytes, then the 20-byte frame. Channels
        // {3, 7} give [2, 3, 7, frame...], 23 bytes in all, and each channel keeps only its low 8
        // bits.
        byte[] payload = new byte[1 + channels.length + frame.length];
        payload[0] = (byte) channels.length;
        for (int i = 0; i < channels.length; i++) {
            payload[1 + i] = (byte) channels[i];
        }
        System.arraycopy(frame, 0, payload, 1 + channels.length, frame.length);
        // Non-connectable, so the lock can only read the broadcast.
        advertiser.startAdvertising(new AdvertiseSettings.Builder().setConnectable(false).build(),
                new AdvertiseData.Builder().addManufacturerData(COMPANY_ID, payload).build(), advertiseCallback);
        if (isLoop) {
            // Each renewal calls this method again, which stops the running advertisement and
            // schedules the next one, until stopAdvertising clears readvertise.
            readvertise = () -> startLCAdvertising(device, channels, true, loopInterval, appKey, userId, userToken);
            handler.postDelayed(readvertise, loopInterval);
        }
    }

    public void stopAdvertising() {
        // The renewal is cancelled before the advertisement stops, so a pending renewal cannot
        // restart it.
        if (readvertise != null) {
            handler.removeCallbacks(readvertise);
            readvertise = null;
        }
        BluetoothLeAdvertiser advertiser = isBleEnable() ? adapter().getBluetoothLeAdvertiser() : null;
        if (advertiser != null) {
            // Stopping uses the same callback object that started the advertisement.
            advertiser.stopAdvertising(advertiseCallback);
        }
    }
}
