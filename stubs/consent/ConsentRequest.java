// Stand-in for the consent (user messaging) SDK request DispatchTask reads: compile-only, no behaviour.
package consent;

public class ConsentRequest {
    public Object requirement;
}
