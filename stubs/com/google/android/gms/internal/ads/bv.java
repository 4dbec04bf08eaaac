// Stand-in for the consent (user messaging) SDK form factory: m provides the form built for the
// component and form description.
package com.google.android.gms.internal.ads;

import consentcore.CachedProvider;
import consentcore.ConsentFormConfig;
import consentcore.ConsentFormHolder;

public final class bv {
    public final Object m;

    public bv(Object config, Object form) {
        m = new CachedProvider(() -> new ConsentFormHolder((ConsentFormConfig) config));
    }
}
