package ru.ixtefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.ixtefen.core.ParseExceptionToFailureMapper;

public final class AppModule_ProvideParseExceptionMapperFactory implements Factory<ParseExceptionToFailureMapper> {
  @Override
  public ParseExceptionToFailureMapper get() {
    return provideParseExceptionMapper();
  }

  public static AppModule_ProvideParseExceptionMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParseExceptionToFailureMapper provideParseExceptionMapper() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideParseExceptionMapper());
  }

  /**
   * The JVM initializes this class once, on the first create() call, so the single factory is
   * built lazily.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideParseExceptionMapperFactory INSTANCE = new AppModule_ProvideParseExceptionMapperFactory();
  }
}
