// Stand-in for the Google Mobile Ads banner view: a plain placeholder with a word on it that keeps
// the request it was asked to load. No network, no ad content.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public String adUnit;
    public AdSize adSize;
    public AdRequest request;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    /** Sets the ad unit. */
    public void setAdUnitId(String adUnit) {
        this.adUnit = adUnit;
    }

    /** Sets the banner size. */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Loads the request: the placeholder fills at once. */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /** Destroys the banner. */
    public void destroy() {
        request = null;
    }

    /** Pauses the banner. */
    public void pause() {
    }

    /** Resumes the banner. */
    public void resume() {
    }
}
