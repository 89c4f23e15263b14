package com.amazon.device.ads;

/**
 * Stand-in for the Amazon Mobile Ads SDK's registration, which is not served here: it only keeps
 * the app key that it was given. No network, no ads.
 */
public final class AdRegistration {
    private static String appKey;

    private AdRegistration() {
    }

    public static void setAppKey(String appKey) {
        AdRegistration.appKey = appKey;
    }

    public static String getAppKey() {
        return appKey;
    }
}
