// Stand-in for the consent (user messaging) SDK controller DispatchTask touches: compile-only, no behaviour.
package workimpl;

public class ConstraintController {
    public Object handler;
    public Object formResources;
}
