/*
 * Builds GetUserSubscriptionUseCase from the app's real parts, all on the Unconfined dispatcher.
 * It checks isSubscriptionActive for free systems with and without promo, for a cached
 * card-payment record with and without a billing issue, and for an Apphud purchase. Card payments
 * are written only into SubscriptionsRepositoryImpl's cache through setUserPaymentInfo. One
 * AppSettingsRepositoryImpl backs both the remote config and the content versions.
 */
package ru.ixtefen.usecase.subscription

import android.app.Activity
import android.app.Application
import com.apphud.sdk.Apphud
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.ixtefen.analytics.AnalyticsEvent
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.contentVersion.ContentVersionRepositoryImpl
import ru.ixtefen.domain.createPayment.UserPaymentInfoDto
import ru.ixtefen.network.AnatomySystemDtoMapper
import ru.ixtefen.network.CommonParseDtoMapper
import ru.ixtefen.network.PaidPlanMapper
import ru.ixtefen.network.PaymentStatusDtoMapper
import ru.ixtefen.network.RemoteConfigDtoMapper
import ru.ixtefen.network.UserPaymentInfoMapper
import ru.ixtefen.usecase.GetRemoteConfigUseCase
import ru.ixtefen.usecase.anatomySystem.GetAnatomySystemsUseCase
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase
import ru.ixtefen.usecase.serverInfo.ServerInfoUseCase
import ru.ixtefen.usecase.user.GetCurrentUserUseCase
import ru.ixtefen.utils.appSettings.AppSettingsRepositoryImpl

/**
 * Access is open for a free system (with promo), a card payment without a billing issue, or a
 * Google Play purchase; otherwise closed. A cached card-payment record keeps the server out of it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionGatingTest {

    private val context = RuntimeEnvironment.getApplication()
    private val dispatcher = Dispatchers.Unconfined
    private val failureMapper = ParseExceptionToFailureMapper()
    private val settings = AppSettingsRepositoryImpl(context)
    private val versions = ContentVersionRepositoryImpl(settings)
    private val subscriptions = SubscriptionsRepositoryImpl(context)
    /**
     * Records nothing, since analytics plays no part in these checks.
     */
    private val tracker = object : AnalyticsTracker {
        override fun trackEvent(event: AnalyticsEvent) = Unit
    }
    private val useCase = GetUserSubscriptionUseCase(
        context,
        dispatcher,
        GetCurrentAnatomySystemUseCase(
            GetCurrentUserUseCase(),
            GetAnatomySystemsUseCase(AnatomySystemDtoMapper(CommonParseDtoMapper()), failureMapper, versions, dispatcher),
            failureMapper,
        ),
        OtherPaymentMethodUseCase(
            context, dispatcher, GetCurrentUserUseCase(),
            GetRemoteConfigUseCase(RemoteConfigDtoMapper(), settings, dispatcher),
            ServerInfoUseCase(dispatcher, failureMapper), subscriptions, versions,
            PaymentStatusDtoMapper(), UserPaymentInfoMapper(), PaidPlanMapper(), failureMapper, tracker,
        ),
        AndroidFilterUseCase(dispatcher),
    )

    /**
     * Resets Apphud's paid flag and logs out, so a purchase does not open access in a later test.
     */
    @After
    fun tearDown() {
        Apphud.paidForTest = false
        Apphud.logout()
    }

    @Test
    fun freeSystemOpensOnlyWithPromo() = runBlocking {
        // A record with a billing issue keeps card payment out of the result. Only the free system
        // with promo may then open, and a null system stays closed.
        cardPayment(hasBillingIssue = true)
        assertTrue(useCase.isSubscriptionActive(system(isFree = true), includingPromo = true))
        assertFalse(useCase.isSubscriptionActive(system(isFree = true), includingPromo = false))
        assertFalse(useCase.isSubscriptionActive(system(isFree = false)))
        assertFalse(useCase.isSubscriptionActive(null))
    }

    @Test
    fun cardPaymentOpensUnlessItHasABillingIssue() = runBlocking {
        cardPayment(hasBillingIssue = false)
        assertTrue(useCase.isSubscriptionActive(system(isFree = false)))
        // The second call replaces the cached record, so access closes again.
        cardPayment(hasBillingIssue = true)
        assertFalse(useCase.isSubscriptionActive(system(isFree = false)))
    }

    @Test
    fun foreverPurchaseOpens() = runBlocking {
        // A billing-issue record closes the card path, so only the purchase can open access here.
        cardPayment(hasBillingIssue = true)
        Apphud.start(context, "test")
        val forever = Apphud.placements().flatMap { it.paywall?.products.orEmpty() }
            .first { it.productDetails?.productId == "forever_subscription" }
        // paidForTest is set before the purchase so that the purchase completes as paid.
        Apphud.paidForTest = true
        Apphud.purchase(Robolectric.buildActivity(Activity::class.java).get(), forever, null) {}
        assertTrue(useCase.isSubscriptionActive(system(isFree = false)))
    }

    /**
     * Only the billing-issue flag is set, and every other field of the record is null.
     */
    private fun cardPayment(hasBillingIssue: Boolean) = subscriptions.setUserPaymentInfo(
        UserPaymentInfoDto(null, null, null, null, null, null, null, null, hasBillingIssue)
    )

    /**
     * System "s1" with the given free flag, and the other fields empty or zero.
     */
    private fun system(isFree: Boolean) = AnatomySystem(
        "s1", isFree, null, 0, "", "", "", "", "", "", "", "", "",
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null,
    )
}
