/*
 * Supplies a SubscriptionsRepository to the dependency graph by taking a Context from the stored
 * provider on each get() and passing it to AppModule's provideSubscriptionsRepository. The static
 * method lets a caller that already holds a Context skip the provider.
 */
package ru.ixtefen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ixtefen.usecase.subscription.SubscriptionsRepository;

public final class AppModule_ProvideSubscriptionsRepositoryFactory implements Factory<SubscriptionsRepository> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSubscriptionsRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionsRepository get() {
    return provideSubscriptionsRepository(contextProvider.get());
  }

  public static AppModule_ProvideSubscriptionsRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSubscriptionsRepositoryFactory(contextProvider);
  }

  public static SubscriptionsRepository provideSubscriptionsRepository(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null repository fails here rather than where it is first used.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSubscriptionsRepository(context));
  }
}
