// Stands in for a Bluetooth LE door lock next to the phone (a device, not to be had here). Under Robolectric's
// Bluetooth shadows it advertises (company 0xFFFF: protocol version, cipher id), accepts the phone's GATT connection
// (service fff0: fff1 write, fff2 replies, fff3 events) and answers the bundled lock library's protocol as the lock
// side, with the library's own CryptoHelper and LockCommands: key check (auth), session key, open door, then hangs up.
// Its keys are auth codes; LOCK_A is the lock of stubs/server/data.json device 1 ("A座大门").
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import com.brarolia.library.ble.CryptoHelper;
import com.brarolia.library.ble.LockCommands;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

public class StandInLock {
  public static final String MAC_A = "AA:BB:CC:DD:EE:FF", AUTH_A = "00112233445566778899aabbccddeeff";
  static final UUID SERVICE = uuid("fff0"), WRITE = uuid("fff1"), REPLY = uuid("fff2"), EVENT = uuid("fff3");
  /** How often the lock advertises, ms. */
  static final long ADVERTISING_INTERVAL = 1000;

  public final String mac;
  public final BluetoothDevice device;
  /** Signal strength the phone hears. */
  public int rssi = -50;
  /** GATT status the phone's stack gives a connect: 0, or 133 when the stack is in a bad state. */
  public int linkStatus = BluetoothGatt.GATT_SUCCESS;
  /** How often the door opened. */
  public int opened;

  private final String name;
  private final int version;
  private final byte[] cipherId;
  /** auth code (hex) -> valid until (ms of the lock's clock, 0 = no end). */
  private final Map<String, Long> keys = new LinkedHashMap<>();
  private final CryptoHelper crypto = new CryptoHelper();
  private final Handler main = new Handler(Looper.getMainLooper());
  private final Runnable advertising = this::advertise;
  private boolean placed;

  public StandInLock(String mac, String name, int version, int cipherId) {
    this.mac = mac;
    this.name = name;
    this.version = version;
    this.cipherId = new byte[] {(byte) (cipherId >> 24), (byte) (cipherId >> 16), (byte) (cipherId >> 8), (byte) cipherId};
    device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
    shadowOf(device).setName(name);
    shadowOf(device).setGattConnectionInterceptor(this::accept);
  }

  /** The lock of the door "A座大门" (device 1 of the server's data), holding that door's key. */
  public static StandInLock lockA() {
    return new StandInLock(MAC_A, "A座大门", 1, 1).key(AUTH_A, 0);
  }

  /** Adds a key the lock accepts until validUntil (ms, 0 = no end). */
  public StandInLock key(String authCode, long validUntil) {
    keys.put(authCode.toLowerCase(), validUntil);
    return this;
  }

  /** Puts the lock near the phone (Bluetooth on): every scan the phone starts hears it, and it keeps advertising. */
  public StandInLock place() {
    shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(scanResult());
    placed = true;
    main.removeCallbacks(advertising);
    main.postDelayed(advertising, ADVERTISING_INTERVAL);
    return this;
  }

