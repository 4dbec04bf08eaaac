// Stand-in for the consent (user messaging) SDK form holder DispatchTask touches: compile-only, no behaviour.
package consent;

public class ConsentFormHolder {
    public boolean loaded;
}
