/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and provides MD5 and
 * SHA-256 hex digests and random hex IV strings. encrypt and decrypt both route through
 * encryptDecrypt. It copies the UTF-8 bytes of the key and IV strings into the fixed _key and _iv
 * buffers, initialises the shared _cx cipher, and returns Base64 text when encrypting or plain
 * text when decrypting. Both wrappers catch the checked crypto exceptions and return an empty
 * string. The companion helpers need no instance, and a generateRandomIV result can be passed as
 * the IV string.
 */
package com.beltetix.lib_common.helper

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset.forName
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES 加密类
 */
class CryptLib @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class) constructor() {

    /**
     * One cipher serves every call on this instance, and it is re-initialised before each doFinal.
     */
    var _cx: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding") // transformation of the algorithm
    /**
     * The 32-byte buffer fixes the key size at 256 bits, and longer key strings are cut to their
     * first 32 bytes.
     */
    var _key: ByteArray = ByteArray(32) // key需要32个字节长度，256位bits。
    var _iv: ByteArray = ByteArray(16) // iv需要16个字节长度，128位bits。

    /**
     * Picks the branch in encryptDecrypt and is only used by encrypt and decrypt.
     */
    private enum class EncryptMode {
        ENCRYPT, DECRYPT
    }

    companion object {

        /**
         * 对String字符串作MD5加密
         *
         * @param inputString String
         * @return String
         */
        fun md5(inputString: String): String {
            // Only NoSuchAlgorithmException is caught, and in that case the result is an empty
            // string.
            try {
                // 创建具有指定算法名称的信息摘要
                val bytes = MessageDigest.getInstance("MD5").apply {
                    update(inputString.toByteArray(charset("UTF-8")))
                }.digest()

                // 二进制转十六进制
                return StringBuilder().apply {
                    bytes.forEach { b ->
                        var hex = Integer.toHexString(0xFF and b.toInt())
                        while (hex.length < 2) hex = "0$hex"
                        append(hex)
                    }
                }.toString()

            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * 对String字符串作SHA-256摘要
         *
         * @param text String 要处理的字符
         * @param length Int 长度
         * @return String
         */
        @Throws(NoSuchAlgorithmException::class, UnsupportedEncodingException::class)
        fun SHA256(text: String, length: Int): String = StringBuffer().apply {
            // The 32-byte digest becomes 64 hex characters. A length of 16 keeps the first 16
            // characters, and any length of 64 or more returns all 64.
            val bytes = MessageDigest.getInstance("SHA-256").apply { update(text.toByteArray(forName("UTF-8"))) }.digest()

            bytes.forEach { byte ->
                val hex = String.format("%02x", byte)
                append(hex)
            }
        }.toString().let { if (length > it.length) it else it.substring(0, length) }


        /**
         * 生成随机IV（检查长度）
         * 随机16字节
         * @param length Int IV长度
         * @return String
         */
        fun generateRandomIV(length: Int): String = StringBuffer().apply {
            // The 16 random bytes become 32 hex characters. With length 16, the first 16
            // characters are UTF-8 single bytes and exactly fill the 16-byte IV buffer in
            // encryptDecrypt. Any length above 32 returns all 32 characters.
            val bytes = ByteArray(16).also {
                //用随机字节填充字节数组
                SecureRandom().apply { nextBytes(it) }
            }
            bytes.forEach { byte ->
                val hex = String.format("%02x", byte)
                append(hex)
            }
        }.toString().let { if (length > it.length) it else it.substring(0, length) }
    }

    /**
     * 加(解)密函数
     * @param _inputText String
     * @param _encryptionKey String
     * @param _mode EncryptMode
     * @param _initVector String
     * @return String
     */
    @Throws(
        InvalidKeyException::class,
        UnsupportedEncodingException::class,
        InvalidAlgorithmParameterException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class
    )
    private fun encryptDecrypt(
        _inputText: String,
        _encryptionKey: String,
        _mode: EncryptMode,
        _initVector: String
    ): String {
        var _out = ""// output string

        // _tmpKey is the smaller of the key's byte length and 32: a 40-byte key gives 32 and a
        // 20-byte key gives 20. It sets how many bytes the next copy writes.
        var _tmpKey = _encryptionKey.toByteArray(forName("UTF-8")).size
        if (_encryptionKey.toByteArray(forName("UTF-8")).size > _key.size) {
            _tmpKey = _key.size
        }

        // The same cap applies to the IV at 16 bytes, so a 32-character hex IV contributes only
        // its first 16 characters.
        var _tmpIv = _initVector.toByteArray(forName("UTF-8")).size
        if (_initVector.toByteArray(forName("UTF-8")).size > _iv.size) {
            _tmpIv = _iv.size
        }

        // 复制到32字节的key和16字节的iv中
        System.arraycopy(_encryptionKey.toByteArray(forName("UTF-8")), 0, _key, 0, _tmpKey)
        // Both copies overwrite the start of the instance buffers in place, which is why the next
        // lines build their specs from _key and _iv.
        System.arraycopy(_initVector.toByteArray(forName("UTF-8")), 0, _iv, 0, _tmpIv)

        val _keySpec = SecretKeySpec(_key, "AES") // 创建密钥规格（算法名称）
        val _ivSpec = IvParameterSpec(_iv) // 用IV生成参数规格

        // A 5-byte plaintext is padded to one 16-byte block, and that block becomes 24 Base64
        // characters. Base64.DEFAULT also wraps lines and ends the text with a newline.
        if (_mode == EncryptMode.ENCRYPT) {
            _cx.init(Cipher.ENCRYPT_MODE, _keySpec, _ivSpec) // 初始化密码的加密模式
            val _results = _cx.doFinal(_inputText.toByteArray(forName("UTF-8")))

            _out = Base64.encodeToString(_results, Base64.DEFAULT) // 加密后将自动生成填充数据（因为PKCS5Padding）
        }
        // Decryption needs the same key and IV strings that were used to encrypt. A wrong key
        // usually fails the padding check with BadPaddingException, which decrypt turns into an
        // empty string.
        if (_mode == EncryptMode.DECRYPT) {
            _cx.init(Cipher.DECRYPT_MODE, _keySpec, _ivSpec) // 初始化密码的解密模式
            val _decodedValue = Base64.decode(_inputText.toByteArray(), Base64.DEFAULT)
            val _decryptedVal = _cx.doFinal(_decodedValue)
            _out = String(_decryptedVal) // 将解密后的填充将被删除
        }

        return _out // 返回加密或解密后的字符串
    }

    /**
     * 加密函数
     *
     * @param _plainText String
     * @param _key String
     * @param _iv String
     * @return String
     */
    fun encrypt(_plainText: String, _key: String, _iv: String): String {
        var _out = ""

        try {
            // If any of the five caught exceptions is thrown, the stack trace is printed and the
            // empty string from the line above is returned.
            _out = encryptDecrypt(_plainText, _key, EncryptMode.ENCRYPT, _iv)
        } catch (e1: InvalidKeyException) {
            e1.printStackTrace()
        } catch (e1: UnsupportedEncodingException) {
            e1.printStackTrace()
        } catch (e1: InvalidAlgorithmParameterException) {
            e1.printStackTrace()
        } catch (e1: IllegalBlockSizeException) {
            e1.printStackTrace()
        } catch (e1: BadPaddingException) {
            e1.printStackTrace()
        }

        return _out
    }

    /**
     * 解密函数
     *
     * @param _encryptedText String
     * @param _key String
     * @param _iv String
     * @return String
     */
    fun decrypt(_encryptedText: String, _key: String, _iv: String): String {
        var _out = ""

        try {
            _out = encryptDecrypt(_encryptedText, _key, EncryptMode.DECRYPT, _iv)
        } catch (e1: InvalidKeyException) {
            e1.printStackTrace()
            // Like encrypt, decrypt returns an empty string on failure.
            _out = ""
        } catch (e1: UnsupportedEncodingException) {
            e1.printStackTrace()
            _out = ""
        } catch (e1: InvalidAlgorithmParameterException) {
            e1.printStackTrace()
            _out = ""
        } catch (e1: IllegalBlockSizeException) {
            e1.printStackTrace()
            _out = ""
        } catch (e1: BadPaddingException) {
            e1.printStackTrace()
            _out = ""
        }

        return _out
    }
}
