/*
 * Creates GetTextQuestionsSectionsUseCase instances from six providers: the current anatomy system
 * use case, a TextQuestionSectionDtoMapper, a failure mapper, the user preferences repository, a
 * ContentVersionProvider and a CoroutineDispatcher. Providers are stored on construction and
 * resolved only in get(), one value each, which newInstance passes on by position. Its product is
 * the type GetTextQuestionsUseCase_Factory expects from its second provider, so this factory can
 * fill that slot.
 */
package ru.ixtefen.usecase.textQuestion;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.domain.contentVersion.ContentVersionProvider;
import ru.ixtefen.network.TextQuestionSectionDtoMapper;
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

public final class GetTextQuestionsSectionsUseCase_Factory implements Factory<GetTextQuestionsSectionsUseCase> {
  private final Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider;

  /**
   * Typed TextQuestionSectionDtoMapper, not the TextQuestionDtoMapper that the progress and
   * question factories take.
   */
  private final Provider<TextQuestionSectionDtoMapper> dtoMapperProvider;

  /**
   * The failure mapper sits third here, ahead of the preferences repository. This order carries
   * through the constructor, create(), get() and newInstance().
   */
  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<ContentVersionProvider> contentVersionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetTextQuestionsSectionsUseCase_Factory(
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<TextQuestionSectionDtoMapper> dtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getCurrentAnatomySystemUseCaseProvider = getCurrentAnatomySystemUseCaseProvider;
    this.dtoMapperProvider = dtoMapperProvider;
    this.failureMapperProvider = failureMapperProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.contentVersionProvider = contentVersionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetTextQuestionsSectionsUseCase get() {
    // All six providers are resolved on every call, in argument order, and a new use case is
    // returned; this class reuses nothing between calls.
    return newInstance(getCurrentAnatomySystemUseCaseProvider.get(), dtoMapperProvider.get(), failureMapperProvider.get(), userPreferencesProvider.get(), contentVersionProvider.get(), dispatcherProvider.get());
  }

  public static GetTextQuestionsSectionsUseCase_Factory create(
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<TextQuestionSectionDtoMapper> dtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetTextQuestionsSectionsUseCase_Factory(getCurrentAnatomySystemUseCaseProvider, dtoMapperProvider, failureMapperProvider, userPreferencesProvider, contentVersionProvider, dispatcherProvider);
  }

  /**
   * Builds directly from resolved values, in the same six-position order as get(), without
   * touching any provider.
   */
  public static GetTextQuestionsSectionsUseCase newInstance(
      GetCurrentAnatomySystemUseCase getCurrentAnatomySystemUseCase,
      TextQuestionSectionDtoMapper dtoMapper, ParseExceptionToFailureMapper failureMapper,
      UserPreferencesRepository userPreferencesRepository,
      ContentVersionProvider contentVersionProvider, CoroutineDispatcher dispatcher) {
    return new GetTextQuestionsSectionsUseCase(getCurrentAnatomySystemUseCase, dtoMapper, failureMapper, userPreferencesRepository, contentVersionProvider, dispatcher);
  }
}
