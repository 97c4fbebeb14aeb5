package com.privovik.common.analytics.implementations

import android.app.Application
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import analytics.tracking.AnalyticsEvent
import analytics.tracking.AnalyticsService
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation
import com.segment.analytics.b_2
import com.segment.analytics.c0_2
import com.segment.analytics.e0_2
import com.segment.analytics.g0_2
import com.segment.analytics.g_2
import com.segment.analytics.h0_2
import com.segment.analytics.h_2
import com.segment.analytics.j0
import com.segment.analytics.k0_2
import com.segment.analytics.k_2
import com.segment.analytics.l0_2
import com.segment.analytics.l_2
import com.segment.analytics.m_2
import com.segment.analytics.o_2
import com.segment.analytics.p_2
import com.segment.analytics.q_2
import com.segment.analytics.r
import com.segment.analytics.s_2
import vt.e_2
import vt.f_2
import wt.c_2
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Named

class SegmentAnalytics @Inject constructor(application: Application, @Named segmentKey: String): AnalyticsService
{
    // Runs once, on the first read of segment, through lazy.
    private class SegmentClientFactory(val application: Application, val segmentKey: String, val analytics: SegmentAnalytics): () -> b_2
    {
        override fun invoke(): b_2
        {
            val builder = b_2.f_2(application, segmentKey)
            builder.k.add(ut.a_2.n)
            builder.l = true
            Objects.requireNonNull(analytics)
            val logLevel = b_2.g_2.NONE
            builder.h = logLevel
            builder.m = true

            // The fallback must come before the duplicate check, because the check is keyed on the
            // final builder.g.
            if (c_2.i(builder.g))
            {
                builder.g = builder.b
            }
            val activeTags = b_2.A
            // The tag set is shared, so check and add happen under its lock. A second client with
            // the same tag throws from the segment getter. lazy keeps no result after a throw, so
            // every later access throws again.
            synchronized(activeTags)
            {
                if (activeTags.contains(builder.g))
                {
                    throw IllegalStateException(
                        "Duplicate analytics client created with tag: " + builder.g + ". If you want to use multiple Analytics clients, use a different writeKey or set a tag via the builder during construction."
                    )
                }
                else
                {
                    activeTags.add(builder.g)
                }
            }
            // Defaults fill only fields the builder left unset. builder.h was already set above,
            // so its fallback never changes it.
            if (builder.f == null)
            {
                builder.f = e0_2()
            }
            if (builder.h == null)
            {
                builder.h = logLevel
            }
            if (builder.i == null)
            {
                builder.i = c_2.a_2()
            }
            if (builder.j == null)
            {
                builder.j = l_2()
            }
            if (builder.n == null)
            {
                builder.n = m_2()
            }
            val stats = k0_2()
            val environment = h_2.c
            val settingsCache = k_2(builder.b, builder.j)
            val storageCache = g0_2.a_2(builder.a, environment, builder.g)
            val optOut = g_2(c_2.e(builder.a, builder.g), "opt-out", false)
            val traitsCache = l0_2.a_2(builder.a, environment, builder.g)
            // Traits are replaced with a fresh set when the stored key is missing or its value
            // reads back null.
            if (!traitsCache.a.contains(traitsCache.c) || traitsCache.b() == null)
            {
                traitsCache.c(l0_2.j())
            }
            val logger = f_2("Analytics", builder.h)
            val app = builder.a
            val traits = traitsCache.b() as l0_2
            val debug = builder.c
            val analyticsContext = synchronized(com.segment.analytics.f_2::class.java)
            {
                val created = com.segment.analytics.f_2(c_2.d_2<String, Any>())
                created.j(app)
                created.o(traits)
                created.k(debug)
                c_2.a
                val library = c_2.d_2<String, Any>()
                library.put("name", "analytics-android")
                library.put("version", "4.10.4")
                created.c.put("library", library)
                val locale = Locale.getDefault().language + "-" + Locale.getDefault().country
                created.c.put("locale", locale)
                created.l(app)
                val os = c_2.d_2<String, Any>()
                os.put("name", "Android")
                os.put("version", Build.VERSION.RELEASE)
                created.c.put("os", os)
                created.m(app)
                com.segment.analytics.f_2.n(created, "userAgent", System.getProperty("http.agent"))
                com.segment.analytics.f_2.n(created, "timezone", TimeZone.getDefault().id)
                created
            }
            // This one latch is handed to both the background task and the client constructor.
            val latch = CountDownLatch(1)
            AsyncTaskInstrumentation.execute(
                o_2(analyticsContext, latch, logger), builder.a
            )
            val preferences = c_2.e(builder.a, builder.g)
            // The device-id provider gets its own latch, separate from the one above.
            val deviceIdProvider = r(analyticsContext, preferences, CountDownLatch(1))
            val storedId = deviceIdProvider.c.getString("device.id", null)
            // An id stored under "device.id" is reused. The two tasks below are submitted only
            // when none is stored.
            val restored = if (storedId != null)
            {
                deviceIdProvider.b(storedId)
                true
            }
            else
            {
                false
            }
            if (!restored)
            {
                val deviceIdFuture = deviceIdProvider.a.submit(p_2(deviceIdProvider))
                deviceIdProvider.a.execute(
                    q_2(deviceIdProvider, deviceIdFuture)
                )
            }
            // Capacity is builder.k plus one. j0.n always comes first, ahead of the factory added
            // at 312.
            val factories = ArrayList<e_2.a_2>(builder.k.size + 1)
            factories.add(j0.n)
            factories.addAll(builder.k)
            val middlewares: List<c0_2> = Collections.emptyList()
            val integrationOptions: Map<String, Any> = if (c_2.j(null)) Collections.emptyMap() else Collections.unmodifiableMap(
                LinkedHashMap<String, Any>(null as Map<String, Any>?)
            )
            // Each client gets its own new single-thread executor.
            val executor = Executors.newSingleThreadExecutor()
            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            return b_2(
                builder.a,
                builder.i,
                stats,
                traitsCache,
                analyticsContext,
                builder.f,
                logger,
                builder.g,
                Collections.unmodifiableList(factories),
                settingsCache,
                environment,
                storageCache,
                builder.b,
                builder.d,
                builder.e,
                executor,
                builder.l,
                latch,
                false,
                builder.m,
                optOut,
                builder.n,
                middlewares,
                integrationOptions,
                null,
                builder.o,
                lifecycle,
                false,
                builder.p,
                builder.q
            )
        }
    }

