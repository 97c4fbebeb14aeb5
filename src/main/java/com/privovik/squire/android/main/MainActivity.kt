/*
 * Hosts the app's root component and turns launch intents, new intents and activity results into
 * event streams that the rest of the app consumes. In onCreate, the dependency scope is opened and
 * injected before anything else, because the splash theme choice, deep-link parsing and monitoring
 * setup all read injected fields. createPresenter inflates the binding and builds the root
 * component. Its presenter reads scope and deepLinkEvents through getters, so it sees their
 * current values. Every reservation code, appointment id, short link or cancel goes through
 * deepLinkEvents, while notification intents arriving later can also show a drag-to-dismiss
 * banner.
 */
package com.privovik.squire.android.main

import analytics.tracking.AnalyticsService
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import money.TopPaddingInsetsLambda
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.badoo.ribs.core.builder.BuildContext
import com.privovik.SquireMOTW.R
import com.privovik.alerts.AlertShowerFragment
import com.privovik.common.presentation.fragments.flow.NavigatorDisposer
import com.privovik.common.presentation.fragments.flow.NavigatorInitializer
import com.privovik.common.presentation.fragments.flow.SquireNavigator
import com.privovik.squire.utils.DeepLinkHelper
import com.privovik.squire.utils.DeepLinksAnalytics
import com.privovik.squire.utils.mvu.FlowNavigation
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic
import com.badoo.ribs.core.Node as Component
import app.config.ConfigSource
import app.viewbinding.ActivityMainBinding as DialogBinding
import com.privovik.squire.utils.DeepLink
import com.privovik.squire.utils.DeepLink.BookingLinkDeepLink
import com.privovik.squire.utils.DeepLink.ReservationCode
import com.privovik.squire.utils.DeepLink.ShortLinkDeepLink
import money.LifecycleVarDelegatesKt.lifecycleVar
import com.privovik.squire.utils.isFeatureEnabled
import app.di.BooleanFlowProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import com.privovik.common.logging.ErrorReporter
import app.navigation.AppEvents
import io.reactivex.internal.operators.observable.ObservableHide as HiddenStream
import app.squire.mapper.ModelMappers.Companion.getAppointmentId
import app.squire.mapper.ModelMappers.Companion.getConfirmationCode
import io.reactivex.Observable as Stream
import io.reactivex.ObservableSource as StreamSource
import com.badoo.ribs.android.ActivityStarter.ActivityResultEvent
import app.root.RootBuilder
import app.root.RootContract
import app.root.RootContract.CodeInput
import app.collapsing.Identifiable
import app.collapsing.ScopeViewModel
import app.root.Signal
import streams.EventStream
import toothpick.Scope
import toothpick.config.Module
import javax.inject.Inject
import android.graphics.Rect
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.di.AppActivityModule
import app.di.DragToDismissListener as DragToDismissTouchListener
import app.di.IntentLinkClickListener
import app.di.KeyboardVisibilityListener

/**
 * Activity that hosts the main, MVU and alerts containers and handles
 * incoming deep links and notification intents.
 */
