package com.brarolia.library.module;

import android.bluetooth.BluetoothDevice;

/**
 * A lock seen in a scan: its Bluetooth device, signal and the advertised cipher id and protocol version.
 */
public class Device {
    private final BluetoothDevice bluetoothDevice;
    private final int rssi;
    private final String cipherId;
    private final String protocolVersion;

    public Device(BluetoothDevice bluetoothDevice, int rssi, String cipherId, String protocolVersion) {
        this.bluetoothDevice = bluetoothDevice;
        this.rssi = rssi;
        this.cipherId = cipherId;
        this.protocolVersion = protocolVersion;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public int getRssi() {
        return rssi;
    }

    /** "AA:BB:CC:DD:EE:FF" */
    public String getLockMac() {
        return bluetoothDevice.getAddress();
    }

    public String getCipherId() {
        return cipherId;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }
}
