// Stand-in for the Google Mobile Ads interstitial: a load fills at once, and a show only records
// that it was shown.
package r1;

import android.app.Activity;
import android.content.Context;

public class a_2 {
    public final String adUnit;
    public final h1.d_2 request;
    public int shows;

    public a_2(String adUnit, h1.d_2 request) {
        this.adUnit = adUnit;
        this.request = request;
    }

    /** Loads an interstitial for the ad unit and hands it to the callback. */
    public static void a(Context context, String adUnit, h1.d_2 request, b_2 callback) {
        callback.f(new a_2(adUnit, request));
    }

    /** Shows the interstitial over the activity. */
    public void b(Activity activity) {
        shows++;
    }
}
