/*
 * Runs the paywall screen: it loads store products through the Apphud-backed use case, turns them
 * into Plan entries with formatted prices, picks one selected plan and publishes them with
 * installment and payment-method flags as view state. A purchase goes one of two ways. One is
 * straight through Apphud. The other is a chain the view drives: the tokenize event, then
 * createPayment, then checkPaymentStatus polling, then reporting the payment to the backend.
 * createPaymentInfo and paymentInfo carry data between those calls, so createPayment must come
 * after onPurchase's tokenize event and checkPaymentStatus after createPayment. Restore asks
 * Apphud first and falls back to a server-side payment lookup.
 */
package ru.ixtefen.ui.subscription

import android.app.Activity
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudProduct
import com.github.terrakok.cicerone.Router
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseUser
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.core.Failure
import ru.ixtefen.domain.Language
import ru.ixtefen.domain.RemoteConfig
import ru.ixtefen.domain.createPayment.CreatePaymentData
import ru.ixtefen.domain.createPayment.CreatedPaymentInfo
import ru.ixtefen.domain.createPayment.PaymentStatusEnum
import ru.ixtefen.domain.createPayment.ProductIdEnum
import ru.ixtefen.ui.core.BaseViewModel
import ru.ixtefen.ui.subscription.analytics.BuyWithSberLoanTappedEvent
import ru.ixtefen.ui.subscription.analytics.CloseSubscriptionScreenAnalyticsEvent
import ru.ixtefen.ui.subscription.analytics.PurchaseInWebEvent
import ru.ixtefen.ui.subscription.analytics.StartKassaWidget
import ru.ixtefen.ui.subscription.analytics.YooKassaPaymentResult
import ru.ixtefen.ui.subscription.analytics.YooKassaPaymentResultEvent
import ru.ixtefen.usecase.GetRemoteConfigUseCase
import ru.ixtefen.usecase.subscription.GetSubscriptionPlansUseCase
import ru.ixtefen.usecase.subscription.OtherPaymentMethodUseCase
import ru.ixtefen.usecase.user.GetCurrentUserUseCase
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import timber.log.Timber

/**
 * Starts from SubscriptionViewState.initialState; every asynchronous step runs in viewModelScope,
 * so it is cancelled together with the ViewModel, and results reach the view as state through
 * publishState or as one-off events through publishEvent.
 */
