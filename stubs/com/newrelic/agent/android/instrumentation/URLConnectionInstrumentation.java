// Stand-in for New Relic's com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation: hands back the connection.
package com.newrelic.agent.android.instrumentation;

import java.net.URLConnection;

public final class URLConnectionInstrumentation {
    private URLConnectionInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