class MainActivity : BaseActivity(), ActivityResultSource, MainContainer,
    Identifiable, BooleanFlowProvider {
    /**
     * Maps the notification "type" extra to a banner title. onNewIntent shows no banner for a type
     * missing from this map.
     */
    private val notificationTitleResIds = mapOf(
        3 to R.string.new_appointment_notification_title,
        6 to R.string.cancelled_appointment_notification_title,
        10 to R.string.updated_appointment_notification_title,
        1 to R.string.reminder_notification_title
    )

    /**
     * Icon per notification type; onNewIntent falls back to ic_notif_updated for a type with no
     * entry here.
     */
    private val notificationIconResIds = mapOf(
        3 to R.drawable.ic_notif_updated,
        6 to R.drawable.ic_notif_cancelled,
        10 to R.drawable.ic_notif_updated,
        1 to R.drawable.ic_notif_updated
    )

    /**
     * Banner touch handler bound to the activity lifecycle: the first lambda clears the
     * container's touch listener, and the second builds the listener with 100 ms and an
     * accelerate-decelerate interpolator.
     */
    @get:JvmName("getDragToDismissListener")
    val dragToDismissTouchListener: DragToDismissTouchListener? by lifecycleVar(
        this,
        true,
        { binding.notification.container.setOnTouchListener(null) },
        {
            DragToDismissTouchListener(
                binding.notification.container,
                100L,
                AccelerateDecelerateInterpolator()
            )
        })
    /**
     * Exposed through enabledFlow wrapped in HiddenStream, so subscribers cannot cast it back and
     * emit.
     */
    @JvmField val dismissEvents = EventEmitter<Boolean>()
    /**
     * Feeds the root presenter's codeEntries; handleDeepLink and handleNotificationIntent publish
     * here.
     */
    @JvmField val deepLinkEvents = EventStream<CodeInput>()
    private val activityResultEvents = EventEmitter<ActivityResultEvent>()
    /**
     * Has no replay or buffer, so a result emitted while nothing collects is dropped, and emit
     * suspends until collectors take it.
     */
    private val activityResultFlow = MutableSharedFlow<ActivityResultEvent>()
    private val appViewModel by viewModels<ScopeViewModel>()
    private val mainViewModelLazy by viewModels<MainViewModel>()

    /**
     * Read with !! while the scope is opened in onCreate, so it must be available there.
     */
    private val flowNavigator: SquireNavigator? by lifecycleVar(
        this,
        false,
        NavigatorDisposer,
        NavigatorInitializer(this, { MainNavigator(this) }, FlowNavigation::class.java, { scope })
    )

    @Inject
    internal lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var configProvider: ConfigSource

    @Inject
    lateinit var deepLinkHelper: DeepLinkHelper

    @Inject
    lateinit var deepLinksAnalytics: DeepLinksAnalytics

    /**
     * Assigned first thing in onCreate; anything that reads it earlier throws.
     */
    lateinit var scope: Scope

    lateinit var binding: DialogBinding

    override fun getActivityResultsFlow(): SharedFlow<ActivityResultEvent> = activityResultFlow

    override fun getStateFlow(): StreamSource<ActivityResultEvent> = HiddenStream(activityResultEvents)

    /**
     * The same name is used to open the scope, which ties the scope to this activity type.
     */
    override fun getIdentifier() = MainActivity::class.java.canonicalName!!

    override fun enabledFlow(): Stream<Boolean> = HiddenStream(dismissEvents)

    /**
     * Inflates the layout, sets it as content, and builds the root component from the saved
     * bundle.
     */
    override fun createPresenter(bundle: Bundle?): Component<*> {
        //Set up container
        binding = DialogBinding.bind(layoutInflater.inflate(R.layout.activity_main, null, false))
        setContentView(binding.root)

        // After setContentView, the first child of the content frame is binding.root, which the
        // keyboard listener watches for layout changes.
        val rootView = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(rootView, this))

        // The presenter uses getters rather than captured values, so scope and deepLinkEvents are
        // read when the root asks for them.
        val builder =
            RootBuilder(object : RootContract.RootPresenter {
                override val navigationEvents: Signal<RootContract.NavigationEvent>
                    get() = AppEvents.navigationEvents
                override val scope: Scope
                    get() = this@MainActivity.scope
                override val codeEntries: StreamSource<CodeInput>
                    get() = this@MainActivity.deepLinkEvents
            })
        return builder.build(BuildContext.root(bundle))
    }

    override fun getMainContainer(): ViewGroup {
        return findViewById<View>(R.id.main_container) as ViewGroup
    }

    /**
     * Each result goes out on both the Rx emitter and the SharedFlow. The flow emit runs in a
     * coroutine because it can suspend.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResultEvents.emit(ActivityResultEvent(requestCode, resultCode, data))
        lifecycleScope.launch {
            activityResultFlow.emit(ActivityResultEvent(requestCode, resultCode, data))
        }
    }

    /**
     * Order matters: inject, then theme and splash, then deep link, then super.onCreate, then
     * views that use binding.
     */
    override fun onCreate(bundle: Bundle?) {
        //first goes dependency injection part
        scope = appViewModel.openScope(application, MainActivity::class.java.canonicalName!!) {
            // The activity module and the navigator's module are installed together in the new
            // scope.
            arrayOf<Module>(AppActivityModule(this), flowNavigator!!.module)
        }
        scope.inject(this)

        //then custom splash
        val splashTheme = if (isFeatureEnabled(4, configProvider)) {
            R.style.MainFlagship3Theme
        } else {
            R.style.MainTheme
        }

        installSplashScreen().apply {
            // Holds the splash on screen while the bridge listener's condition is true, and
            // removes the splash view with no exit animation.
            setKeepOnScreenCondition(SplashBridgeListener(this@MainActivity, 1))
            setOnExitAnimationListener { it.remove() }
        }

        // setSplashScreenTheme is only available from Android 12 (S), so older versions rely on
        // setTheme alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen.setSplashScreenTheme(splashTheme)
        }
        setTheme(splashTheme)

        // Lays content out behind the navigation bar, which is why the alerts container is padded
        // by insets below.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)

        // Consumes any reservation code or link from the launch intent before the component tree
        // is restored.
        handleDeepLink(intent)

        super.onCreate(bundle)

        NewRelic.enableFeature(FeatureFlag.NetworkRequests)
        NewRelic.enableFeature(FeatureFlag.NetworkErrorRequests)
        NewRelic.enableFeature(FeatureFlag.HttpResponseBodyCapture)
        NewRelic.enableFeature(FeatureFlag.CrashReporting)
        NewRelic.enableFeature(FeatureFlag.HandledExceptions)
        NewRelic.enableFeature(FeatureFlag.DefaultInteractions)
        NewRelic.enableFeature(FeatureFlag.AnalyticsEvents)
        // The NewRelic token comes from a String bound in the scope under the name "NewRelicKey".
        NewRelic.withApplicationToken(scope.getInstance(String::class.java, "NewRelicKey"))
            .withLogLevel(2)
            .start(applicationContext)

        //custom notification frame
        binding.notification.container.setOnTouchListener(dragToDismissTouchListener)
        applyTopInsetsPadding(binding.alertsContainer)

        // A launch intent that carries a confirmation code or appointment id is forwarded as a
        // code entry.
        handleNotificationIntent(intent)

        lifecycleScope.launchWhenStarted(MainStartedCollector(this, null))

        //set alerts fragment
        if (supportFragmentManager.findFragmentById(R.id.alertsContainer) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.alertsContainer, AlertShowerFragment(), null)
            transaction.commit()
        }
    }

    override fun onDestroy() {
        // Safe-call, because the lifecycle-bound listener may already be null here.
        dragToDismissTouchListener?.unregister()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        ErrorReporter.log("New Intent came: " + intent.data)
        // A URI takes precedence over notification extras, and anything else is checked for a
        // confirmation code or appointment id.
        when {
            intent.data != null -> {
                handleDeepLink(intent)
            }
            (intent.extras?.getBoolean("isNotification") == true) -> {
                val message = intent.extras?.getString("message")
                val title = intent.extras?.getString("title")
                // getInt returns 0 when "type" is absent. 0 is not a key, so no banner is shown.
                val number = intent.extras?.getInt("type")
                // Example: type 6 with no "title" extra gives the cancelled title, the cancelled
                // icon and no delay.
                notificationTitleResIds[number]?.let { resId ->
                    with(binding.notification) {
                        notificationMessage.text = message
                        notificationTitle.text = title ?: getString(resId)
                        notificationIcon.setImageResource(
                            notificationIconResIds[number] ?: R.drawable.ic_notif_updated
                        )
                        // Only type 3 is delayed, by 1500 ms, and only when flag 4 is off. Every
                        // other case shows at once.
                        val delay = if(!isFeatureEnabled(4, configProvider) && number == 3){
                            1500L
                        }else{
                            0L
                        }
                        dragToDismissTouchListener!!.scheduleShow(delay)
                        // Tapping the banner hands the original intent to IntentLinkClickListener.
                        container.setOnClickListener(
                            IntentLinkClickListener(
                                intent,
                                this,
                                this@MainActivity
                            )
                        )

                    }
                }
            }
            else -> handleNotificationIntent(intent)
        }
    }

    fun getMainViewModel(): MainViewModel = mainViewModelLazy

    /**
     * Reads a reservation code or a deep link from the intent, tracks reservation codes and
     * booking links in analytics and forwards the result to the root flow.
     * @param intent provided intent
     */
    fun handleDeepLink(intent: Intent) {
        with(deepLinkHelper) {
            when (val parsed: DeepLink? = intent.extras?.getString("reservationCode")
                ?.let {
                    val code = intent.extras?.getString("reservationCode")!!
                    ReservationCode(code).apply {
                        intent.removeExtra("reservationCode")
                    }
                } ?: intent.data?.let {
                    parse(it).apply {
                        intent.data = null
                    }
                }) {
                is BookingLinkDeepLink -> {
                    deepLinksAnalytics.track(parsed)
                    deepLinkEvents.emit(CodeInput.AppointmentId(parsed.appointmentId))
                }
                is ReservationCode -> {
                    deepLinksAnalytics.track(parsed)
                    deepLinkEvents.emit(CodeInput.ReservationCode(parsed.code))
                }
                is ShortLinkDeepLink -> {
                    deepLinkEvents.emit(CodeInput.ShortLink(parsed.link))
                }
                null -> deepLinkEvents.emit(CodeInput.Cancel)
                else -> {}
            }
        }
    }

    /**
     * A confirmation code wins over an appointment id. When the intent has neither, nothing is
     * emitted, unlike handleDeepLink, which emits Cancel.
     */
    fun handleNotificationIntent(intent: Intent) {
        if (getConfirmationCode(intent) != null) {
            deepLinkEvents.emit(CodeInput.ReservationCode(getConfirmationCode(intent)!!))
        } else {
            val appId = getAppointmentId(intent)
            if (appId != null) {
                deepLinkEvents.emit(CodeInput.AppointmentId(appId))
            }
        }
    }
    /** Pads the view's top by the status bar's inset, on top of its own padding. */
    private fun applyTopInsetsPadding(view: View) {
        // Captured once, so each insets pass starts from the view's own padding instead of adding
        // to the previous result.
        val initialPadding = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        val padTop = TopPaddingInsetsLambda(false)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            padTop.invoke(v, insets, initialPadding) as WindowInsetsCompat
        }
        // Asks for a fresh insets dispatch, so the listener runs even if insets were already
        // delivered before it was set.
        ViewCompat.requestApplyInsets(view)
    }
}
