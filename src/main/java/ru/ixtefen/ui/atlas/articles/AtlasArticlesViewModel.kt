/*
 * Loads the atlas article cards for a section or subsection, optionally narrowed to wrongly
 * answered articles, and publishes them with title, subscription flag and test counters into view
 * state. loadCardsFor is the entry point: for any atlas language except LATIN it calls loadData
 * directly, while for LATIN it only stores the ids in state and writes the user's content language
 * as the atlas language. The init block collects the preferences flow and re-runs loadCardsFor
 * from the stored state on each emission, so a load can also start from there. Click handlers
 * route through the Cicerone router, and non-subscribers are sent to the subscription screen.
 */
package ru.ixtefen.ui.atlas.articles

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.ixtefen.Screens
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.core.Failure
import ru.ixtefen.domain.AnsweredAtlasArticle
import ru.ixtefen.domain.AtlasArticle
import ru.ixtefen.domain.Language
import ru.ixtefen.ui.atlas.articles.analytics.PlayAudioAnalyticsEvent
import ru.ixtefen.ui.core.BaseViewModel
import ru.ixtefen.ui.core.analytics.SubscriptionOpenedAnalyticsEvent
import ru.ixtefen.ui.testConfig.TestConfigInitInfo
import ru.ixtefen.usecase.atlas.GetAtlasArticlesUseCase
import ru.ixtefen.usecase.atlas.GetAtlasSectionsUseCase
import ru.ixtefen.usecase.atlas.GetAtlasSubsectionsUseCase
import ru.ixtefen.usecase.subscription.GetUserSubscriptionUseCase
import ru.ixtefen.utils.appNotifications.AppNotificationsProvider
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository
import timber.log.Timber

