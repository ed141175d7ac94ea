/*
 * Answers subscription and payment questions for the current user through an alternative payment
 * path, and records which installations that user may buy from. Most suspend entry points take one
 * shared lock, switch to the injected dispatcher and delegate to a matching request function, so
 * these calls run one at a time. The eligibility checks combine the current user's flags and
 * language, remote config switches, whether the server location is the default one, and in one
 * case whether a particular app is installed. The installation check reads an install limit from
 * remote config and appends new installation ids to the Parse user, saving it.
 */
package ru.ixtefen.usecase.subscription

import android.content.Context
import com.parse.ParseException
import com.parse.ParseUser
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.domain.Language
import ru.ixtefen.domain.User
import ru.ixtefen.domain.contentVersion.ContentVersionProvider
import ru.ixtefen.domain.createPayment.CreatedPaymentInfo
import ru.ixtefen.domain.createPayment.PaidPlan
import ru.ixtefen.domain.createPayment.PaymentStatusInfo
import ru.ixtefen.domain.createPayment.UserPaymentInfoDto
import ru.ixtefen.network.PaidPlanMapper
import ru.ixtefen.network.PaymentStatusDtoMapper
import ru.ixtefen.network.UserPaymentInfoMapper
import ru.ixtefen.ui.subscription.analytics.ExceededInstallationsEvent
import ru.ixtefen.usecase.GetRemoteConfigUseCase
import ru.ixtefen.usecase.serverInfo.ServerInfoUseCase
import ru.ixtefen.usecase.user.GetCurrentUserUseCase
import ru.ixtefen.utils.AppUtils

