/*
 * Runs one of several unrelated background jobs, chosen by the integer mode, using three untyped
 * Object slots that each branch casts to the types it expects. Whoever builds the task must put
 * each argument in the slot that branch reads. run() reads mode once, and every branch returns
 * when its work is done, so no branch falls through into another. The branches finish a
 * media-browser service connection, chain and report work futures, cache an enqueued WorkSpec,
 * register a work entry, forward native ad events, load ad settings from SharedPreferences, replay
 * lifecycle callbacks, load a consent form, and dispatch a consent action.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.AdEventListener;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.AppSettings;
import com.google.android.gms.internal.ads.NativeAdEventListener;
import com.google.common.util.concurrent.ListenableFuture;

import actions.ActionTask;

import adsettings.AdSettingsStore;

import app.phrasal.ConsentFormCallback;

import consent.ConsentAction;
import consent.ConsentForm;
import consent.ConsentFormContext;
import consent.ConsentFormHolder;
import consent.ConsentFormLoader;
import consent.ConsentFormResources;
import consent.ConsentRequest;
import consent.ConsentThreads;

import consentcore.FormComponent;
import consentcore.FormComponentBuilder;

import consentstatus.ConsentRequirement;

import constraints.WorkConstraintsTracker;

import futures.SettableFuture;

import lifecycle.CallbackHolder;
import lifecycle.LifecycleState;

import model.WorkSpec;

import nativeads.NativeAdListenerHolder;

import platform.NetworkPolicies;

import tasks.CallbackRunnable;

import work.ListenableWorkerResult;
import work.Logger;

import workimpl.ConstraintController;
import workimpl.ExecutionListener;
import workimpl.WorkEntry;
import workimpl.WorkProcessor;
import workimpl.WorkerWrapper;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 9 and 11 have their own case, and any other value
     * runs the default branch.
     */
    public final int mode;
    /**
     * Slots hold whatever the chosen branch casts them to, so a wrong type or order fails with
     * ClassCastException only when run() executes.
     */
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * Keeps the slot order as given: target, first, second.
     */
    public DispatchTask(Object target, Object first, Object second, int mode) {
        this.mode = mode;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /**
     * Argument order differs from slot order. For example, new DispatchTask(a, b, c, m, 0) leaves
     * first=a, second=b and target=c, and extra is not kept.
     */
    public DispatchTask(Object target, Object second, Object third, int mode, int extra) {
        this.mode = mode;
        this.first = target;
        this.second = second;
        this.target = third;
    }

    /**
     * Fixes mode 7. Case 7 reads the store from first and the Context from second, and opens its
     * preferences file by its own literal name.
     */
    public DispatchTask(AdSettingsStore store, Context context) {
        this.mode = 7;
        this.first = store;
        this.second = context;
        this.target = "admob";
    }

    /**
     * Looks up the spec whose id is in second, using the database in first. A missing spec, or one
     * that is not enqueued, is ignored without touching the tracker.
     */
    private void cacheWorkSpec() {
        WorkSpec workSpec = ((WorkDatabase) this.first).workSpecDao().getWorkSpec((String) this.second);
        if (workSpec == null || !workSpec.isEnqueued()) {
            return;
        }
        // The map insert, the list add and the listener call all run under the tracker's lock. The
        // listener therefore gets the tracked list with the new spec already in it, and no other
        // holder of that lock sees a half-done update.
        synchronized (((WorkConstraintsTracker) this.target).lock) {
            ((WorkConstraintsTracker) this.target).workSpecById.put((String) this.second, workSpec);
            ((WorkConstraintsTracker) this.target).trackedWorkSpecs.add(workSpec);
            WorkConstraintsTracker workConstraintsTracker = (WorkConstraintsTracker) this.target;
            workConstraintsTracker.listener.onChanged(workConstraintsTracker.trackedWorkSpecs);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Local copies of second and first. bundle stays null unless case 8 finds saved state.
        int mode = this.mode;
        Object obj = this.second;
        Object obj2 = this.first;
        Bundle bundle = null;
        switch (mode) {
            case 0:
                // DEBUG only controls the extra logging and dump() calls. It never changes which
                // steps run.
                boolean debug = MediaBrowserCompat.DEBUG;
                if (debug) {
                    Log.d("MediaBrowserCompat", "MediaServiceConnection.onServiceConnected name=" + ((ComponentName) obj2) + " binder=" + ((IBinder) obj));
                    ((MediaServiceConnection) this.target).browser.dump();
                }
                // Returns without effect unless isCurrent("onServiceConnected") reports true.
                if (!((MediaServiceConnection) this.target).isCurrent("onServiceConnected")) {
                    return;
                }
                MediaBrowserImplBase mediaBrowserImpl = ((MediaServiceConnection) this.target).browser;
                // The new wrapper keeps the browser's rootHints, which are sent to the service
                // below. The Messenger is built on the browser's handler, so replies sent to it
                // are handled by that handler.
                mediaBrowserImpl.serviceBinderWrapper = new ServiceBinderWrapper((IBinder) obj, mediaBrowserImpl.rootHints);
                ((MediaServiceConnection) this.target).browser.callbacksMessenger = new Messenger(((MediaServiceConnection) this.target).browser.handler);
                MediaBrowserImplBase mediaBrowserImpl2 = ((MediaServiceConnection) this.target).browser;
                CallbackHandler clientCallbacks = mediaBrowserImpl2.handler;
                Messenger messenger = mediaBrowserImpl2.callbacksMessenger;
                clientCallbacks.getClass();
                // The messenger is held only through a WeakReference here; callbacksMessenger
                // keeps the strong reference.
                clientCallbacks.callbacksMessengerRef = new WeakReference(messenger);
                ((MediaServiceConnection) this.target).browser.state = 2;
                // state is already 2 before the request is sent. A RemoteException here is only
                // logged and leaves state and the new fields in place.
                try {
                    if (debug) {
                        Log.d("MediaBrowserCompat", "ServiceCallbacks.onConnect...");
                        ((MediaServiceConnection) this.target).browser.dump();
                    }
                    ServiceBinderWrapper serviceBinderWrapper = ((MediaServiceConnection) this.target).browser.serviceBinderWrapper;
                    Context context = ((MediaServiceConnection) this.target).browser.context;
                    Messenger messenger2 = ((MediaServiceConnection) this.target).browser.callbacksMessenger;
                    serviceBinderWrapper.getClass();
                    // Connect request code 1 carries this app's package name and the root hints,
                    // with callbacksMessenger as the reply target.
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("data_package_name", context.getPackageName());
                    bundle2.putBundle("data_root_hints", serviceBinderWrapper.rootHints);
                    serviceBinderWrapper.sendRequest(1, bundle2, messenger2);
                    return;
                } catch (RemoteException unused) {
                    Log.w("MediaBrowserCompat", "RemoteException during connect for " + ((MediaServiceConnection) this.target).browser.serviceComponent);
                    if (MediaBrowserCompat.DEBUG) {
                        Log.d("MediaBrowserCompat", "ServiceCallbacks.onConnect...");
                        ((MediaServiceConnection) this.target).browser.dump();
                    }
                    return;
                }
            case 1:
                String workSpecId = (String) obj;
                // a failed or interrupted future still counts as needing a reschedule
                boolean needsReschedule = true;
                try {
                    // get() blocks until the future completes. A Boolean result replaces the
                    // default, and the listener is called in every case.
                    needsReschedule = (Boolean) ((ListenableFuture) this.target).get();
                } catch (InterruptedException | ExecutionException unused2) {
                }
                ((ExecutionListener) obj2).onExecuted(workSpecId, needsReschedule);
                return;
            case 2:
                // startWork() runs only after the future in first completes without throwing. Any
                // Throwable from either get() or startWork(), including a CancellationException,
                // is set on the SettableFuture in second instead of escaping run().
                try {
                    ((ListenableFuture) obj2).get();
                    // setFuture ties the outer future in second to the worker's own future, so its
                    // outcome follows innerFuture.
                    Logger.get().debug(WorkerWrapper.TAG, String.format("Starting work for %s", ((WorkerWrapper) this.target).workSpec.id));
                    ((WorkerWrapper) this.target).innerFuture = ((WorkerWrapper) this.target).worker.startWork();
                    ((SettableFuture) obj).setFuture(((WorkerWrapper) this.target).innerFuture);
                    return;
                } catch (Throwable th) {
                    ((SettableFuture) obj).setException(th);
                    return;
                }
            case 3:
                try {
                    // A null result is logged as a failure and leaves the wrapper's result field
                    // unchanged. second supplies the name used in the failure messages below.
                    ListenableWorkerResult listenableWorkerResult = (ListenableWorkerResult) ((SettableFuture) obj2).get();
                    if (listenableWorkerResult == null) {
                        Logger.get().error(WorkerWrapper.TAG, String.format("%s returned a null result. Treating it as a failure.", ((WorkerWrapper) this.target).workSpec.id));
                    } else {
                        Logger.get().debug(WorkerWrapper.TAG, String.format("%s returned a %s result.", ((WorkerWrapper) this.target).workSpec.id, listenableWorkerResult));
                        ((WorkerWrapper) this.target).result = listenableWorkerResult;
                    }
                } catch (CancellationException e) {
                    // Cancellation is logged as a warning and other failures as errors. Either way
                    // the finally block still calls onWorkFinished(), so the wrapper moves on
                    // after every outcome.
                    Logger.get().warning(WorkerWrapper.TAG, String.format("%s was cancelled", obj), e);
                } catch (InterruptedException | ExecutionException e2) {
                    Logger.get().error(WorkerWrapper.TAG, String.format("%s failed because it threw an exception/error", obj), e2);
                } finally {
                    ((WorkerWrapper) this.target).onWorkFinished();
                }
                return;
            case 4:
                // The database lookup and the tracker update are in cacheWorkSpec() above.
                cacheWorkSpec();
                return;
            case 5:
                ((WorkProcessor) obj2).registry.register((String) obj, (WorkEntry) this.target);
                return;
            case 6:
                NativeAdListenerHolder nativeAdListenerHolder = (NativeAdListenerHolder) obj2;
                String eventName = (String) obj;
                Map map = (Map) this.target;
                // The listener is read at run time. If none is set, the event name and map are
                // dropped without error.
                AdEventListener adEventListener = (NativeAdEventListener) nativeAdListenerHolder.listener;
                if (adEventListener != null) {
                    adEventListener.onAdEvent(eventName, map);
                    return;
                }
                return;
            case 7:
                AdSettingsStore adSettingsStore = (AdSettingsStore) obj2;
                Context context2 = (Context) obj;
                // Opens the private "admob" preferences. The editor is created before the lock is
                // taken.
                SharedPreferences sharedPreferences = context2.getSharedPreferences("admob", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // All fields load under the store's lock, so no other holder of that lock sees a
                // half-loaded store. Each getter passes the field's current value as its default,
                // so a missing key keeps the value already in memory.
                synchronized (adSettingsStore.lock) {
                    adSettingsStore.prefs = sharedPreferences;
                    adSettingsStore.editor = edit;
                    // NetworkSecurityPolicy exists only from API 23 (M), so older devices skip
                    // this step.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        NetworkPolicies.apply(NetworkSecurityPolicy.getInstance());
                    }
                    adSettingsStore.useHttps = adSettingsStore.prefs.getBoolean("use_https", adSettingsStore.useHttps);
                    adSettingsStore.contentUrlOptedOut = adSettingsStore.prefs.getBoolean("content_url_opted_out", adSettingsStore.contentUrlOptedOut);
                    adSettingsStore.contentUrlHashes = adSettingsStore.prefs.getString("content_url_hashes", adSettingsStore.contentUrlHashes);
                    adSettingsStore.gadIdless = adSettingsStore.prefs.getBoolean("gad_idless", adSettingsStore.gadIdless);
                    adSettingsStore.contentVerticalOptedOut = adSettingsStore.prefs.getBoolean("content_vertical_opted_out", adSettingsStore.contentVerticalOptedOut);
                    adSettingsStore.contentVerticalHashes = adSettingsStore.prefs.getString("content_vertical_hashes", adSettingsStore.contentVerticalHashes);
                    adSettingsStore.versionCode = adSettingsStore.prefs.getInt("version_code", adSettingsStore.versionCode);
                    // appSettings is rebuilt from two keys, each defaulting to the matching part
                    // of the current object.
                    String json = adSettingsStore.prefs.getString("app_settings_json", adSettingsStore.appSettings.json);
                    long lastUpdateMs = adSettingsStore.prefs.getLong("app_settings_last_update_ms", adSettingsStore.appSettings.lastUpdateMs);
                    adSettingsStore.appSettings = new AppSettings(json, lastUpdateMs);
                    adSettingsStore.appLastBackgroundTimeMs = adSettingsStore.prefs.getLong("app_last_background_time_ms", adSettingsStore.appLastBackgroundTimeMs);
                    adSettingsStore.requestInSessionCount = adSettingsStore.prefs.getInt("request_in_session_count", adSettingsStore.requestInSessionCount);
                    adSettingsStore.firstAdReqTimeMs = adSettingsStore.prefs.getLong("first_ad_req_time_ms", adSettingsStore.firstAdReqTimeMs);
                    adSettingsStore.neverPoolSlots = adSettingsStore.prefs.getStringSet("never_pool_slots", adSettingsStore.neverPoolSlots);
                    adSettingsStore.displayCutout = adSettingsStore.prefs.getString("display_cutout", adSettingsStore.displayCutout);
                    adSettingsStore.appMeasurementNpa = adSettingsStore.prefs.getInt("app_measurement_npa", adSettingsStore.appMeasurementNpa);
                    adSettingsStore.sdAppMeasureNpa = adSettingsStore.prefs.getInt("sd_app_measure_npa", adSettingsStore.sdAppMeasureNpa);
                    adSettingsStore.sdAppMeasureNpaTs = adSettingsStore.prefs.getLong("sd_app_measure_npa_ts", adSettingsStore.sdAppMeasureNpaTs);
                    adSettingsStore.inspectorInfo = adSettingsStore.prefs.getString("inspector_info", adSettingsStore.inspectorInfo);
                    adSettingsStore.linkedDevice = adSettingsStore.prefs.getBoolean("linked_device", adSettingsStore.linkedDevice);
                    adSettingsStore.linkedAdUnit = adSettingsStore.prefs.getString("linked_ad_unit", adSettingsStore.linkedAdUnit);
                    adSettingsStore.iabtcfGdprApplies = adSettingsStore.prefs.getString("IABTCF_gdprApplies", adSettingsStore.iabtcfGdprApplies);
                    adSettingsStore.iabtcfPurposeConsents = adSettingsStore.prefs.getString("IABTCF_PurposeConsents", adSettingsStore.iabtcfPurposeConsents);
                    adSettingsStore.iabtcfTcString = adSettingsStore.prefs.getString("IABTCF_TCString", adSettingsStore.iabtcfTcString);
                    adSettingsStore.gadHasConsentForCookies = adSettingsStore.prefs.getInt("gad_has_consent_for_cookies", adSettingsStore.gadHasConsentForCookies);
                    try {
                        // A missing key parses as the empty object "{}". On a parse failure the
                        // error is logged, nativeAdvancedSettings keeps its previous value, and
                        // loading continues.
                        adSettingsStore.nativeAdvancedSettings = new JSONObject(adSettingsStore.prefs.getString("native_advanced_settings", "{}"));
                    } catch (JSONException e3) {
                        AdsLogger.log("Could not convert native advanced settings to json object", e3);
                    }
                    // onLoaded() runs last and still under the lock, after every field has been
                    // assigned.
                    adSettingsStore.onLoaded();
                }
                return;
            case 8:
                // Replays callbacks up to the recorded level. Level 3 calls onCreate, onStart and
                // onResume but not onStop. Level 0 calls nothing.
                if (((LifecycleState) this.target).level > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback) obj2;
                    Bundle bundle3 = ((LifecycleState) this.target).bundle;
                    if (bundle3 != null) {
                        // onCreate gets the sub-bundle stored under the key in second, or null
                        // when no bundle was saved or the key is absent.
                        bundle = bundle3.getBundle((String) obj);
                    }
                    lifecycleCallback.onCreate(bundle);
                }
                if (((LifecycleState) this.target).level >= 2) {
                    ((LifecycleCallback) obj2).onStart();
                }
                if (((LifecycleState) this.target).level >= 3) {
                    ((LifecycleCallback) obj2).onResume();
                }
                // The levels add up. Level 4 calls onCreate, onStart, onResume and then onStop, in
                // that order.
                if (((LifecycleState) this.target).level >= 4) {
                    ((LifecycleCallback) obj2).onStop();
                }
                // Level 5 and above adds nothing beyond a getClass() on the callback, which throws
                // only if the callback is null.
                if (((LifecycleState) this.target).level >= 5) {
                    ((LifecycleCallback) obj2).getClass();
                    return;
                }
                return;
            case 9:
                ((CallbackHolder) this.target).getClass();
                ((CallbackHolder) this.target).getClass();
                ((CallbackHolder) this.target).getClass();
                ((CallbackHolder) this.target).getClass();
                ((CallbackHolder) this.target).getClass();
                return;
            // Reached for mode 10 or any value other than 0 to 9 and 11. Java matches case 11 even
            // though it is written after default.
            default:
                ConstraintController constraintController = (ConstraintController) obj2;
                ((Handler) constraintController.handler).post(new CallbackRunnable(22, (ConsentFormCallback) obj));
                // A form is loaded and cached only when the request's requirement is something
                // other than NOT_REQUIRED.
                if ((ConsentRequirement) ((ConsentRequest) this.target).requirement != ConsentRequirement.NOT_REQUIRED) {
                    ConsentFormResources consentFormResources = (ConsentFormResources) constraintController.formResources;
                    // When formRef yields no form, an error is logged and nothing is loaded or
                    // posted.
                    ConsentForm consentForm = (ConsentForm) consentFormResources.formRef.get();
                    if (consentForm == null) {
                        Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
                        return;
                    }
                    // The builder is given the form, and a component is built from the builder's
                    // config and that form. The holder it loads is marked loaded before it is
                    // handed to the main thread.
                    FormComponentBuilder builder = (FormComponentBuilder) consentFormResources.builderProvider.load();
                    builder.form = consentForm;
                    FormComponent component = new FormComponent((ConsentFormContext) builder.config, consentForm);
                    ConsentFormHolder consentFormHolder = (ConsentFormHolder) ((ConsentFormLoader) component.formProvider).load();
                    consentFormHolder.loaded = true;
                    // Mode 18 of MainThreadTask receives the resources and the loaded holder on
                    // the main handler.
                    ConsentThreads.mainHandler.post(new MainThreadTask(consentFormResources, consentFormHolder, 18));
                    return;
                }
                return;
            case 11:
                String actionName = (String) obj2;
                String args = (String) obj;
                ConsentAction[] consentActionArr = (ConsentAction[]) this.target;
                // TextUtils.isEmpty treats null and "" alike, so both end here without running any
                // action.
                if (TextUtils.isEmpty(actionName)) {
                    Log.d("UserMessagingPlatform", "Error on action: empty action name");
                    return;
                }
                // toLowerCase() uses the default locale. Handlers receive this lowercased name.
                String lowerCase = actionName.toLowerCase();
                JSONObject jSONObject = new JSONObject();
                // Empty or null args leave an empty JSON object. Malformed args are logged and
                // stop the dispatch before any handler runs.
                if (!TextUtils.isEmpty(args)) {
                    try {
                        jSONObject = new JSONObject(args);
                    } catch (JSONException unused3) {
                        Log.d("UserMessagingPlatform", "Action[" + lowerCase + "]: failed to parse args: " + args);
                        return;
                    }
                }
                Log.d("UserMessagingPlatform", "Action[" + lowerCase + "]: " + jSONObject.toString());
                // Tries the actions in array order, each on its own executor. get() blocks this
                // thread until that handler finishes. The first true result ends the dispatch. A
                // false result or an exception moves on to the next action. For example, with
                // three actions where the second returns true, the third never runs.
                for (ConsentAction consentAction : consentActionArr) {
                    FutureTask futureTask = new FutureTask(new ActionTask(consentAction, lowerCase, jSONObject, 2));
                    consentAction.executor().execute(futureTask);
                    try {
                        if (((Boolean) futureTask.get()).booleanValue()) {
                            return;
                        }
                    } catch (ExecutionException e4) {
                        // The cause of the ExecutionException is logged, and the loop goes on to
                        // the next action.
                        Log.d("UserMessagingPlatform", "Failed to run Action[" + lowerCase + "]: ", e4.getCause());
                    } catch (InterruptedException e5) {
                        Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + lowerCase + "]: ", e5);
                    }
                }
                return;
        }
    }
}
