/*
 * Supplies GetFilteredContentByTypeUseCase instances to Dagger from seven providers covering
 * article, video lesson and atlas article mappers, a failure mapper, user preferences, content
 * version and a coroutine dispatcher. Construction only stores the providers; get() resolves all
 * seven and hands the values to newInstance, which calls the use case constructor. Each get()
 * yields a new use case, while any sharing of dependencies is left to the providers.
 */
package ru.ixtefen.usecase.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.domain.contentVersion.ContentVersionProvider;
import ru.ixtefen.network.ArticleDtoMapper;
import ru.ixtefen.network.AtlasArticleDtoMapper;
import ru.ixtefen.network.VideoLessonDtoMapper;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

public final class GetFilteredContentByTypeUseCase_Factory implements Factory<GetFilteredContentByTypeUseCase> {
  private final Provider<ArticleDtoMapper> articleDtoMapperProvider;

  private final Provider<VideoLessonDtoMapper> videoDtoMapperProvider;

  /**
   * Holds an AtlasArticleDtoMapper provider under the flashCards name; newInstance passes its
   * value as the third constructor argument.
   */
  private final Provider<AtlasArticleDtoMapper> flashCardsDtoMapperProvider;

  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<ContentVersionProvider> contentVersionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores providers without calling or null-checking them; a null one surfaces as a
   * NullPointerException on the first get().
   */
  public GetFilteredContentByTypeUseCase_Factory(
      Provider<ArticleDtoMapper> articleDtoMapperProvider,
      Provider<VideoLessonDtoMapper> videoDtoMapperProvider,
      Provider<AtlasArticleDtoMapper> flashCardsDtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.articleDtoMapperProvider = articleDtoMapperProvider;
    this.videoDtoMapperProvider = videoDtoMapperProvider;
    this.flashCardsDtoMapperProvider = flashCardsDtoMapperProvider;
    this.failureMapperProvider = failureMapperProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.contentVersionProvider = contentVersionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetFilteredContentByTypeUseCase get() {
    // Calls every provider once per invocation, in declaration order, so any provider with side
    // effects runs on each request for the use case.
    return newInstance(articleDtoMapperProvider.get(), videoDtoMapperProvider.get(), flashCardsDtoMapperProvider.get(), failureMapperProvider.get(), userPreferencesProvider.get(), contentVersionProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same argument order; it adds no caching.
   */
  public static GetFilteredContentByTypeUseCase_Factory create(
      Provider<ArticleDtoMapper> articleDtoMapperProvider,
      Provider<VideoLessonDtoMapper> videoDtoMapperProvider,
      Provider<AtlasArticleDtoMapper> flashCardsDtoMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetFilteredContentByTypeUseCase_Factory(articleDtoMapperProvider, videoDtoMapperProvider, flashCardsDtoMapperProvider, failureMapperProvider, userPreferencesProvider, contentVersionProvider, dispatcherProvider);
  }

  /**
   * Takes already built dependencies, letting callers construct the use case without providers;
   * the seven parameter types are all distinct, so the compiler rejects any swapped argument.
   */
  public static GetFilteredContentByTypeUseCase newInstance(ArticleDtoMapper articleDtoMapper,
      VideoLessonDtoMapper videoDtoMapper, AtlasArticleDtoMapper flashCardsDtoMapper,
      ParseExceptionToFailureMapper failureMapper, UserPreferencesRepository userPreferencesRepository,
      ContentVersionProvider contentVersionProvider, CoroutineDispatcher dispatcher) {
    return new GetFilteredContentByTypeUseCase(articleDtoMapper, videoDtoMapper, flashCardsDtoMapper, failureMapper, userPreferencesRepository, contentVersionProvider, dispatcher);
  }
}
