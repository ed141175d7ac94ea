/*
 * Keeps subscription data for the app process. Product details, paywalls and user payment info
 * live in memory, while paid plans are JSON-encoded into private SharedPreferences so they outlast
 * a restart. Payment info gets an expiry ten minutes after each store, and reads return null once
 * that passes or after deletion. The paywall and product-detail accessors lock on the instance.
 */
package ru.ixtefen.usecase.subscription

import android.content.Context

import androidx.core.content.edit

import com.android.billingclient.api.ProductDetails
import com.apphud.sdk.domain.ApphudPaywall

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import ru.ixtefen.domain.createPayment.PaidPlan
import ru.ixtefen.domain.createPayment.UserPaymentInfoDto

class SubscriptionsRepositoryImpl @Inject constructor(
    @ApplicationContext private val applicationContext: Context
) : SubscriptionsRepository {
    private var _availablePlans: List<ProductDetails> = emptyList()
    private var _paywalls: List<ApphudPaywall>  = emptyList()
    private var userPaymentInfo: UserPaymentInfoDto? = null
    /**
     * Expiry moment for userPaymentInfo. Null means nothing is stored, and isPaymentInfoOutdated
     * treats that as outdated.
     */
    private var paymentInfoActiveTime: Date? = null
    private val sharedPreferences = applicationContext.getSharedPreferences(
        PAID_PLANS_PREFERENCES, Context.MODE_PRIVATE
    )

    /**
     * Returns the first paywall from the last setPaywalls call, or null when none was set or the
     * list was empty.
     */
    @Synchronized
    override fun getPaywall(): ApphudPaywall? {
        return _paywalls.firstOrNull()
    }

    @Synchronized
    override fun setAvailablePlans(availablePlans: List<ProductDetails>) {
        this._availablePlans = availablePlans
    }

    @Synchronized
    override fun setPaywalls(paywalls: List<ApphudPaywall>) {
        this._paywalls = paywalls
    }

    override fun setUserPaymentInfo(userPaymentInfo: UserPaymentInfoDto?) {
        this.userPaymentInfo = userPaymentInfo
        // Each store restarts the validity window, even when the value passed is null.
        this.paymentInfoActiveTime = setActiveTime()
    }

    override fun deleteUserPaymentInfo() {
        this.userPaymentInfo = null
        this.paymentInfoActiveTime = null
    }

    override fun getUserPaymentInfo(): UserPaymentInfoDto? {
        // Example: a dto stored at minute 0 gets an expiry at minute 10, so a read at minute 9
        // returns it and a read at minute 11 returns null.
        return if (isPaymentInfoOutdated() || userPaymentInfo == null) null else userPaymentInfo
    }

    override fun saveCurrentPaidPlans(paidPlans: List<PaidPlan>) {
        // Replaces the whole stored list. An empty list still encodes to non-empty JSON, so it
        // reads back as an empty list rather than a miss.
        val paidPlansData: String = Json.encodeToString(paidPlans)
        sharedPreferences.edit {
            putString(PAID_PLANS_DATA, paidPlansData)
        }
    }

    override fun getCurrentPaidPlans(): List<PaidPlan>? {
        // A missing key yields the default, so this returns null and the caller fetches from the
        // server.
        val data = sharedPreferences.getString(PAID_PLANS_DATA, "") ?: ""
        return if (data.isNotEmpty()) {
            // Malformed stored JSON throws here. Inside fetchCurrentPaidPlans that error is caught
            // and mapped like any other failure.
            Json.decodeFromString<List<PaidPlan>?>(data)
        } else {
            null
        }
    }

    private fun isPaymentInfoOutdated(): Boolean {
        return paymentInfoActiveTime?.let {
            // Only a time strictly after the expiry counts as outdated, so a read at the exact
            // expiry moment still returns the info.
            Calendar.getInstance().time > it
        } ?: true
    }

    // Cached payment info stays valid for ten minutes.
    private fun setActiveTime(): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, 10)
        return calendar.time
    }

    companion object {
        private const val PAID_PLANS_PREFERENCES = "paid_plans_preferences"
        private const val PAID_PLANS_DATA = "paid_plans_data"
    }
}
