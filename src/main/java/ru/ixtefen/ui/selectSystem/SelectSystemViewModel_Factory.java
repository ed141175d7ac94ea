/*
 * Builds SelectSystemViewModel objects for Dagger from six providers: router, analytics tracker,
 * current user use case, anatomy systems getter and setter use cases, and user preferences
 * repository. The constructor and create only store the providers. Each get call resolves them all
 * and passes the values, in constructor order, to newInstance, which calls the
 * SelectSystemViewModel constructor. Unlike the other view model factories, this one takes no
 * dispatcher.
 */
package ru.ixtefen.ui.selectSystem;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.analytics.AnalyticsTracker;
import ru.ixtefen.usecase.anatomySystem.GetAnatomySystemsUseCase;
import ru.ixtefen.usecase.anatomySystem.SetAnatomySystemUseCase;
import ru.ixtefen.usecase.user.GetCurrentUserUseCase;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

public final class SelectSystemViewModel_Factory implements Factory<SelectSystemViewModel> {
  /**
   * The factory stores providers, not values, so nothing is looked up before get runs. The fields
   * are final and set only in the constructor.
   */
  private final Provider<Router> routerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetAnatomySystemsUseCase> getAnatomySystemsUseCaseProvider;

  private final Provider<SetAnatomySystemUseCase> setAnatomySystemUseCaseProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  public SelectSystemViewModel_Factory(Provider<Router> routerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetAnatomySystemsUseCase> getAnatomySystemsUseCaseProvider,
      Provider<SetAnatomySystemUseCase> setAnatomySystemUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    this.routerProvider = routerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getAnatomySystemsUseCaseProvider = getAnatomySystemsUseCaseProvider;
    this.setAnatomySystemUseCaseProvider = setAnatomySystemUseCaseProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Every call invokes get on all six providers and returns a fresh SelectSystemViewModel. Whether
   * dependencies are shared between instances is decided by the provider bindings.
   */
  @Override
  public SelectSystemViewModel get() {
    return newInstance(routerProvider.get(), analyticsTrackerProvider.get(), getCurrentUserUseCaseProvider.get(), getAnatomySystemsUseCaseProvider.get(), setAnatomySystemUseCaseProvider.get(), userPreferencesProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order without
   * resolving any of them.
   */
  public static SelectSystemViewModel_Factory create(Provider<Router> routerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetAnatomySystemsUseCase> getAnatomySystemsUseCaseProvider,
      Provider<SetAnatomySystemUseCase> setAnatomySystemUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    return new SelectSystemViewModel_Factory(routerProvider, analyticsTrackerProvider, getCurrentUserUseCaseProvider, getAnatomySystemsUseCaseProvider, setAnatomySystemUseCaseProvider, userPreferencesProvider);
  }

  /**
   * Values reach the SelectSystemViewModel constructor by position. Each parameter has a distinct
   * type, so a reordered constructor breaks compilation here instead of passing the wrong object.
   */
  public static SelectSystemViewModel newInstance(Router router, AnalyticsTracker analyticsTracker,
      GetCurrentUserUseCase getCurrentUserUseCase,
      GetAnatomySystemsUseCase getAnatomySystemsUseCase,
      SetAnatomySystemUseCase setAnatomySystemUseCase,
      UserPreferencesRepository userPreferencesRepository) {
    return new SelectSystemViewModel(router, analyticsTracker, getCurrentUserUseCase, getAnatomySystemsUseCase, setAnatomySystemUseCase, userPreferencesRepository);
  }
}
