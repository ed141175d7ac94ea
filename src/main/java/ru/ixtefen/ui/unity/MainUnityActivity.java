/*
 * Hosts the Unity player and passes data both ways between it and the Android side. On creation it
 * starts a MemoryMonitor and fetches a UnityAnalyticsManager through Hilt, then reads intent
 * extras and pushes file contents and a language code into Unity with UnitySendMessage. Public
 * methods hand Unity-side requests to UnityBridge, ClickTrackingServiceHelper or the analytics
 * manager. Subscription checks run on new threads and post their results back through
 * runOnUiThread. Exit goes through a confirmation dialog whose answers arrive at onPositive and
 * onNegative.
 */
package ru.ixtefen.ui.unity;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import dagger.hilt.android.EntryPointAccessors;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.ixtefen.AppActivity;
import ru.ixtefen.R;
import ru.ixtefen.analytics.UnityAnalyticsManager;

import timber.log.Timber;

public class MainUnityActivity extends UnityPlayerActivity implements CustomDialogFragment.CustomDialogListener {
    private static final String TAG = "MainUnityActivity";
    private static final String TRANSITION_TAG = "UnityTransition";
    /**
     * Created first in onCreate and then read by every logTransition call, which does not
     * null-check it.
     */
    private MemoryMonitor memoryMonitor;
    /**
     * Stays null if the Hilt lookup fails or returns null; trackAnalyticsEvent retries the lookup
     * when it finds it null.
     */
    private UnityAnalyticsManager unityAnalyticsManager;

