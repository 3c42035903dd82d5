/*
 * Checks how the app reacts to events from outside its screens: a network coming back, an incoming
 * SMS, and certificate changes on its HTTPS clients. Each test creates the event as the system
 * would: by calling the app's registered network callbacks, by broadcasting an SMS_RECEIVED intent
 * built from a PDU, or by writing files under cache/https and resetting ApiClient's static fields
 * through reflection. It then checks what the app posted on its event buses, wrote to files or
 * prefs, or scheduled. Wallets.prepare runs before each test.
 */
package com.rentavel.hunterwallet

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.system.VerificationSmsEvent
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.event.asset.AssetRefreshDataEvent
import com.rentavel.hunterwallet.utils.PrefsUtil
import com.rentavel.hunterwallet.wallet.ws.Asset
import com.rentavel.hunterwallet.webservice.ApiClient
import com.rentavel.hunterwallet.webservice.api.AssetApi
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowProcess

@RunWith(AppRunner::class)
class BackgroundTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun prepare() = Wallets.prepare()

    /** Collects the events that a bus delivers. */
    class Heard {
        // Shared by both handlers in order of arrival, so a test can check both the types and the
        // count.
        val events = mutableListOf<Any>()

        // EventBus routes each event by its @Subscribe method's parameter type, so each overload
        // receives only its own event type.
        @Subscribe
        fun on(e: AssetRefreshDataEvent) { events.add(e) }

        @Subscribe
        fun on(e: VerificationSmsEvent) { events.add(e) }
    }

    @Test
    fun networkComingBackRefreshesTheAssets() {
        Wallets.newCurrent(Wallets.name("Net"), "123456")
        val heard = Heard()
        ActionMediator.get(app).registerEventListener(heard)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Calls onAvailable on every network callback the app registered with the shadow
        // ConnectivityManager, as when a network comes up.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(7)) }
        AppHost.settle(3000)
        // Unregistered before the assertions so the listener does not keep collecting after this
        // test.
        ActionMediator.get(app).unRegisterEventListener(heard)

        // single() fails on zero events or on more than one, so exactly one successful refresh
        // must follow.
        assertTrue((heard.events.single() as AssetRefreshDataEvent).isSuccess)
    }

    @Test
    fun smsWithTheAppNameAndAFourDigitCodePostsTheCode() {
        val heard = Heard()
        EventBusInstance.getSystemEventBus().register(heard)
        sms("Your Hunter Wallet code is 4821")
        // A four-digit code without the app's name, which must not be passed on; only "4821" from
        // the first message may arrive.
        sms("Your bank code is 1234")
        EventBusInstance.getSystemEventBus().unregister(heard)

        // verificarionCode is the event's field as named.
        assertEquals(listOf("4821"), heard.events.map { (it as VerificationSmsEvent).verificarionCode })
    }

    @Test
    fun certificateIsFetchedAgainAndAFailingOneEndsInARestart() {
        // The folder where the app keeps certificate.cer and certificate_info.
        val https = File(app.cacheDir, "https")
        // The server's current certificate info; its certifyText is the PEM the app is expected to
        // store.
        val server = Wallets.legacy("certificate/search", "{}").getAsJsonObject("certificateInfo")
        // A stored certificate of an older issue: the start fetches the one the server names.
        https.mkdirs()
        // A different certificate, plus info naming a different hash, so the next start sees a
        // mismatch with what the server names.
        File(https, "certificate.cer").writeText(OTHER_CERTIFICATE)
        File(https, "certificate_info").writeText("{\"certificateInfo\":{\"shaHash\":\"0\"}}")
        // Rebuilding the clients runs the start-up check, which must replace the file with the
        // server's certificate before the request below can pass.
        restartClients()
        assertEquals(server.get("certifyText").asString, File(https, "certificate.cer").readText())
        assertTrue(AssetApi().getAssetListSync(Asset.Type.CRYPTO).execute().isSuccessful)

        // A stored certificate that the server does not present: three tries, then the notice.
        File(https, "certificate.cer").writeText(OTHER_CERTIFICATE)
        val screen = AppHost.follow(AppHost.launch())
        restartClients()
        AppHost.settle()
        // With the stored certificate still mismatched after the rebuild, the retry count reaches
        // 3 and the error dialog is shown, while the screen stays open.
        assertEquals(3, PrefsUtil(app).caUpdateRetryCount)
        assertTrue(Wallets.dialogText().contains(app.getString(R.string.webservice_ca_error)))
        assertFalse(screen.isFinishing)

        // A later handshake failure of the running client: the certificate is fetched, the app restarts.
        PrefsUtil(app).caUpdateRetryCount = 0
        // runCatching because the call throws SSLHandshakeException instead of returning a
        // response.
        val failed = runCatching { AssetApi().getAssetListSync(Asset.Type.CRYPTO).execute() }
        assertTrue(failed.exceptionOrNull() is javax.net.ssl.SSLHandshakeException)
        assertEquals(server.get("certifyText").asString, File(https, "certificate.cer").readText())
        // Killing the process is recorded by ShadowProcess. The restart is an alarm whose
        // PendingIntent targets the launcher activity's component.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component,
            shadowOf(alarm.operation).savedIntent.component)
    }

    /** As at a new start of the process: the older host's clients are made again. */
    private fun restartClients() {
        // Sets the static fields to null through reflection (the null target is for a static
        // field). A renamed field makes getDeclaredField throw NoSuchFieldException.
        for (name in listOf("mWsRetrofit", "mRpcRetrofit", "mHttpsHelper")) {
            ApiClient::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // Calling the getters now, with the fields empty, makes the clients get built again
        // straight away instead of on the next request.
        ApiClient.getRpcRetrofit()
        ApiClient.getWsRetrofit()
    }

    companion object {
        /** An SMS as the radio delivers it: one GSM 03.40 SMS-DELIVER PDU, 7-bit text. */
        fun sms(text: String) {
            val app = RuntimeEnvironment.getApplication()
            // The last byte of the header is the text's length in 7-bit characters.
            val header = intArrayOf(0x00, 0x04, 0x0B, 0x91, 0x58, 0x92, 0x21, 0x43, 0x65, 0xF7,
                0x00, 0x00, 0x62, 0x21, 0x71, 0x50, 0x00, 0x00, 0x00, text.length).map { it.toByte() }.toByteArray()
            val packed = java.io.ByteArrayOutputStream()
            // Packs each character's 7 bits straight after the previous one and writes whole bytes
            // low bits first. For "Yo": 'Y' (0x59) sets count to 7 and writes nothing; 'o' (0x6F
            // shl 7 = 0x3780) gives bits 0x37D9 and count 14, so 0xD9 is written, leaving 0x37
            // with count 6. Letters, digits and spaces have the same codes in ASCII and the GSM
            // default alphabet.
            var bits = 0
            var count = 0
            for (ch in text) {
                bits = bits or (ch.code shl count)
                count += 7
                while (count >= 8) {
                    packed.write(bits and 0xFF)
                    bits = bits ushr 8
                    count -= 8
                }
            }
            // Writes the bits left over from the last character as a final partial byte, such as
            // 0x37 in the example above.
            if (count > 0) packed.write(bits and 0xFF)
            val intent = Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", arrayOf<Any>(header + packed.toByteArray())).putExtra("format", "3gpp")
            app.sendBroadcast(intent)
            AppHost.settle()
        }
    }
}

