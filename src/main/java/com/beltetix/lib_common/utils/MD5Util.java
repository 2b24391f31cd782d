/*
 * Computes MD5 digests as lowercase hex, either for UTF-8 text or for a file's full contents.
 * md5Decode makes its own MessageDigest on each call, while getFileMD5String reuses the class-wide
 * digest from the static block. getFileMD5String is synchronized, so only one thread updates and
 * finishes that digest at a time. md5Decode16 cuts a 16-character piece out of md5Decode's result.
 */
package com.beltetix.lib_common.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    /**
     * Shared state for getFileMD5String only; calling digest() also resets it for the next file.
     */
    private static MessageDigest messageDigest = null;

    static {
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    private static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5Decode(String str) {
        byte[] secretBytes;
        try {
            secretBytes = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        }
        // 必须填充0
        StringBuilder md5code = new StringBuilder(secretBytes.length * 2);
        for (byte secretByte : secretBytes) {
            // toHexString drops leading zeros, so bytes below 0x10 are padded; 0x0a becomes "0a",
            // not "a", which keeps the result at 32 characters.
            if ((0xFF & secretByte) < 0x10) {
                md5code.append("0");
            }
            md5code.append(Integer.toHexString(0xFF & secretByte));
        }
        return md5code.toString();
    }

    public static synchronized String getFileMD5String(File file) throws IOException {
        FileInputStream in = null;
        FileChannel ch = null;
        try {
            in = new FileInputStream(file);
            ch = in.getChannel();
            // The whole file is copied into memory in 1 MiB chunks and hashed in one update, so
            // memory use grows with the file's size.
            ByteArrayOutputStream bs = new ByteArrayOutputStream((int) file.length());
            byte[] bytes = new byte[1024 * 1024];
            int len = 0;
            while ((len = in.read(bytes)) != -1) {
                bs.write(bytes, 0, len);
            }
            byte[] resultBytes = bs.toByteArray();
            messageDigest.update(resultBytes);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is rethrown as IOException after the finally block closes the channel
            // and the stream.
            throw new IOException(e);
        } finally {
            if (ch != null) {
                ch.close();
            }
            if (in != null) {
                in.close();
            }
        }
        return bufferToHex(messageDigest.digest());
    }

    /**
     * 转换字节数组为16进制字串
     */
    private static String bufferToHex(byte bytes[]) {
        return bufferToHex(bytes, 0, bytes.length);
    }

    /**
     * Hex-encodes n bytes starting at offset m, two characters per byte.
     */
    private static String bufferToHex(byte bytes[], int m, int n) {
        StringBuffer stringbuffer = new StringBuffer(2 * n);
        int k = m + n;
        for (int l = m; l < k; l++) {
            appendHexPair(bytes[l], stringbuffer);
        }
        return stringbuffer.toString();
    }

    private static void appendHexPair(byte bt, StringBuffer stringbuffer) {
        // Masking with 0xf0 and 0xf prevents sign extension, so byte -1 (0xff) gives "ff" and 0x3c
        // gives "3c".
        char c0 = hexDigits[(bt & 0xf0) >> 4];
        char c1 = hexDigits[bt & 0xf];
        stringbuffer.append(c0);
        stringbuffer.append(c1);
    }

    /**
     * 返回16位MD5，取32位结果的中间16位
     */
    public static String md5Decode16(String str) {
        // Characters 8 to 23 of the 32-character hex digest, which are digest bytes 4 to 11.
        String md5 = md5Decode(str);
        return md5.substring(8, 8 + 16);
    }
}