    static {
        // Runs once, when the class is loaded and before any instance exists. A load failure is
        // logged with the library path and swallowed, so the class still loads and the failure
        // only surfaces later, when native code is needed.
        try {
            Timber.tag(TAG).d("Attempting to load il2cpp library...");
            System.loadLibrary("il2cpp");
            Timber.tag(TAG).d("Successfully loaded il2cpp");
        } catch (UnsatisfiedLinkError e) {
            Timber.tag(TAG).e(e, "Failed to load il2cpp");
            Timber.tag(TAG).e("Library path: %s", System.getProperty("java.library.path"));
            Timber.tag(TAG).e("Error message: %s", e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The monitor is built before super.onCreate because logTransition, called just below,
        // uses it; moving this lower would throw a NullPointerException.
        memoryMonitor = new MemoryMonitor(this);
        memoryMonitor.startMonitoring();

        initUnityAnalyticsManager();

        logTransition("onCreate start");
        super.onCreate(savedInstanceState);
        logTransition("onCreate end");
        // Extras are handled after super.onCreate, which is where UnityPlayerActivity sets up the
        // player that the messages are sent to.
        handleIntent(getIntent());
    }

    private void initUnityAnalyticsManager() {
        try {
            // Pulls the manager from the application-level Hilt component through
            // UnityBridgeEntryPoint rather than by field injection.
            UnityAnalyticsManager manager = EntryPointAccessors.fromApplication(getApplicationContext(), UnityBridgeEntryPoint.class).unityAnalyticsManager();
            if (manager != null) {
                unityAnalyticsManager = manager;
                Timber.d("UnityAnalyticsManager: Initialized successfully");
            } else {
                Timber.w("UnityAnalyticsManager: Failed to initialize, will retry later");
            }
        } catch (Exception e) {
            Timber.e(e, "UnityAnalyticsManager: Failed to initialize");
        }
    }

    /**
     * Reads three optional extras. "filePath" has its contents sent to
     * ParseDataReceiver.ReceiveEncryptedData, "language" goes to
     * ParseDataReceiver.ReceiveLanguage, and "doQuit" controls backgrounding. A null or empty path
     * skips the file step, and a read failure is logged while the language step still runs.
     */
    private void handleIntent(Intent intent) {
        String structuresPath = intent.getStringExtra("filePath");
        String language = intent.getStringExtra("language");

        if (structuresPath != null && !structuresPath.isEmpty()) {
            try {
                String structuresData = readFileWithMemoryOptimization(structuresPath);
                UnityPlayer.UnitySendMessage("ParseDataReceiver", "ReceiveEncryptedData", structuresData);

                // Asks the VM to collect the file string once it has been passed to Unity; the VM
                // treats this only as a hint.
                System.gc();
            } catch (Exception e) {
                Timber.e(e, "Failed to read structures file");
            }
        }

        Timber.tag("MainUnityActivity").e("MainUnityActivity language%s", language);
        if (language != null) {
            Timber.tag("MainUnityActivity").e("MainUnityActivity language%s", language);
            UnityPlayer.UnitySendMessage("ParseDataReceiver", "ReceiveLanguage", language);
        }

        boolean doQuitRequested = intent.getBooleanExtra("doQuit", false);
        if (doQuitRequested) {
            // Sends the whole task to the background without finishing the activity, so the Unity
            // player stays loaded.
            moveTaskToBack(true);
        }
    }

    /**
     * The whole file is read into memory in one call and decoded with the platform default
     * charset; the size check only adds a log line.
     */
    private String readFileWithMemoryOptimization(String filePath) throws Exception {
        File file = new File(filePath);
        long fileSize = file.length();

        // 1024 * 1024 is 1,048,576 bytes. A 2,000,000-byte file logs the message and a
        // 500,000-byte file does not; both are read the same way.
        if (fileSize > 1024 * 1024) {
            Timber.d("Large file detected, using buffered reading");
        }

        return new String(Files.readAllBytes(Paths.get(filePath)));
    }

    /**
     * Lifecycle callbacks call this before and after their superclass call, so each pair of memory
     * snapshots brackets the Unity player's own work for that step.
     */
    private void logTransition(String message) {
        Timber.d("[%s] %s", TRANSITION_TAG, message);
        memoryMonitor.logMemoryState("Transition: " + message);
    }

    @Override
    protected void onPause() {
        logTransition("onPause start");
        super.onPause();
        logTransition("onPause end");
    }

    @Override
    protected void onResume() {
        logTransition("onResume start");
        super.onResume();
        logTransition("onResume end");

        // Every resume re-checks the subscription. getSubscriptionStatus starts its own thread, so
        // this catch only covers failures while starting it.
        try {
            getSubscriptionStatus();
        } catch (Exception e) {
            Timber.e(e, "Failed to refresh subscription on resume");
        }


    }

    @Override
    protected void onDestroy() {
        logTransition("onDestroy start");
        // Stopping first removes the monitor's pending main-thread callbacks before the activity
        // is torn down.
        if (memoryMonitor != null) {
            memoryMonitor.stopMonitoring();
        }

        System.gc();
        Runtime.getRuntime().gc();

        super.onDestroy();
        logTransition("onDestroy end");

    }

    @Override
    public void onUnityPlayerUnloaded() {
        // Requests garbage collection and then finishes the activity; onPositive and
        // closeUnityApplication both exit through this method.
        System.gc();
        Runtime.getRuntime().gc();

        finish();

    }

    public void requestUnityClose() {
        Timber.d("=================== MainUnityActivity.requestUnityClose ===================");
        Timber.d("requestUnityClose called");
        Timber.d("Thread: %s", Thread.currentThread().getName());
        Timber.d("Activity: %s", this.getClass().getSimpleName());

        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise. This activity implements CustomDialogFragment.CustomDialogListener, whose
        // onPositive and onNegative handle the user's choice.
        runOnUiThread(() -> {
            Timber.d("Showing dialog on UI thread");
            CustomDialogFragment customDialogFragment =
                    CustomDialogFragment.newInstance(
                            getString(R.string.unity_exit_dialog_title),
                            getString(R.string.unity_exit_dialog_message),
                            getString(R.string.YES),
                            getString(R.string.NO)
                    );

            customDialogFragment.show(getFragmentManager(), "unity_exit_dialog");
            Timber.d("Dialog shown successfully");
        });
    }

    @Override
    public void onPositive() {
        // Confirming the exit finishes the activity through onUnityPlayerUnloaded; any exception
        // is logged rather than propagated.
        try {
            onUnityPlayerUnloaded();
        } catch (Exception e) {
            Timber.e(e, "Error calling UnitySendMessage(ExitButton, OnExitConfirmed)");
        }
    }

    @Override
    public void onNegative() {
        try {
            // Cancelling tells Unity's ExitButton object through its OnExitCancelled method, with
            // an empty string as the argument.
            UnityPlayer.UnitySendMessage("ExitButton", "OnExitCancelled", "");
            Timber.d("UnitySendMessage(ExitButton, OnExitCancelled) called successfully");
        } catch (Exception e) {
            Timber.e(e, "Error calling UnitySendMessage(ExitButton, OnExitCancelled)");
        }
    }


    /**
     * Each bottom-sheet method forwards to a static UnityBridge method; of the five, only show
     * passes this activity along.
     */
    public void showNativeBottomSheet(String text) {
        Timber.d("showNativeBottomSheet called with data: %s", text);
        ru.ixtefen.ui.unity.UnityBridge.showNativeBottomSheet(this, text);
    }

    public void hideNativeBottomSheet() {
        Timber.d("hideNativeBottomSheet called");
        ru.ixtefen.ui.unity.UnityBridge.hideNativeBottomSheet();
    }

    public void collapseNativeBottomSheet() {
        Timber.d("collapseNativeBottomSheet called");
        ru.ixtefen.ui.unity.UnityBridge.collapseNativeBottomSheet();
    }

    public void expandNativeBottomSheet() {
        Timber.d("expandNativeBottomSheet called");
        ru.ixtefen.ui.unity.UnityBridge.expandNativeBottomSheet();
    }

    public void toggleNativeBottomSheet() {
        Timber.d("toggleNativeBottomSheet called");
        ru.ixtefen.ui.unity.UnityBridge.toggleNativeBottomSheet();
    }

    /**
     * Relays the selection payload to UnityBridge unchanged, after logging the thread and activity
     * for tracing.
     */
    public void onUnitySelectionChanged(String data) {
        Timber.d("=================== MainUnityActivity.onUnitySelectionChanged ===================");
        Timber.d("onUnitySelectionChanged called with data: %s", data);
        Timber.d("Thread: %s", Thread.currentThread().getName());
        Timber.d("Activity: %s", this.getClass().getSimpleName());

        ru.ixtefen.ui.unity.UnityBridge.onUnitySelectionChanged(data);
        Timber.d("UnityBridge.onUnitySelectionChanged call completed");
    }

    public void onUnitySelectionCleared() {
        Timber.d("=================== MainUnityActivity.onUnitySelectionCleared ===================");
        Timber.d("onUnitySelectionCleared called");
        Timber.d("Thread: %s", Thread.currentThread().getName());
        Timber.d("Activity: %s", this.getClass().getSimpleName());

        ru.ixtefen.ui.unity.UnityBridge.onUnitySelectionCleared();
        Timber.d("UnityBridge.onUnitySelectionCleared call completed");
    }

    /**
     * Passes this activity and the URL straight through to UnityBridge.
     */
    public void playAudioFromUrl(String audioUrl) {
        Timber.d("=================== MainUnityActivity.playAudioFromUrl ===================");
        Timber.d("playAudioFromUrl called with URL: %s", audioUrl);
        Timber.d("Thread: %s", Thread.currentThread().getName());
        Timber.d("Activity: %s", this.getClass().getSimpleName());

        ru.ixtefen.ui.unity.UnityBridge.playAudioFromUrl(this, audioUrl);
        Timber.d("UnityBridge.playAudioFromUrl call completed");
    }

    public void closeUnityApplication() {
        Timber.d("=================== MainUnityActivity.closeUnityApplication ===================");
        Timber.d("closeUnityApplication called");
        Timber.d("Thread: %s", Thread.currentThread().getName());
        Timber.d("Activity: %s", this.getClass().getSimpleName());

        // Takes the same path as a confirmed exit dialog: garbage collection, then finish.
        onUnityPlayerUnloaded();

    }



    /**
     * Returns nothing to its caller. The result arrives asynchronously in Unity at
     * ClickTrackingService.OnSubscriptionStatusReceived as "true" or "false". The check runs on a
     * new thread and the UnitySendMessage call is posted back to the UI thread.
     */
    public void getSubscriptionStatus() {
        Timber.d("=================== MainUnityActivity.getSubscriptionStatus ===================");
        Timber.d("getSubscriptionStatus called");
        Timber.d("Thread: %s", Thread.currentThread().getName());
        Timber.d("Activity: %s", this.getClass().getSimpleName());

        new Thread(() -> {
            try {
                boolean isSubscribed = ClickTrackingServiceHelper.checkSubscriptionStatus(this);


                runOnUiThread(() -> {
                    try {
                        UnityPlayer.UnitySendMessage("ClickTrackingService", "OnSubscriptionStatusReceived", String.valueOf(isSubscribed));
                        Timber.d("Subscription status sent to Unity: %s", isSubscribed);
                    } catch (Exception e) {
                        Timber.e(e, "Failed to send subscription status to Unity");
                    }
                });
            } catch (Exception e) {
                // A failed check still answers Unity with "false", so it is reported the same way
                // as having no subscription.
                Timber.e(e, "Failed to check subscription status");


                runOnUiThread(() -> {
                    try {
                        UnityPlayer.UnitySendMessage("ClickTrackingService", "OnSubscriptionStatusReceived", "false");
                    } catch (Exception ex) {
                        Timber.e(ex, "Failed to send error subscription status to Unity");
                    }
                });
            }
        }).start();
    }

    public void showPaywall() {
        // Shows the paywall on the UI thread; failures are only logged.
        runOnUiThread(() -> {
            try {

                ClickTrackingServiceHelper.showPaywallOverUnity(this);


                Timber.d("Paywall shown successfully");
            } catch (Exception e) {
                Timber.e(e, "Failed to show paywall");
            }
        });
    }


    public void verifySubscription() {
        // Checks on a new thread and acts only on a negative result, by showing the paywall and
        // finishing this activity. A positive result or a thrown exception leaves Unity running
        // and sends nothing.
        new Thread(() -> {
            try {
                boolean isSubscribed = ClickTrackingServiceHelper.verifySubscriptionStatus(this);

                // Without an active subscription the paywall replaces the Unity screen
                if (!isSubscribed) {
                    runOnUiThread(() -> {
                        try {

                            ClickTrackingServiceHelper.showPaywallOverUnity(this);
                            // Finishing here ends the Unity screen once the paywall has been
                            // requested.
                            finish();

                            Timber.d("Subscription verification result sent to Unity: false");
                        } catch (Exception e) {
                            Timber.e(e, "Failed to show paywall or send verification result");
                        }
                    });
                }
            } catch (Exception e) {
                Timber.e(e, "Failed to verify subscription status");
            }
        }).start();
    }

    public void closeUnity() {
        runOnUiThread(() -> {
            try {
                Intent intent = new Intent(this, AppActivity.class);
                // With CLEAR_TOP, an AppActivity already in the task is brought forward and the
                // activities above it are closed; this activity is also finished explicitly on the
                // next lines.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

                Timber.d("Unity closed and returned to main screen");
            } catch (Exception e) {
                Timber.e(e, "Failed to close Unity");
            }
        });
    }
    
    /**
     * Expects JSON with a required "eventName" and optional "parameters". For example,
     * {"eventName":"open","parameters":[{"key":"a","value":"1"},{"key":"b"}]} yields event "open"
     * with {a=1}. Malformed JSON or a missing eventName is logged, and nothing is sent.
     */
    public void trackAnalyticsEvent(String jsonData) {
        try {
            Timber.d("Analytics: Received from Unity: %s", jsonData);
            
            JSONObject event = new JSONObject(jsonData);
            String eventName = event.getString("eventName");
            
            Map<String, String> parameters = new HashMap<>();
            
            if (event.has("parameters")) {
                Object paramsObj = event.get("parameters");
                
                // A "parameters" value that is neither object nor array, such as a plain string,
                // leaves the map empty, and the event is still sent.
                if (paramsObj instanceof JSONObject) {
                    JSONObject paramsJson = (JSONObject) paramsObj;
                    Iterator<String> keys = paramsJson.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = paramsJson.getString(key);
                        parameters.put(key, value);
                    }
                } else if (paramsObj instanceof JSONArray) {
                    JSONArray paramsArray = (JSONArray) paramsObj;
                    for (int i = 0; i < paramsArray.length(); i++) {
                        JSONObject param = paramsArray.getJSONObject(i);
                        if (param.has("key") && param.has("value")) {
                            // Entries lacking "key" or "value" are skipped. A key repeated across
                            // entries keeps the value of the last entry.
                            parameters.put(param.getString("key"), param.getString("value"));
                        }
                    }
                }
            } else {
                Timber.w("Analytics: No parameters found for event: %s", eventName);
            }
            
            if (unityAnalyticsManager != null) {
                unityAnalyticsManager.trackUnityEvent(eventName, parameters);
                Timber.d("Analytics: Event sent via UnityAnalyticsManager: %s with %d parameters", eventName, parameters.size());
            } else {
                Timber.w("Analytics: UnityAnalyticsManager is null, cannot send event: %s. Try reinitializing.", eventName);
                // While the manager is missing, the current event is dropped; the lookup is
                // retried so that later events can be sent.
                initUnityAnalyticsManager();
            }
            
        } catch (JSONException e) {
            Timber.e(e, "Analytics: Error parsing JSON data: %s", jsonData);
        } catch (Exception e) {
            Timber.e(e, "Analytics: Error tracking event: %s", e.getMessage());
        }
    }
}
