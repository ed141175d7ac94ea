/*
 * Builds AtlasSubsectionsViewModel instances for Dagger from eight dependency providers that are
 * kept for the factory's lifetime. The constructor, or the static create method, stores the
 * providers. Each get call resolves every provider and forwards the values to newInstance, which
 * invokes the view model constructor. Compared with the sections factory, this one adds a
 * subsections use case and places the progress use case after the articles use case, so the two
 * factories' argument lists are not interchangeable.
 */
package ru.ixtefen.ui.atlas.subsection;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase;
import ru.ixtefen.usecase.article.GetArticlesUseCase;
import ru.ixtefen.usecase.atlas.GetAtlasProgressUseCase;
import ru.ixtefen.usecase.atlas.GetAtlasSectionsUseCase;
import ru.ixtefen.usecase.atlas.GetAtlasSubsectionsUseCase;
import ru.ixtefen.utils.appNotifications.AppNotificationsProvider;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;

public final class AtlasSubsectionsViewModel_Factory implements Factory<AtlasSubsectionsViewModel> {
  /**
   * All fields are final and set once in the constructor without null checks, so a null provider
   * only fails when get dereferences it.
   */
  private final Provider<Router> routerProvider;

  private final Provider<GetAtlasSectionsUseCase> getAtlasSectionsUseCaseProvider;

  private final Provider<GetAtlasSubsectionsUseCase> getAtlasSubsectionsUseCaseProvider;

  private final Provider<GetArticlesUseCase> getArticlesUseCaseProvider;

  private final Provider<GetAtlasProgressUseCase> getAtlasProgressUseCaseProvider;

  private final Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider;

  private final Provider<AppNotificationsProvider> appNotificationsProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  /**
   * Parameter order is sections, subsections, articles, then progress use case. Because every
   * Provider type is distinct, a reordered call to this constructor fails to compile instead of
   * mixing up dependencies.
   */
  public AtlasSubsectionsViewModel_Factory(Provider<Router> routerProvider,
      Provider<GetAtlasSectionsUseCase> getAtlasSectionsUseCaseProvider,
      Provider<GetAtlasSubsectionsUseCase> getAtlasSubsectionsUseCaseProvider,
      Provider<GetArticlesUseCase> getArticlesUseCaseProvider,
      Provider<GetAtlasProgressUseCase> getAtlasProgressUseCaseProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<AppNotificationsProvider> appNotificationsProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    this.routerProvider = routerProvider;
    this.getAtlasSectionsUseCaseProvider = getAtlasSectionsUseCaseProvider;
    this.getAtlasSubsectionsUseCaseProvider = getAtlasSubsectionsUseCaseProvider;
    this.getArticlesUseCaseProvider = getArticlesUseCaseProvider;
    this.getAtlasProgressUseCaseProvider = getAtlasProgressUseCaseProvider;
    this.getCurrentAnatomySystemUseCaseProvider = getCurrentAnatomySystemUseCaseProvider;
    this.appNotificationsProvider = appNotificationsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Calls every provider's get on each invocation, in constructor-parameter order, so each call
   * yields a new view model. Whether the injected objects are shared depends on each provider's
   * own scope.
   */
  @Override
  public AtlasSubsectionsViewModel get() {
    return newInstance(routerProvider.get(), getAtlasSectionsUseCaseProvider.get(), getAtlasSubsectionsUseCaseProvider.get(), getArticlesUseCaseProvider.get(), getAtlasProgressUseCaseProvider.get(), getCurrentAnatomySystemUseCaseProvider.get(), appNotificationsProvider.get(), userPreferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory each time; providers are only
   * stored here and are first resolved when get runs.
   */
  public static AtlasSubsectionsViewModel_Factory create(Provider<Router> routerProvider,
      Provider<GetAtlasSectionsUseCase> getAtlasSectionsUseCaseProvider,
      Provider<GetAtlasSubsectionsUseCase> getAtlasSubsectionsUseCaseProvider,
      Provider<GetArticlesUseCase> getArticlesUseCaseProvider,
      Provider<GetAtlasProgressUseCase> getAtlasProgressUseCaseProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<AppNotificationsProvider> appNotificationsProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    return new AtlasSubsectionsViewModel_Factory(routerProvider, getAtlasSectionsUseCaseProvider, getAtlasSubsectionsUseCaseProvider, getArticlesUseCaseProvider, getAtlasProgressUseCaseProvider, getCurrentAnatomySystemUseCaseProvider, appNotificationsProvider, userPreferencesProvider);
  }

  /**
   * Accepts resolved objects directly, so the view model can be built without providers. The order
   * is router, sections use case, subsections use case, articles use case, progress use case,
   * current anatomy system use case, notifications provider, user preferences.
   */
  public static AtlasSubsectionsViewModel newInstance(Router router,
      GetAtlasSectionsUseCase getAtlasSectionsUseCase,
      GetAtlasSubsectionsUseCase getAtlasSubsectionsUseCase,
      GetArticlesUseCase getArticlesUseCase, GetAtlasProgressUseCase getAtlasProgressUseCase,
      GetCurrentAnatomySystemUseCase getCurrentAnatomySystemUseCase,
      AppNotificationsProvider appNotificationsProvider,
      UserPreferencesRepository userPreferencesRepository) {
    // Forwards the arguments unchanged and in the same positions; a change to the view model
    // constructor must be mirrored here and in get.
    return new AtlasSubsectionsViewModel(router, getAtlasSectionsUseCase, getAtlasSubsectionsUseCase, getArticlesUseCase, getAtlasProgressUseCase, getCurrentAnatomySystemUseCase, appNotificationsProvider, userPreferencesRepository);
  }
}
