// Stand-in for the consent (user messaging) SDK form resources DispatchTask touches: compile-only, no behaviour.
package consent;

import java.lang.ref.WeakReference;

public class ConsentFormResources {
    public WeakReference<?> formRef;
    public ConsentFormLoader builderProvider;
}
