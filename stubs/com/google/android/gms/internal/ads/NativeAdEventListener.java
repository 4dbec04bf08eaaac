// Stand-in for the Google Mobile Ads internals listener type DispatchTask casts to: compile-only, no behaviour.
package com.google.android.gms.internal.ads;

public interface NativeAdEventListener extends AdEventListener {
}
