// Stand-in for the ad settings store DispatchTask touches: compile-only, no behaviour.
package adsettings;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.AppSettings;

import java.util.Set;

import org.json.JSONObject;

public class AdSettingsStore {
    public Object lock;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public boolean useHttps;
    public boolean contentUrlOptedOut;
    public String contentUrlHashes;
    public boolean gadIdless;
    public boolean contentVerticalOptedOut;
    public String contentVerticalHashes;
    public int versionCode;
    public AppSettings appSettings;
    public long appLastBackgroundTimeMs;
    public int requestInSessionCount;
    public long firstAdReqTimeMs;
    public Set<String> neverPoolSlots;
    public String displayCutout;
    public int appMeasurementNpa;
    public int sdAppMeasureNpa;
    public long sdAppMeasureNpaTs;
    public String inspectorInfo;
    public boolean linkedDevice;
    public String linkedAdUnit;
    public String iabtcfGdprApplies;
    public String iabtcfPurposeConsents;
    public String iabtcfTcString;
    public int gadHasConsentForCookies;
    public JSONObject nativeAdvancedSettings;

    public void onLoaded() {
    }
}
