/*
 * Looks up nearby park lock Devices by MAC in a map the caller passes in, which is kept rather
 * than copied, and holds one listener.
 */
package com.beltetix.lib_common.service;

import com.brarolia.library.module.Device;

import java.util.HashMap;

/**
 * Park locks found nearby, by MAC ("AA:BB:CC:DD:EE:FF").
 */
public class ParkLockController {
    
    private final HashMap<String, Device> mParkMap;
    private OnScanParkLockChangeListener mListener;
    
    public ParkLockController(HashMap<String, Device> parkMap) {
        mParkMap = parkMap;
    }
    
    /**
     * Returns null for an unknown MAC; keys must match exactly, case included, since HashMap
     * compares strings with equals.
     */
    public Device getParkDeviceByMac(String mac) {
        return mParkMap.get(mac);
    }
    
    public void setScanParkLockChangeListener(OnScanParkLockChangeListener listener) {
        mListener = listener;
    }
    
    public interface OnScanParkLockChangeListener {
    }
}