  private void advertise() {
    if (!placed) return;
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    if (adapter.isEnabled()) {
      BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
      for (ScanCallback cb : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) cb.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, scanResult());
    }
    main.postDelayed(advertising, ADVERTISING_INTERVAL);
  }

  /** Takes the lock out of range: it stops advertising, and scans the phone starts no longer hear it. */
  public void remove() {
    placed = false;
    main.removeCallbacks(advertising);
    ReflectionHelpers.<Set<ScanResult>>getField(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()), "scanResults")
        .removeIf(r -> r.getDevice().equals(device));
  }

  private ScanResult scanResult() {
    ByteArrayOutputStream ad = new ByteArrayOutputStream();
    ad.write(new byte[] {2, 1, 6, 8, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) version}, 0, 8);
    ad.write(cipherId, 0, 4);
    byte[] n = name.getBytes(StandardCharsets.UTF_8);
    ad.write(n.length + 1);
    ad.write(9);
    ad.write(n, 0, n.length);
    try {
      ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) ad.toByteArray());
      return new ScanResult(device, record, rssi, 0);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The phone connects: the lock offers its service, or the phone's stack fails with linkStatus. */
  private void accept(BluetoothGatt gatt) {
    ShadowBluetoothGatt sg = shadowOf(gatt);
    BluetoothGattCallback app = sg.getGattCallback();
    if (linkStatus != BluetoothGatt.GATT_SUCCESS) {
      main.post(() -> app.onConnectionStateChange(gatt, linkStatus, BluetoothProfile.STATE_DISCONNECTED));
      return;
    }
    BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
    for (UUID id : new UUID[] {REPLY, EVENT}) {
      BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(id, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
      c.addDescriptor(new BluetoothGattDescriptor(LockCommands.CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
      service.addCharacteristic(c);
      sg.allowCharacteristicNotification(c);
    }
    sg.addDiscoverableService(service);
    sg.setGattCallback(new Link(gatt, app, service));
    main.post(() -> sg.notifyConnection(mac));
  }

  /** One connection: hands every callback on to the phone's, and answers what the phone writes to fff1. */
  private final class Link extends BluetoothGattCallback {
    final BluetoothGatt gatt;
    final BluetoothGattCallback app;
    final BluetoothGattCharacteristic reply;
    byte[] sessionKey;

    Link(BluetoothGatt gatt, BluetoothGattCallback app, BluetoothGattService service) {
      this.gatt = gatt;
      this.app = app;
      reply = service.getCharacteristic(REPLY);
    }

    @Override public void onConnectionStateChange(BluetoothGatt g, int status, int newState) { app.onConnectionStateChange(g, status, newState); }
    @Override public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
    @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) { app.onDescriptorWrite(g, d, status); }
    @Override public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) { app.onCharacteristicChanged(g, c); }
    @Override public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] v) { app.onCharacteristicChanged(g, c, v); }
    @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) { app.onCharacteristicRead(g, c, status); }
    @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] v, int status) { app.onCharacteristicRead(g, c, v, status); }
    @Override public void onMtuChanged(BluetoothGatt g, int mtu, int status) { app.onMtuChanged(g, mtu, status); }
    @Override public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) { app.onReadRemoteRssi(g, rssi, status); }

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
      byte[] packet = c.getValue().clone();
      app.onCharacteristicWrite(g, c, status);
      if (c.getUuid().equals(WRITE)) main.post(() -> receive(packet)); // the lock answers after the write completes
    }

    private void receive(byte[] p) {
      if (p.length != 20) return;
      if (sessionKey == null) {
        authenticate(p);
        return;
      }
      byte[] frame = crypto.decrypt(p, sessionKey);
      if (!crypto.verify(p, frame)) return; // a corrupt packet is dropped
      if (frame[0] == 0x01 && frame[1] == 0x01) { // open the door
        opened++;
        send(crypto.encrypt(new byte[] {0x01, 0x01, 0x00}, sessionKey));
        hangUp();
      }
    }

    /** AA | type | nonce(8) | AES(K, nonce|type)[0..8) | CRC: finds the key whose K = MD5(authCode) made it. */
    private void authenticate(byte[] p) {
      if (p[0] != (byte) 0xAA || !crypto.verify(p, Arrays.copyOf(p, 16))) return;
      byte[] block = Arrays.copyOf(Arrays.copyOfRange(p, 2, 10), 16);
      block[8] = p[1];
      int status = 0x01; // no key of this lock
      byte[] k = null;
      for (Map.Entry<String, Long> e : keys.entrySet()) {
        byte[] kk = md5(hex(e.getKey()));
        if (Arrays.equals(Arrays.copyOf(crypto.encrypt(block, kk), 8), Arrays.copyOfRange(p, 10, 18))) {
          k = kk;
          status = e.getValue() != 0 && System.currentTimeMillis() > e.getValue() ? 0x05 : 0x00; // 5: key expired
          break;
        }
      }
      byte[] r = new byte[20];
      r[0] = (byte) 0xAA;
      r[1] = (byte) status;
      if (status == 0) {
        sessionKey = new byte[16];
        new SecureRandom().nextBytes(sessionKey);
        System.arraycopy(crypto.encrypt(sessionKey, k), 0, r, 2, 16);
      }
      System.arraycopy(crypto.encrypt(Arrays.copyOf(r, 18), new byte[16]), 18, r, 18, 2); // CRC16 of r[0..18)
      send(r);
      if (status != 0) hangUp();
    }

    /** Notifies on fff2 when the phone has enabled it. */
    private void send(byte[] packet) {
      if (!Arrays.equals(reply.getDescriptor(LockCommands.CLIENT_CONFIG).getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) return;
      if (Build.VERSION.SDK_INT >= 33) {
        app.onCharacteristicChanged(gatt, reply, packet);
      } else {
        reply.setValue(packet);
        app.onCharacteristicChanged(gatt, reply);
      }
    }

    private void hangUp() {
      sessionKey = null;
      main.post(() -> shadowOf(gatt).notifyDisconnection(mac));
    }
  }

  private static UUID uuid(String s) {
    return UUID.fromString("0000" + s + "-0000-1000-8000-00805f9b34fb");
  }

  private static byte[] hex(String s) {
    byte[] b = new byte[s.length() / 2];
    for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
    return b;
  }

  private static byte[] md5(byte[] b) {
    try {
      return MessageDigest.getInstance("MD5").digest(b);
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
