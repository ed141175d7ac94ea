/*
 * Drives the language picker. On creation it loads the stored user language, builds the list of
 * offered languages ordered by the system language, and publishes both as state. A tap goes
 * through setLanguageSelected, which remembers the choice, highlights it and emits
 * LanguageSelected. confirmUserLanguage then works out which language to save and sends it through
 * the update use case. It copies that language into the per-content language preferences, tracks
 * it and navigates according to the navigation case given at construction. Failures reach the
 * screen as UpdateUserLanguageFailure events rather than as exceptions.
 */
package ru.ixtefen.ui.languages

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.github.terrakok.cicerone.Router

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.launch

import ru.ixtefen.Screens
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.domain.Language
import ru.ixtefen.ui.core.BaseViewModel
import ru.ixtefen.ui.languages.analytics.LanguageSelectionAnalyticsEvent
import ru.ixtefen.ui.languages.model.LanguageDTO
import ru.ixtefen.ui.languages.model.LanguageSelectionNavigation
import ru.ixtefen.ui.languages.utils.CountryFlags
import ru.ixtefen.usecase.user.GetCurrentUserUseCase
import ru.ixtefen.usecase.user.UpdateUserInfoUseCase
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository

import timber.log.Timber

/**
 * Built through the assisted Factory, because navigationCase is supplied by the caller at runtime
 * while the other dependencies are injected.
 */
