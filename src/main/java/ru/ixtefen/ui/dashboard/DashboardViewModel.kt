/*
 * Drives the dashboard screen by loading the current user's anatomy system and their progress in
 * articles, atlas, text questions and videos, then publishing it all as one view state. Loading
 * starts in init and runs again on every app notification. Each reload resets the state except for
 * the avatar, and it sends the user to system selection when no system is chosen. The
 * currentUserAnatomySystem field, set during a load, decides the article type for both the
 * progress request and the articles tap. A separate payment-info check can log the user out and
 * emit an event.
 */
package ru.ixtefen.ui.dashboard

import androidx.lifecycle.viewModelScope
import com.apphud.sdk.Apphud
import com.github.terrakok.cicerone.Router
import com.parse.ParseUser
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.profile.Attribute
import io.appmetrica.analytics.profile.UserProfile
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import ru.ixtefen.Screens
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.core.Failure
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.ArticlesType
import ru.ixtefen.domain.BaseArticleProgress
import ru.ixtefen.domain.Language
import ru.ixtefen.domain.signup.SignupLoginFailure
import ru.ixtefen.ui.core.BaseViewModel
import ru.ixtefen.ui.core.SocialNetwork
import ru.ixtefen.ui.core.analytics.SocialNetworkAnalyticsEvent
import ru.ixtefen.ui.dashboard.analytics.DashboardTapAnalyticsEvent
import ru.ixtefen.ui.subscription.analytics.LoggedInKassaPaidUserEvent
import ru.ixtefen.usecase.LoadStructuresUseCase
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase
import ru.ixtefen.usecase.article.GetArticlesProgressUseCase
import ru.ixtefen.usecase.atlas.GetAtlasProgressUseCase
import ru.ixtefen.usecase.subscription.GetUserSubscriptionUseCase
import ru.ixtefen.usecase.subscription.OtherPaymentMethodUseCase
import ru.ixtefen.usecase.textQuestion.GetTextQuestionsProgressUseCase
import ru.ixtefen.usecase.user.GetCurrentUserUseCase
import ru.ixtefen.usecase.user.UserIdStorage
import ru.ixtefen.usecase.video.GetVideoLessonsProgressUseCase
import ru.ixtefen.utils.appNotifications.AppNotificationsProvider
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository
import timber.log.Timber

/**
 * The state starts from DashboardViewState.initialState, and the injected dispatcher is used only
 * for the blocking logout calls in logoutCurrentUser.
 */
