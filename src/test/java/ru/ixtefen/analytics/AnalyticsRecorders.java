package ru.ixtefen.analytics;

import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;
import io.appmetrica.analytics.AppMetrica;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Firebase Analytics' and AppMetrica's entry points, recording what the app sends them (their services
 * can't be reached from a test). Used with @Config(shadows = ..., instrumentedPackages = Firebase's class)
 * and the Runner, which instruments AppMetrica's class alone (its package's other classes break the
 * instrumenter).
 */
public final class AnalyticsRecorders {
    /** Each sent event as its name to its parameters. */
    public static final List<Map.Entry<String, Map<String, Object>>> firebase = Collections.synchronizedList(new ArrayList<>());
    public static final List<Map.Entry<String, Map<String, Object>>> appMetrica = Collections.synchronizedList(new ArrayList<>());

    @Implements(FirebaseAnalytics.class)
    public static class FirebaseEvents {
        @Implementation
        protected void logEvent(String name, Bundle params) {
            Map<String, Object> values = new HashMap<>();
            for (String key : params.keySet()) values.put(key, params.get(key));
            firebase.add(Map.entry(name, values));
        }
    }

    @Implements(AppMetrica.class)
    public static class AppMetricaEvents {
        @Implementation
        protected static void reportEvent(String name, Map<String, Object> attributes) {
            appMetrica.add(Map.entry(name, new HashMap<>(attributes)));
        }
    }

    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedClass("io.appmetrica.analytics.AppMetrica").build();
        }
    }
}
