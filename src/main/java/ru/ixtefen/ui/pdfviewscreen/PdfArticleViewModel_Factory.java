/*
 * Builds PdfArticleViewModel instances that need two values known only at call time, a File and an
 * int initState, alongside eleven dependencies that come from providers. The providers are stored
 * once by the constructor or create. Then get(file, initState) pulls one value from each, in field
 * order, and passes everything to newInstance, which calls the view model constructor. This class
 * implements no provider interface, so it is reached through PdfArticleViewModel_Factory_Impl,
 * whose create(file, initState) delegates to get.
 */
package ru.ixtefen.ui.pdfviewscreen;

import com.github.terrakok.cicerone.Router;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.analytics.AnalyticsTracker;
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase;
import ru.ixtefen.usecase.article.GetArticlesUseCase;
import ru.ixtefen.usecase.article.SetArticleReadUseCase;
import ru.ixtefen.usecase.atlas.GetAtlasArticlesUseCase;
import ru.ixtefen.usecase.atlas.GetAtlasSectionsUseCase;
import ru.ixtefen.usecase.atlas.GetAtlasSubsectionsUseCase;
import ru.ixtefen.usecase.subscription.GetUserSubscriptionUseCase;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

public final class PdfArticleViewModel_Factory {
  private final Provider<GetAtlasArticlesUseCase> getAtlasArticlesUseCaseProvider;

  private final Provider<GetAtlasSectionsUseCase> getAtlasSectionsUseCaseProvider;

  private final Provider<GetAtlasSubsectionsUseCase> getAtlasSubsectionsUseCaseProvider;

  private final Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider;

  private final Provider<GetUserSubscriptionUseCase> getUserSubscriptionUseCaseProvider;

  private final Provider<GetArticlesUseCase> getArticlesUseCaseProvider;

  private final Provider<SetArticleReadUseCase> setArticleReadUseCaseProvider;

  /**
   * Typed as UserPreferencesRepository despite the shorter name; it fills the userPreferences
   * parameter of newInstance.
   */
  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<Router> routerProvider;

  /**
   * Whichever CoroutineDispatcher binding the graph supplies is passed through unchanged to the
   * view model.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * All eleven provider types differ, so a swapped argument here, in create or in newInstance
   * fails to compile instead of silently wiring the wrong dependency.
   */
  public PdfArticleViewModel_Factory(Provider<GetAtlasArticlesUseCase> getAtlasArticlesUseCaseProvider,
      Provider<GetAtlasSectionsUseCase> getAtlasSectionsUseCaseProvider,
      Provider<GetAtlasSubsectionsUseCase> getAtlasSubsectionsUseCaseProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<GetUserSubscriptionUseCase> getUserSubscriptionUseCaseProvider,
      Provider<GetArticlesUseCase> getArticlesUseCaseProvider,
      Provider<SetArticleReadUseCase> setArticleReadUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider, Provider<Router> routerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // No provider is called here, so constructing the factory cannot fail on a missing dependency
    // value.
    this.getAtlasArticlesUseCaseProvider = getAtlasArticlesUseCaseProvider;
    this.getAtlasSectionsUseCaseProvider = getAtlasSectionsUseCaseProvider;
    this.getAtlasSubsectionsUseCaseProvider = getAtlasSubsectionsUseCaseProvider;
    this.getCurrentAnatomySystemUseCaseProvider = getCurrentAnatomySystemUseCaseProvider;
    this.getUserSubscriptionUseCaseProvider = getUserSubscriptionUseCaseProvider;
    this.getArticlesUseCaseProvider = getArticlesUseCaseProvider;
    this.setArticleReadUseCaseProvider = setArticleReadUseCaseProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.routerProvider = routerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Every call fetches all eleven dependencies afresh from their providers and builds a new view
   * model; file and initState are passed through untouched, with no null or range check. For
   * example get(f, 0) ends in new PdfArticleViewModel(f, 0, atlas articles, sections, subsections,
   * anatomy system, subscription, articles, set-read, preferences, router, dispatcher, tracker).
   */
  public PdfArticleViewModel get(File file, int initState) {
    // If any provider throws, no view model is built, since all arguments are evaluated before
    // newInstance runs.
    return newInstance(file, initState, getAtlasArticlesUseCaseProvider.get(), getAtlasSectionsUseCaseProvider.get(), getAtlasSubsectionsUseCaseProvider.get(), getCurrentAnatomySystemUseCaseProvider.get(), getUserSubscriptionUseCaseProvider.get(), getArticlesUseCaseProvider.get(), setArticleReadUseCaseProvider.get(), userPreferencesProvider.get(), routerProvider.get(), dispatcherProvider.get(), analyticsTrackerProvider.get());
  }

  /**
   * Static equivalent of the constructor; it fetches nothing.
   */
  public static PdfArticleViewModel_Factory create(
      Provider<GetAtlasArticlesUseCase> getAtlasArticlesUseCaseProvider,
      Provider<GetAtlasSectionsUseCase> getAtlasSectionsUseCaseProvider,
      Provider<GetAtlasSubsectionsUseCase> getAtlasSubsectionsUseCaseProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<GetUserSubscriptionUseCase> getUserSubscriptionUseCaseProvider,
      Provider<GetArticlesUseCase> getArticlesUseCaseProvider,
      Provider<SetArticleReadUseCase> setArticleReadUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider, Provider<Router> routerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new PdfArticleViewModel_Factory(getAtlasArticlesUseCaseProvider, getAtlasSectionsUseCaseProvider, getAtlasSubsectionsUseCaseProvider, getCurrentAnatomySystemUseCaseProvider, getUserSubscriptionUseCaseProvider, getArticlesUseCaseProvider, setArticleReadUseCaseProvider, userPreferencesProvider, routerProvider, dispatcherProvider, analyticsTrackerProvider);
  }

  /**
   * Argument positions map one-to-one onto the PdfArticleViewModel constructor, with the two
   * call-time values first; usable directly when all thirteen values are already at hand.
   */
  public static PdfArticleViewModel newInstance(File file, int initState,
      GetAtlasArticlesUseCase getAtlasArticlesUseCase,
      GetAtlasSectionsUseCase getAtlasSectionsUseCase,
      GetAtlasSubsectionsUseCase getAtlasSubsectionsUseCase,
      GetCurrentAnatomySystemUseCase getCurrentAnatomySystemUseCase,
      GetUserSubscriptionUseCase getUserSubscriptionUseCase,
      GetArticlesUseCase getArticlesUseCase, SetArticleReadUseCase setArticleReadUseCase,
      UserPreferencesRepository userPreferences, Router router, CoroutineDispatcher dispatcher,
      AnalyticsTracker analyticsTracker) {
    return new PdfArticleViewModel(file, initState, getAtlasArticlesUseCase, getAtlasSectionsUseCase, getAtlasSubsectionsUseCase, getCurrentAnatomySystemUseCase, getUserSubscriptionUseCase, getArticlesUseCase, setArticleReadUseCase, userPreferences, router, dispatcher, analyticsTracker);
  }
}
