// Stand-in for the consent (user messaging) SDK form resources: the form an update made ready,
// and the builder of form components.
package consentcore;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormResources {
    public final AtomicReference<FormInfo> pendingForm = new AtomicReference<>();
    public final CachedProvider builderProvider;

    public ConsentFormResources(ConsentFormConfig config) {
        builderProvider = new CachedProvider(() -> new FormComponentBuilder(config));
    }
}
