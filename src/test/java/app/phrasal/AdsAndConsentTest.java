/*
 * Robolectric tests of the ads across MainActivity, Exercise, ListOfVerbsActivity and
 * SelectVerbsActivity. They cover banners that get the interstitial manager's request, Back
 * showing an interstitial according to the time stored in recPrefs, reloading after a failed load,
 * debug mode, and the consent dialog driven by the consent preferences. Helpers run the main
 * looper and join the manager's worker thread, so the scheduled load has happened before the
 * asserts. Each test starts with the MainActivity database statics nulled, and the static ad
 * switches are restored after it.
 */
package app.phrasal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.android.HungedGame.Exercise;
import com.example.android.HungedGame.ListOfVerbsActivity;
import com.example.android.HungedGame.MainActivity;
import com.example.android.HungedGame.SelectVerbsActivity;
import com.inglesdivino.android.PhrasalVerbs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import adconfig.AdConfig;
import consentcore.ConsentFormView;

@RunWith(RobolectricTestRunner.class)
public class AdsAndConsentTest {

    /**
     * One minute in milliseconds, the unit for the age of lastAdShow.
     */
    private static final long MINUTE = 60_000L;

    @Before
    public void clearStaticDatabase() {
        // These statics survive between tests in the same JVM, so they are nulled to make
        // MainActivity open the database again.
        MainActivity.databaseHelper = null;
        MainActivity.readableDatabase = null;
        MainActivity.writableDatabase = null;
    }

    @After
    public void restoreAdSwitches() {
        // Both switches are static, so a test that changes them would carry into later tests.
        AdConfig.debugMode = false;
        InterstitialAdManager.adsEnabled = true;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the worker schedule the ad, then runs the posted load and message 3. */
    private static InterstitialAdManager ready(InterstitialAdManager m) throws Exception {
        // Runs what the main looper holds, waits up to five seconds for the worker thread, then
        // runs what the worker posted, such as the load task.
        idle();
        m.worker.join(5000);
        idle();
        return m;
    }

    private static MainActivity startMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ready(main.interstitialManager);
        return main;
    }

