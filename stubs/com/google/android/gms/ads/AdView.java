// Stand-in for the Google Mobile Ads banner view: a plain placeholder with a word on it that keeps
// the request it was asked to load. No network, no ad content.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public String adUnit;
    public Object adSize;
    public h1.d_2 request;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    /** Sets the ad unit. */
    public void g(String adUnit) {
        this.adUnit = adUnit;
    }

    /** Sets the banner size. */
    public void f(Object adSize) {
        this.adSize = adSize;
    }

    /** Loads the request: the placeholder fills at once. */
    public void b(h1.d_2 request) {
        this.request = request;
    }

    /** Destroys the banner. */
    public void a() {
        request = null;
    }

    /** Pauses the banner. */
    public void c() {
    }

    /** Resumes the banner. */
    public void d() {
    }
}
