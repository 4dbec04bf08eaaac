// Stand-in for an action of the Google Mobile Ads debug menu.
package adsinternal;

public interface DebugAction {
    void perform();
}