class DashboardViewModel @Inject constructor(
    val router: Router,
    private val dispatcher: CoroutineDispatcher,
    private val analyticsTracker: AnalyticsTracker,
    private val appNotificationsProvider: AppNotificationsProvider,
    val getCurrentUserUseCase: GetCurrentUserUseCase,
    val getCurrentAnatomySystemUseCase: GetCurrentAnatomySystemUseCase,
    val getAtlasProgressUseCase: GetAtlasProgressUseCase,
    val getTextQuestionsProgressUseCase: GetTextQuestionsProgressUseCase,
    val getVideosProgressUseCase: GetVideoLessonsProgressUseCase,
    val userPreferences: UserPreferencesRepository,
    private val getArticlesProgressUseCase: GetArticlesProgressUseCase,
    private val otherPaymentMethodUseCase: OtherPaymentMethodUseCase,
    val getUserSubscriptionUseCase: GetUserSubscriptionUseCase,
    private val getAllStructureUseCase: LoadStructuresUseCase
) : BaseViewModel<DashboardViewState, DashboardViewEvent>(DashboardViewState.initialState) {

    /**
     * Set on every load before progress is requested, and stays null until a load has run or when
     * no system is chosen. While null, every PDF count reads as 0, so the article type falls back
     * to TYPE_SIMPLE.
     */
    var currentUserAnatomySystem: AnatomySystem? = null
    /**
     * Cached from the last articles progress so onArticlesClicked can pass it to the articles
     * screen; stays 0 until a load reaches that step.
     */
    private var numberOfReadArticles = 0

    init {
        // Both loads run as separate coroutines with no fixed finishing order, which is why the
        // reset inside loadAnatomySystemData copies the avatar URL already in the state.
        loadDashboard()

        // Reload the dashboard data whenever an app notification arrives
        viewModelScope.launch {
            // The collection lives as long as the view model scope. Each notification launches a
            // new reload without cancelling an earlier one, so overlapping reloads publish in
            // whatever order they finish.
            appNotificationsProvider.notifications.collect {
                loadAnatomySystemData()
            }
        }
    }

    fun loadDashboard() {
        loadAnatomySystemData()
        loadAvatar()
    }

    fun checkUserPaymentInfo(loginAuthType: String) {
        viewModelScope.launch {
            // The check runs one second after the call; if the scope is cleared during the wait,
            // nothing after it runs.
            delay(1_000)
            if (!otherPaymentMethodUseCase.isOtherPaymentMethodAllowed()) {
                return@launch
            }
            val userPaymentInfo = otherPaymentMethodUseCase.checkForUserPaymentInfo()
            if (userPaymentInfo != null) {
                // An empty auth type only skips the analytics event, and the installation ID is
                // still saved.
                if (loginAuthType.isNotEmpty()) {
                    analyticsTracker.trackEvent(LoggedInKassaPaidUserEvent(loginAuthType))
                }

                val isSuccessfulSavingTheInstallationId = otherPaymentMethodUseCase.saveInstallationId()
                // A failed save of the installation ID logs the user out and ends with the
                // ExceededInstallationsNumber event.
                if (!isSuccessfulSavingTheInstallationId) {
                    logoutCurrentUser()
                }
            }
        }
    }

    private fun logoutCurrentUser() {
        viewModelScope.launch {
            // The Parse logout and the payment-info deletion both finish on the injected
            // dispatcher before the Apphud logout and the event, which run back on the launching
            // context.
            withContext(dispatcher) {
                ParseUser.logOut()
                otherPaymentMethodUseCase.subscriptionsRepository.deleteUserPaymentInfo()
            }
            Apphud.logout()
            publishEvent(DashboardViewEvent.ExceededInstallationsNumber)
        }
    }

    fun loadAnatomySystemData() {
        viewModelScope.launch {
            try {
                supervisorScope {
                    // The screen is reset to the initial state before every reload, including
                    // reloads triggered by notifications. The avatar URL already loaded is kept.
                    publishState(DashboardViewState.initialState.copy(userAvatarUrl = state.userAvatarUrl))
                    val user = getCurrentUserUseCase.getUser()
                    val userId = ParseUser.getCurrentUser()?.objectId
                    val userLanguage = user?.userLanguage

                    // Apphud and UserIdStorage are updated only when a Parse user exists;
                    // otherwise they keep whatever values they had.
                    if (userId != null) {
                        Apphud.updateUserId(userId)
                        UserIdStorage.userId = userId
                    }

                    val currentAnatomySystem =
                        getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()
                    // Assigned before the progress requests because
                    // getArticlesTypeByAnatomySystem, called inside articlesAsync, reads this
                    // field rather than the local value.
                    currentUserAnatomySystem = currentAnatomySystem

                    if (currentAnatomySystem == null) {
                        // With no system, the whole navigation stack is replaced by the selection
                        // screen and the state stays at the reset initial state.
                        router.newRootScreen(Screens.selectAnatomySystem(true))
                    } else {
                        val isActiveSubscription = getUserSubscriptionUseCase
                            .isSubscriptionActive(currentAnatomySystem, false)
                        // The AppMetrica profile is sent before any progress loads, using the
                        // language from the user object rather than from preferences.
                        reportToYandex(userId, userLanguage, currentAnatomySystem, isActiveSubscription)

                        // The four requests start together as children of supervisorScope, so one
                        // failing does not cancel the others, but its await rethrows into the
                        // catch blocks below.
                        val articlesAsync = async {
                            getArticlesProgressByArticleType(
                                currentAnatomySystem,
                                getArticlesTypeByAnatomySystem()
                            )
                        }
                        val atlasAsync = async { getAtlasProgressUseCase.getSectionsProgress(currentAnatomySystem) }
                        val textQuestionsAsync = async { getTextQuestionsProgressUseCase.getSystemProgress(currentAnatomySystem) }
                        val videosAsync = async { getVideosProgressUseCase.getProgress(currentAnatomySystem) }

                        val articlesProgress = articlesAsync.await()
                        // Kept in the field for onArticlesClicked; the same size also goes into
                        // the published state.
                        numberOfReadArticles = articlesProgress.readArticles.size
                        val atlasProgress = atlasAsync.await()
                        val textQuestionsProgress = textQuestionsAsync.await()

                        // Get Videos Data
                        val videosProgress = videosAsync.await()
                        // The state language comes from the userLanguage preference, while the
                        // article type is picked using articlesLanguage.
                        val articlesLanguage = userPreferences.userLanguage

                        // Copying the current state keeps fields set by other coroutines in the
                        // meantime, such as the avatar URL and unity data.
                        val newState = state.copy(
                            anatomySystem = currentAnatomySystem,
                            language = articlesLanguage,
                            textTests = DashboardTextTestViewState(
                                totalQuestions = textQuestionsProgress.totalQuestionsNumber,
                                correctAnswers = textQuestionsProgress.correctAnswers.size,
                                wrongAnswers = textQuestionsProgress.wrongAnswers.size,
                                completedPercent = textQuestionsProgress.completedPercent
                            ),
                            articles = DashboardArticlesViewState(
                                totalNumberOfArticles = articlesProgress.totalArticlesNumber,
                                numberOfReadArticles = articlesProgress.readArticles.size,
                            ),
                            videos = DashboardVideosViewState(
                                totalNumberOfVideos = videosProgress.totalLessonsNumber,
                                numberOfWatchedVideos = videosProgress.watchedLessons.size
                            ),
                            atlas = DashboardAtlasViewState(
                                totalQuestions = atlasProgress.totalArticlesNumber,
                                correctAnswers = atlasProgress.correctAnswers.size,
                                wrongAnswers = atlasProgress.wrongAnswers.size,
                                completedPercent = atlasProgress.completedPercent,
                                anatomySystemLogoUrl = currentAnatomySystem.logoImageUrl
                            )
                        )
                        publishState(newState)
                        // Structure loading starts only after a full successful publish, never on
                        // the no-system path or after a failure.
                        loadUnityData()
                    }
                }
            } catch (failure: Failure) {
                Timber.e(failure, "Failed to load the dashboard")
                publishEvent(DashboardViewEvent.DashboardFailure(failure))
            } catch (t: Throwable) {
                Timber.e(t, "Failed to load the dashboard (unexpected exception)")
                publishEvent(DashboardViewEvent.DashboardFailure(SignupLoginFailure.InvalidToken))
            }
        }
    }

    /**
     * Загружает данные для Unity асинхронно
     * Вызывается после загрузки основных данных дашборда
     */
    fun loadUnityData() {
        viewModelScope.launch {
            try {
                val structures = getAllStructureUseCase.loadStructures()
                // If the scope was cancelled while structures loaded, this throws instead of
                // publishing; the first catch logs it.
                ensureActive()
                publishState(state.copy(unity = structures))
            } catch (e: CancellationException) {
                Timber.d("Unity data loading cancelled")
            } catch (e: Exception) {
                Timber.e(e, "Failed to load Unity data")
            }
        }
    }

    private suspend fun getArticlesProgressByArticleType(
        currentAnatomySystem: AnatomySystem,
        articlesType: ArticlesType
    ): BaseArticleProgress {
        // The when covers both article types, so each system's progress comes from either the
        // simple or the PDF use case.
        return when (articlesType) {
            ArticlesType.TYPE_SIMPLE -> {
                getArticlesProgressUseCase.getArticlesProgress(currentAnatomySystem)
            }

            ArticlesType.TYPE_PDF -> {
                getArticlesProgressUseCase.getPdfArticlesProgress(currentAnatomySystem)
            }
        }
    }

    private fun loadAvatar() {
        viewModelScope.launch {
            try {
                val user = getCurrentUserUseCase.getUser()
                // A missing user raises the failure event with its default argument, while a user
                // without an avatar URL leaves the state unchanged.
                if (user == null) {
                    Timber.e("Failed to load the dashboard: current user is empty")
                    publishEvent(DashboardViewEvent.DashboardFailure())
                } else {
                    if (user.avatarUrl != null) {
                        val newState = state.copy(
                            userAvatarUrl = user.avatarUrl
                        )
                        publishState(newState)
                    }
                }
            } catch (t: Throwable) {
                // Avatar errors are only logged and never reach the view.
                Timber.e(t, "Failed to load the avatar")
            }
        }
    }

    fun onChangeAnatomySystemClicked() {
        router.navigateTo(Screens.selectAnatomySystem(true))
    }

    fun onSettingsClicked() {
        router.navigateTo(Screens.profile())
    }

    fun onSearchClicked() {
        viewModelScope.launch {
            // Without an active subscription, the stack is reset to the dashboard with the
            // subscription screen on top instead of opening search.
            val isSubscriptionActive = getUserSubscriptionUseCase.isSubscriptionActive(false)
            if (isSubscriptionActive) {
                router.navigateTo(Screens.search())
            } else {
                router.newRootChain(Screens.dashboard(), Screens.subscription())
            }
        }
    }

    fun onAtlasClicked() {
        trackWidgetTap(DashboardTapAnalyticsEvent.Widget.ATLAS)
        router.navigateTo(Screens.atlasSection())
    }

    fun onArticlesClicked() {
        // The analytics widget and the screen argument both come from
        // getArticlesTypeByAnatomySystem, so both follow currentUserAnatomySystem from the last
        // load.
        val tapWidget = when (getArticlesTypeByAnatomySystem()) {
            ArticlesType.TYPE_SIMPLE -> DashboardTapAnalyticsEvent.Widget.ARTICLES
            ArticlesType.TYPE_PDF -> DashboardTapAnalyticsEvent.Widget.PDF_ARTICLES
        }
        trackWidgetTap(tapWidget)
        router.navigateTo(
            Screens.articles(
                getArticlesTypeByAnatomySystem(),
                numberOfReadArticles
            )
        )
    }

    fun getArticlesTypeByAnatomySystem(): ArticlesType {
        // For example, with Russian articles and countPdfArticlesRu = 12, PDF is chosen; a count
        // of 0 or no system gives TYPE_SIMPLE.
        return if (getCountOfPdfArticlesByLanguage(userPreferences.articlesLanguage) > 0) {
            ArticlesType.TYPE_PDF
        } else {
            ArticlesType.TYPE_SIMPLE
        }
    }

    private fun getCountOfPdfArticlesByLanguage(language: Language): Int =
        when (language) {
            // Russian and Kazakh share the Ru count, German uses the De count, and every other
            // language uses the En count.
            Language.RUSSIAN, Language.KAZAKH -> currentUserAnatomySystem?.countPdfArticlesRu ?: 0
            Language.GERMAN -> currentUserAnatomySystem?.countPdfArticlesDe ?: 0
            else -> currentUserAnatomySystem?.countPdfArticlesEn ?: 0
        }

    fun onVideoLessonsClicked() =
        router.navigateTo(Screens.videoLessons())

    fun onTextQuestionsClicked() {
        trackWidgetTap(DashboardTapAnalyticsEvent.Widget.TEXT_QUESTIONS)
        router.navigateTo(Screens.textSection())
    }

    fun onSocialNetworkClicked(network: SocialNetwork) {
        analyticsTracker.trackEvent(SocialNetworkAnalyticsEvent(network))
    }

    fun onBackPressed() {
        router.exit()
    }

    private fun trackWidgetTap(widget: DashboardTapAnalyticsEvent.Widget) {
        // No tap is tracked until a load has published a state that holds an anatomy system.
        val currentAnatomySystem = state.anatomySystem ?: return
        analyticsTracker.trackEvent(DashboardTapAnalyticsEvent(currentAnatomySystem, widget))
    }

    fun reportToYandex(
        userId: String?,
        userLanguage: Language?,
        anatomySystem: AnatomySystem?,
        hasActiveSubscription: Boolean
    ) {
        // Nothing is reported when the user ID is null or empty or there is no system.
        if (!userId.isNullOrEmpty() && anatomySystem != null) {
            val userLanguageValue = Language.toLanguageValue(userLanguage)
            // Both builders set the subscription flag and the system's Latin name; only the first
            // adds the language attribute, when toLanguageValue returns a non-empty value.
            val userProfile = if (userLanguageValue.isNotEmpty()) UserProfile.newBuilder()
                .apply(Attribute.customBoolean("isActiveSubscription").withValue(hasActiveSubscription))
                .apply(Attribute.customString("anatomy_system").withValue(anatomySystem.getName(Language.LATIN)))
                .apply(Attribute.customString("language").withValue(userLanguageValue))
                .build()
            else UserProfile.newBuilder()
                .apply(Attribute.customBoolean("isActiveSubscription").withValue(hasActiveSubscription))
                .apply(Attribute.customString("anatomy_system").withValue(anatomySystem.getName(Language.LATIN)))
                .build()

            // The profile ID is set before the profile is reported, so the attributes are tied to
            // this user ID.
            AppMetrica.setUserProfileID(userId)
            AppMetrica.reportUserProfile(userProfile)
        }
    }

    fun onAtlas3dClicked() {
        trackWidgetTap(DashboardTapAnalyticsEvent.Widget.ATLAS_3D)
        viewModelScope.launch {
            try {
                // Показываем loading
                publishState(state.copy(isUnityLoading = true))

                // Structures are loaded fresh on every tap instead of being read from state.unity.
                val structures = getAllStructureUseCase.loadStructures()
                val currentLanguage = userPreferences.userLanguage
                val unityData = UnityData(
                    filePath = structures,
                    language = Language.toLanguageValue(currentLanguage)
                )

                // Запускаем Unity
                publishEvent(DashboardViewEvent.LaunchUnity(unityData))
            } catch (e: Exception) {
                // Any exception, cancellation included, clears the loading flag and is logged
                // without sending an event to the view.
                publishState(state.copy(isUnityLoading = false))
                Timber.e(e, "Failed to load structures for Unity")
            }
        }
    }

    fun hideUnityLoading() {
        // Clears the flag that the success path of onAtlas3dClicked leaves set.
        publishState(state.copy(isUnityLoading = false))
    }

    fun onIntegrityTestClicked() {
        router.navigateTo(Screens.integrityTest())
    }
}
