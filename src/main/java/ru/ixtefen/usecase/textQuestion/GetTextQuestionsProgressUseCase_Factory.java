/*
 * Builds GetTextQuestionsProgressUseCase objects from six providers: the current-user use case, a
 * TextQuestionDtoMapper, the user preferences repository, a failure mapper, a
 * ContentVersionProvider and a CoroutineDispatcher. The constructor and create() only keep the
 * providers. get() resolves all six in that order and forwards them through newInstance, producing
 * a fresh use case on each call. GetTextQuestionsUseCase_Factory in this document takes a Provider
 * of this same type, so an instance of this factory can serve as that input.
 */
package ru.ixtefen.usecase.textQuestion;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.domain.contentVersion.ContentVersionProvider;
import ru.ixtefen.network.TextQuestionDtoMapper;
import ru.ixtefen.usecase.user.GetCurrentUserUseCase;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

public final class GetTextQuestionsProgressUseCase_Factory implements Factory<GetTextQuestionsProgressUseCase> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<TextQuestionDtoMapper> questionDtoMapperProvider;

  /**
   * Holds a provider of UserPreferencesRepository. newInstance names the resolved value
   * userPreferencesRepository and places it third, after the DTO mapper and before the failure
   * mapper.
   */
  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  private final Provider<ContentVersionProvider> contentVersionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetTextQuestionsProgressUseCase_Factory(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<TextQuestionDtoMapper> questionDtoMapperProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.questionDtoMapperProvider = questionDtoMapperProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.failureMapperProvider = failureMapperProvider;
    this.contentVersionProvider = contentVersionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetTextQuestionsProgressUseCase get() {
    // Each provider is asked once per call, left to right. An exception from any one of them ends
    // the call before the constructor runs.
    return newInstance(getCurrentUserUseCaseProvider.get(), questionDtoMapperProvider.get(), userPreferencesProvider.get(), failureMapperProvider.get(), contentVersionProvider.get(), dispatcherProvider.get());
  }

  public static GetTextQuestionsProgressUseCase_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<TextQuestionDtoMapper> questionDtoMapperProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetTextQuestionsProgressUseCase_Factory(getCurrentUserUseCaseProvider, questionDtoMapperProvider, userPreferencesProvider, failureMapperProvider, contentVersionProvider, dispatcherProvider);
  }

  /**
   * For callers holding ready values; no provider is involved. Values must arrive in the
   * constructor's order, which differs from the sections factory, where the failure mapper comes
   * before the preferences repository.
   */
  public static GetTextQuestionsProgressUseCase newInstance(
      GetCurrentUserUseCase getCurrentUserUseCase, TextQuestionDtoMapper questionDtoMapper,
      UserPreferencesRepository userPreferencesRepository,
      ParseExceptionToFailureMapper failureMapper, ContentVersionProvider contentVersionProvider,
      CoroutineDispatcher dispatcher) {
    return new GetTextQuestionsProgressUseCase(getCurrentUserUseCase, questionDtoMapper, userPreferencesRepository, failureMapper, contentVersionProvider, dispatcher);
  }
}
