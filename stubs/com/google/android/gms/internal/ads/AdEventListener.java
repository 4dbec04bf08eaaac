// Stand-in for the Google Mobile Ads internals event listener DispatchTask calls: compile-only, no behaviour.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface AdEventListener {
    void onAdEvent(String name, Map<?, ?> params);
}
