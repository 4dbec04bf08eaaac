// Stand-in for the consent (user messaging) SDK provider: makes its object once, on the first get.
package consentcore;

import java.util.function.Supplier;

public final class CachedProvider {
    private final Supplier<?> factory;
    private Object value;

    public CachedProvider(Supplier<?> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (value == null) value = factory.get();
        return value;
    }
}
