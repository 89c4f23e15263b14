package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad request, which is not served here: its Builder takes the
 * test devices and builds an empty request.
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String device) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
