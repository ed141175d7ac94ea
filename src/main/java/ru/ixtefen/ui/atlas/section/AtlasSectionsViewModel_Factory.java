/*
 * Builds AtlasSectionsViewModel instances for Dagger from seven dependency providers that are held
 * for the factory's lifetime. The constructor, or the static create method, stores the providers.
 * Each get call then asks every provider for a value and hands the results to newInstance, which
 * calls the view model constructor. newInstance can also be called directly with objects that are
 * already resolved, without going through any provider.
 */
package ru.ixtefen.ui.atlas.section;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase;
import ru.ixtefen.usecase.article.GetArticlesUseCase;
import ru.ixtefen.usecase.atlas.GetAtlasProgressUseCase;
import ru.ixtefen.usecase.atlas.GetAtlasSectionsUseCase;
import ru.ixtefen.utils.appNotifications.AppNotificationsProvider;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

public final class AtlasSectionsViewModel_Factory implements Factory<AtlasSectionsViewModel> {
  /**
   * Each field is final and set once in the constructor. Nothing here checks for null, so a null
   * provider only shows up as a NullPointerException on the first get call.
   */
  private final Provider<Router> routerProvider;

  private final Provider<GetAtlasSectionsUseCase> getAtlasSectionsUseCaseProvider;

  private final Provider<GetAtlasProgressUseCase> getAtlasProgressUseCaseProvider;

  private final Provider<GetArticlesUseCase> getArticlesUseCaseProvider;

  private final Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider;

  private final Provider<AppNotificationsProvider> appNotificationsProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  /**
   * Every parameter has a distinct Provider type, so if the argument order differs from the one
   * create passes, compilation fails rather than dependencies being silently swapped.
   */
  public AtlasSectionsViewModel_Factory(Provider<Router> routerProvider,
      Provider<GetAtlasSectionsUseCase> getAtlasSectionsUseCaseProvider,
      Provider<GetAtlasProgressUseCase> getAtlasProgressUseCaseProvider,
      Provider<GetArticlesUseCase> getArticlesUseCaseProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<AppNotificationsProvider> appNotificationsProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    this.routerProvider = routerProvider;
    this.getAtlasSectionsUseCaseProvider = getAtlasSectionsUseCaseProvider;
    this.getAtlasProgressUseCaseProvider = getAtlasProgressUseCaseProvider;
    this.getArticlesUseCaseProvider = getArticlesUseCaseProvider;
    this.getCurrentAnatomySystemUseCaseProvider = getCurrentAnatomySystemUseCaseProvider;
    this.appNotificationsProvider = appNotificationsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Reads the providers in the order of the view model constructor's parameters and does so on
   * every call, so each call returns a new view model. Whether its dependencies are shared between
   * view models depends on how each provider is scoped.
   */
  @Override
  public AtlasSectionsViewModel get() {
    return newInstance(routerProvider.get(), getAtlasSectionsUseCaseProvider.get(), getAtlasProgressUseCaseProvider.get(), getArticlesUseCaseProvider.get(), getCurrentAnatomySystemUseCaseProvider.get(), appNotificationsProvider.get(), userPreferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory on every call; the providers
   * are stored, not invoked, so nothing is resolved until get runs.
   */
  public static AtlasSectionsViewModel_Factory create(Provider<Router> routerProvider,
      Provider<GetAtlasSectionsUseCase> getAtlasSectionsUseCaseProvider,
      Provider<GetAtlasProgressUseCase> getAtlasProgressUseCaseProvider,
      Provider<GetArticlesUseCase> getArticlesUseCaseProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<AppNotificationsProvider> appNotificationsProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    return new AtlasSectionsViewModel_Factory(routerProvider, getAtlasSectionsUseCaseProvider, getAtlasProgressUseCaseProvider, getArticlesUseCaseProvider, getCurrentAnatomySystemUseCaseProvider, appNotificationsProvider, userPreferencesProvider);
  }

  /**
   * Takes plain objects instead of providers, so a view model can be built by hand. The argument
   * order is router, sections use case, progress use case, articles use case, current anatomy
   * system use case, notifications provider, user preferences.
   */
  public static AtlasSectionsViewModel newInstance(Router router,
      GetAtlasSectionsUseCase getAtlasSectionsUseCase,
      GetAtlasProgressUseCase getAtlasProgressUseCase, GetArticlesUseCase getArticlesUseCase,
      GetCurrentAnatomySystemUseCase getCurrentAnatomySystemUseCase,
      AppNotificationsProvider appNotificationsProvider,
      UserPreferencesRepository userPreferencesRepository) {
    // Passes each argument straight through in the same position; changing the view model
    // constructor's signature requires changing this call and the get call above.
    return new AtlasSectionsViewModel(router, getAtlasSectionsUseCase, getAtlasProgressUseCase, getArticlesUseCase, getCurrentAnatomySystemUseCase, appNotificationsProvider, userPreferencesRepository);
  }
}
