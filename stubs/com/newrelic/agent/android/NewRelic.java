// Stand-in for the New Relic mobile agent, which no registry here serves: starting it and
// recording events or exceptions do nothing.
package com.newrelic.agent.android;

import android.content.Context;

import java.util.Map;

public class NewRelic {
    private NewRelic() {
    }

    public static NewRelic withApplicationToken(String token) {
        return new NewRelic();
    }

    public NewRelic withLoggingEnabled(boolean enabled) {
        return this;
    }

    public NewRelic withApplicationBuild(String build) {
        return this;
    }

    public void start(Context context) {
    }

    public static void recordCustomEvent(String eventType, Map<String, Object> attributes) {
    }

    public static void recordHandledException(Exception exception) {
    }
}