    /** The next activity of this class that main started, built and with its ad scheduled. */
    private static <T extends Activity> T startedFrom(MainActivity main, Class<T> cls) {
        Intent intent;
        // Skips intents for other screens until one for cls appears. The assertion fails the test
        // when the queue runs out first.
        do {
            intent = shadowOf(main).getNextStartedActivity();
            assertNotNull("no " + cls.getSimpleName() + " started", intent);
        } while (!cls.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Exercise startExercise(MainActivity main) throws Exception {
        main.findViewById(R.id.menu_opt2).performClick();
        Exercise ex = startedFrom(main, Exercise.class);
        ready(ex.adHelper);
        return ex;
    }

    private static void setLastAdShow(long time) {
        // commit writes at once, before the screen under test starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("recPrefs", Context.MODE_PRIVATE)
                .edit().putLong("lastAdShow", time).commit();
    }

    private static long lastAdShow() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("recPrefs", Context.MODE_PRIVATE)
                .getLong("lastAdShow", 0);
    }

    private static void assertBannerHasManagersRequest(Activity screen, com.google.android.gms.ads.AdView banner,
            InterstitialAdManager m) {
        // The banner must sit under lay_add and hold the very request object that the loaded
        // interstitial got.
        assertSame(screen.findViewById(R.id.lay_add), banner.getParent());
        assertNotNull("no interstitial loaded", m.loadedAd);
        assertNotNull("banner got no request", banner.request);
        assertSame(m.loadedAd.request, banner.request);
    }

    @Test
    public void bannerScreensLoadTheManagersRequestIntoTheirBannerAfterStart() throws Exception {
        MainActivity main = startMain();
        assertBannerHasManagersRequest(main, main.adView, main.interstitialManager);
        assertTrue(InterstitialAdManager.adsEnabled);

        Exercise ex = startExercise(main);
        assertBannerHasManagersRequest(ex, ex.adView, ex.adHelper);

        main.findViewById(R.id.menu_opt1).performClick();
        ((ListView) main.findViewById(R.id.list_of_lists)).performItemClick(null, 0, 0);
        ListOfVerbsActivity list = startedFrom(main, ListOfVerbsActivity.class);
        ready(list.adHelper);
        assertBannerHasManagersRequest(list, list.adView, list.adHelper);

        // SelectVerbsActivity has no banner: it only loads the interstitial and keeps ads on.
        main.findViewById(R.id.create_list).performClick();
        SelectVerbsActivity select = startedFrom(main, SelectVerbsActivity.class);
        ready(select.adHelper);
        assertNotNull(select.adHelper.loadedAd);
        assertTrue(InterstitialAdManager.adsEnabled);
    }

    @Test
    public void backShowsTheLoadedInterstitialOnlyWhenTheLastShowIsOverThreeMinutesOld() throws Exception {
        MainActivity main = startMain();

        // Two minutes is under the three-minute gap, so Back finishes without a show.
        setLastAdShow(System.currentTimeMillis() - 2 * MINUTE);
        Exercise recent = startExercise(main);
        InterstitialAd kept = recent.adHelper.loadedAd;
        recent.onBackPressed();
        assertTrue(recent.isFinishing());
        assertEquals("shown although the last show is recent", 0, kept.shows);
        assertFalse(recent.adHelper.adShown);

        // Four minutes is over the gap, so Back shows the ad once, stamps lastAdShow with the
        // current time and loads a fresh ad that has not been shown.
        long old = System.currentTimeMillis() - 4 * MINUTE;
        setLastAdShow(old);
        Exercise ex = startExercise(main);
        InterstitialAd first = ex.adHelper.loadedAd;
        ex.onBackPressed();
        assertTrue(ex.isFinishing());
        assertEquals(1, first.shows);
        assertTrue(ex.adHelper.adShown);
        // The new stamp must be later than old plus three minutes, which holds only for a stamp
        // near the current time.
        assertTrue("lastAdShow not moved to the show", lastAdShow() > old + 3 * MINUTE);
        assertNotNull("no new interstitial after the show", ex.adHelper.loadedAd);
        assertNotSame(first, ex.adHelper.loadedAd);
        assertEquals(0, ex.adHelper.loadedAd.shows);

        // The other two Back screens show theirs the same way.
        setLastAdShow(old);
        main.findViewById(R.id.menu_opt1).performClick();
        ((ListView) main.findViewById(R.id.list_of_lists)).performItemClick(null, 0, 0);
        ListOfVerbsActivity list = startedFrom(main, ListOfVerbsActivity.class);
        InterstitialAd listAd = ready(list.adHelper).loadedAd;
        list.onBackPressed();
        assertEquals(1, listAd.shows);

        setLastAdShow(old);
        main.findViewById(R.id.create_list).performClick();
        SelectVerbsActivity select = startedFrom(main, SelectVerbsActivity.class);
        InterstitialAd selectAd = ready(select.adHelper).loadedAd;
        select.onBackPressed();
        assertEquals(1, selectAd.shows);
    }

    @Test
    public void failedLoadDropsTheAdAndReloadsOnlyAfterAShow() throws Exception {
        MainActivity main = startMain();
        setLastAdShow(System.currentTimeMillis() - 4 * MINUTE);
        Exercise ex = startExercise(main);
        InterstitialAdManager m = ex.adHelper;
        ex.onBackPressed();
        assertTrue(m.adShown);
        InterstitialAd afterShow = m.loadedAd;

        // A callback built by hand around a mode 8 task for m, so that failures can be reported
        // without a real load.
        AdLoadCallback callback = new AdLoadCallback(new android.support.v4.media.MainThreadTask(8, m, null));
        // This first failure comes just after a show, so a new ad is loaded and adShown is
        // cleared.
        callback.onAdFailedToLoad(new LoadAdError());
        idle();
        assertNotNull("no reload after a failure that followed a show", m.loadedAd);
        assertNotSame(afterShow, m.loadedAd);
        assertFalse(m.adShown);

        // The second failure has no show before it, so the ad is dropped and nothing is reloaded.
        callback.onAdFailedToLoad(new LoadAdError());
        idle();
        assertNull("failed ad kept or reloaded without a show", m.loadedAd);
    }

    @Test
    public void debugModeLoadsNoBannerAndSwitchesAdsOff() throws Exception {
        MainActivity main = startMain();
        assertTrue(InterstitialAdManager.adsEnabled);

        // Set before Exercise starts, so its banner and manager see debug mode from the outset.
        AdConfig.debugMode = true;
        setLastAdShow(System.currentTimeMillis() - 4 * MINUTE);
        Exercise ex = startExercise(main);
        assertNull("banner loaded in debug mode", ex.adView.request);
        assertFalse(InterstitialAdManager.adsEnabled);

        InterstitialAd ad = ex.adHelper.loadedAd;
        ex.onBackPressed();
        // In debug mode an interstitial may not be loaded at all, and if one was, it must stay
        // unshown.
        if (ad != null) assertEquals("interstitial shown with ads off", 0, ad.shows);
        assertFalse(ex.adHelper.adShown);
    }

    private static void setConsentStatus(int status) {
        RuntimeEnvironment.getApplication().getSharedPreferences("consent", Context.MODE_PRIVATE)
                .edit().putInt("consent_status", status).commit();
    }

    private static int consentStatus() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("consent", Context.MODE_PRIVATE)
                .getInt("consent_status", 0);
    }

    @Test
    public void consentFormShowsOnlyForStatusTwoAndATapStoresConsentAndClosesIt() throws Exception {
        // With status 3, no dialog shows and the status is left unchanged.
        setConsentStatus(3);
        startMain();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        assertEquals(3, consentStatus());

        // With status 2, one dialog shows, and its content is a ConsentFormView.
        setConsentStatus(2);
        startMain();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View form = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(form instanceof ConsentFormView);

        // A tap stores status 3 and closes the dialog. The count staying at 1 means no new form
        // appeared afterwards.
        form.performClick();
        idle();
        assertEquals(3, consentStatus());
        assertFalse(dialog.isShowing());
        assertEquals("the reload showed a new form", 1, ShadowDialog.getShownDialogs().size());
    }
}
