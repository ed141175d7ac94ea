/*
 * Builds SetArticleReadUseCase objects from providers for the current-user use case, the
 * articles-progress use case, app notifications, the parse-failure mapper and a dispatcher. get
 * resolves all five providers and passes them to newInstance, which produces a new use case on
 * each call. The progress slot accepts any Provider, so GetArticlesProgressUseCase_Factory can
 * fill it. When it does, each get here also builds a fresh progress use case, which in turn
 * resolves that factory's own six providers.
 */
package ru.ixtefen.usecase.article;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.usecase.user.GetCurrentUserUseCase;
import ru.ixtefen.utils.appNotifications.AppNotificationsRepository;

public final class SetArticleReadUseCase_Factory implements Factory<SetArticleReadUseCase> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  /**
   * Holding a provider here defers the progress use case and its whole chain of dependencies until
   * get is called.
   */
  private final Provider<GetArticlesProgressUseCase> getArticlesProgressUseCaseProvider;

  private final Provider<AppNotificationsRepository> appNotificationsRepositoryProvider;

  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores the providers without calling them. A null one is noticed only when get dereferences
   * it.
   */
  public SetArticleReadUseCase_Factory(Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetArticlesProgressUseCase> getArticlesProgressUseCaseProvider,
      Provider<AppNotificationsRepository> appNotificationsRepositoryProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getArticlesProgressUseCaseProvider = getArticlesProgressUseCaseProvider;
    this.appNotificationsRepositoryProvider = appNotificationsRepositoryProvider;
    this.failureMapperProvider = failureMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SetArticleReadUseCase get() {
    // Providers are asked in argument order, so the current-user use case is obtained before the
    // progress use case. That order matters only if providers have side effects, and a failure
    // part-way leaves the remaining providers uncalled.
    return newInstance(getCurrentUserUseCaseProvider.get(), getArticlesProgressUseCaseProvider.get(), appNotificationsRepositoryProvider.get(), failureMapperProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, with identical parameters.
   */
  public static SetArticleReadUseCase_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetArticlesProgressUseCase> getArticlesProgressUseCaseProvider,
      Provider<AppNotificationsRepository> appNotificationsRepositoryProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetArticleReadUseCase_Factory(getCurrentUserUseCaseProvider, getArticlesProgressUseCaseProvider, appNotificationsRepositoryProvider, failureMapperProvider, dispatcherProvider);
  }

  /**
   * Callers that already hold the five dependencies can build the use case here directly. The
   * positional order must match the SetArticleReadUseCase constructor.
   */
  public static SetArticleReadUseCase newInstance(GetCurrentUserUseCase getCurrentUserUseCase,
      GetArticlesProgressUseCase getArticlesProgressUseCase,
      AppNotificationsRepository appNotificationsRepository,
      ParseExceptionToFailureMapper failureMapper, CoroutineDispatcher dispatcher) {
    return new SetArticleReadUseCase(getCurrentUserUseCase, getArticlesProgressUseCase, appNotificationsRepository, failureMapper, dispatcher);
  }
}
