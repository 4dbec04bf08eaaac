// Stand-in for the consent (user messaging) SDK form context DispatchTask casts to: compile-only, no behaviour.
package consent;

public class ConsentFormContext {
}
