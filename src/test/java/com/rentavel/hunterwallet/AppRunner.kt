package com.rentavel.hunterwallet

import org.robolectric.RobolectricTestRunner

/**
 * Robolectric's runner, with the stand-in server started before the first test's Application:
 * the Application's start fetches the certificate that the chain node's client pins, once per run.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        StandInServer.ensureStarted()
    }
}
