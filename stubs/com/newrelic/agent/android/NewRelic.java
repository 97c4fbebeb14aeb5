// Stand-in for New Relic's com.newrelic.agent.android.NewRelic (the agent reports to New Relic's servers): the agent
// starts and takes breadcrumbs, exceptions and user ids, and sends nothing anywhere.
package com.newrelic.agent.android;

import android.content.Context;

import java.util.EnumSet;
import java.util.Set;

public final class NewRelic {
    private static final Set<FeatureFlag> ENABLED = EnumSet.noneOf(FeatureFlag.class);
    private static volatile boolean started;

    private final String token;
    private int logLevel = 3;

    private NewRelic(String token) {
        this.token = token;
    }

    public static NewRelic withApplicationToken(String token) {
        return new NewRelic(token);
    }

    public NewRelic withLogLevel(int level) {
        this.logLevel = level;
        return this;
    }

    public void start(Context context) {
        started = true;
    }

    public static void enableFeature(FeatureFlag flag) {
        synchronized (ENABLED) {
            ENABLED.add(flag);
        }
    }

    public static boolean recordBreadcrumb(String name) {
        return name != null && !name.isEmpty();
    }

    public static boolean recordHandledException(Exception exception) {
        return exception != null;
    }

    public static boolean setUserId(String userId) {
        return true;
    }
}
