// Stand-in for the Play services lifecycle callback DispatchTask calls: compile-only, no behaviour.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public interface LifecycleCallback {
    void onCreate(Bundle savedState);

    void onStart();

    void onResume();

    void onStop();
}