/** A self-signed certificate that the stand-in server does not present. */
private const val OTHER_CERTIFICATE = """-----BEGIN CERTIFICATE-----
MIICxjCCAa6gAwIBAgIJAJ1CKibWI+9TMA0GCSqGSIb3DQEBCwUAMBAxDjAMBgNV
BAMTBW90aGVyMCAXDTI2MTIxNzA1NTEyMloYDzIxMjYxMTIzMDU1MTIyWjAQMQ4w
DAYDVQQDEwVvdGhlcjCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBALWx
BuutWvFD2yAYO/bs1vWrdskMUadchZi1apyCpzOkCYT+DILK8dTceQkHePm4sN8N
0S9kihfivb+oyZ8Hy5TyllF5/30veUWnP2oAX0pHfWStm6CZ5ujVheXa8Cv3/MdK
T7dHpT+fOBwQV1KfniqeY27WpJua1juoNAwD95kLIFy6Iyc7k31SmzvVALMF6nVI
ZZOQyLU2DvOglWfmcnLSMeNO08MyL2eOg8DiuAsmduI6v6hzzIw5ALN9Ls9MeDFD
p9fT4uhDHMuqvYwgeUcaV85+jEa/le6DYTgyG0MnDCmyYa35MqsecPsSUfmtOzRQ
W9YsK/LzKQlWUNu/SKsCAwEAAaMhMB8wHQYDVR0OBBYEFHySdEOUJwc36hI9gl+J
08cfwkIQMA0GCSqGSIb3DQEBCwUAA4IBAQBhGwsAvHwBMrVcutvnqxEV+A7IlrHh
XvveJpjoHTk28FgYH6hctUDliThz1lijdWpqjmH2mfmrYk/emFP+oI2FG3hREEih
3rRxZXI1k64QzsYpTJYUiLxm7CfqgQSvbzRAEaU/ky/5IYPnuuxk0S6YW+uQgtj3
+9s/1ayszJJqZV4/LcqzRIL4xsei/xcaKN7IDvwu68vGnUVaFLM2stWNYEdOgbO0
cKntoO+p5ljLerXEhebJxQkByijFbRY+lixCrQUYL6A/wLu5QASs0dJ39d27y4Hp
xfFm5/q8CQb8tvQbx+enXpYubryWwfRgBVOS8Ey14hT9iOH5UyOLooNI
-----END CERTIFICATE-----
"""
