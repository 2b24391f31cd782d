/*
 * Checks that the push registration id stored at app start is sent to the server during login and
 * is then removed from UserInfoCons.
 */
package com.beltetix.propertymanager

import com.beltetix.TestApp
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.stubs.server.PropertyServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushIdTest {
    @Before
    fun setUp() = TestApp.setUp()

    /**
     * Finds the users-table row for this mobile and returns its registrationId, or null if the row
     * has no such field; first throws if no user has this mobile.
     */
    private fun serverId(mobile: String) = PropertyServer.table("users").map { it.asJsonObject }
        .first { it["mobile"].asString == mobile }.get("registrationId")?.asString

    @Test
    fun storedPushIdIsUploadedOnce() {
        // Read before login, because login clears it.
        val id = UserInfoCons.instance().sP_registrationId
        assertTrue("MyApplication stores the push id", !id.isNullOrEmpty())
        TestApp.login("13800000004")
        assertEquals(id, serverId("13800000004"))
        // Deleted once uploaded, so the next start sends nothing.
        assertTrue(UserInfoCons.instance().sP_registrationId.isNullOrEmpty())
    }
}
