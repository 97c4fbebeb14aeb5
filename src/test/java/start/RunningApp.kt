package start

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.CachingConfigSource
import backend.Backend
import com.privovik.squire.android.app.SquireApp
import com.privovik.entities.Customer
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.network.apis.SignInApi
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Test helper for the job tests: the app as the start runs it. Starts the backend stand-in on a free localhost port
 * (squire.backend.url), launches MainActivity under Robolectric and lets it settle. A job test's class runs with
 * `@Config(application = SquireApp::class)` and closes it at the end: `RunningApp().use { app -> ... }`.
 * [startIntent] gives the intent that starts MainActivity (null: the launcher's); [beforeStart] runs once the backend is
 * up and before MainActivity starts (what the device holds at the app's start).
 */
class RunningApp(startIntent: (Backend) -> Intent? = { null }, beforeStart: (Backend) -> Unit = {}) : AutoCloseable {

    val backend: Backend = Backend.startForApp()

    private lateinit var controller: ActivityController<out Activity>

    val activity: Activity get() = controller.get()

    init {
        beforeStart(backend)
        start(startIntent(backend))
    }

    /**
     * Starts MainActivity with [intent] as the system does when the app has no activity (null: the launcher's intent)
     * and lets it settle.
     */
    fun start(intent: Intent?) {
        @Suppress("UNCHECKED_CAST")
        val main = Class.forName("com.privovik.squire.android.main.MainActivity") as Class<out Activity>
        controller = Robolectric.buildActivity(main, intent).setup()
        settle()
    }

    /** The user leaves with Back: MainActivity finishes and is destroyed (the process, and so the app's singletons, stay). */
    fun leave() {
        activity.finish()
        controller.pause().stop().destroy()
    }

    /** The device turns: MainActivity is recreated as on a configuration change (its state saved and handed on) and settles. */
    fun recreate() {
        controller.recreate()
        settle()
    }

    /** Runs the main looper until the shown texts stay the same for half a second (at most [timeoutMs]). */
    fun settle(timeoutMs: Long = 15_000) {
        var texts = emptyList<String>()
        var stableSince = System.currentTimeMillis()
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val now = texts()
            if (now != texts) {
                texts = now
                stableSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - stableSince > 500) {
                return
            }
            Thread.sleep(50)
        }
    }

    /** Settles until [text] is shown (shops and lists come a moment after their screen), for at most [timeoutMs]. */
    fun waitFor(text: String, timeoutMs: Long = 10_000) {
        val end = System.currentTimeMillis() + timeoutMs
        while (text !in texts() && System.currentTimeMillis() < end) settle()
    }

    /** The texts of the shown TextViews (buttons and fields included), in layout order. */
    fun texts(): List<String> = shown().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /** The shown view whose text (or hint) is [text]; fails the test with the shown texts when there is none. */
    fun view(text: String): TextView =
        shown().filterIsInstance<TextView>().firstOrNull { it.text.toString() == text || it.hint?.toString() == text }
            ?: throw AssertionError("no shown view \"$text\"; shown: ${texts()}")

    /** The drawable resource of the first image beside the shown view with [text] in its row (a card's brand icon). */
    fun iconBeside(text: String): Int = (view(text).parent as ViewGroup).let { row ->
        shadowOf((0 until row.childCount).map(row::getChildAt).filterIsInstance<ImageView>().first().drawable).createdFromResId
    }

    /** Clicks the shown view with [text] (or its nearest clickable parent) and lets the app settle. */
    fun click(text: String) {
        var target: View = view(text)
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        settle()
    }

    /**
     * Taps the shown view with [text] (or its nearest clickable parent) as a finger does: see [tap]. It is looked up again
     * once scrolled into view, where the finger lands: a list may have swapped its cell for a new one meanwhile.
     */
    fun tap(text: String) {
        fun target(): View {
            var target: View = view(text)
            while (!target.isClickable && target.parent is View) target = target.parent as View
            return target
        }
        tap(target(), ::target)
    }

    /**
     * A finger's tap on [view]: scrolls it into view as a user would, sends a down and an up at the centre of the view
     * that [find] then gives (the same) through its window (the activity's or a dialog's) and lets the app settle; fails
     * when the touch doesn't reach that view (another view over it takes it, or its centre is off the screen).
     */
    fun tap(view: View, find: () -> View = { view }) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        settle()
        val target = find()
        val info = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(target)
        val field = info?.javaClass?.getDeclaredField("mOnTouchListener")?.apply { isAccessible = true }
        val own = field?.get(info) as View.OnTouchListener?
        var reached = false
        target.setOnTouchListener { v, event -> reached = true; own?.onTouch(v, event) ?: false }
        val at = IntArray(2).also(target::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + target.width / 2f, at[1] + target.height / 2f, 0)
            if (target.rootView === activity.window.decorView) activity.dispatchTouchEvent(event) else target.rootView.dispatchTouchEvent(event)
        }
        target.setOnTouchListener(own)
        if (!reached) throw AssertionError("a tap at the centre of $target didn't reach it; shown: ${texts()}")
        settle()
    }

    /** A finger's tap at ([x], [y]) in [window] (the activity's: a blank part of a screen; a dialog's); lets the app settle. */
    fun tap(x: Float, y: Float, window: Window = activity.window) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) window.callback.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        settle()
    }

    /** Whether a finger's tap on the shown view with [text] misses it: a sheet over it takes the finger. */
    fun outOfReach(text: String): Boolean =
        try { tap(text); false } catch (e: AssertionError) { e.message.orEmpty().startsWith("a tap at the centre") }

    /** Clicks the view with [id] even where it isn't shown (a drawer entry: the drawer stays closed under Robolectric). */
    fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    /** Types [value] into the shown field whose text or hint is [field] and lets the app settle. */
    fun type(field: String, value: String) {
        (view(field) as EditText).setText(value)
        settle()
    }

    /** The shown views of the activity, then of each shown dialog (a bottom sheet in its own window). */
    fun shown(): List<View> =
        collect(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { collect(it.window!!.decorView) }

    private fun collect(view: View): List<View> {
        if (!view.isShown) return emptyList()
        val children = if (view is ViewGroup) (0 until view.childCount).flatMap { collect(view.getChildAt(it)) } else emptyList()
        return listOf(view) + children
    }

    /** Signs the app in as its sign-in flow's result does ([token] of [customer]) and lets it settle. */
    fun signIn(token: String, customer: Customer) {
        toothpick.Toothpick.openScope(activity.javaClass.canonicalName).getInstance(AuthorizationFeature::class.java)
            .accept(AuthorizationFeature.AuthorizationAction.SignedInAction(token, customer))
        settle()
    }

    /**
     * Signs [email]'s customer in through the app's own SignInApi (the code the backend sent there), then as [signIn]
     * (token, customer) does; gives the customer.
     */
    fun signIn(email: String): Customer {
        val api = toothpick.Toothpick.openScope(activity.javaClass.canonicalName).getInstance(SignInApi::class.java)
        val customerId = api.requestAuthCodeByMail(SignInApi.EmailRequestCodeRequest("", email)).blockingGet().customerId
        val auth = api.signInWithEmailCode(SignInApi.SignInWithEmailCodeRequest(customerId, backend.lastCodeSentTo(email)!!)).blockingGet()
        signIn(auth.token, auth.customer)
        return auth.customer
    }

    /** Waits for home's shops, then turns flag 4 on through the debug panel's overrides: booking opens the fragment flow. */
    fun useTheFragmentFlow() {
        waitFor("Squire SoHo")
        SquireApp.scope.getInstance(CachingConfigSource::class.java).apply {
            overridesEnabled = true
            overrides["Flagship3"] = true
        }
    }

    /**
     * The first steps of a booking in the fragment flow: Squire SoHo's "Book" on home, Marco Rossi, Haircut, then [pickAFreeTime];
     * gives the time as the step showed it.
     */
    fun pickATimeWithMarco(): String {
        click("Book") // Squire SoHo's
        waitFor("Marco Rossi") // the barbers come a moment after their step: slow on a busy machine
        tap("Marco Rossi")
        // The step moves on 150 ms after the tap on the looper's clock, which only frames move here: when that delay is set
        // (off the main thread) after the tap's frames have run, nothing moves it on, so move it until the services show.
        val end = System.currentTimeMillis() + 10_000
        while ("Haircut" !in texts() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); settle() }
        tap("Haircut")
        tap("Choose a time")
        return pickAFreeTime()
    }

    /**
     * On the time step: the first time of the first day after today that has times (today's first times may be too
     * soon for the shop's advance booking minutes, though they are listed); taps the day and the time with a finger and
     * gives the time as shown.
     */
    fun pickAFreeTime(): String {
        val shown = texts()
        for (day in shown.dropWhile { !it.all(Char::isDigit) }.drop(1).takeWhile { it.all(Char::isDigit) }) {
            tap(day)
            if (texts().any { Regex("\\d+ available times?").matches(it) }) break
        }
        val time = texts().first { Regex("\\d{1,2}:\\d\\d [AP]M").matches(it) }
        tap(time)
        return time
    }

    /**
     * From the fragment flow's cart to its confirmation: "I'm done", the cancellation policy's "I agree", "Not now" to
     * both consent prompts, then the sheet's hiding (its frames run only as the clock moves).
     */
    fun toTheConfirmation() {
        tap("I'm done")
        click("I agree")
        click("Not now")
        click("Not now")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        settle()
    }

    /**
     * On the fragment flow's confirmation: scrolls the list holding the shown [anchor] to its foot and clicks Book there
     * once the confirmation enables it (when its details are in).
     */
    fun clickBook(anchor: String = "Payment method") {
        var list: View = view(anchor)
        while (list !is RecyclerView) list = list.parent as View
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle()
        val end = System.currentTimeMillis() + 30_000
        fun book() = shown().filterIsInstance<TextView>().last { it.text.toString() == "Book" }
        while (!book().isEnabled && System.currentTimeMillis() < end) settle()
        book().performClick()
    }

    /** Stops the backend and drops Toothpick's scopes: the next test's app opens MainActivity's scope (named by its class) anew. */
    override fun close() {
        backend.stop()
        toothpick.Toothpick.reset()
    }
}
