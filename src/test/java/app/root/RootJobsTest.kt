package app.root

import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.os.Process
import android.view.MotionEvent
import android.view.View
import backend.Backend
import com.privovik.SquireMOTW.R
import com.privovik.common.data.environment.EnvironmentProvider
import com.privovik.common.network.TestClient
import com.privovik.debugpanel.DebugPanelActivity
import com.privovik.entities.Customer
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.network.error.RetrofitException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import app.config.CachingConfigSource
import android.widget.TextView
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import start.RunningApp

/**
 * The root's jobs from the app's start: the environment chooser behind the splash logo's long press, the debug
 * panel's launcher entry, a backend in maintenance (503), a token that its refresh can't cure (401), for each customer who signs in,
 * and a network error that no subscriber takes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class RootJobsTest {

    /** A front for the backend stand-in: answers 503 with a maintenance message while [down], else passes requests on. */
    private class Front(private val backendUrl: String) : AutoCloseable {
        @Volatile var down = true
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val (status, body) = if (down) 503 to """{"message":"Down for maintenance until 6 PM"}""".toByteArray() else pass(exchange)
                exchange.responseHeaders.set("Content-Type", "application/json")
                exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        val url get() = "http://127.0.0.1:${server.address.port}/v1/"

        private fun pass(exchange: HttpExchange): Pair<Int, ByteArray> {
            val call = URL(backendUrl.removeSuffix("/v1/") + exchange.requestURI).openConnection() as HttpURLConnection
            call.requestMethod = exchange.requestMethod
            exchange.requestHeaders["Authorization"]?.firstOrNull()?.let { call.setRequestProperty("Authorization", it) }
            val sent = exchange.requestBody.readBytes()
            if (sent.isNotEmpty()) {
                call.doOutput = true
                call.setRequestProperty("Content-Type", "application/json")
                call.outputStream.use { it.write(sent) }
            }
            return call.responseCode to ((if (call.responseCode < 400) call.inputStream else call.errorStream)?.readBytes() ?: ByteArray(0))
        }

        override fun close() = server.stop(0)
    }

    /** Runs [job] on the app started against a [Front] of its backend, which is down at the start. */
    private fun inMaintenance(job: (RunningApp, Front) -> Unit) {
        var front: Front? = null
        try {
            RunningApp { backend -> front = Front(backend.url()).also { System.setProperty(Backend.URL_PROPERTY, it.url) } }
                .use { app -> job(app, front!!) }
        } finally {
            front?.close()
        }
    }

    /** The environment that the app's EnvironmentProvider gives when no stand-in's URL is set. */
    private fun environmentInUse(): String {
        val url = System.clearProperty(Backend.URL_PROPERTY)
        try {
            return SquireApp.scope.getInstance(EnvironmentProvider::class.java).get().baseUrl
        } finally {
            System.setProperty(Backend.URL_PROPERTY, url)
        }
    }

    /** Settles until the app has started an activity (the restart comes a moment later); gives its intent. */
    private fun startedActivity(app: RunningApp): Intent {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(app.activity).nextStartedActivity?.let { return it }
            app.settle()
        }
        throw AssertionError("nothing was started; shown: ${app.texts()}")
    }

    @Test
    fun maintenanceShowsOnTheSplashWithItsRetry() = inMaintenance { app, front ->
        app.waitFor("Down for maintenance until 6 PM")
        assertFalse(app.texts().toString(), "Squire SoHo" in app.texts())

        front.down = false
        app.click("Try again")
        app.waitFor("Squire SoHo")
        app.view("Squire SoHo")
        assertFalse("Down for maintenance until 6 PM" in app.texts())
        assertTrue(app.backend.log().toString(), "GET /v1/home?brandId=brand-squire -> 200" in app.backend.log())
    }

    @Test
    fun theSplashLogosLongPressChoosesTheEnvironment() = inMaintenance { app, _ ->
        app.waitFor("Down for maintenance until 6 PM")
        app.activity.findViewById<View>(R.id.splash_logo).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        app.settle()
        app.view("staging")
        app.click("qa")

        assertEquals(app.activity.getString(R.string.environment_switched), ShadowToast.getTextOfLatestToast())
        val restart = startedActivity(app)
        assertEquals("com.privovik.squire.android.main.MainActivity", restart.component?.className)
        assertTrue((restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
        assertEquals("qa", SquireApp.scope.getInstance(SharedPreferences::class.java).getString("current_environment", null))
        assertEquals("https://api-qa-1.backend.example/v1/", environmentInUse())
        // The restart goes through the process's end, so the next start builds its clients on the chosen environment.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun theDebugPanelOpensFromItsLauncherEntry() = RunningApp().use { app ->
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.activity.packageName)
        val entry = app.activity.packageManager.queryIntentActivities(launcher, 0).map { it.activityInfo }
            .single { it.name == DebugPanelActivity::class.java.name }
        assertEquals("Debug panel", entry.loadLabel(app.activity.packageManager).toString())
        fun panel() = Robolectric.buildActivity(DebugPanelActivity::class.java, Intent(launcher).setClassName(entry.packageName, entry.name)).setup().get()
        fun row(panel: DebugPanelActivity, text: String) =
            panel.window.decorView.let { root -> views(root) }.filterIsInstance<TextView>().first { it.text.toString() == text }

        row(panel(), "Overrides enabled").performClick()
        row(panel(), "Flagship3").performClick()
        assertTrue(SquireApp.scope.getInstance(CachingConfigSource::class.java).getBoolean("Flagship3"))

        row(panel(), "Restart app").performClick()
        val restart = startedActivity(app)
        assertEquals("com.privovik.squire.android.main.MainActivity", restart.component?.className)
        assertFalse(ShadowProcess.wasKilled(Process.myPid())) // the flag overrides live in this process
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * A request's network failure that no subscriber takes any more (its screen has gone) comes to RxJava's error
     * handler undeliverable; the app's drops it, where RxJava's own hands it to the thread's handler, which ends the app.
     */
    @Test
    fun anUndeliverableNetworkErrorLeavesTheAppRunning() = RunningApp().use { app ->
        app.waitFor("Squire SoHo")
        val thread = Thread.currentThread()
        val systems = thread.uncaughtExceptionHandler
        val ended = mutableListOf<Throwable>()
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> ended += e }
        try {
            RxJavaPlugins.onError(RetrofitException("timeout", null, null, RetrofitException.ErrorKind.NETWORK, IOException("timeout"), null))
        } finally {
            thread.uncaughtExceptionHandler = systems
        }
        assertEquals(emptyList<Throwable>(), ended)
        app.view("Squire SoHo")
        Unit
    }

    @Test
    fun aTokenThatCantBeRefreshedSignsTheCustomerOut() = RunningApp().use { app ->
        val customerId = TestClient().signIn(app.backend, "alex@example.com")
        // A token the backend no longer knows: its first request (the device token) and the refresh are refused.
        app.signIn("revoked-token", Customer().apply { id = customerId })
        app.waitFor("Sign up or sign in")
        assertTrue(app.backend.log().toString(), "POST /v1/refresh-token -> 401" in app.backend.log())
        fun logouts() = app.backend.log().count { it.startsWith("POST /v1/logout") }
        assertEquals(app.backend.log().toString(), 1, logouts())
        val auth = toothpick.Toothpick.openScope(app.activity.javaClass.canonicalName).getInstance(AuthorizationFeature::class.java)
        assertTrue(auth.state.state is AuthorizationFeature.AuthorizationFeatureState.AuthState.LoggedOutState)
        app.view("Sign up or sign in")
        app.waitFor("Squire SoHo")
        app.view("Squire SoHo")

        // Another customer signs in within the same run, and his dead token is signed out as well.
        app.signIn("another-revoked-token", Customer().apply { id = TestClient().signIn(app.backend, "sam@example.com") })
        repeat(20) { if (logouts() < 2) app.settle() }
        assertEquals(app.backend.log().toString(), 2, logouts())
        assertTrue(auth.state.state is AuthorizationFeature.AuthorizationFeatureState.AuthState.LoggedOutState)
        app.view("Sign up or sign in")
        Unit
    }
}