    private val segmentLazy = lazy(SegmentClientFactory(application, segmentKey, this))
    private val segment get() = segmentLazy.value

    // Order matters. The "traits-" preference and the traits store entry are cleared, then a fresh
    // traits object is stored and passed to client.h, and only after that is the callback
    // submitted on client.t.
    override fun reset() {
        val client = segment
        val editor = c_2.e(client.a, client.j).edit()
        editor.remove("traits-" + client.j)
        editor.apply()
        val traitsStore = client.g
        traitsStore.a.edit().remove(traitsStore.c).apply()
        client.g.c(l0_2.j())
        client.h.o(client.g.b() as l0_2)
        val callback = s_2.a
        client.t.submit(com.segment.analytics.c_2(client, callback))
    }

    override fun logEvent(name: String, params: Map<String, Any?>) {
        // Event names are sent as given, with no snake-casing. Each call builds a new property
        // object from params.
        segment.h(name, h0_2().also {
            it.c.putAll(params)
        }, null)
    }

    override fun setUserProperties(properties: Map<String, String>) {
        // Null id: only traits change here. setUserId below passes null traits instead.
        segment.d(null, l0_2().also {
            it.c.putAll(properties)
        }, null)
    }

    override fun setUserId(userId: String) {
        segment.d(userId, null, null)
    }

    override fun logEvent(event: AnalyticsEvent, params: Map<String, Any?>) {
        segment.h(event.toString(), h0_2().also {
            it.c.putAll(params)
        }, null)
    }
}
