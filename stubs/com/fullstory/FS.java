// Stand-in for FullStory's com.fullstory.FS (FullStory is not served and records sessions to its servers): session
// logs, events and user variables go nowhere.
package com.fullstory;

import java.util.Map;

public final class FS {
    private FS() {
    }

    public enum LogLevel {
        LOG, DEBUG, INFO, WARN, ERROR, ASSERT
    }

    public static void log(LogLevel level, String message) {
    }

    public static void event(String name, Map<String, ?> properties) {
    }

    public static void setUserVars(Map<String, ?> userVars) {
    }

    public static void identify(String uid) {
    }

    public static void anonymize() {
    }
}
