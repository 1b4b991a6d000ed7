package com.talrotec.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.blankj.utilcode.util.Utils
import com.contrarywind.view.WheelView
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.livedata.SingleLiveDataBus
import com.talrotec.app.util.UserHelper
import com.talrotec.stub.StubServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Base of the app's tests: one stub backend for the whole run, reached through the
 * talrotec.server setting of the HTTP layer, and helpers that let the main looper run until the
 * app has what a step waits for.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val server: StubServer by lazy {
            StubServer.start(0)
        }
        private var users = 0
    }

    init {
        server
    }

    /**
     * Each test gets a new Application, but utilcode and the app's event buses live for the whole
     * JVM, and Robolectric drops what is still queued on the main looper between tests: point
     * utilcode at this test's Application and start the buses empty.
     */
    @Before
    fun freshProcessState() {
        // Test classes in another Robolectric sandbox (another graphics mode) have their own server.
        System.setProperty("talrotec.server", server.origin())
        Utils.init(RuntimeEnvironment.getApplication())
        for (bus in listOf(LiveDataBus.get(), SingleLiveDataBus.get())) {
            val channels = bus.javaClass.getDeclaredField("bus").apply { isAccessible = true }.get(bus)
            (channels as MutableMap<*, *>).clear()
        }
    }

    /** Runs the main looper until [done] holds, for at most ten seconds. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Every view of [type] in the tree under [v], [v] included. */
    fun <T : View> all(v: View, type: Class<T>): List<T> = when {
        type.isInstance(v) -> listOf(type.cast(v)!!)
        v is ViewGroup -> (0 until v.childCount).flatMap { all(v.getChildAt(it), type) }
        else -> emptyList()
    }

    /** Turns [wheel] to item [index] as a finger would: the picker's listener hears the change. */
    fun turn(wheel: WheelView, index: Int) {
        val from = wheel.value
        wheel.value = index
        shadowOf(wheel).onValueChangeListener.onValueChange(wheel, from, index)
    }

    private val launched = mutableListOf<ActivityController<*>>()

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { launched.add(it) }

    /** Screens a test opened must not go on reacting to the next test's events. */
    @After
    fun closeLaunchedScreens() {
        launched.forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** The class of the activity the app asked to start next, or null. */
    fun nextStarted(): String? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    /** Calls the stub backend directly, as a test fixture (the app itself goes through OkhttpUtil). */
    fun api(method: String, path: String, json: String? = null, token: String? = null): JsonObject {
        val body = json?.toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder().url(server.origin() + "/api/app-api" + path)
            .method(method, body ?: if (method == "GET") null else "".toRequestBody())
        if (token != null) request.header("Authorization", "Bearer $token")
        OkHttpClient().newCall(request.build()).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    /** Registers a new e-mail account on the stub (password "secret1"); returns its login data. */
    fun newAccount(): JsonObject {
        val email = "user${++users}.${System.nanoTime()}@mail.test"
        api("POST", "/member/auth/send-email-code", """{"toMails":["$email"]}""")
        return api("POST", "/member/auth/email-register",
            """{"email":"$email","code":"${server.lastCode(email)}","password":"secret1"}""")
            .getAsJsonObject("data").also { it.addProperty("email", email) }
    }

    /** A new account, logged in the way the app stores a login (UserHelper). */
    fun loggedIn(): JsonObject {
        val data = newAccount()
        UserHelper.setUserToken(data.get("accessToken").asString)
        UserHelper.setRefreshToken(data.get("refreshToken").asString)
        UserHelper.setUserId(data.get("userId").asString)
        UserHelper.setLoginType(true)
        UserHelper.setUserPrivacy(true)
        UserHelper.setFirstOpen(true)
        return data
    }
}
