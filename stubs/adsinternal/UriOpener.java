// Stand-in for the Google Mobile Ads link opener: opens the address in a viewer.
package adsinternal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UriOpener {
    public static void open(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
