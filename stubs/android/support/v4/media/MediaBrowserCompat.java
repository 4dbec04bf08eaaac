// Stand-in for the media browser compat debug flag and connection callback the two tasks touch:
// compile-only, no behaviour.
package android.support.v4.media;

public class MediaBrowserCompat {
    public static boolean DEBUG;

    public static class ConnectionCallback {
        public void onConnectionFailed() {
        }
    }
}
