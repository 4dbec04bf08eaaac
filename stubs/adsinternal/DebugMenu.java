// Stand-in for the Google Mobile Ads debug menu: the context it opens links from.
package adsinternal;

import android.content.Context;

public final class DebugMenu {
    public Context context;
}
