/*
 * Supplies OtherPaymentMethodUseCase instances by gathering twelve collaborators: the application
 * Context, a CoroutineDispatcher, user, remote-config and server-info use cases, a
 * SubscriptionsRepository, a ContentVersionProvider, three network mappers, a failure mapper and
 * an AnalyticsTracker. Each is held as a javax.inject Provider and is resolved only inside get(),
 * which hands the twelve values to newInstance in a fixed order. create() and the constructor are
 * equivalent entry points that just store the providers. The class keeps no other state and caches
 * nothing, so every get() returns a new use case.
 */
package ru.ixtefen.usecase.subscription;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.analytics.AnalyticsTracker;
import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.domain.contentVersion.ContentVersionProvider;
import ru.ixtefen.network.PaidPlanMapper;
import ru.ixtefen.network.PaymentStatusDtoMapper;
import ru.ixtefen.network.UserPaymentInfoMapper;
import ru.ixtefen.usecase.GetRemoteConfigUseCase;
import ru.ixtefen.usecase.serverInfo.ServerInfoUseCase;
import ru.ixtefen.usecase.user.GetCurrentUserUseCase;

public final class OtherPaymentMethodUseCase_Factory implements Factory<OtherPaymentMethodUseCase> {
  /**
   * All twelve fields are final and set once in the constructor. Whether repeated get() calls on
   * one of them return the same object depends on how that binding is scoped, not on this class.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;

  private final Provider<ServerInfoUseCase> getServerInfoUseCaseProvider;

  private final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  /**
   * Despite its name, this field is itself a Provider. get() calls get() on it once to obtain the
   * ContentVersionProvider object that the use case receives.
   */
  private final Provider<ContentVersionProvider> contentVersionProvider;

  private final Provider<PaymentStatusDtoMapper> paymentStatusMapperProvider;

  private final Provider<UserPaymentInfoMapper> userPaymentInfoMapperProvider;

  private final Provider<PaidPlanMapper> paidPlanMapperProvider;

  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Parameter order matches create() and newInstance(), and each argument is assigned unchanged to
   * the field of the same name.
   */
  public OtherPaymentMethodUseCase_Factory(Provider<Context> applicationContextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<ServerInfoUseCase> getServerInfoUseCaseProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<PaymentStatusDtoMapper> paymentStatusMapperProvider,
      Provider<UserPaymentInfoMapper> userPaymentInfoMapperProvider,
      Provider<PaidPlanMapper> paidPlanMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getRemoteConfigUseCaseProvider = getRemoteConfigUseCaseProvider;
    this.getServerInfoUseCaseProvider = getServerInfoUseCaseProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.contentVersionProvider = contentVersionProvider;
    this.paymentStatusMapperProvider = paymentStatusMapperProvider;
    this.userPaymentInfoMapperProvider = userPaymentInfoMapperProvider;
    this.paidPlanMapperProvider = paidPlanMapperProvider;
    this.failureMapperProvider = failureMapperProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public OtherPaymentMethodUseCase get() {
    // One call resolves twelve providers in argument order, from Context to AnalyticsTracker. Two
    // calls therefore make 24 provider requests and produce two separate OtherPaymentMethodUseCase
    // objects. An exception from any provider stops the chain there, and nothing is built.
    return newInstance(applicationContextProvider.get(), dispatcherProvider.get(), getCurrentUserUseCaseProvider.get(), getRemoteConfigUseCaseProvider.get(), getServerInfoUseCaseProvider.get(), subscriptionsRepositoryProvider.get(), contentVersionProvider.get(), paymentStatusMapperProvider.get(), userPaymentInfoMapperProvider.get(), paidPlanMapperProvider.get(), failureMapperProvider.get(), analyticsTrackerProvider.get());
  }

  /**
   * Static entry point that wraps the twelve providers in a new factory; it is the same as calling
   * the constructor with these arguments.
   */
  public static OtherPaymentMethodUseCase_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<ServerInfoUseCase> getServerInfoUseCaseProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<ContentVersionProvider> contentVersionProvider,
      Provider<PaymentStatusDtoMapper> paymentStatusMapperProvider,
      Provider<UserPaymentInfoMapper> userPaymentInfoMapperProvider,
      Provider<PaidPlanMapper> paidPlanMapperProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new OtherPaymentMethodUseCase_Factory(applicationContextProvider, dispatcherProvider, getCurrentUserUseCaseProvider, getRemoteConfigUseCaseProvider, getServerInfoUseCaseProvider, subscriptionsRepositoryProvider, contentVersionProvider, paymentStatusMapperProvider, userPaymentInfoMapperProvider, paidPlanMapperProvider, failureMapperProvider, analyticsTrackerProvider);
  }

  /**
   * Builds the use case from values that are already resolved, bypassing every provider. Each
   * argument is passed to the constructor parameter at the same position, so this order must
   * follow the use case constructor exactly.
   */
  public static OtherPaymentMethodUseCase newInstance(Context applicationContext,
      CoroutineDispatcher dispatcher, GetCurrentUserUseCase getCurrentUserUseCase,
      GetRemoteConfigUseCase getRemoteConfigUseCase,
      ServerInfoUseCase getServerInfoUseCase, SubscriptionsRepository subscriptionsRepository,
      ContentVersionProvider contentVersionProvider, PaymentStatusDtoMapper paymentStatusMapper,
      UserPaymentInfoMapper userPaymentInfoMapper, PaidPlanMapper paidPlanMapper,
      ParseExceptionToFailureMapper failureMapper, AnalyticsTracker analyticsTracker) {
    return new OtherPaymentMethodUseCase(applicationContext, dispatcher, getCurrentUserUseCase, getRemoteConfigUseCase, getServerInfoUseCase, subscriptionsRepository, contentVersionProvider, paymentStatusMapper, userPaymentInfoMapper, paidPlanMapper, failureMapper, analyticsTracker);
  }
}
