// Stand-in for Facebook Audience Network (com.facebook.ads), which no registry here serves:
// the setting changes nothing, as no ad is ever loaded.
package com.facebook.ads;

public class AdSettings {
    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CALLBACK_MODE
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }
}
