/*
 * Produces GetTextQuestionsUseCase objects. These take the sections and progress use cases
 * alongside the anatomy system use case, a question DTO mapper, user preferences, a failure
 * mapper, a ContentVersionProvider and a CoroutineDispatcher. The eight providers are stored
 * unresolved, and get() pulls one value from each and hands them to newInstance in a fixed order.
 * The second and third inputs are the products of GetTextQuestionsSectionsUseCase_Factory and
 * GetTextQuestionsProgressUseCase_Factory. When those factories are wired in, one get() here also
 * triggers their get() and the providers behind them.
 */
package ru.ixtefen.usecase.textQuestion;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.domain.contentVersion.ContentVersionProvider;
import ru.ixtefen.network.TextQuestionDtoMapper;
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

public final class GetTextQuestionsUseCase_Factory implements Factory<GetTextQuestionsUseCase> {
  private final Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider;

  /**
   * A provider of the sections use case rather than an instance, so resolving it waits until get()
   * runs here.
   */
  private final Provider<GetTextQuestionsSectionsUseCase> getTextQuestionsSectionsUseCaseProvider;

  /**
   * The progress use case is deferred the same way, and its provider is asked right after the
   * sections provider.
   */
  private final Provider<GetTextQuestionsProgressUseCase> getTextQuestionsProgressUseCaseProvider;

  private final Provider<TextQuestionDtoMapper> questionDtoMapperProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  private final Provider<ContentVersionProvider> contentVersionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetTextQuestionsUseCase_Factory(
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<GetTextQuestionsSectionsUseCase> getTextQuestionsSectionsUseCaseProvider,
      Provider<GetTextQuestionsProgressUseCase> getTextQuestionsProgressUseCaseProvider,
      Provider<TextQuestionDtoMapper> questionDtoMapperProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getCurrentAnatomySystemUseCaseProvider = getCurrentAnatomySystemUseCaseProvider;
    this.getTextQuestionsSectionsUseCaseProvider = getTextQuestionsSectionsUseCaseProvider;
    this.getTextQuestionsProgressUseCaseProvider = getTextQuestionsProgressUseCaseProvider;
    this.questionDtoMapperProvider = questionDtoMapperProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.failureMapperProvider = failureMapperProvider;
    this.contentVersionProvider = contentVersionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetTextQuestionsUseCase get() {
    // Makes eight provider calls, left to right. If the sections and progress inputs come from
    // their factories in this document, each of those makes six more calls. One call here then
    // leads to at least 8 + 6 + 6 = 20 provider get() calls, and each of those two inputs is built
    // fresh.
    return newInstance(getCurrentAnatomySystemUseCaseProvider.get(), getTextQuestionsSectionsUseCaseProvider.get(), getTextQuestionsProgressUseCaseProvider.get(), questionDtoMapperProvider.get(), userPreferencesProvider.get(), failureMapperProvider.get(), contentVersionProvider.get(), dispatcherProvider.get());
  }

  public static GetTextQuestionsUseCase_Factory create(
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<GetTextQuestionsSectionsUseCase> getTextQuestionsSectionsUseCaseProvider,
      Provider<GetTextQuestionsProgressUseCase> getTextQuestionsProgressUseCaseProvider,
      Provider<TextQuestionDtoMapper> questionDtoMapperProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetTextQuestionsUseCase_Factory(getCurrentAnatomySystemUseCaseProvider, getTextQuestionsSectionsUseCaseProvider, getTextQuestionsProgressUseCaseProvider, questionDtoMapperProvider, userPreferencesProvider, failureMapperProvider, contentVersionProvider, dispatcherProvider);
  }

  /**
   * Direct construction from ready objects, skipping every provider; the eight values are passed
   * in the same order as in get().
   */
  public static GetTextQuestionsUseCase newInstance(
      GetCurrentAnatomySystemUseCase getCurrentAnatomySystemUseCase,
      GetTextQuestionsSectionsUseCase getTextQuestionsSectionsUseCase,
      GetTextQuestionsProgressUseCase getTextQuestionsProgressUseCase,
      TextQuestionDtoMapper questionDtoMapper,
      UserPreferencesRepository userPreferencesRepository,
      ParseExceptionToFailureMapper failureMapper, ContentVersionProvider contentVersionProvider,
      CoroutineDispatcher dispatcher) {
    return new GetTextQuestionsUseCase(getCurrentAnatomySystemUseCase, getTextQuestionsSectionsUseCase, getTextQuestionsProgressUseCase, questionDtoMapper, userPreferencesRepository, failureMapper, contentVersionProvider, dispatcher);
  }
}
