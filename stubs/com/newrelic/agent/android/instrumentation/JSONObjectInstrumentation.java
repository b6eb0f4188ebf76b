// Stand-in for the New Relic agent's JSONObject instrumentation, which no registry here serves:
// the call is handed on to the JSONObject.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONObject;

public class JSONObjectInstrumentation {
    public static String toString(JSONObject jsonObject) {
        return jsonObject.toString();
    }
}
