/*
 * Decides whether the user has paid access by checking, in order, a free promo anatomy system,
 * payment info from another payment method, a non-renewing Apphud purchase and finally the Apphud
 * subscription. When an Apphud subscription is consulted, its auto-renew state is also pushed to
 * the Parse installation and to Firebase Analytics user properties. One mutex, shared through the
 * companion object, serializes the payment-info check and the filter status check, each run on the
 * injected dispatcher.
 */
package ru.ixtefen.usecase.subscription

import android.content.Context

import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudSubscription
import com.apphud.sdk.domain.ApphudSubscriptionStatus
import com.google.firebase.analytics.FirebaseAnalytics
import com.parse.ParseInstallation

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import ru.ixtefen.core.Failure
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase

import timber.log.Timber

class GetUserSubscriptionUseCase @Inject constructor(
	@ApplicationContext private val applicationContext: Context,
	private val dispatcher: CoroutineDispatcher,
	private val getCurrentAnatomySystemUseCase: GetCurrentAnatomySystemUseCase,
	private val otherPaymentMethodUseCase: OtherPaymentMethodUseCase,
	private val androidFilterUseCase: AndroidFilterUseCase,
) {

	suspend fun isSubscriptionActive(includingPromo: Boolean = true): Boolean {
		val anatomySystem = getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()
		return isSubscriptionActive(anatomySystem, includingPromo)
	}

	/**
	 * Returns at the first source that grants access; a null system or includingPromo false only
	 * skips the isFree check.
	 */
	suspend fun isSubscriptionActive(anatomySystem: AnatomySystem?, includingPromo: Boolean = true): Boolean {
		if (includingPromo && anatomySystem != null && anatomySystem.isFree) {
			return true
		}

		if (isYooKassaPaidSubscription()) {
			return true
		}

		if (Apphud.isNonRenewingPurchaseActive("forever_subscription")) {
			return true
		}

		val subscription = Apphud.subscription()
		if (subscription != null && subscription.status == ApphudSubscriptionStatus.TRIAL && !subscription.isAutoRenewEnabled) {
			// A trial subscription with auto-renewal disabled is treated as inactive.
			return false
		}
		// Reporting happens only here, so a trial with auto-renew off, returned above, is never
		// reported.
		if (subscription != null) {
			reportSubscriptionStatusToParse(subscription)
			reportSubscriptionStatusToAnalytics(subscription)
		}
		return subscription?.isActive ?: false
	}

	/**
	 * Any error from the filter check is turned into false rather than thrown.
	 */
	suspend fun verifySubscriptionStatus(): Boolean = mutex.withLock {
		withContext(dispatcher) {
			try {
				androidFilterUseCase.checkSubscriptionStatus()
			} catch (error: Throwable) {
				false
			}
		}
	}

	private suspend fun isYooKassaPaidSubscription(): Boolean = mutex.withLock {
		withContext(dispatcher) {
			try {
				val paymentInfo = otherPaymentMethodUseCase.checkForUserPaymentInfo()
				paymentInfo != null && !paymentInfo.hasBillingIssue
			} catch (failure: Failure) {
				Timber.e("Problems with getting subscription for this user")
				false
			}
		}
	}

	private fun reportSubscriptionStatusToParse(subscription: ApphudSubscription) {
		// Only active subscriptions update the installation, and saveInBackground does not wait
		// for the save.
		if (subscription.isActive) {
			val currentInstallation = ParseInstallation.getCurrentInstallation()
			currentInstallation?.put(
				"isAutorenewEnabled",
				subscription.isAutoRenewEnabled
			)
			currentInstallation?.saveInBackground()
		}
	}

	private fun reportSubscriptionStatusToAnalytics(subscription: ApphudSubscription) {
		// Errors are logged and swallowed so analytics problems never change the returned status.
		runCatching {
			val analytics = FirebaseAnalytics.getInstance(applicationContext)
			// Auto-renew off wins over trial: a non-trial with renewal off sets
			// active_subscription to inactive, a renewing trial sets active_trial, anything else
			// sets active_subscription to active.
			when {
				!subscription.isAutoRenewEnabled -> {
					analytics.setUserProperty(ANALYTICS_PROPERTY_SUBSCRIPTION, ANALYTICS_VALUE_INACTIVE)
				}
				subscription.status == ApphudSubscriptionStatus.TRIAL -> {
					analytics.setUserProperty(ANALYTICS_PROPERTY_TRIAL, ANALYTICS_VALUE_ACTIVE)
				}
				else -> {
					analytics.setUserProperty(ANALYTICS_PROPERTY_SUBSCRIPTION, ANALYTICS_VALUE_ACTIVE)
				}
			}
		}.onFailure { error ->
			Timber.e(error, "Failed to report the subscription status to Firebase Analytics")
		}
	}

	companion object {
		/**
		 * Shared by every instance; Mutex is not reentrant, so calling one locked method from
		 * inside the other would suspend forever.
		 */
		private val mutex = Mutex()

		private const val ANALYTICS_PROPERTY_SUBSCRIPTION = "active_subscription"
		private const val ANALYTICS_PROPERTY_TRIAL = "active_trial"

		private const val ANALYTICS_VALUE_ACTIVE = "active"
		private const val ANALYTICS_VALUE_INACTIVE = "inactive"
	}
}
