/*
 * Logs Java heap, native heap and system memory figures. Between startMonitoring and
 * stopMonitoring it also keeps a one-second timer running on the main thread. The timer callback
 * only reschedules itself, so the output comes from logMemoryState, called at start, at stop, and
 * by MainUnityActivity around lifecycle steps.
 */
package ru.ixtefen.ui.unity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import timber.log.Timber;

public class MemoryMonitor {
    private static final String TAG = "MemoryMonitor";
    /**
     * Delay in milliseconds between timer ticks.
     */
    private static final long MONITOR_INTERVAL = 1000;

    private final Context context;
    private final Handler handler;
    private boolean isMonitoring = false;

    public MemoryMonitor(Context context) {
        // Keeps the application context rather than the passed one, so this object holds no
        // reference to the calling activity.
        this.context = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void startMonitoring() {
        // Only the first call schedules the timer, so repeated calls do not stack duplicate ticks.
        if (!isMonitoring) {
            isMonitoring = true;
            logMemoryState("Starting memory monitoring");
            scheduleNextCheck();
        }
    }

    public void stopMonitoring() {
        isMonitoring = false;
        // The flag makes scheduleNextCheck refuse to post again, and this call drops the tick
        // already queued.
        handler.removeCallbacksAndMessages(null);
        logMemoryState("Stopping memory monitoring");
    }

    private void scheduleNextCheck() {
        if (isMonitoring) {
            handler.postDelayed(this::checkMemory, MONITOR_INTERVAL);
        }
    }
    
    private void checkMemory() {
        scheduleNextCheck();
    }
    
    public void logMemoryState(String tag) {
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memInfo);

        Runtime runtime = Runtime.getRuntime();
        long usedMemory = runtime.totalMemory() - runtime.freeMemory();
        long maxMemory = runtime.maxMemory();
        long nativeHeapSize = Debug.getNativeHeapSize();
        long nativeHeapAllocated = Debug.getNativeHeapAllocatedSize();

        // Megabyte figures use integer division, while percentages use the raw byte counts; 64 MiB
        // used of 256 MiB prints "64/256 MB (25.0%)". The system line shows available memory, not
        // used memory, against the total.
        Timber.d("%s\n" +
                        "Java Heap: %d/%d MB (%.1f%%)\n" +
                        "Native Heap: %d/%d MB (%.1f%%)\n" +
                        "System Memory: %d/%d MB (%.1f%%)\n" +
                        "Low Memory: %s\n",
                tag,
                usedMemory / 1024 / 1024,
                maxMemory / 1024 / 1024,
                (float) usedMemory / maxMemory * 100,
                nativeHeapAllocated / 1024 / 1024,
                nativeHeapSize / 1024 / 1024,
                (float) nativeHeapAllocated / nativeHeapSize * 100,
                memInfo.availMem / 1024 / 1024,
                memInfo.totalMem / 1024 / 1024,
                (float) memInfo.availMem / memInfo.totalMem * 100,
                memInfo.lowMemory);
    }
}
