// Stand-in for the Google Mobile Ads native ad listener holder DispatchTask touches: compile-only, no behaviour.
package nativeads;

public class NativeAdListenerHolder {
    public Object listener;
}
