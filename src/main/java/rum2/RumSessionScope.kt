/*
 * Tracks one RUM session and routes events to per-view child scopes. handleEvent first refreshes
 * the session and chooses a writer. Next it passes the event to each child, dropping children that
 * return null. A ViewUpdateEvent then appends a new view scope, and other events may open a
 * background view when no child exists. The session id, the sampling flag and the timestamps are
 * renewed by updateSession, which holds the instance lock.
 */
package rum2

import android.os.Process
import android.os.SystemClock
import app.analytics2.FlagListener
import app.analytics2.Telemetry
import app.hosts.HostAllowList
import app.stats.NoOpPublisher
import app.stats.ValuePublisher
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import app.writers.EventWriter
import app.writers.EventWriterImpl
import rum.RumContext
import app.time.TimeProvider
import app.loggers.DATADOG_LOGGER
import app.logutils.Logger2

/**
 * sampleRate is a percentage. A session is sampled when a uniform float in [0,1) times 100 is
 * below it, so 100 samples every session and 0 samples none.
 */
internal class RumSessionScope(
    private val parentScope: RumScope,
    private val sampleRate: Float,
    private val backgroundTrackingEnabled: Boolean,
    private val firstPartyHostDetector: HostAllowList,
    private val cpuVitalMonitor: ValuePublisher,
    private val memoryVitalMonitor: ValuePublisher,
    private val frameRateVitalMonitor: ValuePublisher,
    private val timeProvider: TimeProvider,
    private val viewChangeListener: FlagListener?,
    private val inactivityThresholdNanos: Long = DEFAULT_INACTIVITY_NANOS,
    private val maxDurationNanos: Long = DEFAULT_MAX_DURATION_NANOS

) : RumScope {

    /**
     * NIL_ID means no session exists yet, so the first updateSession call always starts one.
     */
    private var sessionId: String = RumContext.NIL_ID
    private var sampled: Boolean = false
    private val childScopes = mutableListOf<RumScope>()
    /**
     * This is reset only when a new session begins, so it holds the session start time and lets
     * maxDurationNanos cap the whole session length.
     */
    private val lastInteractionNanos = AtomicLong(System.nanoTime())
    /**
     * Holds the time of the previous updateSession call and drives the inactivity timeout.
     */
    private val lastUpdateNanos = AtomicLong(0)
    private val random = SecureRandom()
    /**
     * When a session is unsampled, this takes the place of the caller's writer, so children still
     * process events but write here instead.
     */
    private val noopWriter = EventWriterImpl<Any>()

    private var viewStartNanos: Long? = null
    private var viewStarted: Boolean = false

    init {
        // getRumContext runs updateSession, so a session id, a sampling decision and an
        // onSessionStarted callback already exist during construction.
        Telemetry.configure(getRumContext())
    }

    override fun handleEvent(
        event: RumEvent,
        writer: EventWriter<Any>
    ): RumScope? {
        if (event is RumEvent.ViewStartEvent) {
            // Clearing viewStarted makes the next ViewUpdateEvent emit ViewCreatedEvent.
            viewStartNanos = System.nanoTime()
            viewStarted = false
        }

        // This runs before routing, so an expired session is replaced before this event picks its
        // writer.
        updateSession()

        val eventWriter = if (sampled) writer else noopWriter
        // Removing through the iterator drops finished children during the pass without a
        // concurrent modification error.
        val iter = childScopes.iterator()
        while (iter.hasNext()) {
            val child = iter.next()
            if (child.handleEvent(event, eventWriter) == null) {
                iter.remove()
            }
        }

        when (event) {
            is RumEvent.ViewUpdateEvent -> {
                // Existing children have already seen the update above. The new scope gets only
                // the ViewCreatedEvent below before it is appended.
                val view = RumViewScope(
                    this,
                    event.key,
                    event.name,
                    event.eventTime,
                    event.attributes,
                    firstPartyHostDetector,
                    cpuVitalMonitor,
                    memoryVitalMonitor,
                    frameRateVitalMonitor,
                    timeProvider
                )

                if (!viewStarted) {
                    viewStarted = true

                    // Without a recorded view start, fall back to the process start time
                    val startNanos = viewStartNanos ?: run {
                        val processStart = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
                        System.nanoTime() - TimeUnit.MILLISECONDS.toNanos(processStart)
                    }

                    view.handleEvent(RumEvent.ViewCreatedEvent(event.eventTime, startNanos), eventWriter)
                }

                childScopes.add(view)
            }
            else -> {
                // A background view is opened only when no child exists, because otherwise the
                // event was already routed above.
                if (childScopes.size == 0 &&
                    backgroundTrackingEnabled &&
                    (event is RumEvent.ErrorEvent ||
                        event is RumEvent.ResourceEvent ||
                        event is RumEvent.ActionEvent ||
                        event is RumEvent.LongTaskEvent)
                ) {
                    val backgroundView = RumViewScope(
                        this,
                        "com/datadog/background/view",
                        "Background",
                        event.time(),
                        emptyMap(),
                        firstPartyHostDetector,
                        NoOpPublisher(),
                        NoOpPublisher(),
                        NoOpPublisher(),
                        timeProvider
                    )
                    // The new view was not in childScopes during the routing loop, so it is handed
                    // the triggering event directly.
                    backgroundView.handleEvent(event, eventWriter)
                    childScopes.add(backgroundView)
                } else if (childScopes.size == 0) {
                    val msg = "A RUM event was detected, but no view is active. To track views automatically, " +
                        "try calling the Configuration.Builder.useViewTrackingStrategy() method." +
                        "\nYou can also track views manually using the RumMonitor.startView() and RumMonitor.stopView() methods."
                    Logger2.warn(DATADOG_LOGGER, msg,)
                }
            }
        }

        return this
    }

    override fun getRumContext(): RumContext {
        updateSession()
        // An unsampled session returns a default RumContext instead of the parent's context with
        // this session id.
        return if (sampled) {
            parentScope.getRumContext().copy(sessionId = sessionId)
        } else {
            RumContext()
        }
    }

    // Starts a new session when there is none or the current one has expired
    @Synchronized
    private fun updateSession() {
        val now = System.nanoTime()
        val noSession = sessionId == RumContext.NIL_ID
        val sinceLastInteraction = now - lastInteractionNanos.get()
        val sinceLastUpdate = now - lastUpdateNanos.get()
        // With the defaults, a gap of 15 minutes or more between calls, or 4 hours since the
        // session began, starts a new session.
        val exceedsInactivity = sinceLastUpdate >= inactivityThresholdNanos
        val exceedsMaxDuration = sinceLastInteraction >= maxDurationNanos
        if (noSession || exceedsInactivity || exceedsMaxDuration)  {
            // With sampleRate 25, a draw of 0.2 gives 20 < 25 and the session is sampled, while
            // 0.3 gives 30 and it is not.
            sampled = random.nextFloat() * 100 < sampleRate
            lastInteractionNanos.set(now)
            sessionId = UUID.randomUUID().toString()
            // The second argument is true when the session is not sampled.
            viewChangeListener?.onSessionStarted(sessionId, !sampled)
        }
        // This is set on every call, including calls that start a session, so any activity
        // restarts the inactivity window.
        lastUpdateNanos.set(now)
    }

    companion object {
        internal val DEFAULT_INACTIVITY_NANOS = TimeUnit.MINUTES.toNanos(15)
        internal val DEFAULT_MAX_DURATION_NANOS = TimeUnit.HOURS.toNanos(4)
    }
}
