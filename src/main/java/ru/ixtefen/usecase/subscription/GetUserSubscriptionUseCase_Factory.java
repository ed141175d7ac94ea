/*
 * Assembles a GetUserSubscriptionUseCase from five providers: an application Context, a
 * CoroutineDispatcher, GetCurrentAnatomySystemUseCase, OtherPaymentMethodUseCase and
 * AndroidFilterUseCase. The constructor only stores the providers, and nothing is resolved until
 * get(), which pulls one value from each and forwards them by position through newInstance.
 * OtherPaymentMethodUseCase and AndroidFilterUseCase are the types built by
 * OtherPaymentMethodUseCase_Factory and AndroidFilterUseCase_Factory in this package. Because a
 * Dagger Factory is also a javax.inject Provider, those factories can be passed in here.
 */
package ru.ixtefen.usecase.subscription;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase;

public final class GetUserSubscriptionUseCase_Factory implements Factory<GetUserSubscriptionUseCase> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider;

  private final Provider<OtherPaymentMethodUseCase> otherPaymentMethodUseCaseProvider;

  private final Provider<AndroidFilterUseCase> androidFilterUseCaseProvider;

  /**
   * Storing providers rather than values defers resolution, so creating this factory builds none
   * of its dependencies.
   */
  public GetUserSubscriptionUseCase_Factory(Provider<Context> applicationContextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<OtherPaymentMethodUseCase> otherPaymentMethodUseCaseProvider,
      Provider<AndroidFilterUseCase> androidFilterUseCaseProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.getCurrentAnatomySystemUseCaseProvider = getCurrentAnatomySystemUseCaseProvider;
    this.otherPaymentMethodUseCaseProvider = otherPaymentMethodUseCaseProvider;
    this.androidFilterUseCaseProvider = androidFilterUseCaseProvider;
  }

  @Override
  public GetUserSubscriptionUseCase get() {
    // Java evaluates arguments left to right, so the Context is resolved first and the
    // AndroidFilterUseCase last. If any provider throws, the later ones are not asked and no use
    // case is built.
    return newInstance(applicationContextProvider.get(), dispatcherProvider.get(), getCurrentAnatomySystemUseCaseProvider.get(), otherPaymentMethodUseCaseProvider.get(), androidFilterUseCaseProvider.get());
  }

  public static GetUserSubscriptionUseCase_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetCurrentAnatomySystemUseCase> getCurrentAnatomySystemUseCaseProvider,
      Provider<OtherPaymentMethodUseCase> otherPaymentMethodUseCaseProvider,
      Provider<AndroidFilterUseCase> androidFilterUseCaseProvider) {
    return new GetUserSubscriptionUseCase_Factory(applicationContextProvider, dispatcherProvider, getCurrentAnatomySystemUseCaseProvider, otherPaymentMethodUseCaseProvider, androidFilterUseCaseProvider);
  }

  /**
   * Direct construction without providers, for callers that already hold the five values. Each
   * argument goes to the use case constructor parameter at the same position.
   */
  public static GetUserSubscriptionUseCase newInstance(Context applicationContext,
      CoroutineDispatcher dispatcher,
      GetCurrentAnatomySystemUseCase getCurrentAnatomySystemUseCase,
      OtherPaymentMethodUseCase otherPaymentMethodUseCase,
      AndroidFilterUseCase androidFilterUseCase) {
    return new GetUserSubscriptionUseCase(applicationContext, dispatcher, getCurrentAnatomySystemUseCase, otherPaymentMethodUseCase, androidFilterUseCase);
  }
}
