/*
 * Checks that AppInfo reports exactly the fixed app name and version string.
 */
package com.lanranex.module.paymentpos.internal.info

import kotlin.test.Test
import kotlin.test.assertEquals

class AppInfoTest {

    @Test
    fun appIdentity() {
        assertEquals("PaymentPOS", AppInfo.getAppName())
        assertEquals("2.22.2", AppInfo.getVersion())
    }
}
