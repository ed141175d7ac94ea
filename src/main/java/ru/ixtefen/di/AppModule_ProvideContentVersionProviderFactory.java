package ru.ixtefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ixtefen.domain.contentVersion.ContentVersionProvider;
import ru.ixtefen.domain.contentVersion.ContentVersionRepository;

public final class AppModule_ProvideContentVersionProviderFactory implements Factory<ContentVersionProvider> {
  /**
   * Read only inside get(), so the repository is not requested until a ContentVersionProvider is
   * first asked for.
   */
  private final Provider<ContentVersionRepository> repositoryProvider;

  public AppModule_ProvideContentVersionProviderFactory(
      Provider<ContentVersionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContentVersionProvider get() {
    return provideContentVersionProvider(repositoryProvider.get());
  }

  public static AppModule_ProvideContentVersionProviderFactory create(
      Provider<ContentVersionRepository> repositoryProvider) {
    return new AppModule_ProvideContentVersionProviderFactory(repositoryProvider);
  }

  public static ContentVersionProvider provideContentVersionProvider(
      ContentVersionRepository repository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContentVersionProvider(repository));
  }
}
