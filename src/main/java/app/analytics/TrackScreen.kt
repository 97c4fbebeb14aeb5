package app.analytics

import analytics.tracking.ObjectAnalyticsTrackingService
import app.analytics.screens.AnalyticsScreen
import app.state.Builder
import app.state.ReducerProvider

/**
 * Logs a view of [screen] to the analytics service that [selector] picks from the deps; when it picks none,
 * nothing is logged.
 */
class TrackScreen<Deps, Msg>(
    val screen: AnalyticsScreen,
    val selector: (Deps) -> ObjectAnalyticsTrackingService?,
) : ReducerProvider<Deps, Msg> by Builder().idle<Deps, Msg>({ deps ->
    selector(deps)?.logEvent(SCREEN_VIEW, mapOf(SCREEN_NAME to screen.screenName))
})

private const val SCREEN_VIEW = "screen_view"
private const val SCREEN_NAME = "screen_name"
