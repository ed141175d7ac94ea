/*
 * Builds UploadTextQuestionsProgressUseCase for the Dagger object graph from seven dependency
 * providers. The constructor and create only store the providers and do not resolve them. Each get
 * call asks every provider for its current value and passes the seven results to newInstance,
 * which calls the use case constructor. The provider order is the same in the constructor, create,
 * get and newInstance, and it must follow the use case constructor's parameter order.
 */
package ru.ixtefen.usecase.textQuestion;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.domain.contentVersion.ContentVersionProvider;
import ru.ixtefen.network.TextQuestionDtoMapper;
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase;
import ru.ixtefen.usecase.user.GetCurrentUserUseCase;
import ru.ixtefen.utils.appNotifications.AppNotificationsRepository;

/**
 * Implements Dagger's Factory so the graph can treat it as a provider of the use case. Its only
 * state is the seven final provider references, so one factory can serve every injection site.
 */
public final class UploadTextQuestionsProgressUseCase_Factory implements Factory<UploadTextQuestionsProgressUseCase> {
  /**
   * Providers are resolved lazily. A provider that throws does so on a get call, not when the
   * factory is built.
   */
  private final Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<AppNotificationsRepository> appNotificationsRepositoryProvider;

  private final Provider<TextQuestionDtoMapper> questionDtoMapperProvider;

  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  private final Provider<ContentVersionProvider> contentVersionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UploadTextQuestionsProgressUseCase_Factory(
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<AppNotificationsRepository> appNotificationsRepositoryProvider,
      Provider<TextQuestionDtoMapper> questionDtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getCurrentAnatomySystemUseCaseProvider = getCurrentAnatomySystemUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.appNotificationsRepositoryProvider = appNotificationsRepositoryProvider;
    this.questionDtoMapperProvider = questionDtoMapperProvider;
    this.failureMapperProvider = failureMapperProvider;
    this.contentVersionProvider = contentVersionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call resolves all seven providers from left to right and builds a new use case. The
   * factory caches nothing, so whether dependencies are shared between calls depends only on how
   * each provider is bound.
   */
  @Override
  public UploadTextQuestionsProgressUseCase get() {
    return newInstance(getCurrentAnatomySystemUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), appNotificationsRepositoryProvider.get(), questionDtoMapperProvider.get(), failureMapperProvider.get(), contentVersionProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static way to build the factory, equivalent to the constructor, taking the same arguments in
   * the same order.
   */
  public static UploadTextQuestionsProgressUseCase_Factory create(
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<AppNotificationsRepository> appNotificationsRepositoryProvider,
      Provider<TextQuestionDtoMapper> questionDtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UploadTextQuestionsProgressUseCase_Factory(getCurrentAnatomySystemUseCaseProvider, getCurrentUserUseCaseProvider, appNotificationsRepositoryProvider, questionDtoMapperProvider, failureMapperProvider, contentVersionProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds the seven dependencies build the use case without any
   * providers. Arguments go to the constructor positionally, and no checks are done here.
   */
  public static UploadTextQuestionsProgressUseCase newInstance(
      GetCurrentAnatomySystemUseCase getCurrentAnatomySystemUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase,
      AppNotificationsRepository appNotificationsRepository,
      TextQuestionDtoMapper questionDtoMapper, ParseExceptionToFailureMapper failureMapper,
      ContentVersionProvider contentVersionProvider, CoroutineDispatcher dispatcher) {
    return new UploadTextQuestionsProgressUseCase(getCurrentAnatomySystemUseCase, getCurrentUserUseCase, appNotificationsRepository, questionDtoMapper, failureMapper, contentVersionProvider, dispatcher);
  }
}
