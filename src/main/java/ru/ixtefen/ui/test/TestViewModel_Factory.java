/*
 * Builds TestViewModel instances for Dagger by holding one Provider per constructor dependency and
 * resolving all twelve of them each time get is called. create wraps a set of providers in a new
 * factory. newInstance takes dependencies that are already resolved and calls the TestViewModel
 * constructor directly, so callers that hold plain objects can skip the providers. get, create and
 * newInstance all pass the dependencies in the same order as the TestViewModel constructor.
 */
package ru.ixtefen.ui.test;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.analytics.AnalyticsTracker;
import ru.ixtefen.pushNotification.AnswerNotificationScheduler;
import ru.ixtefen.usecase.atlas.GetAtlasArticlesUseCase;
import ru.ixtefen.usecase.atlas.GetAtlasSectionsUseCase;
import ru.ixtefen.usecase.atlas.GetAtlasSubsectionsUseCase;
import ru.ixtefen.usecase.atlas.UploadAtlasProgressUseCase;
import ru.ixtefen.usecase.subscription.GetUserSubscriptionUseCase;
import ru.ixtefen.usecase.textQuestion.GetTextQuestionsSectionsUseCase;
import ru.ixtefen.usecase.textQuestion.GetTextQuestionsUseCase;
import ru.ixtefen.usecase.textQuestion.UploadTextQuestionsProgressUseCase;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

