/*
 * Sends Timber logs above DEBUG to Crashlytics as tag-prefixed lines, and records the throwable as
 * an exception only at exactly ERROR priority.
 */
package ru.ixtefen.logs

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree(private val crashlytics: FirebaseCrashlytics) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {

        crashlytics.log("${tag ?: ""} $message")

        if (t != null && priority == Log.ERROR) {
            crashlytics.recordException(t)
        }
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        // VERBOSE and DEBUG are dropped; INFO, WARN, ERROR and ASSERT pass.
        return priority > Log.DEBUG
    }
}