class SubscriptionViewModel @Inject constructor(
    private val router: Router,
    private val analyticsTracker: AnalyticsTracker,
    private val getSubscriptionPlansUseCase: GetSubscriptionPlansUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val otherPaymentUseCase: OtherPaymentMethodUseCase,
    private val userPreferences: UserPreferencesRepository
) : BaseViewModel<SubscriptionViewState, SubscriptionViewEvent>(SubscriptionViewState.initialState) {

    /**
     * The PLAN_TYPE values are compared with productDetails.productType, and the PLAN_TERM values
     * with the billing period of the chosen pricing phase.
     */
    companion object {
        private const val PLAN_TYPE_IN_APP = "inapp"
        private const val PLAN_TYPE_SUBSCRIPTION = "subs"
        private const val PLATFORM = "android"
        private const val PLAN_TERM_3_MONTHS = "P3M"
        private const val PLAN_TERM_MONTH = "P1M"
        private const val PLAN_TERM_6_MONTHS = "P6M"
        private const val PLAN_TERM_12_MONTHS = "P1Y"
        private const val PLAN_TERM_12_MONTHS_2 = "P1Y2"
        private const val PLAN_TERM_WEEK = "P1W"

        const val PLAN_ID_12_MONTHS = "12months_subscription"
        const val PLAN_ID_12_MONTHS_2 = "12months_subscription2"
        const val PLAN_ID_6_MONTHS = "6months_subscription"
        const val PLAN_ID_3_MONTHS = "3months_subscription"
        const val PLAN_ID_1_MONTH = "monthly_subscription"
        const val PLAN_ID_1_WEEK = "weekly_subscription"
        const val PLAN_ID_FOREVER = "forever_subscription"

        /**
         * Only products whose id is a key here survive mapAppHudToPlan, and their flags are kept
         * by copy, so the isSelected fallback in loadSubscriptions and the isAnnualPlan lookup in
         * minInstallmentFromPrice both read these presets; prices and discount stay empty until
         * filled from store data.
         */
        private val planProperties = mapOf(
            "weekly_subscription" to Plan("weekly_subscription", false, false, true, false, false, "", "", discount = ""),
            "monthly_subscription" to Plan("monthly_subscription", false, false, false, true, false, "", "", discount = ""),
            "6months_subscription" to Plan("6months_subscription", true, false, false, false, false, "", "", discount = ""),
            "3months_subscription" to Plan("3months_subscription", false, false, false, false, false, "", "", discount = ""),
            "12months_subscription" to Plan("12months_subscription", true, false, false, false, true, "", "", discount = ""),
            "12months_subscription2" to Plan("12months_subscription2", true, false, false, false, true, "", "", discount = ""),
            "forever_subscription" to Plan("forever_subscription", false, true, false, false, false, "", "", discount = "")
        )
    }

    /**
     * Holds the user id (set by loadSubscriptions) and the amount and plan id (set by
     * processEvtaTiaPayment) that createPayment sends later.
     */
    private val createPaymentInfo = CreatePaymentData()
    /**
     * Server response from createPayment; until that succeeds it is null and every transaction
     * field read from it falls back to an empty string.
     */
    private var paymentInfo: CreatedPaymentInfo? = null
    /**
     * Counts status responses handled by handlePaymentStatus; the pending branch keeps retrying
     * while it is at most 10.
     */
    private var checkAttempts = 0
    /**
     * Makes the restore callback act only once; after it is set, later callbacks only log.
     */
    private var restoreRequestProcessed = false

    /**
     * runCatching covers the whole load, so any exception thrown inside ends as a
     * SubscriptionFailure event instead of a state update.
     */
    fun loadSubscriptions(forceFetch: Boolean = false) {
        viewModelScope.launch {
            runCatching {
                val remoteConfig = getRemoteConfigUseCase.getRemoteConfig()

                val isRussianLanguage = userPreferences.systemLanguage == Language.RUSSIAN
                // The first attempt honours the caller's forceFetch; an empty result is retried
                // with a forced fetch below.
                val plans = getPlans(forceFetch, remoteConfig)

                // Crashlytics calls are wrapped so that a failure there cannot abort loading; the
                // same pattern repeats below.
                try {
                    FirebaseCrashlytics.getInstance().setCustomKey("subs_plans_count", plans.size)
                    FirebaseCrashlytics.getInstance().setCustomKey("subs_force_fetch", forceFetch)
                } catch (_: Throwable) {
                }

                val isPaymentMethodAllowed = otherPaymentUseCase.isOtherPaymentMethodAllowed()
                val isInstallmentAllowed = otherPaymentUseCase.isInstallmentAllowed()
                val currentUser = getCurrentUserUseCase.getUser()

                val authType = currentUser?.parseObject?.getString("authType")
                val email = currentUser?.email
                // An unknown user passes an empty id, which updatePaymentInfo ignores, so any id
                // stored earlier is kept.
                updatePaymentInfo(currentUserId = currentUser?.id ?: "")

                // When the caller already forced a fetch, an empty list triggers a second forced
                // fetch.
                var plansToShow = if (plans.isEmpty()) getPlans(true, remoteConfig) else plans
                if (plansToShow.isEmpty()) {
                    try {
                        FirebaseCrashlytics.getInstance().log("Subscription: FailedToLoadPlans")
                    } catch (_: Throwable) {
                    }
                    // Ends the load without publishing any state; only the event tells the view
                    // that loading failed.
                    publishEvent(SubscriptionViewEvent.FailedToLoadPlans)
                    return@launch
                }
                // The remote-config id wins only if a shown plan has it. Otherwise the last plan
                // whose preset isSelected is true is used, and if there is none selectedPlan is
                // null and no plan is selected. Example: a config value of "6months_subscription"
                // with that plan present selects it regardless of the presets.
                val configDefaultPlanId = remoteConfig.selectedProductOnPaywallAndroid
                val selectedById = configDefaultPlanId != null &&
                    plansToShow.any { it.id == configDefaultPlanId }
                val selectedPlan = when {
                    selectedById -> {
                        Timber.d("Subscription: Selecting plan '$configDefaultPlanId' as per config")
                        plansToShow.first { it.id == configDefaultPlanId }
                    }
                    else -> {
                        val oldLogicSelected = plansToShow.lastOrNull { it.isSelected }
                        Timber.d("Subscription: Using old logic, last selected plan = '${oldLogicSelected?.id}'")
                        oldLogicSelected
                    }
                }

                try {
                    FirebaseCrashlytics.getInstance().setCustomKey("subs_selected_plan_id", selectedPlan?.id ?: "")
                    FirebaseCrashlytics.getInstance().setCustomKey("subs_default_product_from_config", configDefaultPlanId ?: "null")
                } catch (_: Throwable) { }

                // Rewrites the flags so that only plans carrying the chosen id are selected; with
                // a null selection every flag becomes false.
                plansToShow = plansToShow.map { plan ->
                    val isSelected = plan.id == selectedPlan?.id
                    plan.copy(isSelected = isSelected)
                }

                delay(300)

                // Installment display needs both the remote flag and a Russian system language;
                // the email is passed on only for email-type auth.
                publishState(state.copy(
                    isLoading = false,
                    plans = plansToShow,
                    benefits = listOf(
                        Benefit.ATLAS_3D,
                        Benefit.ATLAS,
                        Benefit.ARTICLES,
                        Benefit.TESTS,
                        Benefit.VIDEOS
                    ),
                    displayInstallment = remoteConfig.isShowHowToPay && isRussianLanguage,
                    isAllowedToChooseOtherPaymentMethod = isPaymentMethodAllowed,
                    authType = authType,
                    email = getEmailForInstallmentPayment(email, authType),
                    minInstallment = minInstallmentFromPrice(plansToShow),
                    isUserSDBL = isInstallmentAllowed
                ))
            }.onFailure { e ->
                Timber.e(e, "Failed to load subscriptions")
                // Reports the caught exception to Crashlytics, again guarded so that reporting
                // cannot throw out of the failure handler.
                try {
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (_: Throwable) {
                }
                publishEvent(SubscriptionViewEvent.SubscriptionFailure(e))
            }
        }
    }

    /**
     * Matches by substring, so any authType containing "email" returns the email; a null or other
     * authType returns null.
     */
    private fun getEmailForInstallmentPayment(email: String?, authType: String?): String? {
        if (authType != null) {
            if (authType.contains("email")) {
                return email
            }
        }
        return null
    }

    /**
     * Takes the first annual plan's termPrice, strips everything except digits and dots, divides
     * by 36 and truncates. Example: "2990 ₽" becomes 2990, then 83.05, then "83". With no annual
     * plan or no number left, the result is an empty string.
     */
    private fun minInstallmentFromPrice(plans: List<Plan>): String {
        var minInstallment = ""

        val yearPlan = plans.firstOrNull { it.isAnnualPlan }
        try {
            val yearPrice = yearPlan?.termPrice
                ?.let { Regex("[^\\d.]").replace(it, "") }
                ?.toDoubleOrNull()
            if (yearPrice != null) {
                minInstallment = (yearPrice / 36).toInt().toString()
            }
        } catch (e: Exception) {}

        return minInstallment
    }

    /**
     * With a forced fetch and no cached paywalls, fetchPlacements is only started: its callback is
     * ignored and not awaited, so the use-case call runs immediately. Products that fail mapping
     * are dropped by mapNotNull.
     */
    private suspend fun getPlans(forceFetch: Boolean, remoteConfig: RemoteConfig): List<Plan> {
        if (forceFetch) {
            val paywalls = Apphud.placements().mapNotNull { it.paywall }
            Timber.d("Subscription: forceFetch requested, cachedPaywalls=${paywalls.size}")
            // fetchPlacements only if fallback is actually needed
            if (paywalls.isEmpty()) {
                Apphud.fetchPlacements { _, _ -> }
            }
        }
        return getSubscriptionPlansUseCase.getPlans(forceFetch)
            .mapNotNull { mapAppHudToPlan(it, remoteConfig.subscriptionDiscount) }
    }

    /**
     * Returns null for a product without ProductDetails or with an id missing from planProperties.
     * Otherwise it fills the preset plan with the formatted prices, the currency, the discount and
     * the product itself.
     */
    private fun mapAppHudToPlan(product: ApphudProduct, discount12Months: String?): Plan? {
        val productDetails = product.productDetails
        if (productDetails == null) {
            Timber.w("Subscription: ApphudProduct without ProductDetails, skipping")
            return null
        }

        // Try the subscription pricing phase first, then fall back to the one-time offer
        var easubscription: EASubscription? = productDetails.subscriptionPricingPhase()?.toEASubscription()
        if (easubscription == null) {
            easubscription = productDetails.oneTimePricingPhase()?.toEASubscription()
        }

        // When neither pricing phase exists, the currency and period become empty strings and the
        // price 0 micros, which formats as "0".
        val currency = easubscription?.currencySymbol ?: ""
        val subscriptionPeriod = easubscription?.billingPeriod ?: ""
        val priceAmountMicros = easubscription?.price ?: 0L

        val plan = planProperties[productDetails.productId] ?: return null

        val termPrice = getTermPrice(productDetails.productType, subscriptionPeriod, priceAmountMicros, currency)
        val monthPrice = getMonthPrice(productDetails.productType, subscriptionPeriod, priceAmountMicros, currency)

        return plan.copy(
            termPrice = termPrice,
            monthPrice = monthPrice,
            currencySymbol = currency,
            discount = if (productDetails.productId == PLAN_ID_12_MONTHS) {
                if (discount12Months.isNullOrBlank()) ""
                else discount12Months
            } else "",
            appHudProduct = product
        )
    }

    /**
     * Converts micros to whole units. BigDecimal.divide with a rounding mode keeps the dividend's
     * scale of 0, so the result is an integer: 149990000 micros gives "150" and 1490500000 gives
     * "1490" under HALF_EVEN. Weekly, 6-month and yearly periods qualify for any type, 3 months
     * only for subscriptions, and in-app products only with an empty period. Anything else,
     * including a monthly subscription, gets "".
     */
    private fun getTermPrice(type: String, subscriptionPeriod: String?, priceAmountMicros: Long, currencyCode: String): String {
        Log.d("myLogs", "Type = $type, subscriptionPeriod = $subscriptionPeriod")
        if (
            (type == PLAN_TYPE_SUBSCRIPTION && subscriptionPeriod != null && subscriptionPeriod == PLAN_TERM_3_MONTHS) || (subscriptionPeriod == PLAN_TERM_WEEK) ||
            (subscriptionPeriod == PLAN_TERM_6_MONTHS) || (subscriptionPeriod == PLAN_TERM_12_MONTHS) ||
            (subscriptionPeriod == PLAN_TERM_12_MONTHS_2)
        ) {
            return BigDecimal.valueOf(priceAmountMicros)
                .divide(BigDecimal.valueOf(1000000), RoundingMode.HALF_EVEN)
                .toString() + " " + currencyCode
        } else if (type == PLAN_TYPE_IN_APP && subscriptionPeriod.isNullOrEmpty()) {
            return BigDecimal.valueOf(priceAmountMicros)
                .divide(BigDecimal.valueOf(1000000), RoundingMode.HALF_EVEN)
                .toString() + " " + currencyCode
        }
        return ""
    }

    /**
     * In-app products show their whole price. Subscriptions divide by the number of months times
     * 1000000, again at scale 0; for example P1Y at 2990000000 micros gives 249.17, rounded to
     * "249". A weekly period or any unlisted period yields "".
     */
    private fun getMonthPrice(type: String, subscriptionPeriod: String?, priceAmountMicros: Long, currencyCode: String): String {
        if (type == PLAN_TYPE_IN_APP) {
            return BigDecimal.valueOf(priceAmountMicros)
                .divide(BigDecimal.valueOf(1000000), RoundingMode.HALF_EVEN)
                .toString() + " " + currencyCode
        } else if (type == PLAN_TYPE_SUBSCRIPTION && subscriptionPeriod != null) {
            when (subscriptionPeriod) {
                PLAN_TERM_MONTH -> return BigDecimal.valueOf(priceAmountMicros)
                    .divide(BigDecimal.valueOf(1000000), RoundingMode.HALF_EVEN)
                    .toString() + " " + currencyCode
                PLAN_TERM_12_MONTHS -> return BigDecimal.valueOf(priceAmountMicros)
                    .divide(BigDecimal.valueOf(12000000), RoundingMode.HALF_EVEN)
                    .toString() + " " + currencyCode
                PLAN_TERM_3_MONTHS -> return BigDecimal.valueOf(priceAmountMicros)
                    .divide(BigDecimal.valueOf(3000000), RoundingMode.HALF_EVEN)
                    .toString() + " " + currencyCode
                PLAN_TERM_6_MONTHS -> return BigDecimal.valueOf(priceAmountMicros)
                    .divide(BigDecimal.valueOf(6000000), RoundingMode.HALF_EVEN)
                    .toString() + " " + currencyCode
                PLAN_TERM_12_MONTHS_2 -> return BigDecimal.valueOf(priceAmountMicros)
                    .divide(BigDecimal.valueOf(12000000), RoundingMode.HALF_EVEN)
                    .toString() + " " + currencyCode
            }
        }
        return ""
    }

    /**
     * An id that matches no plan leaves every plan deselected.
     */
    fun onPlanSelected(planId: String) {
        val currentState = state
        val updatedPlans = currentState.plans.map { plan ->
            plan.copy(isSelected = plan.id == planId)
        }
        publishState(currentState.copy(plans = updatedPlans))
    }

    /**
     * Does nothing without a selected plan. isLoading is raised before branching, and each payment
     * path is then responsible for clearing it.
     */
    fun onPurchase(activity: Activity) {
        val selectedPlan = state.plans.find { it.isSelected }
        if (selectedPlan != null) {
            publishState(state.copy(isLoading = true))
            if (state.isAllowedToChooseOtherPaymentMethod) {
                processEvtaTiaPayment(selectedPlan)
            } else {
                processBasicPayment(activity, selectedPlan)
            }
        }
    }

    /**
     * Stores the amount and plan id in createPaymentInfo for createPayment, then asks the view to
     * tokenize through the TokenizePayment event.
     */
    private fun processEvtaTiaPayment(selectedPlan: Plan) {
        viewModelScope.launch {
            val paymentMethodTypes = getPaymentMethodTypes()
            val amount = getPaymentAmount(selectedPlan)
            val paymentId = selectedPlan.id
            val currentUserId = createPaymentInfo.currentUserId
            updatePaymentInfo(
                paymentAmount = amount,
                currentUserId = currentUserId,
                paymentId = paymentId
            )

            analyticsTracker.trackEvent(StartKassaWidget)
            publishEvent(
                SubscriptionViewEvent.TokenizePayment(
                    amount = amount,
                    paymentId = paymentId,
                    userId = currentUserId,
                    paymentMethodTypes = paymentMethodTypes
                )
            )
        }
    }

    /**
     * Offers bank card as the only payment method type to the tokenize step.
     */
    private fun getPaymentMethodTypes(): Set<PaymentMethodType> {
        val paymentMethodTypes = setOf(
            PaymentMethodType.BANK_CARD
        )
        return paymentMethodTypes
    }

    /**
     * Null or empty arguments leave the matching field unchanged, so callers can update any
     * subset.
     */
    private fun updatePaymentInfo(
        paymentAmount: Double? = null,
        currentUserId: String = "",
        paymentId: String = ""
    ) {
        paymentAmount?.let { amount ->
            createPaymentInfo.amount = amount
        }

        if (currentUserId.isNotEmpty()) {
            createPaymentInfo.currentUserId = currentUserId
        }

        if (paymentId.isNotEmpty()) {
            createPaymentInfo.paymentId = paymentId
        }
    }

    /**
     * Parses the integer before the first space of the displayed price; this works because the
     * price formatters produce scale-0 integers, so "2990 ₽" gives 2990. Returns the larger of
     * that and the paid plan's amountRUB; for example 2990 against 3290 gives 3290.0.
     */
    private suspend fun getPaymentAmount(selectedPlan: Plan): Double {
        Log.d("myLogs", "Selected plan Id = $selectedPlan")
        // A monthly plan's termPrice is empty (getTermPrice gives "" for P1M), so its monthPrice
        // is parsed instead.
        val priceInApp = if (selectedPlan.id == PLAN_ID_1_MONTH) {
            selectedPlan.monthPrice.split(" ")[0].toInt()
        } else {
            selectedPlan.termPrice.split(" ")[0].toInt()
        }

        val paidPlans = otherPaymentUseCase.getCurrentPaidPlans()

        // first throws NoSuchElementException when no paid plan has this product id. The coroutine
        // launched in processEvtaTiaPayment does not catch it.
        val amount = paidPlans.first { it.productIdAndroid == selectedPlan.id }.amountRUB
        return if (priceInApp >= amount) priceInApp.toDouble() else amount.toDouble()
    }

    /**
     * Sends the stored amount as a Double string (for example "2990.0") with a fresh random UUID
     * as idempotence key per call. It keeps the response for the status and reporting steps and
     * asks the view to confirm with the returned URL. Only Failure is caught, and that path clears
     * loading.
     */
    fun createPayment(
        token: String,
        paymentMethodType: PaymentMethodType
    ) {
        viewModelScope.launch {
            try {
                val createdPayment = otherPaymentUseCase.createPayment(
                    amount = createPaymentInfo.amount.toString(),
                    token = token,
                    idempotenceKey = createIdempotenceKey(),
                    userId = createPaymentInfo.currentUserId,
                    platform = PLATFORM,
                    productId = getProductId(),
                    isLLC = true
                )
                paymentInfo = createdPayment
                publishEvent(
                    SubscriptionViewEvent.PaymentConfirmation(
                        paymentMethodType = paymentMethodType,
                        confirmationUrl = paymentInfo?.confirmationUrl ?: ""
                    )
                )
            } catch (failure: Failure) {
                publishState(state.copy(isLoading = false))
                publishEvent(SubscriptionViewEvent.FailedToCreatePayment)
            }
        }
    }

    /**
     * Maps the stored plan id to the backend product id through ProductIdEnum.
     */
    private fun getProductId(): String {
        return ProductIdEnum.getRelevantProductId(createPaymentInfo.paymentId)
    }

    private fun createIdempotenceKey(): String {
        val uuid = UUID.randomUUID()
        return uuid.toString()
    }

    /**
     * Queries the transaction created by createPayment; without a stored payment it sends an empty
     * id. A Failure counts as a failed payment.
     */
    fun checkPaymentStatus() {
        viewModelScope.launch {
            try {
                val paymentStatusInfo = otherPaymentUseCase.checkPaymentStatus(
                    transactionId = (paymentInfo?.transactionId ?: ""),
                    isLLC = true
                )
                handlePaymentStatus(paymentStatusInfo.status)
            } catch (failure: Failure) {
                analyticsTracker.trackEvent(
                    YooKassaPaymentResultEvent(
                        result = YooKassaPaymentResult.PAYMENT_FAILED,
                        paymentMethodType = paymentInfo?.paymentMethod ?: ""
                    )
                )

                publishState(state.copy(isLoading = false))
                publishEvent(SubscriptionViewEvent.CancelledPaymentStatus)
            }
        }
    }

    /**
     * Success moves on to reporting the payment. Pending waits 5 s and calls checkPaymentStatus
     * again, which launches a new coroutine, so up to ten pending answers are retried and the
     * eleventh gives up (about 50 s of waiting). Cancelled and unknown statuses fail immediately.
     */
    private suspend fun handlePaymentStatus(paymentStatus: PaymentStatusEnum) {
        checkAttempts++
        when (paymentStatus) {
            PaymentStatusEnum.STATUS_SUCCESS -> {
                analyticsTracker.trackEvent(
                    YooKassaPaymentResultEvent(
                        result = YooKassaPaymentResult.PAYMENT_SUCCESS,
                        paymentMethodType = paymentInfo?.paymentMethod ?: ""
                    )
                )
                getUserPaymentInfo()
            }

            PaymentStatusEnum.STATUS_PENDING -> {
                if (checkAttempts <= 10) {
                    delay(5000L)
                    checkPaymentStatus()
                } else {
                    analyticsTracker.trackEvent(
                        YooKassaPaymentResultEvent(
                            result = YooKassaPaymentResult.PAYMENT_FAILED,
                            paymentMethodType = paymentInfo?.paymentMethod ?: ""
                        )
                    )
                    publishState(state.copy(isLoading = false))
                    publishEvent(SubscriptionViewEvent.CancelledPaymentStatus)
                }
            }

            PaymentStatusEnum.STATUS_CANCELLED,
            PaymentStatusEnum.STATUS_UNKNOWN -> {
                analyticsTracker.trackEvent(
                    YooKassaPaymentResultEvent(
                        result = YooKassaPaymentResult.PAYMENT_FAILED,
                        paymentMethodType = paymentInfo?.paymentMethod ?: ""
                    )
                )
                publishState(state.copy(isLoading = false))
                publishEvent(SubscriptionViewEvent.CancelledPaymentStatus)
            }
        }
    }

    /**
     * Reports the transaction details and then saves the installation id; PurchaseResult(true) is
     * published only when both calls return without a Failure.
     */
    private fun getUserPaymentInfo() {
        viewModelScope.launch {
            try {
                otherPaymentUseCase.requestUserPaymentInfo(
                    transactionId = (paymentInfo?.transactionId ?: ""),
                    paymentMethod = (paymentInfo?.paymentMethod ?: ""),
                    paymentMethodId = paymentInfo?.paymentMethodId ?: "",
                    productId = paymentInfo?.productId ?: "",
                    platform = PLATFORM,
                    amount = paymentInfo?.amount ?: ""
                )
                otherPaymentUseCase.saveInstallationId()
                publishState(state.copy(isLoading = false))
                publishEvent(SubscriptionViewEvent.PurchaseResult(true))
            } catch (failure: Failure) {
                publishState(state.copy(isLoading = false))
                publishEvent(SubscriptionViewEvent.CancelledPaymentStatus)
            }
        }
    }

    /**
     * A plan without an Apphud product reports failure at once. Otherwise the outcome comes from
     * Apphud's callback, where success means the result carries no error.
     */
    private fun processBasicPayment(activity: Activity, selectedPlan: Plan) {
        viewModelScope.launch {
            val product = selectedPlan.appHudProduct
            if (product == null) {
                publishState(state.copy(isLoading = false))
                publishEvent(SubscriptionViewEvent.PurchaseResult(false))
                return@launch
            }
            Apphud.purchase(activity, product) { result ->
                publishState(state.copy(isLoading = false))
                publishEvent(SubscriptionViewEvent.PurchaseResult(result.error == null))
            }
        }
    }

    /**
     * Counts as restored if Apphud reports any active subscription or an active non-renewing
     * forever purchase. An error or nothing active falls through to the server-side check below.
     */
    fun onRestorePurchases() {
        Log.d("myLogs", "Restoring purchases")
        publishState(state.copy(isLoading = true))

        Apphud.restorePurchases { subscriptions, nonRenewing, error ->
            var isRestored = false

            if (error != null) {
                Timber.e(error, "Failed to restore purchases userId=${ParseUser.getCurrentUser().objectId}")
            } else if (subscriptions?.any { it.isActive } == true) {
                isRestored = true
            } else if (nonRenewing?.any { it.productId == PLAN_ID_FOREVER && it.isActive() } == true) {
                isRestored = true
            } else {
                Timber.e("Restore failed, no active subscriptions userId=${ParseUser.getCurrentUser().objectId}")
            }

            // Only the first callback decides the result; a non-restored outcome defers both
            // loading and the result event to checkForYooKassaPaidSubscription.
            if (!restoreRequestProcessed) {
                restoreRequestProcessed = true

                if (isRestored) {
                    publishState(state.copy(isLoading = false))
                    publishEvent(SubscriptionViewEvent.RestoreResult(true))
                } else {
                    checkForYooKassaPaidSubscription()
                }
            }
        }
    }

    /**
     * Treats the user as subscribed when payment info exists and has no billing issue; a missing
     * record or a Failure yields RestoreResult(false), and every path clears loading.
     */
    private fun checkForYooKassaPaidSubscription() {
        Log.d("myLogs", "Restoring with yookasaa")
        viewModelScope.launch {
            try {
                val userPaymentInfo = otherPaymentUseCase.checkForUserPaymentInfo()
                val isValidSubscription = userPaymentInfo != null && !userPaymentInfo.hasBillingIssue

                if (isValidSubscription) {
                    publishState(state.copy(isLoading = false))
                    publishEvent(SubscriptionViewEvent.RestoreResult(true))
                } else {
                    publishState(state.copy(isLoading = false))
                    publishEvent(SubscriptionViewEvent.RestoreResult(false))
                }
            } catch (failure: Failure) {
                publishState(state.copy(isLoading = false))
                publishEvent(SubscriptionViewEvent.RestoreResult(false))
            }
        }
    }

    /**
     * Tracks the close event only when the exit does not come from a dialog; installmentClose uses
     * the default, so its exit is tracked too.
     */
    fun onBackPressed(isFromDialog: Boolean = false) {
        if (!isFromDialog) {
            analyticsTracker.trackEvent(CloseSubscriptionScreenAnalyticsEvent)
        }
        router.exit()
    }

    fun resetLoadingState() {
        publishState(state.copy(isLoading = false))
    }

    /**
     * Passes the auth type and email through unchanged to the installment web view event.
     */
    fun installmentClick(authType: String?, email: String?) {
        analyticsTracker.trackEvent(BuyWithSberLoanTappedEvent())
        publishEvent(SubscriptionViewEvent.OpenInstallmentWebView(authType = authType, email = email))
    }

    /**
     * Any existing payment info counts here, with no billing-issue check unlike restore. On
     * success the screen exits with loading still raised; otherwise, or on a Failure, loading is
     * cleared.
     */
    fun installmentClose() {
        publishState(state.copy(isLoading = true))
        viewModelScope.launch {
            try {
                val userPaymentInfo = otherPaymentUseCase.checkForUserPaymentInfo()

                if (userPaymentInfo != null) {
                    analyticsTracker.trackEvent(PurchaseInWebEvent())
                    onBackPressed()
                } else {
                    publishState(state.copy(isLoading = false))
                }

            } catch (failure: Failure) {
                publishState(state.copy(isLoading = false))
            }
        }
    }
}
