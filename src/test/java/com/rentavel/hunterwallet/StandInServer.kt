package com.rentavel.hunterwallet

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.URL

/** Starts the stand-in server (stubs/server) once, in its own JVM, and reads what it issued. */
object StandInServer {
    private const val BASE = "https://127.0.0.1:18443"
    private var process: Process? = null

    @Synchronized
    fun ensureStarted() {
        if (process != null || answers()) return
        val props = listOf("standin.keystore", "standin.storepass").map { "-D$it=" + System.getProperty(it) }
        val java = File(System.getProperty("java.home"), "bin/java").path
        val p = ProcessBuilder(listOf(java, "-cp", System.getProperty("java.class.path")) + props + "standin.server.Main")
            .redirectErrorStream(true).start()
        process = p
        Runtime.getRuntime().addShutdownHook(Thread { p.destroy(); p.waitFor() })
        val out = p.inputStream.bufferedReader()
        while (true) {
            val line = out.readLine() ?: error("stand-in server ended before it was ready")
            println(line)
            if (line.startsWith("stand-in server ready")) break
        }
        Thread { out.forEachLine { println(it) } }.apply { isDaemon = true }.start()
    }

    private fun answers(): Boolean = try {
        get("/standin/codes?target=none"); true
    } catch (e: Exception) {
        false
    }

    fun get(path: String): JsonObject = call("GET", path)

    fun post(path: String): JsonObject = call("POST", path)

    private fun call(method: String, path: String): JsonObject {
        val connection = URL(BASE + path).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = method
        connection.connectTimeout = 2000
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

    /** The last SMS or e-mail code the server's gateway sent to this mobile ("number(area)") or e-mail. */
    fun lastCode(target: String): String =
        get("/standin/codes?target=" + java.net.URLEncoder.encode(target, "UTF-8")).get("code").asString

    /** A signed-in session of the user with this mobile ("number(area)"), made with this password when new. */
    fun session(mobile: String, password: String): String =
        post("/standin/session?mobile=" + java.net.URLEncoder.encode(mobile, "UTF-8") + "&password=" + password)
            .get("sessionToken").asString

    /** Coins arriving for the user from outside, as a deposit seen on chain would credit them. */
    fun credit(mobile: String, coin: String, amount: String) {
        post("/standin/credit?mobile=" + java.net.URLEncoder.encode(mobile, "UTF-8") + "&coin=$coin&amount=$amount")
    }

    /** A pass from the captcha service, as the captcha page gets it: {ticket, randstr}. */
    fun captchaPass(): JsonObject = get("/captcha/ticket")
}
