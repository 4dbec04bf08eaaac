// Stand-in for the consent (user messaging) SDK form resources: the form an update made ready,
// and the builder of forms.
package consentcore;

import android.support.v4.media.o_2;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormResources {
    public final AtomicReference<FormInfo> pendingForm = new AtomicReference<>();
    public final CachedProvider builderProvider;

    public ConsentFormResources(ConsentFormConfig config) {
        builderProvider = new CachedProvider(() -> new o_2(null, config));
    }
}
