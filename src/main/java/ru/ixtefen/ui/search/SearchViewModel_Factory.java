/*
 * Builds SearchViewModel objects for Dagger from six providers that match its constructor: router,
 * current anatomy system use case, filtered content use case, analytics tracker, dispatcher and
 * user preferences repository. The constructor and create store the providers. Each get call
 * resolves every provider once and passes the values, in constructor order, to newInstance, which
 * performs the actual construction. newInstance is also usable on its own with ready objects.
 */
package ru.ixtefen.ui.search;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.analytics.AnalyticsTracker;
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase;
import ru.ixtefen.usecase.search.GetFilteredContentByTypeUseCase;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * Providers are kept instead of resolved values, so dependencies are fetched only when a
   * SearchViewModel is requested. Each field is final and assigned once.
   */
  private final Provider<Router> routerProvider;

  private final Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider;

  private final Provider<GetFilteredContentByTypeUseCase> getFilteredContentByTypeUseCaseProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public SearchViewModel_Factory(Provider<Router> routerProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<GetFilteredContentByTypeUseCase> getFilteredContentByTypeUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.getCurrentAnatomySystemUseCaseProvider = getCurrentAnatomySystemUseCaseProvider;
    this.getFilteredContentByTypeUseCaseProvider = getFilteredContentByTypeUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  /**
   * Each call triggers get on all six providers and builds a new SearchViewModel. Whether two view
   * models receive the same use case or dispatcher object depends on the scope of those bindings,
   * not on this factory.
   */
  @Override
  public SearchViewModel get() {
    return newInstance(routerProvider.get(), getCurrentAnatomySystemUseCaseProvider.get(), getFilteredContentByTypeUseCaseProvider.get(), analyticsTrackerProvider.get(), dispatcherProvider.get(), userPreferencesRepositoryProvider.get());
  }

  /**
   * Static factory with the same parameter order as the constructor. It wraps the given providers
   * without calling any of them.
   */
  public static SearchViewModel_Factory create(Provider<Router> routerProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<GetFilteredContentByTypeUseCase> getFilteredContentByTypeUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new SearchViewModel_Factory(routerProvider, getCurrentAnatomySystemUseCaseProvider, getFilteredContentByTypeUseCaseProvider, analyticsTrackerProvider, dispatcherProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Parameters map to the SearchViewModel constructor by position. Because no two share a type,
   * reordering the SearchViewModel constructor without updating this call is a compile error
   * rather than a mix-up of values.
   */
  public static SearchViewModel newInstance(Router router,
      GetCurrentAnatomySystemUseCase getCurrentAnatomySystemUseCase,
      GetFilteredContentByTypeUseCase getFilteredContentByTypeUseCase,
      AnalyticsTracker analyticsTracker, CoroutineDispatcher dispatcher,
      UserPreferencesRepository userPreferencesRepository) {
    return new SearchViewModel(router, getCurrentAnatomySystemUseCase, getFilteredContentByTypeUseCase, analyticsTracker, dispatcher, userPreferencesRepository);
  }
}
