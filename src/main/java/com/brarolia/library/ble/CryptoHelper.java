package com.brarolia.library.ble;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Packet layer of the lock protocol. Every packet is 20 bytes.
 * Command/reply: AES-128/ECB(key, P[0..16)) | P[16..18) | CRC16(P[0..18)), P = the plaintext padded to 18 bytes.
 * Auth request: AA | type | nonce(8) | AES(K, nonce|type|0*7)[0..8) | CRC16, K = MD5(authCode).
 * Auth reply: AA | status | AES(K, sessionKey) | CRC16 (status 0 = accepted).
 * CRC16 is CCITT-FALSE (poly 0x1021, init 0xFFFF), big-endian.
 */
public class CryptoHelper {
    private byte[] authKey = new byte[16];

    public byte[] buildAuthFrame(byte[] authCode, byte type) {
        authKey = md5(authCode);
        byte[] f = new byte[20];
        byte[] nonce = new byte[8];
        new SecureRandom().nextBytes(nonce);
        f[0] = (byte) 0xAA;
        f[1] = type;
        System.arraycopy(nonce, 0, f, 2, 8);
        byte[] block = Arrays.copyOf(nonce, 16);
        block[8] = type;
        System.arraycopy(aes(Cipher.ENCRYPT_MODE, authKey, block), 0, f, 10, 8);
        putCrc(f);
        return f;
    }

    /** 0 when the lock accepted the key, else the error code of its status byte. */
    public int authResult(byte[] data) {
        if (data.length != 20 || data[0] != (byte) 0xAA || crc(data) != readCrc(data)) {
            return -115;
        }
        int status = data[1] & 0xff;
        return status == 0 ? 0 : status <= 8 ? -99 - status : -116;
    }

    public byte[] extractSessionKey(byte[] data) {
        return aes(Cipher.DECRYPT_MODE, authKey, Arrays.copyOfRange(data, 2, 18));
    }

    public byte[] encrypt(byte[] plain, byte[] key) {
        byte[] p = Arrays.copyOf(plain, 18);
        byte[] out = new byte[20];
        System.arraycopy(aes(Cipher.ENCRYPT_MODE, key, Arrays.copyOf(p, 16)), 0, out, 0, 16);
        out[16] = p[16];
        out[17] = p[17];
        int c = crc(p);
        out[18] = (byte) (c >> 8);
        out[19] = (byte) c;
        return out;
    }

    /** The 16 plaintext bytes of the packet's cipher block. */
    public byte[] decrypt(byte[] data, byte[] key) {
        return data.length < 16 ? new byte[16] : aes(Cipher.DECRYPT_MODE, key, Arrays.copyOf(data, 16));
    }

    public boolean verify(byte[] data, byte[] frame) {
        return data.length == 20 && crc(combine(frame, Arrays.copyOfRange(data, 16, 18))) == readCrc(data);
    }

    /** The 8 data bytes after [class, op, status]. */
    public byte[] extractData(byte[] data, byte[] frame) {
        return Arrays.copyOfRange(frame, 3, 11);
    }

    /** All 15 bytes after [class, op, status], the two plain bytes included. */
    public byte[] extractExtendedData(byte[] data, byte[] frame) {
        return combine(Arrays.copyOfRange(frame, 3, 16), Arrays.copyOfRange(data, 16, 18));
    }

    public byte[] combine(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private static byte[] aes(int mode, byte[] key, byte[] block) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
            c.init(mode, new SecretKeySpec(key.length == 16 ? key : md5(key), "AES"));
            return c.doFinal(block);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] md5(byte[] b) {
        try {
            return MessageDigest.getInstance("MD5").digest(b);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int crc(byte[] b) {
        int c = 0xffff;
        for (int i = 0; i < 18; i++) {
            c ^= (b[i] & 0xff) << 8;
            for (int k = 0; k < 8; k++) {
                c = (c & 0x8000) != 0 ? (c << 1) ^ 0x1021 : c << 1;
            }
        }
        return c & 0xffff;
    }

    private static int readCrc(byte[] d) {
        return ((d[18] & 0xff) << 8) | (d[19] & 0xff);
    }

    private static void putCrc(byte[] f) {
        int c = crc(f);
        f[18] = (byte) (c >> 8);
        f[19] = (byte) c;
    }
}
