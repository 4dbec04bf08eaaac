// Stand-in for the consent (user messaging) SDK form DispatchTask touches: compile-only, no behaviour.
package consent;

public class ConsentForm {
}
