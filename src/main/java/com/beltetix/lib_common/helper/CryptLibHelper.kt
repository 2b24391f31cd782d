/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, carrying ciphertext as
 * Base64. It also offers a JSON-map encryption and a decryption that go through CryptLib with
 * fixed key and IV strings. The public encrypt and decrypt methods, and the static encryptData and
 * decryptData, all go through the private encryptDecrypt. That method copies the caller's key and
 * IV text into reusable 32-byte and 16-byte buffers held by the instance. The companion keeps one
 * lazily created instance, so those buffers and the two Cipher objects are shared by every static
 * call. Encryption failures come back as an empty string or null, while decryptData throws.
 */
package com.beltetix.lib_common.helper

import android.util.Base64
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The constructor can throw only if the platform lacks the AES/CBC/PKCS5Padding transformation,
 * since Cipher.getInstance is the only call in init that can fail.
 */
class CryptLibHelper @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class) constructor() {

    private enum class EncryptMode {
        ENCRYPT, DECRYPT
    }

    /**
     * Holds at most two entries, under "ENCRYPT" and "DECRYPT". Once a mode has been used, its
     * entry points at the matching _cx_ cipher.
     */
    private val cipherMap = HashMap<String, Cipher>()
    var _cx_ENCRYPT: Cipher
    var _cx_DECRYPT: Cipher
    /**
     * Sized 32 bytes, so every key is used as an AES-256 key; the same buffer is reused across
     * calls rather than rebuilt.
     */
    var _key: ByteArray
    var _iv: ByteArray

    init {
        this._cx_ENCRYPT = Cipher.getInstance("AES/CBC/PKCS5Padding")
        this._cx_DECRYPT = Cipher.getInstance("AES/CBC/PKCS5Padding")
        this._key = ByteArray(32)
        this._iv = ByteArray(16)
    }

    @Throws(
        UnsupportedEncodingException::class,
        InvalidKeyException::class,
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
        // Number of key bytes to copy: the UTF-8 length, capped at the buffer size. For example, a
        // 40-byte key copies 32 bytes, and a 16-byte key copies 16 and fills only bytes 0..15 of
        // _key.
        var _verKey = _encryptionKey.toByteArray(charset("UTF-8")).size
        // Same rule for the IV against its 16-byte buffer: a 20-byte IV string is cut to its first
        // 16 bytes. Multi-byte characters count by their UTF-8 bytes.
        var _verIV = _initVector.toByteArray(charset("UTF-8")).size
        var _returnString = ""

        if (_encryptionKey.toByteArray(charset("UTF-8")).size > _key.size) {
            _verKey = _key.size
        }

        if (_initVector.toByteArray(charset("UTF-8")).size > _iv.size) {
            _verIV = _iv.size
        }

        /* _initVector, the value is read from the encryption method parameters  */
        System.arraycopy(_encryptionKey.toByteArray(charset("UTF-8")), 0, _key, 0, _verKey)
        // Only the copied prefix is written. Buffer bytes after it are not touched by this call,
        // so a short key or IV is followed by whatever the buffer already holds, which is zeros on
        // an instance's first call.
        System.arraycopy(_initVector.toByteArray(charset("UTF-8")), 0, _iv, 0, _verIV)

        // Both specs wrap the live buffers, so they must be built after the copies above.
        val keySpec = SecretKeySpec(_key, "AES")
        val ivSpec = IvParameterSpec(_iv)
        var c: Cipher? = null

        // Exactly one of the two branches runs, since EncryptMode has only these two values.
        if (_mode == EncryptMode.ENCRYPT) {
            c = cipherMap["ENCRYPT"]

            if (c == null) {
                c = _cx_ENCRYPT
                c.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
                cipherMap["ENCRYPT"] = c
            }

            // Initialising again on every call makes the key and IV passed this time take effect,
            // whether the cipher came from the map or was just stored.
            c.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            val encrypted = c.doFinal(_inputText.toByteArray(charset("UTF-8")))
            // Base64.DEFAULT wraps long output with line breaks and ends it with a newline, so
            // callers comparing or embedding the result see those characters.
            _returnString = Base64.encodeToString(encrypted, Base64.DEFAULT)

        }

        if (_mode == EncryptMode.DECRYPT) {
            c = cipherMap["DECRYPT"]

            if (c == null) {
                c = _cx_DECRYPT
                c.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
                cipherMap["DECRYPT"] = c
            }

            c.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            // Input is expected in the Base64 form that encrypt produces. The decoded bytes must
            // be a whole number of 16-byte blocks with valid padding, or doFinal throws
            // IllegalBlockSizeException or BadPaddingException.
            val decryptedValue64 = Base64.decode(_inputText.toByteArray(charset("UTF-8")), Base64.DEFAULT)
            val decryptedByteValue = c.doFinal(decryptedValue64)
            val decryptedValueNew = String(decryptedByteValue, charset("UTF-8"))
            _returnString = decryptedValueNew

        }

        return _returnString
    }