class OtherPaymentMethodUseCase @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val dispatcher: CoroutineDispatcher,
    internal val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val getServerInfoUseCase: ServerInfoUseCase,
    internal val subscriptionsRepository: SubscriptionsRepository,
    internal val contentVersionProvider: ContentVersionProvider,
    internal val paymentStatusMapper: PaymentStatusDtoMapper,
    internal val userPaymentInfoMapper: UserPaymentInfoMapper,
    internal val paidPlanMapper: PaidPlanMapper,
    internal val failureMapper: ParseExceptionToFailureMapper,
    private val analyticsTracker: AnalyticsTracker,
) {
    /**
     * Holds the lock for the whole request, so a second payment call waits until this one has
     * finished, not just until it has started.
     */
    suspend fun createPayment(
        amount: String,
        token: String,
        idempotenceKey: String,
        userId: String,
        platform: String,
        productId: String,
        isLLC: Boolean,
    ): CreatedPaymentInfo {
        // The lock lives in the companion object, so it is shared by every instance and serializes
        // these calls across the process, not only per injected object.
        mutex.withLock {
            // Lock first, then switch the dispatcher, so the lock stays held while the request
            // runs off the caller's thread.
            return withContext(dispatcher) {
                createPaymentRequest(
                    amount = amount,
                    token = token,
                    idempotenceKey = idempotenceKey,
                    userId = userId,
                    platform = platform,
                    productId = productId,
                    isLLC = isLLC,
                )
            }
        }
    }

    suspend fun checkPaymentStatus(transactionId: String, isLLC: Boolean): PaymentStatusInfo {
        mutex.withLock {
            return withContext(dispatcher) {
                checkPaymentStatusRequest(
                    transactionId = transactionId,
                    isLLC = isLLC,
                )
            }
        }
    }

    suspend fun requestUserPaymentInfo(
        transactionId: String,
        paymentMethod: String,
        paymentMethodId: String,
        productId: String,
        platform: String,
        amount: String
    ): UserPaymentInfoDto {
        mutex.withLock {
            return withContext(dispatcher) {
                fetchUserPaymentInfo(
                    transactionId = transactionId,
                    paymentMethod = paymentMethod,
                    paymentMethodId = paymentMethodId,
                    productId = productId,
                    platform = platform,
                    amount = amount,
                )
            }
        }
    }

    suspend fun checkForUserPaymentInfo(): UserPaymentInfoDto? {
        mutex.withLock {
            return withContext(dispatcher) {
                checkForUserPaymentInfoRequest()
            }
        }
    }

    suspend fun getCurrentPaidPlans(): List<PaidPlan> {
        mutex.withLock {
            return withContext(dispatcher) {
                fetchCurrentPaidPlans()
            }
        }
    }

    /**
     * Unlike the other members, this neither takes the lock nor switches the dispatcher, so it
     * runs on the caller's thread and can overlap with a locked request.
     */
    fun updateCurrentPaidPlans(paidPlans: List<PaidPlan>) {
        subscriptionsRepository.saveCurrentPaidPlans(paidPlans)
    }

    suspend fun cancelCurrentSubscription(): UserPaymentInfoDto {
        mutex.withLock {
            return withContext(dispatcher) {
                cancelCurrentSubscriptionRequest()
            }
        }
    }

    suspend fun deleteCurrentSubscription() {
        mutex.withLock {
            withContext(dispatcher) {
                deleteCurrentSubscriptionRequest()
            }
        }
    }

    suspend fun saveInstallationId(): Boolean {
        mutex.withLock {
            return withContext(dispatcher) {
                storeInstallationId()
            }
        }
    }

    /**
     * Returns false only when the user already has at least the limit of installation ids and the
     * current id is new. It saves the user only when the id is new and the limit still allows it.
     */
    @Throws(ParseException::class)
    internal suspend fun handleNewInstallation(
        parseUser: ParseUser,
        userInstallationIds: List<String>,
        currentInstallationId: String
    ): Boolean {
        val remoteConfig = getRemoteConfigUseCase.getRemoteConfig()
        // If remote config gives no limit, 2 is used. Example: ids [a, b] and current c gives 2 >=
        // 2 with c absent, so the event is tracked and the result is false. With current a, the
        // result is true and nothing is written.
        val installsLimitForUser = remoteConfig.installsLimitForUser ?: 2

        return when {
            userInstallationIds.size >= installsLimitForUser && userInstallationIds.contains(currentInstallationId).not() -> {
                analyticsTracker.trackEvent(ExceededInstallationsEvent)
                false
            }

            // This branch is reached only when the list is below the limit. Example: ids [a] and
            // current b give [a, b], which is written back.
            userInstallationIds.contains(currentInstallationId).not() -> {
                // Copies into a new list so that the list passed in is not mutated.
                val updatedUserInstallationIds = userInstallationIds.toMutableList().apply {
                    add(currentInstallationId)
                }

                parseUser.put(KEY_INSTALLATION_ID, updatedUserInstallationIds)

                // This is a synchronous Parse save, so a ParseException propagates to the caller
                // and true is not returned.
                parseUser.save()

                true
            }

            else -> true
        }
    }

    /**
     * Проверка на то может ли пользователь произвести покупку альтернативным методом.
     * */
    suspend fun isOtherPaymentMethodAllowed(): Boolean {
        val user: User? = getCurrentUserUseCase.getUser()

        // A null user is not rejected here. Its language is null, so isRussianUserOnDefaultServer is
        // false and the method still returns false.
        if (user?.isNotAllowOtherPaymentMethod == true) {
            return false
        }

        val remoteConfig = getRemoteConfigUseCase.getRemoteConfig()
        val isOnDefaultServerInfoLocation = getServerInfoUseCase.isDefaultLocation()

        // Both conditions are required: the default server location and Russian as the user's
        // language.
        val isRussianUserOnDefaultServer =
            isOnDefaultServerInfoLocation && user?.userLanguage == Language.RUSSIAN

        return when {
            // In this mode, a third condition is added to the ones used in the else branch:
            // checkIfSberbankIsInstalled must return true. Example: config enabled, a Russian user
            // on the default server, app missing, so the result is false.
            remoteConfig.isShowOtherPaymentOnlyForSberUsers -> {
                val isOtherPaymentMethodAllowed = remoteConfig.isShowOtherPaymentMethodAndroid

                // The app check runs only when the config flag is true, because && short-circuits.
                val otherPaymentConditions =
                    isOtherPaymentMethodAllowed && checkIfSberbankIsInstalled()

                otherPaymentConditions && isRussianUserOnDefaultServer
            }

            else -> {
                val isOtherPaymentMethodAllowed = remoteConfig.isShowOtherPaymentMethodAndroid
                isOtherPaymentMethodAllowed && isRussianUserOnDefaultServer
            }
        }
    }

    /**
     * Проверка на то может ли пользователь произвести покупку в рассрочку. Т.е. настройки
     * переданные в ремоут конфиге разрешают показывать кнопку для оплаты в рассрочку всем
     * пользователям.
     * */
    suspend fun isInstallmentAllowed(): Boolean {
        // Same gating as isOtherPaymentMethodAllowed. The only-for-Sber flag and the app check are
        // ignored here, so the result always matches that method's else branch.
        val user: User? = getCurrentUserUseCase.getUser()

        if (user?.isNotAllowOtherPaymentMethod == true) {
            return false
        }

        val remoteConfig = getRemoteConfigUseCase.getRemoteConfig()
        val isOnDefaultServerInfoLocation = getServerInfoUseCase.isDefaultLocation()

        val isRussianUserOnDefaultServer =
            isOnDefaultServerInfoLocation && user?.userLanguage == Language.RUSSIAN

        // Installment availability reuses the same remote config flag as the alternative payment
        // method rather than having a flag of its own.
        val isInstallmentAllowed = remoteConfig.isShowOtherPaymentMethodAndroid

        return isInstallmentAllowed && isRussianUserOnDefaultServer
    }


    /**
     * Delegates to AppUtils with the application context, so calling it does not depend on any
     * activity's lifetime.
     */
    fun checkIfSberbankIsInstalled(): Boolean {
        return AppUtils.checkIfSberBankAppInstalled(applicationContext)
    }

    /**
     * Список тегов используемых в методах [OtherPaymentMethodUseCase].
     * */
    internal companion object {

        /**
         * A kotlinx Mutex is not reentrant, so a function that already holds it must not call
         * another locked entry point of this class, or it will suspend forever.
         */
        private val mutex = Mutex()

        /**
         * The Parse user field that handleNewInstallation reads from and writes to as a list of
         * installation ids.
         */
        private const val KEY_INSTALLATION_ID = "installationIds"
        private const val KEY_USER_POINTER = "userPointer"
    }
}
