/*
 * Builds UploadAtlasProgressUseCase objects for Dagger from seven dependency providers: the
 * constructor or create only stores the providers, and each get() call pulls one value from every
 * provider and passes them to newInstance, which calls the use case constructor. The factory keeps
 * no use case of its own, so whether dependencies are shared between use cases depends only on
 * what the providers return. newInstance can also be called directly with ready values, skipping
 * the providers.
 */
package ru.ixtefen.usecase.atlas;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.domain.contentVersion.ContentVersionProvider;
import ru.ixtefen.network.AtlasArticleDtoMapper;
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase;
import ru.ixtefen.usecase.user.GetCurrentUserUseCase;
import ru.ixtefen.utils.appNotifications.AppNotificationsRepository;

/**
 * Implements Dagger's Factory so a component can ask for the use case through get() without
 * knowing its constructor.
 */
public final class UploadAtlasProgressUseCase_Factory implements Factory<UploadAtlasProgressUseCase> {
  /**
   * Providers are kept unresolved; constructing the factory calls none of them, and resolution
   * waits until get().
   */
  private final Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<AppNotificationsRepository> appNotificationsRepositoryProvider;

  private final Provider<AtlasArticleDtoMapper> articleDtoMapperProvider;

  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  private final Provider<ContentVersionProvider> contentVersionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * No argument is checked for null; a null provider only fails with a NullPointerException when
   * get() reaches it.
   */
  public UploadAtlasProgressUseCase_Factory(
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<AppNotificationsRepository> appNotificationsRepositoryProvider,
      Provider<AtlasArticleDtoMapper> articleDtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getCurrentAnatomySystemUseCaseProvider = getCurrentAnatomySystemUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.appNotificationsRepositoryProvider = appNotificationsRepositoryProvider;
    this.articleDtoMapperProvider = articleDtoMapperProvider;
    this.failureMapperProvider = failureMapperProvider;
    this.contentVersionProvider = contentVersionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UploadAtlasProgressUseCase get() {
    // Resolves the providers in constructor order, anatomy system first and dispatcher last, and
    // returns a fresh use case on every call, so two calls give two distinct objects.
    return newInstance(getCurrentAnatomySystemUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), appNotificationsRepositoryProvider.get(), articleDtoMapperProvider.get(), failureMapperProvider.get(), contentVersionProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static counterpart of the public constructor with the same argument order; it adds no caching
   * or checks.
   */
  public static UploadAtlasProgressUseCase_Factory create(
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<AppNotificationsRepository> appNotificationsRepositoryProvider,
      Provider<AtlasArticleDtoMapper> articleDtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UploadAtlasProgressUseCase_Factory(getCurrentAnatomySystemUseCaseProvider, getCurrentUserUseCaseProvider, appNotificationsRepositoryProvider, articleDtoMapperProvider, failureMapperProvider, contentVersionProvider, dispatcherProvider);
  }

  /**
   * Argument order must match the UploadAtlasProgressUseCase constructor; the repository parameter
   * here is the app notifications repository.
   */
  public static UploadAtlasProgressUseCase newInstance(
      GetCurrentAnatomySystemUseCase getCurrentAnatomySystemUseCase, GetCurrentUserUseCase getCurrentUserUseCase,
      AppNotificationsRepository repository, AtlasArticleDtoMapper articleDtoMapper,
      ParseExceptionToFailureMapper failureMapper, ContentVersionProvider contentVersionProvider,
      CoroutineDispatcher dispatcher) {
    return new UploadAtlasProgressUseCase(getCurrentAnatomySystemUseCase, getCurrentUserUseCase, repository, articleDtoMapper, failureMapper, contentVersionProvider, dispatcher);
  }
}
