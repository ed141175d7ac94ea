/*
 * Offers static entry points, callable from Java through JvmStatic, for code that cannot receive
 * Hilt injection. Two methods fetch the subscription use case from the application-level Hilt
 * component. They block the calling thread until its suspend check finishes. A third method
 * records an analytics event and starts the paywall activity. Every failure is logged and
 * swallowed, so the checks return false instead of throwing.
 */
package ru.ixtefen.ui.unity

import android.app.Activity

import dagger.hilt.android.EntryPointAccessors

import kotlinx.coroutines.runBlocking

import ru.ixtefen.analytics.UnityAnalyticsManager

import timber.log.Timber

/**
 * Вспомогательный класс для ClickTrackingService
 * Инкапсулирует доступ к Hilt зависимостям
 */
object ClickTrackingServiceHelper {

    /**
     * Проверяет статус подписки пользователя
     */
    @JvmStatic
    fun checkSubscriptionStatus(activity: Activity): Boolean {
        return try {
            val applicationContext = activity.applicationContext
            // The entry point is installed in SingletonComponent, so it is resolved from the
            // application context rather than from the activity.
            val entryPoint = EntryPointAccessors.fromApplication(
                applicationContext,
                ClickTrackingServiceEntryPoint::class.java
            )
            val getUserSubscriptionUseCase = entryPoint.getUserSubscriptionUseCase()

            // runBlocking для синхронного вызова suspend-функции
            runBlocking {
                // The calling thread waits here until the suspend call returns.
                getUserSubscriptionUseCase.isSubscriptionActive(true)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to check subscription status")
            // Any exception, including failure to resolve the entry point, is reported as no
            // active subscription.
            false
        }
    }

    /**
     * Перепроверяет статус подписки пользователя
     */
    @JvmStatic
    fun verifySubscriptionStatus(activity: Activity): Boolean {
        return try {
            val applicationContext = activity.applicationContext
            val entryPoint = EntryPointAccessors.fromApplication(
                applicationContext,
                ClickTrackingServiceEntryPoint::class.java
            )
            val getUserSubscriptionUseCase = entryPoint.getUserSubscriptionUseCase()

            // runBlocking для синхронного вызова suspend-функции
            runBlocking {
                // This uses the same lookup and blocking as checkSubscriptionStatus but calls the
                // verification method of the use case instead.
                getUserSubscriptionUseCase.verifySubscriptionStatus()
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to verify subscription status")
            false
        }
    }

    /**
     * Показывает paywall поверх Unity через отдельный PaywallActivity
     */
    @JvmStatic
    fun showPaywallOverUnity(activity: Activity) {
        try {
            Timber.d("=================== ClickTrackingServiceHelper.showPaywallOverUnity ===================")
            Timber.d("Showing paywall over Unity")

            // Трекинг открытия paywall из Unity
            UnityAnalyticsManager.getInstance()?.trackSubscriptionOpenedFromUnity()

            // Запускаем PaywallActivity который покажет paywall над Unity
            val applicationContext = activity.applicationContext
            val intent = PaywallActivity.createIntent(applicationContext, true)
            // The paywall is started from the passed activity, so it opens over whatever that
            // activity is showing.
            activity.startActivity(intent)

            Timber.d("PaywallActivity started successfully")
        } catch (e: Exception) {
            // On failure the caller is not told that the paywall did not open; the error is only
            // logged.
            Timber.e(e, "Failed to show paywall over Unity")
        }
    }
}
