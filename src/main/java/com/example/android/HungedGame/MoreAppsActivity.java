/*
 * Opens the publisher's apps page with an hl parameter set to the device's language code, then
 * finishes at once so that no screen of its own stays.
 */
package com.example.android.HungedGame;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

/**
 * Opens the publisher's apps page in the device language, then finishes.
 */
public class MoreAppsActivity extends Activity {

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        String lang;
        // From Android N on, the first entry of the locale list is used. Older versions read the
        // single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            lang=getResources().getConfiguration().getLocales().get(0).getLanguage();
        else
            lang=getResources().getConfiguration().locale.getLanguage();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.publisher.example/apps.php?hl="+lang)));
        finish();
    }
}
