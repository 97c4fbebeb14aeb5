// Stand-in for New Relic's com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation: plain JSONObject calls.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONObject;

public final class JSONObjectInstrumentation {
    private JSONObjectInstrumentation() {
    }

    public static String toString(JSONObject json) {
        return json.toString();
    }
}
