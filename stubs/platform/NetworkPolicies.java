// Stand-in for the ad settings network policy helper DispatchTask calls: compile-only, no behaviour.
package platform;

import android.security.NetworkSecurityPolicy;

public class NetworkPolicies {
    public static void apply(NetworkSecurityPolicy policy) {
    }
}
