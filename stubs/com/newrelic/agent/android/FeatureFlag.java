// Stand-in for New Relic's com.newrelic.agent.android.FeatureFlag (the New Relic agent reports to New Relic's servers).
package com.newrelic.agent.android;

public enum FeatureFlag {
    HttpResponseBodyCapture,
    CrashReporting,
    AnalyticsEvents,
    InteractionTracing,
    DefaultInteractions,
    NetworkRequests,
    NetworkErrorRequests,
    HandledExceptions,
    DistributedTracing
}