/**
 * Silences unchecked, raw-type and Kotlin-internal warnings for the whole class and has no effect
 * at runtime.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TestViewModel_Factory implements Factory<TestViewModel> {
  // Each provider field is set once in the constructor and read only in get, so the factory keeps
  // no TestViewModel and no resolved dependency between calls.
  private final Provider<Router> routerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<GetTextQuestionsSectionsUseCase> getTextQuestionsSectionsUseCaseProvider;

  private final Provider<GetAtlasSectionsUseCase> getAtlasSectionsUseCaseProvider;

  private final Provider<GetAtlasSubsectionsUseCase> getAtlasSubsectionsUseCaseProvider;

  private final Provider<GetTextQuestionsUseCase> getTextQuestionsUseCaseProvider;

  private final Provider<GetAtlasArticlesUseCase> getAtlasArticlesUseCaseProvider;

  private final Provider<UploadTextQuestionsProgressUseCase> uploadTextQuestionsProgressUseCaseProvider;

  private final Provider<UploadAtlasProgressUseCase> uploadAtlasProgressUseCaseProvider;

  private final Provider<GetUserSubscriptionUseCase> getUserSubscriptionUseCaseProvider;

  // Supplies the UserPreferencesRepository that newInstance receives under the shorter parameter
  // name userPreferences.
  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<AnswerNotificationScheduler> answerNotificationSchedulerProvider;

  // Resolves nothing and only keeps the providers, none of which is checked for null here, so a
  // missing dependency surfaces only when get is first called.
  public TestViewModel_Factory(Provider<Router> routerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<GetTextQuestionsSectionsUseCase> getTextQuestionsSectionsUseCaseProvider,
      Provider<GetAtlasSectionsUseCase> getAtlasSectionsUseCaseProvider,
      Provider<GetAtlasSubsectionsUseCase> getAtlasSubsectionsUseCaseProvider,
      Provider<GetTextQuestionsUseCase> getTextQuestionsUseCaseProvider,
      Provider<GetAtlasArticlesUseCase> getAtlasArticlesUseCaseProvider,
      Provider<UploadTextQuestionsProgressUseCase> uploadTextQuestionsProgressUseCaseProvider,
      Provider<UploadAtlasProgressUseCase> uploadAtlasProgressUseCaseProvider,
      Provider<GetUserSubscriptionUseCase> getUserSubscriptionUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<AnswerNotificationScheduler> answerNotificationSchedulerProvider) {
    this.routerProvider = routerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.getTextQuestionsSectionsUseCaseProvider = getTextQuestionsSectionsUseCaseProvider;
    this.getAtlasSectionsUseCaseProvider = getAtlasSectionsUseCaseProvider;
    this.getAtlasSubsectionsUseCaseProvider = getAtlasSubsectionsUseCaseProvider;
    this.getTextQuestionsUseCaseProvider = getTextQuestionsUseCaseProvider;
    this.getAtlasArticlesUseCaseProvider = getAtlasArticlesUseCaseProvider;
    this.uploadTextQuestionsProgressUseCaseProvider = uploadTextQuestionsProgressUseCaseProvider;
    this.uploadAtlasProgressUseCaseProvider = uploadAtlasProgressUseCaseProvider;
    this.getUserSubscriptionUseCaseProvider = getUserSubscriptionUseCaseProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.answerNotificationSchedulerProvider = answerNotificationSchedulerProvider;
  }

  // Asks every provider for a value and hands the results to newInstance, so each call yields a
  // new TestViewModel; whether its dependencies are shared with earlier view models depends only
  // on what each provider returns.
  @Override
  public TestViewModel get() {
    // The twelve provider lookups run left to right in this order before the constructor runs, so
    // any provider with side effects on resolution is triggered in this sequence.
    return newInstance(routerProvider.get(), analyticsTrackerProvider.get(), getTextQuestionsSectionsUseCaseProvider.get(), getAtlasSectionsUseCaseProvider.get(), getAtlasSubsectionsUseCaseProvider.get(), getTextQuestionsUseCaseProvider.get(), getAtlasArticlesUseCaseProvider.get(), uploadTextQuestionsProgressUseCaseProvider.get(), uploadAtlasProgressUseCaseProvider.get(), getUserSubscriptionUseCaseProvider.get(), userPreferencesProvider.get(), answerNotificationSchedulerProvider.get());
  }

  // Static equivalent of the constructor with an identical parameter list, giving callers a
  // factory without writing new.
  public static TestViewModel_Factory create(Provider<Router> routerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<GetTextQuestionsSectionsUseCase> getTextQuestionsSectionsUseCaseProvider,
      Provider<GetAtlasSectionsUseCase> getAtlasSectionsUseCaseProvider,
      Provider<GetAtlasSubsectionsUseCase> getAtlasSubsectionsUseCaseProvider,
      Provider<GetTextQuestionsUseCase> getTextQuestionsUseCaseProvider,
      Provider<GetAtlasArticlesUseCase> getAtlasArticlesUseCaseProvider,
      Provider<UploadTextQuestionsProgressUseCase> uploadTextQuestionsProgressUseCaseProvider,
      Provider<UploadAtlasProgressUseCase> uploadAtlasProgressUseCaseProvider,
      Provider<GetUserSubscriptionUseCase> getUserSubscriptionUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<AnswerNotificationScheduler> answerNotificationSchedulerProvider) {
    return new TestViewModel_Factory(routerProvider, analyticsTrackerProvider, getTextQuestionsSectionsUseCaseProvider, getAtlasSectionsUseCaseProvider, getAtlasSubsectionsUseCaseProvider, getTextQuestionsUseCaseProvider, getAtlasArticlesUseCaseProvider, uploadTextQuestionsProgressUseCaseProvider, uploadAtlasProgressUseCaseProvider, getUserSubscriptionUseCaseProvider, userPreferencesProvider, answerNotificationSchedulerProvider);
  }

  // Builds a TestViewModel from ready dependencies with no provider lookup, and get delegates
  // here. A change to the TestViewModel constructor therefore needs this call, the fields and the
  // provider wiring updated together.
  public static TestViewModel newInstance(Router router, AnalyticsTracker analyticsTracker,
      GetTextQuestionsSectionsUseCase getTextQuestionsSectionsUseCase,
      GetAtlasSectionsUseCase getAtlasSectionsUseCase,
      GetAtlasSubsectionsUseCase getAtlasSubsectionsUseCase,
      GetTextQuestionsUseCase getTextQuestionsUseCase,
      GetAtlasArticlesUseCase getAtlasArticlesUseCase,
      UploadTextQuestionsProgressUseCase uploadTextQuestionsProgressUseCase,
      UploadAtlasProgressUseCase uploadAtlasProgressUseCase,
      GetUserSubscriptionUseCase getUserSubscriptionUseCase,
      UserPreferencesRepository userPreferences,
      AnswerNotificationScheduler answerNotificationScheduler) {
    return new TestViewModel(router, analyticsTracker, getTextQuestionsSectionsUseCase, getAtlasSectionsUseCase, getAtlasSubsectionsUseCase, getTextQuestionsUseCase, getAtlasArticlesUseCase, uploadTextQuestionsProgressUseCase, uploadAtlasProgressUseCase, getUserSubscriptionUseCase, userPreferences, answerNotificationScheduler);
  }
}
