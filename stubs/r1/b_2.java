// Stand-in for the Google Mobile Ads interstitial load callback.
package r1;

public abstract class b_2 {
    /** The load failed. */
    public abstract void e(h1.i_2 error);

    /** The ad loaded. */
    public abstract void f(Object loaded);
}
