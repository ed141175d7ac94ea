package ru.ixtefen.analytics;

import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Firebase Analytics' entry point, recording what the app sends it (its service can't be reached from
 * a test). Used with @Config(shadows = ..., instrumentedPackages = the class). AppMetrica can't be
 * recorded the same way: instrumenting its classes breaks AppMetricaConfig under Robolectric.
 */
public final class AnalyticsRecorders {
    /** Each sent event as its name to its parameters. */
    public static final List<Map.Entry<String, Map<String, Object>>> firebase = Collections.synchronizedList(new ArrayList<>());

    @Implements(FirebaseAnalytics.class)
    public static class FirebaseEvents {
        @Implementation
        protected void logEvent(String name, Bundle params) {
            Map<String, Object> values = new HashMap<>();
            for (String key : params.keySet()) values.put(key, params.get(key));
            firebase.add(Map.entry(name, values));
        }
    }
}
