/*
 * Drives the app's network layer against the local PropertyServer under Robolectric. LoginModel
 * and HttpHelper calls go out, their callbacks land in a Rec recorder, and TestApp.idle lets
 * queued work finish before anything is asserted. The tests cover asking for and using a login
 * code, the rejected-token path that returns the user to LoginActivity, encrypted ad listing,
 * multipart upload, and the cipher shared by app and server. They also cover an unreachable server
 * and a device with no network. Each test starts from TestApp.setUp. askCode must come before
 * login, since login needs the code the server recorded.
 */
package com.beltetix.network

import android.net.ConnectivityManager
import com.beltetix.TestApp
import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.bean.params.CodeParams
import com.beltetix.lib_common.bean.params.LaunchAdverParams
import com.beltetix.lib_common.bean.params.LoginParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.helper.CryptLibHelper
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.NetWorkManager
import com.beltetix.lib_common.network.callback.MyAdverCallBack
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.lib_common.utils.NetWorkUtils
import com.beltetix.propertymanager.activity.LoginActivity
import com.beltetix.propertymanager.model.LoginModel
import com.beltetix.stubs.server.PropertyServer
import com.beltetix.stubs.server.StandIns
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    /**
     * The mobile every test here asks codes for and logs in with; PropertyServer keys its codes
     * and tokens by this number.
     */
    private val m = "13800000003"

    /**
     * Runs before each test so server tables and stored user fields from one test do not carry
     * into the next.
     */
    @Before
    fun setUp() = TestApp.setUp()

    /** Records what the app's callback hands on. */
    private class Rec : StatusCallBack<String>() {
        // Both fields stay null until a callback fires, so a test can tell a call that never
        // completed (both null) from a success or a failure.
        var ok: String? = null
        var err: String? = null
        override fun onSimpleResponse(result: String) { ok = result }
        // Keeps only the message, then calls the base handler so the base class's own error
        // handling still runs.
        override fun onError(t: Throwable) { err = t.message; super.onError(t) }
    }

    /**
     * Returns the same recorder after draining TestApp's queues, so results are read only once
     * asynchronous callbacks have been delivered.
     */
    private fun Rec.idle() = also { TestApp.idle() }

    /**
     * Sends a code request through LoginModel and returns the idled recorder; on success
     * PropertyServer.lastCode for that mobile becomes non-null.
     */
    private fun askCode(mobile: String = m) = Rec().also { LoginModel().getCodeFromNet(CodeParams().apply { this.mobile = mobile }, it) }.idle()

    /**
     * Logs in with the fixed mobile and the given code, which may be null; to succeed the code
     * must come from an earlier askCode.
     */
    private fun login(code: String?) = Rec().also { LoginModel().getLoginFromNet(LoginParams().apply { mobile = m; this.code = code }, it) }.idle()

    @Test
    fun askingForACodeMakesOne() {
        // No code exists before asking, so the later non-null result proves that this request
        // reached the server.
        assertNull(PropertyServer.lastCode(m))
        askCode()
        assertNotNull(PropertyServer.lastCode(m))
    }

    @Test
    fun loginWithTheCodeGivesTheUserAndAWrongCodeTheServersMessage() {
        askCode()
        val code = PropertyServer.lastCode(m)
        // Picks a six-digit code that cannot match the real one: if the server happened to issue
        // "000000", "111111" is sent instead.
        val wrong = login(if (code == "000000") "111111" else "000000")
        // A rejected code reaches onError carrying the server's message text, never
        // onSimpleResponse.
        assertEquals("验证码错误", wrong.err)
        assertNull(wrong.ok)
        // On success the body is the user as JSON, and its token must equal the one the server
        // stored for this mobile.
        val user = JSONObject(login(code).ok!!)
        assertEquals(PropertyServer.token(m), user.getString("token"))
        assertEquals(3, user.getInt("keyUserType"))
        assertEquals(100, user.getInt("code"))
    }

    @Test
    fun expiredTokenOpensLoginAndClearsTheUser() {
        // A stored token that must be cleared once the server rejects the request's token.
        UserInfoCons.instance().sP_token = "old"
        val rec = Rec()
        // beanToMd5 yields the encoded parameter string the server decrypts (see the cipher test);
        // the wrong token makes the server reject the request.
        HttpHelper.get().getUserDetail(GsonParamUtils.beanToMd5(BaseParamBean().apply { mobile = m; token = "wrong" }), rec)
        // The app reacts by starting LoginActivity and clearing the stored token. The recorder
        // gets neither callback, so the caller never sees this failure.
        assertEquals(LoginActivity::class.java.name, TestApp.nextIntent()?.component?.className)
        assertTrue(UserInfoCons.instance().sP_token.isNullOrEmpty())
        assertNull(rec.ok)
        assertNull(rec.err)
    }

    @Test
    fun adListComesDecryptedAndABadRequestAsResult() {
        var got: String? = null
        var result: String? = null
        val cb = object : MyAdverCallBack<String>() {
            override fun onSuccess(string: String) { got = string }
            override fun onResult(string: String) { result = string }
            override fun onError(e: Throwable) { result = "error $e" }
            override fun onComplete() {}
        }
        // AdvBeanToMd5 encodes the ad request for position 20; the server's reply is decrypted
        // before onSuccess, which receives a one-element JSON array.
        HttpHelper.get().getListAdverResult(GsonParamUtils.AdvBeanToMd5(LaunchAdverParams().apply { appPositionIdList = listOf(20L) }), cb)
        // For a good request neither onResult nor onError may fire.
        assertNull(result)
        val ads = JSONArray(got!!)
        assertEquals(1, ads.length())
        assertEquals(20L, ads.getJSONObject(0).getLong("appPositionId"))
        // A body that is not a valid encoded request comes back through onResult with the fixed
        // message asserted next, not through onError.
        HttpHelper.get().getListAdverResult("x", cb)
        assertEquals("未知问题", result)
    }

    @Test
    fun uploadedImageIsServedAtTheReturnedUrl() {
        askCode()
        // Upload needs a logged-in user, because the token sent in the form fields must be one the
        // server issued.
        login(PropertyServer.lastCode(m))
        // A few arbitrary bytes written to a temp file; the round trip compares them exactly.
        val bytes = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)
        val file = File.createTempFile("pic", ".png").apply { writeBytes(bytes); deleteOnExit() }
        val text = MediaType.parse("text/plain")
        // Each text field becomes its own text/plain part, sent alongside the file part named
        // dataFile.
        val map = mapOf("mobile" to m, "token" to PropertyServer.token(m), "client" to "C", "fileType" to "2")
            .mapValues { RequestBody.create(text, it.value) }
        val part = MultipartBody.Part.createFormData("dataFile", file.name, RequestBody.create(MediaType.parse("multipart/form-data"), file))
        val rec = Rec()
        HttpHelper.get().getUpLoadFileResult(map, part, rec)
        // Idles, then takes the first URL from fileUrlList; reading that URL must return exactly
        // the uploaded bytes.
        val url = JSONObject(rec.idle().ok!!).getJSONArray("fileUrlList").getString(0)
        assertArrayEquals(bytes, URL(url).readBytes())
    }

    @Test
    fun encryptionRoundTripsWithTheAppsKeysAndMatchesTheServer() {
        // A JSON payload with multibyte text and a 20-item list, so the input is long and not
        // plain ASCII.
        val json = """{"mobile":"$m","msg":"登录已失效，请重新登录","list":[${(1..20).joinToString { "\"item$it\"" }}]}"""
        // The same key and IV strings are used throughout; the checks below cover app-to-app,
        // app-to-server and server-to-app decryption.
        val sealed = CryptLibHelper.encryptData(json, "YOUR_DECRYPT_KEY", "YOUR_DECRYPT_IV")
        assertEquals(json, CryptLibHelper.decryptData(sealed, "YOUR_DECRYPT_KEY", "YOUR_DECRYPT_IV"))
        assertEquals(json, PropertyServer.decrypt(sealed))
        assertEquals(json, CryptLibHelper.decryptData(PropertyServer.encrypt(json), "YOUR_DECRYPT_KEY", "YOUR_DECRYPT_IV"))
        // What the app sends for a code request decrypts on the server to JSON that still carries
        // a token key, set to null because no token was given.
        val params = JSONObject(PropertyServer.decrypt(GsonParamUtils.beanToMd5(CodeParams().apply { mobile = m })))
        assertEquals(m, params.getString("mobile"))
        assertTrue(params.has("token") && params.isNull("token"))
        // Ad parameters use their own encoding and are read back with decryptTjAd, not
        // decryptData.
        val ad = JSONObject(CryptLibHelper.decryptTjAd(GsonParamUtils.AdvBeanToMd5(LaunchAdverParams().apply { phone = m })))
        assertEquals(m, ad.getString("phone"))
    }

    @Test
    fun unreachableServerComesBackAsAnError() {
        // Stops the local servers so the next request's connection fails.
        StandIns.stop()
        val rec = askCode()
        // A failed connection reaches onError and leaves ok unset.
        assertNotNull(rec.err)
        assertNull(rec.ok)
    }

    @Test
    fun noNetworkMakesNoCall() {
        // Clears NetWorkManager's cached apiService through reflection so it is looked up again
        // under the network state set next; passing null as the target works because the field is
        // static.
        NetWorkManager::class.java.getDeclaredField("apiService").apply { isAccessible = true }.set(null, null)
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Robolectric's ConnectivityManager shadow now reports no active network.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertFalse(NetWorkUtils.isNetworkAvailable())
        // With no network, getApiService returns null instead of a service.
        assertNull(NetWorkManager.getApiService())
        val rec = askCode()
        assertNull(PropertyServer.lastCode(m))
        // Neither callback fires and the server records no code, so the request was dropped before
        // any call was made.
        assertNull(rec.ok ?: rec.err)
    }
}
