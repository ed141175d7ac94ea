/*
 * Stores one provider per injected IxteFenApp dependency and, in injectMembers, resolves each one
 * and assigns it directly to the app's field. The static setters let a caller fill a single field
 * without a provider. Nothing is resolved before injectMembers runs, and each call resolves all
 * four providers again.
 */
package ru.ixtefen;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixtefen.usecase.UpdateContentVersionUseCase;
import ru.ixtefen.usecase.subscription.GetSubscriptionPlansUseCase;
import ru.ixtefen.usecase.subscription.SubscriptionsRepository;
import ru.ixtefen.utils.appSettings.AppSettingsRepository;

/**
 * Sets the four injected fields of IxteFenApp directly, so those fields must stay non-private.
 */
public final class IxteFenApp_MembersInjector implements MembersInjector<IxteFenApp> {
  /**
   * The four providers keep resolution lazy: nothing is requested from them until injectMembers
   * runs.
   */
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<UpdateContentVersionUseCase> updateContentVersionUseCaseProvider;

  private final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  private final Provider<GetSubscriptionPlansUseCase> getSubscriptionPlansUseCaseProvider;

  /**
   * Stores the providers as given, with no null check here, so a null provider fails only when
   * injectMembers calls get on it.
   */
  public IxteFenApp_MembersInjector(Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<UpdateContentVersionUseCase> updateContentVersionUseCaseProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<GetSubscriptionPlansUseCase> getSubscriptionPlansUseCaseProvider) {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.updateContentVersionUseCaseProvider = updateContentVersionUseCaseProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.getSubscriptionPlansUseCaseProvider = getSubscriptionPlansUseCaseProvider;
  }

  /**
   * Static factory that returns a fresh injector around the same four providers, in the
   * constructor's order.
   */
  public static MembersInjector<IxteFenApp> create(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<UpdateContentVersionUseCase> updateContentVersionUseCaseProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<GetSubscriptionPlansUseCase> getSubscriptionPlansUseCaseProvider) {
    return new IxteFenApp_MembersInjector(appSettingsRepositoryProvider, updateContentVersionUseCaseProvider, subscriptionsRepositoryProvider, getSubscriptionPlansUseCaseProvider);
  }

  /**
   * Calls each provider once per injected app, in this order: settings, content version,
   * subscriptions, subscription plans. If one get throws, the fields after it stay unset while the
   * earlier ones keep their values.
   */
  @Override
  public void injectMembers(IxteFenApp instance) {
    injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    injectUpdateContentVersionUseCase(instance, updateContentVersionUseCaseProvider.get());
    injectSubscriptionsRepository(instance, subscriptionsRepositoryProvider.get());
    injectGetSubscriptionPlansUseCase(instance, getSubscriptionPlansUseCaseProvider.get());
  }

  /**
   * Each setter is a single unchecked field assignment, so a null value ends up in the field as it
   * is.
   */
  public static void injectAppSettingsRepository(IxteFenApp instance,
      AppSettingsRepository appSettingsRepository) {
    instance.appSettingsRepository = appSettingsRepository;
  }

  public static void injectUpdateContentVersionUseCase(IxteFenApp instance,
      UpdateContentVersionUseCase updateContentVersionUseCase) {
    instance.updateContentVersionUseCase = updateContentVersionUseCase;
  }

  public static void injectSubscriptionsRepository(IxteFenApp instance,
      SubscriptionsRepository subscriptionsRepository) {
    instance.subscriptionsRepository = subscriptionsRepository;
  }

  public static void injectGetSubscriptionPlansUseCase(IxteFenApp instance,
      GetSubscriptionPlansUseCase getSubscriptionPlansUseCase) {
    instance.getSubscriptionPlansUseCase = getSubscriptionPlansUseCase;
  }
}