class LanguageSelectViewModel @AssistedInject constructor(
  @Assisted("navigationCase") private val navigationCase: LanguageSelectionNavigation,
  private val router: Router,
  private val userPreferences: UserPreferencesRepository,
  private val updateUserInfoUseCase: UpdateUserInfoUseCase,
  private val getCurrentUserUseCase: GetCurrentUserUseCase,
  private val analyticsTracker: AnalyticsTracker,
) : BaseViewModel<LanguageSelectViewState, LanguageSelectViewEvent>(LanguageSelectViewState.initialState) {

  /**
   * Stays null until the user taps a row; while it is null, confirmUserLanguage falls back to the
   * highlighted currentLanguage.
   */
  private var selectedLanguage: LanguageDTO? = null
  private var languagesListByLocale: List<LanguageDTO> = listOf()

  init {
    // Runs in viewModelScope because loading the current user suspends; until it finishes, the
    // state still holds the empty initial list.
    viewModelScope.launch {
      setupAvailableLanguages()
    }
  }

  private suspend fun setupAvailableLanguages() {
    // A missing user or a missing user language leaves currentLanguage null, so no row is
    // highlighted.
    val userLanguageFromDB = getCurrentUserUseCase.getUser()?.userLanguage

    // A Russian system language puts Russian and Kazakh first; any other system language starts
    // with English and moves those two to the end. Both lists hold the same eight entries, each a
    // flag and native name paired with its language code.
    if(userPreferences.systemLanguage == Language.RUSSIAN) {
      languagesListByLocale = listOf(
        LanguageDTO(CountryFlags.getCountryFlagByCountryCode("RU") + " Русский", "ru"),
        LanguageDTO(CountryFlags.getCountryFlagByCountryCode("KZ") + " Қазақша", "kz"),
        LanguageDTO(CountryFlags.getCountryFlagByCountryCode("GB") + " English", "en"),
        LanguageDTO(CountryFlags.getCountryFlagByCountryCode("DE") + " Deutsch", "de"),
        LanguageDTO(CountryFlags.getCountryFlagByCountryCode("FR") + " Français", "fr"),
        LanguageDTO(CountryFlags.getCountryFlagByCountryCode("PT") + " Português", "pt"),
        LanguageDTO(CountryFlags.getCountryFlagByCountryCode("ES") + " Español", "es"),
        LanguageDTO(CountryFlags.getCountryFlagByCountryCode("JP") + " 日本語", "ja")
      )
    } else {
      languagesListByLocale = listOf(
        LanguageDTO(CountryFlags.getCountryFlagByCountryCode("GB") + " English", "en"),
        LanguageDTO(CountryFlags.getCountryFlagByCountryCode("DE") + " Deutsch", "de"),
        LanguageDTO(CountryFlags.getCountryFlagByCountryCode("FR") + " Français", "fr"),
        LanguageDTO(CountryFlags.getCountryFlagByCountryCode("PT") + " Português", "pt"),
        LanguageDTO(CountryFlags.getCountryFlagByCountryCode("ES") + " Español", "es"),
        LanguageDTO(CountryFlags.getCountryFlagByCountryCode("JP") + " 日本語", "ja"),
        LanguageDTO(CountryFlags.getCountryFlagByCountryCode("RU") + " Русский", "ru"),
        LanguageDTO(CountryFlags.getCountryFlagByCountryCode("KZ") + " Қазақша", "kz")
      )
    }
    // The list and the stored language go out in a single state update.
    publishState(
      state.copy(languagesList = languagesListByLocale, currentLanguage = userLanguageFromDB)
    )
  }

  fun setLanguageSelected(language: LanguageDTO) {
    selectedLanguage = language
    // A code that Language.fromValue cannot map gives null, which clears the highlight even though
    // selectedLanguage still holds the tapped row.
    publishState(
      state.copy(currentLanguage = Language.fromValue(language.languageValue))
    )
    // A one-off event for the screen, separate from the highlight that persists in state.
    publishEvent(LanguageSelectViewEvent.LanguageSelected)
  }

  fun confirmUserLanguage() {
    viewModelScope.launch {
      try {
        // With nothing chosen, the profile flow just leaves with the language unchanged. Other
        // flows use the highlighted stored language, or without one report failure.
        val languageValue = selectedLanguage?.languageValue
          ?: Language.toLanguageValue(state.currentLanguage.takeIf { navigationCase != LanguageSelectionNavigation.PROFILE })
        if (languageValue.isEmpty()) {
          Log.d("mylogs", "Navigation case = "+ navigationCase)
          if (navigationCase == LanguageSelectionNavigation.PROFILE) {
            handleNavigation(navigationCase)
          } else {
            publishEvent(LanguageSelectViewEvent.UpdateUserLanguageFailure)
            Log.d("mylogs", "Language to update is empty")
          }
          return@launch
        }

        // Loading is raised before the remote update. If the update throws, the catch lowers it
        // again and emits failure, and the preferences below stay untouched because they are only
        // written after the update returns.
        publishState(state.copy(isLoading = true))
        updateUserInfoUseCase.updateUserLanguage(languageValue)

        // Every content language follows the new user language; a code that Language.fromValue
        // cannot map is stored as English in each of them.
        userPreferences.userLanguage = Language.fromValue(languageValue) ?: Language.ENGLISH
        userPreferences.articlesLanguage = Language.fromValue(languageValue) ?: Language.ENGLISH
        userPreferences.atlasLanguage = Language.fromValue(languageValue) ?: Language.ENGLISH
        userPreferences.videosLanguage = Language.fromValue(languageValue) ?: Language.ENGLISH
        userPreferences.textQuestionsLanguage = Language.fromValue(languageValue) ?: Language.ENGLISH

        analyticsTracker.trackEvent(LanguageSelectionAnalyticsEvent(languageValue))

        // Loading is lowered before navigating, so the state is not left loading when the screen
        // exits.
        publishState(state.copy(isLoading = false))
        handleNavigation(navigationCase)
        Log.d("mylogs", "Language update success ${selectedLanguage?.languageValue}")
      } catch (e: Throwable) {
        Timber.d(e, "Couldn't update user language info")
        publishState(state.copy(isLoading = false))
        publishEvent(LanguageSelectViewEvent.UpdateUserLanguageFailure)
      }
    }
  }

  /**
   * Both callers pass the constructor's navigationCase. DASHBOARD and PROFILE go back to the
   * previous screen, and REGISTRATION replaces the whole back stack with the selectAnatomySystem
   * screen. Any other case stays on this screen.
   */
  private fun handleNavigation(navigationCase: LanguageSelectionNavigation) {
    when (navigationCase) {
      LanguageSelectionNavigation.DASHBOARD, LanguageSelectionNavigation.PROFILE -> router.exit()
      LanguageSelectionNavigation.REGISTRATION -> router.newRootScreen(Screens.selectAnatomySystem(true))
      else -> Unit
    }
  }

  companion object {
    /**
     * Adapts the assisted Factory to ViewModelProvider so that the caller's navigation case
     * reaches the constructor. modelClass is ignored and a LanguageSelectViewModel is returned
     * whatever class was requested, hence the unchecked cast.
     */
    fun provideFactory(
      navigationCase: LanguageSelectionNavigation,
      assistedFactory: Factory
    ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return assistedFactory.create(navigationCase) as T
      }
    }
  }

  @AssistedFactory
  interface Factory {
    fun create(
      @Assisted("navigationCase") navigationCase: LanguageSelectionNavigation,
    ): LanguageSelectViewModel
  }
}
