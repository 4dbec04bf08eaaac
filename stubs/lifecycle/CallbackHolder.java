// Stand-in for the Play services lifecycle callback holder DispatchTask casts to: compile-only, no behaviour.
package lifecycle;

public class CallbackHolder {
}