class AtlasArticlesViewModel @Inject constructor(
  private val router: Router,
  private val analyticsTracker: AnalyticsTracker,
  private val getAtlasSectionsUseCase: GetAtlasSectionsUseCase,
  private val getAtlasSubsectionsUseCase: GetAtlasSubsectionsUseCase,
  private val getAtlasArticlesUseCase: GetAtlasArticlesUseCase,
  private val appNotificationsProvider: AppNotificationsProvider,
  private val userPreferences: UserPreferencesRepository,
  private val getUserSubscriptionUseCase: GetUserSubscriptionUseCase
) : BaseViewModel<AtlasArticlesViewState, AtlasArticlesViewEvent>(AtlasArticlesViewState.initialState) {

  /**
   * Set on the first scroll redirect, so onArticleVisible opens the paywall at most once per view
   * model instance.
   */
  private var redirectedToPaywall = false

  /**
   * Read once at construction, so later changes to userLanguage are not picked up by this view
   * model.
   */
  private var userContentLanguage = userPreferences.userLanguage

  init {

    with(viewModelScope) {
      launch {
        // Reload cards whenever the user preferences change
        userPreferences.userPreferencesFlow.collect {
          // Skips emissions that arrive before any section id is stored. This reload passes the
          // default false for isSkipProgress and isShowSingleArticle.
          if (!state.sectionId.isNullOrEmpty())
          loadCardsFor(state.sectionId, state.subsectionId, state.articleId, state.isShowOnlyErrors)
        }
      }
    }
  }

  fun loadCardsFor(sectionId: String?, subsectionId: String?, articleId: String?, isShowOnlyErrors: Boolean, isSkipProgress: Boolean = false, isShowSingleArticle: Boolean = false) {

    // The LATIN branch drops isSkipProgress and isShowSingleArticle and loads nothing itself.
    if (userPreferences.atlasLanguage == Language.LATIN) {
      publishState(state.copy(sectionId = sectionId, subsectionId = subsectionId, articleId = articleId, isShowOnlyErrors = isShowOnlyErrors))
      selectLanguage(userContentLanguage)
    } else {

      loadData(userPreferences.atlasLanguage, sectionId, subsectionId, articleId, isShowOnlyErrors, isSkipProgress, isShowSingleArticle)
    }

  }

  private fun loadData(language: Language, sectionId: String?, subsectionId: String?, articleId: String?, isShowOnlyErrors: Boolean, isSkipProgress: Boolean, isShowSingleArticle: Boolean) {
    Log.d("mylogs", "Loading Atlas articles data by language $language")
    viewModelScope.launch {
      try {

        // Looked up only when an id is given. When isShowSingleArticle is false the fetched
        // article is not used further.
        val article: AtlasArticle? = articleId?.let { getAtlasArticlesUseCase.getArticle(it) }

        // The single-article view needs no section id, so it returns before the section check
        // below.
        if (article != null && isShowSingleArticle) {

          publishState(state.copy(
                  isLoading = false,
                  articles = listOf(AnsweredAtlasArticle(article, false)),
                  language = language,
                  userContentLanguage = userContentLanguage)
          )

          return@launch
        }

        // Thrown inside the try, so it reaches the catch block and is published as a failure
        // event.
        if (sectionId == null) throw Failure.ApplicationFailure("SectionId is not provided!")
        val sectionName = if (subsectionId != null) getAtlasSubsectionsUseCase.getSubsection(sectionId, subsectionId).getName(language)
                else getAtlasSectionsUseCase.getSection(sectionId).getName(language)

        // The title is published before the cards, and isLoading stays unchanged until the final
        // publish.
        publishState(state.copy(
          title = sectionName,
          sectionId = sectionId,
          subsectionId = subsectionId,
          isShowOnlyErrors = isShowOnlyErrors,
          language = language,
          isSubscriptionActive = getUserSubscriptionUseCase.isSubscriptionActive(true),
          userContentLanguage = userContentLanguage
        ))

        // With isShowOnlyErrors true the progress branch is always taken, even if isSkipProgress
        // is true. The skip branch marks every article unanswered and zeroes all counters.
        val (cards, test) = if (isSkipProgress && !isShowOnlyErrors) {
          val articles = getAtlasArticlesUseCase.getArticles(sectionId, subsectionId)
          articles.map { AnsweredAtlasArticle(it, false) } to AtlasArticlesTestViewState(0, 0, 0, 0f)

        } else {

          val results = getAtlasArticlesUseCase.getArticlesWithProgress(sectionId, subsectionId)

          val cards = ArrayList<AnsweredAtlasArticle>()

          // In errors mode an item is kept only if it is not answered correctly and its id appears
          // in wrongAnswers, so an unanswered article missing from wrongAnswers is dropped.
          for (it in results.first) {
            if (isShowOnlyErrors) {
              if (it.answeredCorrectly) {
                continue
              }

              // Only articles listed among the wrong answers are shown
              if (results.second.wrongAnswers.none { wrongAnswer -> it.article.id == wrongAnswer.id }) {
                continue
              }
            }
            cards += it
          }

          // The counters come from the progress result, not from the filtered card list.
          cards to AtlasArticlesTestViewState(
                  totalQuestionsCount = results.second.totalArticlesNumber,
                  correctAnswersCount = results.second.correctAnswers.size,
                  wrongAnswersCount = results.second.wrongAnswers.size,
                  completedPercent = results.second.completedPercent
          )
        }
        publishState(state.copy(
                isLoading = false,
                articles = cards,
                language = language,
                test = test,
                userContentLanguage = userContentLanguage)
        )
      } catch (failure: Failure) {
        // Only Failure is caught here, so any other exception escapes this coroutine.
        Timber.e(failure, "Failed to load atlas cards")
        publishEvent(AtlasArticlesViewEvent.AtlasCardsFailure(failure))
      }
    }
  }

  fun onArticleImageClicked(articleId: String) {
    Log.d("myLogs", "On article image clicked")

    // For a non-subscriber, newRootChain discards the back stack and leaves dashboard with
    // subscription on top.
    if (!state.isSubscriptionActive) {
      analyticsTracker.trackEvent(SubscriptionOpenedAnalyticsEvent(SubscriptionOpenedAnalyticsEvent.Trigger.ATLAS_IMAGE_TAP))

      with(router) {
        newRootChain(Screens.dashboard(), Screens.subscription())
      }
    } else {
      with(router) {
        // Throws if no section id has been stored in state yet.
        navigateTo(Screens.atlasArticleFullScreen(state.sectionId!!, state.subsectionId, articleId, isFromTest = false, isShowOnlyErrors = state.isShowOnlyErrors, isShowSingleArticle = false))
      }
    }
  }

  fun onStartTestClicked() {

    // Both branches need state.test, which loadData sets. Errors mode replaces this screen and
    // passes the wrong-answer count with zero correct; normal mode pushes the screen with the
    // total and correct counts.
    if (state.isShowOnlyErrors) {
      with(router) {
        replaceScreen(Screens.testConfiguration(TestConfigInitInfo(true, state.sectionId!!, state.subsectionId, state.test!!.wrongAnswersCount, 0, true)))
      }
    } else {
      with(router) {
        navigateTo(Screens.testConfiguration(TestConfigInitInfo(true, state.sectionId!!, state.subsectionId, state.test!!.totalQuestionsCount, state.test!!.correctAnswersCount, false)))
      }
    }
  }

  fun onArticleVisible(articlePosition: Int) {

    // Fires for positions above 6, so position 7 triggers the paywall while position 6 does not.
    if (!redirectedToPaywall && !state.isSubscriptionActive && articlePosition > 6) {
      redirectedToPaywall = true
      analyticsTracker.trackEvent(if (state.isShowOnlyErrors) SubscriptionOpenedAnalyticsEvent(SubscriptionOpenedAnalyticsEvent.Trigger.ERRORS_SCROLLING) else SubscriptionOpenedAnalyticsEvent(triggeringEvent = SubscriptionOpenedAnalyticsEvent.Trigger.ATLAS_SCROLLING))
      with(router) {
        newRootChain(Screens.dashboard(), Screens.subscription())
      }
    }
  }

  fun onShowErrorsClicked() {
    with(router) {
      // Opens another instance of this screen in errors mode for the same section and subsection.
      navigateTo(Screens.atlasArticles(state.sectionId!!, state.subsectionId, true))
    }
  }

  fun selectLanguage(language: Language) {
    Log.d("mylogs", "Atlas language selected = $language")
    // Only stores the preference; cards reload here only if that write makes the preferences flow
    // emit.
    userPreferences.atlasLanguage = language
  }

  fun onToggleAnswersClicked() {
    publishState(state.copy(isShowCorrectAnswers = !state.isShowCorrectAnswers))
  }

  fun onPlayAudioClicked() {
    analyticsTracker.trackEvent(PlayAudioAnalyticsEvent())
  }

  fun onBackPressed() {
    router.exit()
  }
}
