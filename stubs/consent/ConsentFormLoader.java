// Stand-in for the consent (user messaging) SDK loader DispatchTask calls: compile-only, no behaviour.
package consent;

public interface ConsentFormLoader {
    Object load();
}
