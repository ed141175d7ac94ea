/*
 * Builds TextQuestionsSectionsViewModel instances for Dagger from five dependency providers. The
 * constructor or create stores the providers. get reads one value from each provider and passes
 * them to newInstance in the constructor's order. newInstance then calls the ViewModel constructor
 * directly, and it can also be used on its own when the dependencies are already at hand.
 */
package ru.ixtefen.ui.textQuestions.section;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase;
import ru.ixtefen.usecase.textQuestion.GetTextQuestionsProgressUseCase;
import ru.ixtefen.usecase.textQuestion.GetTextQuestionsSectionsUseCase;
import ru.ixtefen.utils.appNotifications.AppNotificationsProvider;

public final class TextQuestionsSectionsViewModel_Factory implements Factory<TextQuestionsSectionsViewModel> {
  /**
   * Each field holds a provider rather than a value, so dependencies are resolved on every get
   * call and not when the factory is built.
   */
  private final Provider<Router> routerProvider;

  private final Provider<GetTextQuestionsSectionsUseCase> getSectionsUseCaseProvider;

  private final Provider<GetTextQuestionsProgressUseCase> getProgressUseCaseProvider;

  private final Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider;

  private final Provider<AppNotificationsProvider> appNotificationsProvider;

  public TextQuestionsSectionsViewModel_Factory(Provider<Router> routerProvider,
      Provider<GetTextQuestionsSectionsUseCase> getSectionsUseCaseProvider,
      Provider<GetTextQuestionsProgressUseCase> getProgressUseCaseProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<AppNotificationsProvider> appNotificationsProvider) {
    this.routerProvider = routerProvider;
    this.getSectionsUseCaseProvider = getSectionsUseCaseProvider;
    this.getProgressUseCaseProvider = getProgressUseCaseProvider;
    this.getCurrentAnatomySystemUseCaseProvider = getCurrentAnatomySystemUseCaseProvider;
    this.appNotificationsProvider = appNotificationsProvider;
  }

  @Override
  public TextQuestionsSectionsViewModel get() {
    return newInstance(routerProvider.get(), getSectionsUseCaseProvider.get(), getProgressUseCaseProvider.get(), getCurrentAnatomySystemUseCaseProvider.get(), appNotificationsProvider.get());
  }

  /**
   * Static entry point that does exactly what the constructor does, storing the same five
   * providers.
   */
  public static TextQuestionsSectionsViewModel_Factory create(Provider<Router> routerProvider,
      Provider<GetTextQuestionsSectionsUseCase> getSectionsUseCaseProvider,
      Provider<GetTextQuestionsProgressUseCase> getProgressUseCaseProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<AppNotificationsProvider> appNotificationsProvider) {
    return new TextQuestionsSectionsViewModel_Factory(routerProvider, getSectionsUseCaseProvider, getProgressUseCaseProvider, getCurrentAnatomySystemUseCaseProvider, appNotificationsProvider);
  }

  /**
   * Arguments go straight to the ViewModel constructor in the same order, so this signature has to
   * follow any change to that constructor.
   */
  public static TextQuestionsSectionsViewModel newInstance(Router router,
      GetTextQuestionsSectionsUseCase getSectionsUseCase,
      GetTextQuestionsProgressUseCase getProgressUseCase,
      GetCurrentAnatomySystemUseCase getCurrentAnatomySystemUseCase,
      AppNotificationsProvider appNotificationsProvider) {
    return new TextQuestionsSectionsViewModel(router, getSectionsUseCase, getProgressUseCase, getCurrentAnatomySystemUseCase, appNotificationsProvider);
  }
}
