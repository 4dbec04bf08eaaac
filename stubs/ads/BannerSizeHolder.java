// Stand-in for the Google Mobile Ads banner size: one standard 320 x 50 banner.
package ads;

public final class BannerSizeHolder {
    public static final Object adSize = "320x50";
}
