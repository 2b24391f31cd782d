/*
 * Stores one offline unlock record, then posts event 10007 on EventBus. It then checks that the
 * record reaches the server's unlock reports and that the local box empties. The upload finishes
 * asynchronously, so waitFor polls each condition instead of asserting once.
 */
package com.beltetix.propertymanager

import com.beltetix.TestApp
import com.beltetix.lib_common.entity.UserUnlockEntity
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.lib_common.helper.ObjectBox
import com.beltetix.stubs.server.PropertyServer
import org.greenrobot.eventbus.EventBus
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() = TestApp.setUp()

    /**
     * Idles and rechecks up to 100 times with 50 ms sleeps, about five seconds in all, before
     * failing with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            TestApp.idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun appStartUploadsOfflineUnlockRecords() {
        TestApp.login("13800000001")
        val box = ObjectBox.get().boxFor(UserUnlockEntity::class.java)
        box.put(UserUnlockEntity(status = 1, reportTime = "20240601120000", mac = "AABBCCDDEEFF", keyId = 1, deviceId = 1))
        EventBus.getDefault().post(EventMessage<Any>(10007))
        waitFor { PropertyServer.unlockReports().any { it["reportTime"]?.asString == "20240601120000" } }
        // After the report is seen on the server, waits for the local box to be emptied.
        waitFor { box.count() == 0L }
    }
}
