// Stand-in for the consent (user messaging) SDK requirement status DispatchTask compares: compile-only, no behaviour.
package consentstatus;

public enum ConsentRequirement {
    NOT_REQUIRED
}
