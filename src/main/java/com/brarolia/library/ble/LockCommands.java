package com.brarolia.library.ble;

import java.util.UUID;

/**
 * Fixed 15-byte requests [class, op, args...] and the constants of the lock's GATT profile.
 */
public class LockCommands {
    /** Client characteristic configuration descriptor. */
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Key of a lock that has no administrator yet (auth type 3). */
    public static final byte[] DEFAULT_KEY = new byte[16];

    static final byte[] AUTH_CONFIRM = cmd(0x01, 0x01);
    static final byte[] BATTERY_QUERY = cmd(0x01, 0x04);
    static final byte[] ADMIN_REQUEST = cmd(0x02, 0x01);
    static final byte[] BIND_REQUEST = cmd(0x05, 0x01);
    static final byte[] BIND_CONFIRM = cmd(0x05, 0x02);
    static final byte[] TIME_10S = cmd(0x07, 0x04, 10);
    static final byte[] TIME_240S = cmd(0x07, 0x04, 240);
    static final byte[] RESET = cmd(0x07, 0x0b);
    static final byte[] ENTRY_CARD_REQUEST = cmd(0x08, 0x02);
    static final byte[] CLEAR_CARDS = cmd(0x08, 0x06);
    static final byte[] GET_LOCK_INFO = cmd(0xf5, 0x01);
    static final byte[] GET_LOCK_STATE = cmd(0xf5, 0x02);
    static final byte[] GET_KEY_COUNT = cmd(0xf5, 0x0b);
    static final byte[] LOG_OVERVIEW_REQUEST = cmd(0xf7, 0x00);

    private static byte[] cmd(int... head) {
        byte[] c = new byte[15];
        for (int i = 0; i < head.length; i++) {
            c[i] = (byte) head[i];
        }
        return c;
    }
}