    /**
     * Any failure is printed and yields an empty string. A successful call never returns empty,
     * because even empty plaintext encrypts to one padded 16-byte block.
     */
    fun encrypt(_plainText: String, _key: String, _iv: String): String {
        var encryptedText = ""
        try {
            encryptedText = this.encryptDecrypt(_plainText, _key, CryptLibHelper.EncryptMode.ENCRYPT, _iv)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return encryptedText
    }

    /**
     * Declared exceptions propagate to the caller, and the call holds this instance's lock while
     * it runs.
     */
    @Synchronized
    @Throws(
        InvalidKeyException::class,
        UnsupportedEncodingException::class,
        InvalidAlgorithmParameterException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class
    )
    fun decrypt(_encryptedText: String, _key: String, _iv: String): String {
        var decryptedText = ""
        decryptedText = this.encryptDecrypt(_encryptedText, _key, CryptLibHelper.EncryptMode.DECRYPT, _iv)
        return decryptedText
    }

    companion object {

        private var cryptlib: CryptLibHelper? = null//单例
        private var cryptLib: CryptLib? = null
        const val KEY = ""
        const val IV = ""

        /**
         * Creates the shared instance on first use and returns the same one afterwards; the
         * constructor's exceptions surface here.
         */
        @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
        fun getInstance(): CryptLibHelper {
            if (cryptlib == null) {
                cryptlib = CryptLibHelper()
            }
            return cryptlib as CryptLibHelper
        }

        /**
         * encrypt already swallows crypto failures, so the only exceptions rewrapped here come
         * from creating the shared instance. Each becomes a plain Exception carrying just the
         * message.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun encryptData(srcData: String, cryptKey: String, cryptIV: String): String {
            return try {
                getInstance().encrypt(srcData, cryptKey, cryptIV)
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                throw Exception(e.message)
            } catch (e: NoSuchPaddingException) {
                e.printStackTrace()
                throw Exception(e.message)
            }

        }

        /**
         * Each listed checked exception is printed and rethrown as a plain Exception with only its
         * message, so callers lose the original type. Other runtime errors, such as
         * IllegalArgumentException from malformed Base64, pass through as they are.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun decryptData(encryptData: String, cryptKey: String, cryptIV: String): String {
            return try {
                getInstance().decrypt(encryptData, cryptKey, cryptIV)
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                throw Exception(e.message)
            } catch (e: NoSuchPaddingException) {
                e.printStackTrace()
                throw Exception(e.message)
            } catch (e: InvalidKeyException) {
                e.printStackTrace()
                throw Exception(e.message)
            } catch (e: InvalidAlgorithmParameterException) {
                e.printStackTrace()
                throw Exception(e.message)
            } catch (e: IllegalBlockSizeException) {
                e.printStackTrace()
                throw Exception(e.message)
            } catch (e: BadPaddingException) {
                e.printStackTrace()
                throw Exception(e.message)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                throw Exception(e.message)
            }

        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
        fun decryptTjAd(str: String): String {
            var str = str
            // Empty input returns an empty string at once, without building a CryptLib.
            if (str.isEmpty() || str == "") {
                return ""
            }
            if (cryptLib == null) {
                cryptLib = CryptLib()
            }
            // A new CryptLib is assigned on every call and used with fixed key and IV strings; the
            // companion field only holds the latest one.
            cryptLib = CryptLib()
            str = cryptLib!!.decrypt(str, "YOUR_TJAD_KEY", "YOUR_TJAD_IV")

            return str
        }

        /**
         * Returns null both for a null map and for any failure while encrypting, so null alone
         * does not tell which happened.
         */
        @JvmStatic
        fun <T> getTjAdEncryptParams(params: Map<String, T>?): String? {
            if (params == null) {
                return null
            }
            // JSONObject(Map) turns the entries into a JSON object, and its toString text is what
            // gets encrypted.
            val jsonObject = JSONObject(params)
            var json: String?
            try {
                val cipher = CryptLib()
                json = cipher.encrypt(jsonObject.toString(), "YOUR_TJAD_KEY", "YOUR_TJAD_IV")
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }

            return json
        }
    }


}
