// Stand-in for the Google Mobile Ads request, built by its builder.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    /** Stand-in for the request builder. */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
