// Stand-in for the Google Mobile Ads initialisation listener, with the test device ids it is given.
package ads;

import java.util.ArrayList;

public final class AdsInitListener {
    public final ArrayList testDeviceIds;
    public final int mode;

    public AdsInitListener(ArrayList testDeviceIds, int mode) {
        this.testDeviceIds = testDeviceIds;
        this.mode = mode;
    }
}
