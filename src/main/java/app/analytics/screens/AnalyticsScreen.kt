package app.analytics.screens

/** The screens whose views are tracked, each under the name the analytics events carry. */
enum class AnalyticsScreen(val screenName: String) {
    ChooseTime("choose_time"),
}
