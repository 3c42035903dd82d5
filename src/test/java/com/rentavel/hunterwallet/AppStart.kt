package com.rentavel.hunterwallet

import org.junit.Test
import org.junit.runner.RunWith

/**
 * The app's start command (see README): the stand-in server starts, Robolectric creates the Application from the manifest,
 * the launcher activity starts, and the screen the app ends on is printed.
 */
@RunWith(AppRunner::class)
class AppStart {
    @Test
    fun start() {
        StandInServer.ensureStarted()
        val screen = AppHost.follow(AppHost.launch())
        println("\n===== screen =====\n" + AppHost.describe(screen) + "\n==================")
    }
}
