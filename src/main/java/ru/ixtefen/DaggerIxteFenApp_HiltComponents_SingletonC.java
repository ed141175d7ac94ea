/*
 * Wires the app's object graph as a tree of Hilt components: a singleton root, an
 * activity-retained child, and activity, fragment, view, view-with-fragment, view-model and
 * service components below it. Each component keeps references to its ancestors so it can reach
 * their bindings. Scoped bindings live in provider fields wrapped by DoubleCheck or SingleCheck,
 * and each component's nested SwitchingProvider builds the object for a numeric id only when get()
 * is first called. Use cases without a scope are rebuilt by private builder methods on every call,
 * so each screen or view model gets its own instances while repositories, mappers, dispatchers and
 * the Router are shared app-wide. The root must be built through Builder with an
 * ApplicationContextModule first, because every child builder is created from a parent instance.
 */
package ru.ixtefen;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.io.File;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.ixtefen.analytics.AnalyticsTracker;
import ru.ixtefen.analytics.tracker.AppMetricaTracker;
import ru.ixtefen.analytics.tracker.FirebaseTracker;
import ru.ixtefen.api.IntegrityApi;
import ru.ixtefen.api.VimeoVideoApi;
import ru.ixtefen.core.ParseExceptionToFailureMapper;
import ru.ixtefen.di.AppModule;
import ru.ixtefen.di.AppModule_GetClientFactory;
import ru.ixtefen.di.AppModule_GetIntegrityRetrofitFactory;
import ru.ixtefen.di.AppModule_GetRetrofitFactory;
import ru.ixtefen.di.AppModule_GetVimeoRepositoryFactory;
import ru.ixtefen.di.AppModule_ProvideAnalyticsTrackerFactory;
import ru.ixtefen.di.AppModule_ProvideAnswerNotificationSchedulerFactory;
import ru.ixtefen.di.AppModule_ProvideAppCoroutineScopeFactory;
import ru.ixtefen.di.AppModule_ProvideAppNotificationsProviderFactory;
import ru.ixtefen.di.AppModule_ProvideAppNotificationsRepositoryFactory;
import ru.ixtefen.di.AppModule_ProvideAppSettingsRepositoryFactory;
import ru.ixtefen.di.AppModule_ProvideAudioPlayerFactory;
import ru.ixtefen.di.AppModule_ProvideCiceroneFactory;
import ru.ixtefen.di.AppModule_ProvideContentVersionProviderFactory;
import ru.ixtefen.di.AppModule_ProvideContentVersionRepositoryFactory;
import ru.ixtefen.di.AppModule_ProvideDefaultDispatcherFactory;
import ru.ixtefen.di.AppModule_ProvideFailureToTextMapperFactory;
import ru.ixtefen.di.AppModule_ProvideFirebaseAnalyticsFactory;
import ru.ixtefen.di.AppModule_ProvideIntegrityApiFactory;
import ru.ixtefen.di.AppModule_ProvideIntegrityManagerFactory;
import ru.ixtefen.di.AppModule_ProvideIoDispatcherFactory;
import ru.ixtefen.di.AppModule_ProvideNavigatorHolderFactory;
import ru.ixtefen.di.AppModule_ProvideParseExceptionMapperFactory;
import ru.ixtefen.di.AppModule_ProvideRouterFactory;
import ru.ixtefen.di.AppModule_ProvideSafeLogoutUseCaseFactory;
import ru.ixtefen.di.AppModule_ProvideSubscriptionsRepositoryFactory;
import ru.ixtefen.di.AppModule_ProvideUserPreferencesRepositoryFactory;
import ru.ixtefen.di.AppModule_ProvideVimeoVideoApiFactory;
import ru.ixtefen.domain.ArticlesType;
import ru.ixtefen.domain.contentVersion.ContentVersionProvider;
import ru.ixtefen.domain.contentVersion.ContentVersionRepository;
import ru.ixtefen.integrity.DeviceIntegrityManager;
import ru.ixtefen.integrity.IntegrityMockManager;
import ru.ixtefen.network.AnatomySystemDtoMapper;
import ru.ixtefen.network.ArticleDtoMapper;
import ru.ixtefen.network.AtlasArticleDtoMapper;
import ru.ixtefen.network.CommonParseDtoMapper;
import ru.ixtefen.network.ContentVersionDtoMapper;
import ru.ixtefen.network.PaidPlanMapper;
import ru.ixtefen.network.PaymentStatusDtoMapper;
import ru.ixtefen.network.RemoteConfigDtoMapper;
import ru.ixtefen.network.SystemSectionDtoMapper;
import ru.ixtefen.network.SystemSubsectionDtoMapper;
import ru.ixtefen.network.TextQuestionDtoMapper;
import ru.ixtefen.network.TextQuestionSectionDtoMapper;
import ru.ixtefen.network.UserPaymentInfoMapper;
import ru.ixtefen.network.VideoLessonDtoMapper;
import ru.ixtefen.pushNotification.AnswerNotificationScheduler;
import ru.ixtefen.pushNotification.AppFirebaseMessagingService;
import ru.ixtefen.pushNotification.AppFirebaseMessagingService_MembersInjector;
import ru.ixtefen.ui.articles.article.ArticleFragment;
import ru.ixtefen.ui.articles.article.ArticleViewModel;
import ru.ixtefen.ui.articles.article.ArticleViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.ixtefen.ui.articles.list.ArticlesFragment;
import ru.ixtefen.ui.articles.list.ArticlesFragment_MembersInjector;
import ru.ixtefen.ui.articles.list.ArticlesViewModel;
import ru.ixtefen.ui.atlas.articles.AtlasArticlesFragment;
import ru.ixtefen.ui.atlas.articles.AtlasArticlesFragment_MembersInjector;
import ru.ixtefen.ui.atlas.articles.AtlasArticlesViewModel;
import ru.ixtefen.ui.atlas.articles.AtlasArticlesViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.ixtefen.ui.atlas.articles.AtlasFullScreenFragment;
import ru.ixtefen.ui.atlas.section.AtlasSectionsFragment;
import ru.ixtefen.ui.atlas.section.AtlasSectionsViewModel;
import ru.ixtefen.ui.atlas.section.AtlasSectionsViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.ixtefen.ui.atlas.subsection.AtlasSubsectionsFragment;
import ru.ixtefen.ui.atlas.subsection.AtlasSubsectionsViewModel;
import ru.ixtefen.ui.atlas.subsection.AtlasSubsectionsViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.ixtefen.ui.core.BaseFragment_MembersInjector;
import ru.ixtefen.ui.core.FailureToTextMapper;
import ru.ixtefen.ui.dashboard.DashboardFragment;
import ru.ixtefen.ui.dashboard.DashboardViewModel;
import ru.ixtefen.ui.dashboard.DashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.ixtefen.ui.integrity.IntegrityTestFragment;
import ru.ixtefen.ui.integrity.IntegrityTestFragment_MembersInjector;
import ru.ixtefen.ui.languages.LanguageSelectFragment;
import ru.ixtefen.ui.languages.LanguageSelectFragment_MembersInjector;
import ru.ixtefen.ui.languages.LanguageSelectViewModel;
import ru.ixtefen.ui.languages.model.LanguageSelectionNavigation;
import ru.ixtefen.ui.onboarding.signuplogin.SignupLoginFragment;
import ru.ixtefen.ui.onboarding.signuplogin.SignupLoginViewModel;
import ru.ixtefen.ui.onboarding.signuplogin.SignupLoginViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.ixtefen.ui.onboarding.splash.SplashActivity;
import ru.ixtefen.ui.onboarding.splash.SplashActivity_MembersInjector;
import ru.ixtefen.ui.onboarding.splash.SplashFragment;
import ru.ixtefen.ui.onboarding.splash.SplashViewModel;
import ru.ixtefen.ui.onboarding.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.ixtefen.ui.pdfviewscreen.PdfArticleFragment;
import ru.ixtefen.ui.pdfviewscreen.PdfArticleFragment_MembersInjector;
import ru.ixtefen.ui.pdfviewscreen.PdfArticleViewModel;
import ru.ixtefen.ui.profile.ProfileFragment;
import ru.ixtefen.ui.profile.ProfileViewModel;
import ru.ixtefen.ui.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.ixtefen.ui.search.SearchFragment;
import ru.ixtefen.ui.search.SearchFragment_MembersInjector;
import ru.ixtefen.ui.search.SearchViewModel;
import ru.ixtefen.ui.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.ixtefen.ui.selectSystem.SelectSystemFragment;
import ru.ixtefen.ui.selectSystem.SelectSystemViewModel;
import ru.ixtefen.ui.selectSystem.SelectSystemViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.ixtefen.ui.subscription.SubscriptionFragment;
import ru.ixtefen.ui.subscription.SubscriptionViewModel;
import ru.ixtefen.ui.subscription.SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.ixtefen.ui.test.TestFragment;
import ru.ixtefen.ui.test.TestViewModel;
import ru.ixtefen.ui.test.TestViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.ixtefen.ui.testConfig.TestConfigFragment;
import ru.ixtefen.ui.testConfig.TestConfigViewModel;
import ru.ixtefen.ui.testConfig.TestConfigViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.ixtefen.ui.testSummary.TestSummaryFragment;
import ru.ixtefen.ui.testSummary.TestSummaryViewModel;
import ru.ixtefen.ui.testSummary.TestSummaryViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.ixtefen.ui.textQuestions.questions.TextQuestionsCardsFragment;
import ru.ixtefen.ui.textQuestions.questions.TextQuestionsFragment;
import ru.ixtefen.ui.textQuestions.questions.TextQuestionsViewModel;
import ru.ixtefen.ui.textQuestions.questions.TextQuestionsViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.ixtefen.ui.textQuestions.section.TextQuestionsSectionsFragment;
import ru.ixtefen.ui.textQuestions.section.TextQuestionsSectionsViewModel;
import ru.ixtefen.ui.textQuestions.section.TextQuestionsSectionsViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.ixtefen.ui.unity.PaywallActivity;
import ru.ixtefen.ui.unity.UnityBottomSheetManager;
import ru.ixtefen.analytics.UnityAnalyticsManager;
import ru.ixtefen.analytics.UnityAnalyticsManager_Factory;
import ru.ixtefen.ui.videos.list.VideoLessonsFragment;
import ru.ixtefen.ui.videos.list.VideoLessonsViewModel;
import ru.ixtefen.ui.videos.list.VideoLessonsViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.ixtefen.ui.videos.video.VideoActivity;
import ru.ixtefen.ui.videos.video.VideoActivity_MembersInjector;
import ru.ixtefen.ui.videos.video.VideoLessonViewModel;
import ru.ixtefen.ui.videos.video.VideoLessonViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.ixtefen.usecase.GetRemoteConfigUseCase;
import ru.ixtefen.usecase.IntegrityUseCase;
import ru.ixtefen.usecase.LoadStructuresUseCase;
import ru.ixtefen.usecase.SafeLogoutUseCase;
import ru.ixtefen.usecase.SavePushTokenUseCase;
import ru.ixtefen.usecase.UpdateContentVersionUseCase;
import ru.ixtefen.usecase.anatomySystem.GetAnatomySystemsUseCase;
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase;
import ru.ixtefen.usecase.anatomySystem.SetAnatomySystemUseCase;
import ru.ixtefen.usecase.article.GetArticlesProgressUseCase;
import ru.ixtefen.usecase.article.GetArticlesUseCase;
import ru.ixtefen.usecase.article.SetArticleReadUseCase;
import ru.ixtefen.usecase.atlas.GetAtlasArticlesUseCase;
import ru.ixtefen.usecase.atlas.GetAtlasProgressUseCase;
import ru.ixtefen.usecase.atlas.GetAtlasSectionsUseCase;
import ru.ixtefen.usecase.atlas.GetAtlasSubsectionsUseCase;
import ru.ixtefen.usecase.atlas.UploadAtlasProgressUseCase;
import ru.ixtefen.usecase.search.GetFilteredContentByTypeUseCase;
import ru.ixtefen.usecase.serverInfo.ServerInfoUseCase;
import ru.ixtefen.usecase.signup.EmailLoginUseCase;
import ru.ixtefen.usecase.signup.EmailSignupUseCase;
import ru.ixtefen.usecase.signup.ForgotPasswordUseCase;
import ru.ixtefen.usecase.signup.SocialSingUpUseCase;
import ru.ixtefen.usecase.signup.UpdateUserInstallationUseCase;
import ru.ixtefen.usecase.signup.UserExistsUseCase;
import ru.ixtefen.usecase.subscription.AndroidFilterUseCase;
import ru.ixtefen.usecase.subscription.GetSubscriptionPlansUseCase;
import ru.ixtefen.usecase.subscription.GetUserSubscriptionUseCase;
import ru.ixtefen.usecase.subscription.OtherPaymentMethodUseCase;
import ru.ixtefen.usecase.subscription.SubscriptionsRepository;
import ru.ixtefen.usecase.textQuestion.GetTextQuestionsProgressUseCase;
import ru.ixtefen.usecase.textQuestion.GetTextQuestionsSectionsUseCase;
import ru.ixtefen.usecase.textQuestion.GetTextQuestionsUseCase;
import ru.ixtefen.usecase.textQuestion.UploadTextQuestionsProgressUseCase;
import ru.ixtefen.usecase.user.GetCurrentUserUseCase;
import ru.ixtefen.usecase.user.MustSelectSystemUseCase;
import ru.ixtefen.usecase.user.UpdateUserInfoUseCase;
import ru.ixtefen.usecase.video.GetVideoLessonsProgressUseCase;
import ru.ixtefen.usecase.video.GetVideoLessonsUseCase;
import ru.ixtefen.usecase.video.GetVideoStreamingLinkUseCase;
import ru.ixtefen.usecase.video.SetVideoLessonWatchedUseCase;
import ru.ixtefen.utils.appNotifications.AppNotificationsProvider;
import ru.ixtefen.utils.appNotifications.AppNotificationsRepository;
import ru.ixtefen.utils.appNotifications.AppNotificationsRepositoryImpl;
import ru.ixtefen.utils.appSettings.AppSettingsRepository;
import ru.ixtefen.utils.audio.AudioPlayer;
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository;
import ru.ixtefen.utils.vimeo.VimeoVideoRepository;

/**
 * Holds no state of its own. The private constructor means the only way in is the static
 * builder(), which leads to a SingletonCImpl that owns every other component type declared below.
 */
public final class DaggerIxteFenApp_HiltComponents_SingletonC {
  private DaggerIxteFenApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on every call. Two builders can produce two independent roots, each
   * with its own set of singletons, so the app must build the root once and keep it.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the root's single required module. Only ApplicationContextModule is stored; the other
   * setters null-check their argument and keep nothing, so build() depends on this one field
   * alone.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module fails at once with NullPointerException here rather than later at build().
      // Calling the setter twice keeps only the last module passed.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The AppModule argument is null-checked and then dropped. The graph calls AppModule's static
     * factory methods directly and never reads an AppModule instance, so supplying one changes
     * nothing about what is built.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same contract as appModule: the argument must be non-null, is checked, and is not stored
     * anywhere.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    /**
     * If applicationContextModule was never set, checkBuilderRequirement throws
     * IllegalStateException naming ApplicationContextModule. Otherwise the root is constructed,
     * which wraps all of its providers but creates none of the objects they supply.
     */
    public IxteFenApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Makes a new activity-retained component on each build(). It needs no seed value, only the root
   * it links to. Each retained component gets its own ActivityRetainedLifecycle, because the
   * lifecycle provider lives in the child rather than in the root.
   */
  private static final class ActivityRetainedCBuilder implements IxteFenApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public IxteFenApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Seeds an activity component with the Activity it serves. It carries both the root and the
   * retained component so the activity component can later hand both to fragment, view and
   * view-model builders.
   */
  private static final class ActivityCBuilder implements IxteFenApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null Activity fails here with NullPointerException; leaving it unset fails at build()
      // instead.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public IxteFenApp_HiltComponents.ActivityC build() {
      // Checks the Activity before construction, so an ActivityCImpl never exists without one.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Carries all three ancestors. The fragment component can then read root singletons directly and
   * delegate its view-model factory lookup to the activity component. A Fragment must be set
   * before build().
   */
  private static final class FragmentCBuilder implements IxteFenApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public IxteFenApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Links a View to its full ancestor chain, including the fragment component, so bindings from
   * any of the four parents stay reachable. A View must be set before build().
   */
  private static final class ViewWithFragmentCBuilder implements IxteFenApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public IxteFenApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Like ViewWithFragmentCBuilder but for views attached straight to an activity, so there is no
   * fragment component in the chain.
   */
  private static final class ViewCBuilder implements IxteFenApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public IxteFenApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Parents the view-model component on the activity-retained component, not on the activity
   * component. ViewModelCImpl therefore holds no ActivityCImpl, and nothing activity-scoped can
   * reach a view model. Both the SavedStateHandle and the ViewModelLifecycle are required.
   */
  private static final class ViewModelCBuilder implements IxteFenApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public IxteFenApp_HiltComponents.ViewModelC build() {
      // The handle is checked first, so a builder missing both values reports SavedStateHandle,
      // not ViewModelLifecycle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Service components hang directly off the root. A service can therefore see only singleton
   * bindings; there is no retained or activity parent in its chain.
   */
  private static final class ServiceCBuilder implements IxteFenApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public IxteFenApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds only links to its four ancestors and declares no provider fields or inject methods of
   * its own.
   */
  private static final class ViewWithFragmentCImpl extends IxteFenApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Serves fragment field injection and owns three assisted view-model factories whose create
   * methods take runtime arguments: an ArticlesType, a LanguageSelectionNavigation, or a File with
   * a count. It has no link to a ViewModelCImpl, so it keeps its own private copies of the
   * use-case builders those factories call. Every builder returns a new object on each call, while
   * mappers, dispatchers and repositories come from the root's cached providers.
   */
  private static final class FragmentCImpl extends IxteFenApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference handed to each SwitchingProvider, so a factory's create() can call this
     * component's private use-case builders after construction.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * These three factory providers are assigned once in initialize() and wrapped in SingleCheck.
     * A second get() through this component returns the same factory object. SingleCheck does not
     * lock, so two threads racing on the first get() could each build a factory.
     */
    private Provider<ArticlesViewModel.Factory> articlesViewModelFactoryProvider;

    private Provider<LanguageSelectViewModel.Factory> languageSelectViewModelFactoryProvider;

    private Provider<PdfArticleViewModel.Factory> pdfArticleViewModelFactoryProvider;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;

      // Must run after the three ancestor fields are assigned. Each SwitchingProvider copies
      // singletonCImpl, activityRetainedCImpl and activityCImpl when it is constructed, so calling
      // initialize earlier would leave the providers holding nulls.
      initialize(fragmentParam);

    }

    /**
     * Builds a new use case on every call, pairing the shared parse-exception mapper and default
     * dispatcher with a new UpdateUserInstallationUseCase. Within this component only the
     * LanguageSelectViewModel factory calls it.
     */
    private UpdateUserInfoUseCase updateUserInfoUseCase() {
      return new UpdateUserInfoUseCase(singletonCImpl.provideParseExceptionMapperProvider.get(), new UpdateUserInstallationUseCase(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    /**
     * Each call gets a new GetCurrentAnatomySystemUseCase from the root, so a sections use case
     * never shares its anatomy-system lookup with another use case. The section mapper,
     * parse-exception mapper, content-version provider and dispatcher are the root's cached
     * instances.
     */
    private GetAtlasSectionsUseCase getAtlasSectionsUseCase() {
      return new GetAtlasSectionsUseCase(singletonCImpl.getCurrentAnatomySystemUseCase(), singletonCImpl.systemSectionDtoMapperProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideContentVersionProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    /**
     * Same shape as getAtlasSectionsUseCase but with the subsection mapper.
     * getAtlasArticlesUseCase also calls it, so one PdfArticleViewModel ends up holding two
     * separate subsection use cases: the one passed directly and the one inside its atlas-articles
     * use case.
     */
    private GetAtlasSubsectionsUseCase getAtlasSubsectionsUseCase() {
      return new GetAtlasSubsectionsUseCase(singletonCImpl.getCurrentAnatomySystemUseCase(), singletonCImpl.systemSubsectionDtoMapperProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideContentVersionProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    /**
     * A new object per call. Two instances still share one UserPreferencesRepository and one
     * ContentVersionProvider, because both come from DoubleCheck-wrapped root providers.
     */
    private GetArticlesUseCase getArticlesUseCase() {
      return new GetArticlesUseCase(singletonCImpl.articleDtoMapperProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideUserPreferencesRepositoryProvider.get(), singletonCImpl.provideContentVersionProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    /**
     * A GetCurrentUserUseCase is created inline with new on every call. It takes no dependencies
     * here, so it never goes through a provider and is never shared.
     */
    private GetArticlesProgressUseCase getArticlesProgressUseCase() {
      return new GetArticlesProgressUseCase(new GetCurrentUserUseCase(), singletonCImpl.articleDtoMapperProvider.get(), singletonCImpl.provideUserPreferencesRepositoryProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideContentVersionProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    /**
     * Uses the atlas-article mapper rather than the article mapper. Unlike the articles progress
     * use case, it is not given the user-preferences repository.
     */
    private GetAtlasProgressUseCase getAtlasProgressUseCase() {
      return new GetAtlasProgressUseCase(new GetCurrentUserUseCase(), singletonCImpl.atlasArticleDtoMapperProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideContentVersionProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    /**
     * Composes four fresh use cases: its own anatomy-system lookup plus new sections, subsections
     * and progress use cases. One call therefore creates three GetCurrentAnatomySystemUseCase
     * objects (direct, in sections, in subsections), each with its own GetAnatomySystemsUseCase
     * and GetCurrentUserUseCase. A fourth GetCurrentUserUseCase sits inside the progress use case.
     */
    private GetAtlasArticlesUseCase getAtlasArticlesUseCase() {
      return new GetAtlasArticlesUseCase(singletonCImpl.getCurrentAnatomySystemUseCase(), getAtlasSectionsUseCase(), getAtlasSubsectionsUseCase(), getAtlasProgressUseCase(), singletonCImpl.atlasArticleDtoMapperProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideContentVersionProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    /**
     * Builds its own GetArticlesProgressUseCase, separate from any progress use case passed
     * elsewhere to the same view model. It is given the shared AppNotificationsRepository, the
     * same cached instance that AppNotificationsProvider is built from.
     */
    private SetArticleReadUseCase setArticleReadUseCase() {
      return new SetArticleReadUseCase(new GetCurrentUserUseCase(), getArticlesProgressUseCase(), singletonCImpl.provideAppNotificationsRepositoryProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    /**
     * Ids 0, 1 and 2 must match the cases in SwitchingProvider.get(). Changing an id here without
     * changing the switch makes get() return the wrong factory type, which surfaces as a
     * ClassCastException where the value is used; an id with no case throws AssertionError.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Fragment fragmentParam) {
      this.articlesViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<ArticlesViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      this.languageSelectViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<LanguageSelectViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.pdfArticleViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<PdfArticleViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2));
    }

    /**
     * Delegates to the activity component. A fragment's Hilt view models are then resolved with
     * the same key set and the same activity-retained parent as its host activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder tied to this fragment component and its three ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Each public inject method forwards to a private injectX2 that sets the fields and returns
     * the instance. The interface methods return void, so that returned value is dropped here.
     */
    @Override
    public void injectArticleFragment(ArticleFragment articleFragment) {
      injectArticleFragment2(articleFragment);
    }

    @Override
    public void injectArticlesFragment(ArticlesFragment articlesFragment) {
      injectArticlesFragment2(articlesFragment);
    }

    @Override
    public void injectAtlasArticlesFragment(AtlasArticlesFragment atlasArticlesFragment) {
      injectAtlasArticlesFragment2(atlasArticlesFragment);
    }

    @Override
    public void injectAtlasFullScreenFragment(AtlasFullScreenFragment atlasFullScreenFragment) {
      injectAtlasFullScreenFragment2(atlasFullScreenFragment);
    }

    @Override
    public void injectAtlasSectionsFragment(AtlasSectionsFragment atlasSectionsFragment) {
      injectAtlasSectionsFragment2(atlasSectionsFragment);
    }

    @Override
    public void injectAtlasSubsectionsFragment(AtlasSubsectionsFragment atlasSubsectionsFragment) {
      injectAtlasSubsectionsFragment2(atlasSubsectionsFragment);
    }

    @Override
    public void injectDashboardFragment(DashboardFragment dashboardFragment) {
      injectDashboardFragment2(dashboardFragment);
    }

    @Override
    public void injectIntegrityTestFragment(IntegrityTestFragment integrityTestFragment) {
      injectIntegrityTestFragment2(integrityTestFragment);
    }

    @Override
    public void injectLanguageSelectFragment(LanguageSelectFragment languageSelectFragment) {
      injectLanguageSelectFragment2(languageSelectFragment);
    }

    @Override
    public void injectSignupLoginFragment(SignupLoginFragment signupLoginFragment) {
      injectSignupLoginFragment2(signupLoginFragment);
    }

    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
      injectSplashFragment2(splashFragment);
    }

    @Override
    public void injectPdfArticleFragment(PdfArticleFragment pdfArticleFragment) {
      injectPdfArticleFragment2(pdfArticleFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectSelectSystemFragment(SelectSystemFragment selectSystemFragment) {
      injectSelectSystemFragment2(selectSystemFragment);
    }

    @Override
    public void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment) {
      injectSubscriptionFragment2(subscriptionFragment);
    }

    @Override
    public void injectTestFragment(TestFragment testFragment) {
      injectTestFragment2(testFragment);
    }

    @Override
    public void injectTestConfigFragment(TestConfigFragment testConfigFragment) {
      injectTestConfigFragment2(testConfigFragment);
    }

    @Override
    public void injectTestSummaryFragment(TestSummaryFragment testSummaryFragment) {
      injectTestSummaryFragment2(testSummaryFragment);
    }

    @Override
    public void injectTextQuestionsCardsFragment(TextQuestionsCardsFragment textQuestionsCardsFragment) {
      injectTextQuestionsCardsFragment2(textQuestionsCardsFragment);
    }

    @Override
    public void injectTextQuestionsFragment(TextQuestionsFragment textQuestionsFragment) {
      injectTextQuestionsFragment2(textQuestionsFragment);
    }

    @Override
    public void injectTextQuestionsSectionsFragment(TextQuestionsSectionsFragment textQuestionsSectionsFragment) {
      injectTextQuestionsSectionsFragment2(textQuestionsSectionsFragment);
    }

    @Override
    public void injectVideoLessonsFragment(VideoLessonsFragment videoLessonsFragment) {
      injectVideoLessonsFragment2(videoLessonsFragment);
    }

    /**
     * Sets only the FailureToTextMapper declared on the base fragment. The mapper is the root
     * singleton built from the application context, so every fragment injected through this class
     * shares one mapper.
     */
    private ArticleFragment injectArticleFragment2(ArticleFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      return instance;
    }

    private ArticlesFragment injectArticlesFragment2(ArticlesFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      // Base-class fields are always injected before subclass fields in these methods. The factory
      // comes from the SingleCheck provider, so a second injection through the same fragment
      // component receives the same factory object.
      ArticlesFragment_MembersInjector.injectViewModelFactory(instance, articlesViewModelFactoryProvider.get());
      return instance;
    }

    private AtlasArticlesFragment injectAtlasArticlesFragment2(AtlasArticlesFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      // AudioPlayer is a root singleton. This fragment, PdfArticleFragment, SearchFragment,
      // UnityBottomSheetManager and the audioPlayer() accessor therefore all receive the same
      // player.
      AtlasArticlesFragment_MembersInjector.injectAudioPlayer(instance, singletonCImpl.provideAudioPlayerProvider.get());
      return instance;
    }

    private AtlasFullScreenFragment injectAtlasFullScreenFragment2(AtlasFullScreenFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      return instance;
    }

    private AtlasSectionsFragment injectAtlasSectionsFragment2(AtlasSectionsFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      return instance;
    }

    private AtlasSubsectionsFragment injectAtlasSubsectionsFragment2(
        AtlasSubsectionsFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      return instance;
    }

    private DashboardFragment injectDashboardFragment2(DashboardFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      return instance;
    }

    /**
     * The only fragment here that gets no FailureToTextMapper. Each injection receives a new
     * IntegrityUseCase over the shared IntegrityApi and a new IntegrityMockManager. Neither object
     * is shared with the DeviceIntegrityManager singleton, which holds its own IntegrityUseCase.
     */
    private IntegrityTestFragment injectIntegrityTestFragment2(IntegrityTestFragment instance) {
      IntegrityTestFragment_MembersInjector.injectIntegrityUseCase(instance, singletonCImpl.integrityUseCase());
      IntegrityTestFragment_MembersInjector.injectMockManager(instance, new IntegrityMockManager());
      return instance;
    }

    private LanguageSelectFragment injectLanguageSelectFragment2(LanguageSelectFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      // LanguageSelectFragment receives the assisted factory, not a view model; the
      // LanguageSelectionNavigation is supplied when create() is called.
      LanguageSelectFragment_MembersInjector.injectViewModelFactory(instance, languageSelectViewModelFactoryProvider.get());
      return instance;
    }

    private SignupLoginFragment injectSignupLoginFragment2(SignupLoginFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      return instance;
    }

    private SplashFragment injectSplashFragment2(SplashFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      return instance;
    }

    private PdfArticleFragment injectPdfArticleFragment2(PdfArticleFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      // Gets both the PdfArticleViewModel factory and the shared AudioPlayer, after the base
      // mapper.
      PdfArticleFragment_MembersInjector.injectViewModelFactory(instance, pdfArticleViewModelFactoryProvider.get());
      PdfArticleFragment_MembersInjector.injectAudioPlayer(instance, singletonCImpl.provideAudioPlayerProvider.get());
      return instance;
    }

    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      return instance;
    }

    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      // Only the base mapper and the shared AudioPlayer are set here. SearchViewModel itself comes
      // from the view-model component's map, not from a factory in this component.
      SearchFragment_MembersInjector.injectAudioPlayer(instance, singletonCImpl.provideAudioPlayerProvider.get());
      return instance;
    }

    private SelectSystemFragment injectSelectSystemFragment2(SelectSystemFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      return instance;
    }

    private SubscriptionFragment injectSubscriptionFragment2(SubscriptionFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      return instance;
    }

    private TestFragment injectTestFragment2(TestFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      return instance;
    }

    private TestConfigFragment injectTestConfigFragment2(TestConfigFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      return instance;
    }

    private TestSummaryFragment injectTestSummaryFragment2(TestSummaryFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      return instance;
    }

    private TextQuestionsCardsFragment injectTextQuestionsCardsFragment2(
        TextQuestionsCardsFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      return instance;
    }

    private TextQuestionsFragment injectTextQuestionsFragment2(TextQuestionsFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      return instance;
    }

    private TextQuestionsSectionsFragment injectTextQuestionsSectionsFragment2(
        TextQuestionsSectionsFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      return instance;
    }

    private VideoLessonsFragment injectVideoLessonsFragment2(VideoLessonsFragment instance) {
      BaseFragment_MembersInjector.injectFailureToTextMapper(instance, singletonCImpl.provideFailureToTextMapperProvider.get());
      return instance;
    }

    /**
     * One provider class serves all three factory bindings by switching on id. The ancestor
     * references are captured at construction, and nothing is built until get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each get() returns a new anonymous factory; only the SingleCheck wrapper in initialize
        // makes it one per fragment component. The factories hold no state of their own, and every
        // create() call builds a new view model with fresh use cases.
        switch (id) {
          case 0: // ru.ixtefen.ui.articles.list.ArticlesViewModel.Factory 
          return (T) new ArticlesViewModel.Factory() {
            @Override
            public ArticlesViewModel create(ArticlesType articleType) {
              // The runtime articleType comes first. It is followed by the shared Router,
              // AnalyticsTracker and preferences repository, and by new article, progress,
              // anatomy-system and subscription use cases. Calling create twice gives two view
              // models with no use-case objects in common.
              return new ArticlesViewModel(articleType, singletonCImpl.provideRouterProvider.get(), fragmentCImpl.getArticlesUseCase(), fragmentCImpl.getArticlesProgressUseCase(), singletonCImpl.getCurrentAnatomySystemUseCase(), singletonCImpl.getUserSubscriptionUseCase(), singletonCImpl.provideAnalyticsTrackerProvider.get(), singletonCImpl.provideUserPreferencesRepositoryProvider.get());
            }
          };

          case 1: // ru.ixtefen.ui.languages.LanguageSelectViewModel.Factory 
          return (T) new LanguageSelectViewModel.Factory() {
            @Override
            public LanguageSelectViewModel create(LanguageSelectionNavigation navigationCase) {
              // Combines the caller's navigation case with a fresh UpdateUserInfoUseCase from this
              // component and a new GetCurrentUserUseCase, plus the shared Router, preferences
              // repository and tracker.
              return new LanguageSelectViewModel(navigationCase, singletonCImpl.provideRouterProvider.get(), singletonCImpl.provideUserPreferencesRepositoryProvider.get(), fragmentCImpl.updateUserInfoUseCase(), new GetCurrentUserUseCase(), singletonCImpl.provideAnalyticsTrackerProvider.get());
            }
          };

          case 2: // ru.ixtefen.ui.pdfviewscreen.PdfArticleViewModel.Factory 
          return (T) new PdfArticleViewModel.Factory() {
            @Override
            public PdfArticleViewModel create(File targetFile, int numberOfReadArticles) {
              // The file and the read-article count are passed through exactly as given, with no
              // check here. The section and subsection use cases passed directly are different
              // objects from the ones inside the new GetAtlasArticlesUseCase, and
              // setArticleReadUseCase brings its own progress use case.
              return new PdfArticleViewModel(targetFile, numberOfReadArticles, fragmentCImpl.getAtlasArticlesUseCase(), fragmentCImpl.getAtlasSectionsUseCase(), fragmentCImpl.getAtlasSubsectionsUseCase(), singletonCImpl.getCurrentAnatomySystemUseCase(), singletonCImpl.getUserSubscriptionUseCase(), fragmentCImpl.getArticlesUseCase(), fragmentCImpl.setArticleReadUseCase(), singletonCImpl.provideUserPreferencesRepositoryProvider.get(), singletonCImpl.provideRouterProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get(), singletonCImpl.provideAnalyticsTrackerProvider.get());
            }
          };

          // Unreachable while ids stay within 0 to 2. A new factory needs both an initialize entry
          // and a case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds the eighteen Hilt view models that need no runtime arguments. Its providers are plain
   * SwitchingProviders with no DoubleCheck, so every get() constructs a new view model; caching is
   * left to the ViewModelStore that asks for them. The private builders below have the same
   * construction as FragmentCImpl's, and each returns new use-case objects on every call.
   */
  private static final class ViewModelCImpl extends IxteFenApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<ArticleViewModel> articleViewModelProvider;

    private Provider<AtlasArticlesViewModel> atlasArticlesViewModelProvider;

    private Provider<AtlasSectionsViewModel> atlasSectionsViewModelProvider;

    private Provider<AtlasSubsectionsViewModel> atlasSubsectionsViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SelectSystemViewModel> selectSystemViewModelProvider;

    private Provider<SignupLoginViewModel> signupLoginViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    private Provider<TestConfigViewModel> testConfigViewModelProvider;

    private Provider<TestSummaryViewModel> testSummaryViewModelProvider;

    private Provider<TestViewModel> testViewModelProvider;

    private Provider<TextQuestionsSectionsViewModel> textQuestionsSectionsViewModelProvider;

    private Provider<TextQuestionsViewModel> textQuestionsViewModelProvider;

    private Provider<VideoLessonViewModel> videoLessonViewModelProvider;

    private Provider<VideoLessonsViewModel> videoLessonsViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs after both ancestor fields are set, because every SwitchingProvider built in
      // initialize copies those references when it is constructed.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Construction is identical to FragmentCImpl.getArticlesUseCase. A change to this use case's
     * constructor has to be reflected in both components.
     */
    private GetArticlesUseCase getArticlesUseCase() {
      return new GetArticlesUseCase(singletonCImpl.articleDtoMapperProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideUserPreferencesRepositoryProvider.get(), singletonCImpl.provideContentVersionProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    private GetArticlesProgressUseCase getArticlesProgressUseCase() {
      return new GetArticlesProgressUseCase(new GetCurrentUserUseCase(), singletonCImpl.articleDtoMapperProvider.get(), singletonCImpl.provideUserPreferencesRepositoryProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideContentVersionProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    /**
     * Creates its own progress use case. ArticleViewModel therefore holds a GetArticlesUseCase and
     * a SetArticleReadUseCase that share no use-case instance, only root singletons.
     */
    private SetArticleReadUseCase setArticleReadUseCase() {
      return new SetArticleReadUseCase(new GetCurrentUserUseCase(), getArticlesProgressUseCase(), singletonCImpl.provideAppNotificationsRepositoryProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    private GetAtlasSectionsUseCase getAtlasSectionsUseCase() {
      return new GetAtlasSectionsUseCase(singletonCImpl.getCurrentAnatomySystemUseCase(), singletonCImpl.systemSectionDtoMapperProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideContentVersionProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    /**
     * Each caller gets its own instance. DashboardViewModel, TestSummaryViewModel, the sections
     * and subsections view models, and every GetAtlasArticlesUseCase each build one.
     */
    private GetAtlasProgressUseCase getAtlasProgressUseCase() {
      return new GetAtlasProgressUseCase(new GetCurrentUserUseCase(), singletonCImpl.atlasArticleDtoMapperProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideContentVersionProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    private GetAtlasSubsectionsUseCase getAtlasSubsectionsUseCase() {
      return new GetAtlasSubsectionsUseCase(singletonCImpl.getCurrentAnatomySystemUseCase(), singletonCImpl.systemSubsectionDtoMapperProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideContentVersionProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    private GetAtlasArticlesUseCase getAtlasArticlesUseCase() {
      return new GetAtlasArticlesUseCase(singletonCImpl.getCurrentAnatomySystemUseCase(), getAtlasSectionsUseCase(), getAtlasSubsectionsUseCase(), getAtlasProgressUseCase(), singletonCImpl.atlasArticleDtoMapperProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideContentVersionProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    /**
     * The only use case here given all three content mappers (article, video-lesson and
     * atlas-article). SearchViewModel is its only receiver.
     */
    private GetFilteredContentByTypeUseCase getFilteredContentByTypeUseCase() {
      return new GetFilteredContentByTypeUseCase(singletonCImpl.articleDtoMapperProvider.get(), singletonCImpl.videoLessonDtoMapperProvider.get(), singletonCImpl.atlasArticleDtoMapperProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideUserPreferencesRepositoryProvider.get(), singletonCImpl.provideContentVersionProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    /**
     * Builds fresh sections and progress use cases inside it. TextQuestionsViewModel also receives
     * a separate sections use case, so that view model holds two GetTextQuestionsSectionsUseCase
     * objects.
     */
    private GetTextQuestionsUseCase getTextQuestionsUseCase() {
      return new GetTextQuestionsUseCase(singletonCImpl.getCurrentAnatomySystemUseCase(), getTextQuestionsSectionsUseCase(), getTextQuestionsProgressUseCase(), singletonCImpl.textQuestionDtoMapperProvider.get(), singletonCImpl.provideUserPreferencesRepositoryProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideContentVersionProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    private GetTextQuestionsSectionsUseCase getTextQuestionsSectionsUseCase() {
      return new GetTextQuestionsSectionsUseCase(singletonCImpl.getCurrentAnatomySystemUseCase(), singletonCImpl.textQuestionSectionDtoMapperProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideUserPreferencesRepositoryProvider.get(), singletonCImpl.provideContentVersionProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    private GetTextQuestionsProgressUseCase getTextQuestionsProgressUseCase() {
      return new GetTextQuestionsProgressUseCase(new GetCurrentUserUseCase(), singletonCImpl.textQuestionDtoMapperProvider.get(), singletonCImpl.provideUserPreferencesRepositoryProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideContentVersionProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    /**
     * Both upload use cases are given the shared AppNotificationsRepository. That is the same
     * singleton behind AppNotificationsProvider, which the atlas articles, atlas sections, atlas
     * subsections, dashboard and text-question sections view models receive.
     */
    private UploadTextQuestionsProgressUseCase uploadTextQuestionsProgressUseCase() {
      return new UploadTextQuestionsProgressUseCase(singletonCImpl.getCurrentAnatomySystemUseCase(), new GetCurrentUserUseCase(), singletonCImpl.provideAppNotificationsRepositoryProvider.get(), singletonCImpl.textQuestionDtoMapperProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideContentVersionProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    private UploadAtlasProgressUseCase uploadAtlasProgressUseCase() {
      return new UploadAtlasProgressUseCase(singletonCImpl.getCurrentAnatomySystemUseCase(), new GetCurrentUserUseCase(), singletonCImpl.provideAppNotificationsRepositoryProvider.get(), singletonCImpl.atlasArticleDtoMapperProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideContentVersionProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    /**
     * Gets the VimeoVideoRepository singleton. It sits on a VimeoVideoApi and a Retrofit instance
     * that is distinct from the integrity one but shares the same OkHttpClient.
     */
    private GetVideoStreamingLinkUseCase getVideoStreamingLinkUseCase() {
      return new GetVideoStreamingLinkUseCase(singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get(), singletonCImpl.getVimeoRepositoryProvider.get());
    }

    /**
     * Depends on the GetRemoteConfigUseCase singleton, so video, subscription and payment use
     * cases all read remote configuration through one object.
     */
    private GetVideoLessonsUseCase getVideoLessonsUseCase() {
      return new GetVideoLessonsUseCase(singletonCImpl.videoLessonDtoMapperProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideUserPreferencesRepositoryProvider.get(), singletonCImpl.getRemoteConfigUseCaseProvider.get(), singletonCImpl.provideContentVersionProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    private GetVideoLessonsProgressUseCase getVideoLessonsProgressUseCase() {
      return new GetVideoLessonsProgressUseCase(new GetCurrentUserUseCase(), singletonCImpl.videoLessonDtoMapperProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.getRemoteConfigUseCaseProvider.get(), singletonCImpl.provideContentVersionProvider.get(), singletonCImpl.provideUserPreferencesRepositoryProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    /**
     * Builds its own progress use case and a fresh GetAnatomySystemsUseCase from the root.
     * VideoLessonsViewModel therefore holds two independent GetVideoLessonsProgressUseCase
     * objects.
     */
    private SetVideoLessonWatchedUseCase setVideoLessonWatchedUseCase() {
      return new SetVideoLessonWatchedUseCase(new GetCurrentUserUseCase(), getVideoLessonsProgressUseCase(), singletonCImpl.getAnatomySystemsUseCase(), singletonCImpl.getRemoteConfigUseCaseProvider.get(), singletonCImpl.provideAppNotificationsRepositoryProvider.get(), singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    /**
     * The only builder here given both dispatchers, default and IO, plus the application context.
     * The two dispatchers are separate root providers of the same CoroutineDispatcher type, so
     * swapping the two fields would still compile.
     */
    private LoadStructuresUseCase loadStructuresUseCase() {
      return new LoadStructuresUseCase(singletonCImpl.provideDefaultDispatcherProvider.get(), singletonCImpl.provideIoDispatcherProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideContentVersionProvider.get());
    }

    private SetAnatomySystemUseCase setAnatomySystemUseCase() {
      return new SetAnatomySystemUseCase(singletonCImpl.provideParseExceptionMapperProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    /**
     * Email signup and email login each get their own UpdateUserInstallationUseCase; only the
     * parse-exception mapper is shared between them.
     */
    private EmailSignupUseCase emailSignupUseCase() {
      return new EmailSignupUseCase(singletonCImpl.provideParseExceptionMapperProvider.get(), new UpdateUserInstallationUseCase());
    }

    private UserExistsUseCase userExistsUseCase() {
      return new UserExistsUseCase(singletonCImpl.provideParseExceptionMapperProvider.get());
    }

    private EmailLoginUseCase emailLoginUseCase() {
      return new EmailLoginUseCase(singletonCImpl.provideParseExceptionMapperProvider.get(), new UpdateUserInstallationUseCase());
    }

    private ForgotPasswordUseCase forgotPasswordUseCase() {
      return new ForgotPasswordUseCase(singletonCImpl.provideParseExceptionMapperProvider.get());
    }

    private UpdateUserInfoUseCase updateUserInfoUseCase() {
      return new UpdateUserInfoUseCase(singletonCImpl.provideParseExceptionMapperProvider.get(), new UpdateUserInstallationUseCase(), singletonCImpl.provideDefaultDispatcherProvider.get());
    }

    /**
     * Wraps a fresh UpdateUserInfoUseCase, which in turn creates its own
     * UpdateUserInstallationUseCase. SplashViewModel is the only receiver.
     */
    private SocialSingUpUseCase socialSingUpUseCase() {
      return new SocialSingUpUseCase(updateUserInfoUseCase());
    }

    /**
     * Ids 0 to 17 follow the same order as the fields and as the map entries in
     * getHiltViewModelMap. Each id must keep matching its case in SwitchingProvider.get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.articleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.atlasArticlesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.atlasSectionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.atlasSubsectionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.selectSystemViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.signupLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.subscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.testConfigViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.testSummaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.testViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.textQuestionsSectionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.textQuestionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.videoLessonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.videoLessonsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are the view models' fully qualified class names, one per provider field. The raw
      // Provider casts widen each typed provider to Provider<ViewModel>.
      // builderWithExpectedSize(18) presizes for the 18 entries, and a repeated key would make
      // build() throw IllegalArgumentException. A new map is built on every call.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(18).put("ru.ixtefen.ui.articles.article.ArticleViewModel", ((Provider) articleViewModelProvider)).put("ru.ixtefen.ui.atlas.articles.AtlasArticlesViewModel", ((Provider) atlasArticlesViewModelProvider)).put("ru.ixtefen.ui.atlas.section.AtlasSectionsViewModel", ((Provider) atlasSectionsViewModelProvider)).put("ru.ixtefen.ui.atlas.subsection.AtlasSubsectionsViewModel", ((Provider) atlasSubsectionsViewModelProvider)).put("ru.ixtefen.ui.dashboard.DashboardViewModel", ((Provider) dashboardViewModelProvider)).put("ru.ixtefen.ui.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("ru.ixtefen.ui.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("ru.ixtefen.ui.selectSystem.SelectSystemViewModel", ((Provider) selectSystemViewModelProvider)).put("ru.ixtefen.ui.onboarding.signuplogin.SignupLoginViewModel", ((Provider) signupLoginViewModelProvider)).put("ru.ixtefen.ui.onboarding.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("ru.ixtefen.ui.subscription.SubscriptionViewModel", ((Provider) subscriptionViewModelProvider)).put("ru.ixtefen.ui.testConfig.TestConfigViewModel", ((Provider) testConfigViewModelProvider)).put("ru.ixtefen.ui.testSummary.TestSummaryViewModel", ((Provider) testSummaryViewModelProvider)).put("ru.ixtefen.ui.test.TestViewModel", ((Provider) testViewModelProvider)).put("ru.ixtefen.ui.textQuestions.section.TextQuestionsSectionsViewModel", ((Provider) textQuestionsSectionsViewModelProvider)).put("ru.ixtefen.ui.textQuestions.questions.TextQuestionsViewModel", ((Provider) textQuestionsViewModelProvider)).put("ru.ixtefen.ui.videos.video.VideoLessonViewModel", ((Provider) videoLessonViewModelProvider)).put("ru.ixtefen.ui.videos.list.VideoLessonsViewModel", ((Provider) videoLessonsViewModelProvider)).build();
    }

    /**
     * Switches on id at each get() and builds a brand-new view model; nothing is cached here.
     * Calling get() twice yields two view models with separate use cases.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.ixtefen.ui.articles.article.ArticleViewModel 
          // Receives the shared Router plus new article, anatomy-system and mark-read use cases.
          // Every case in this switch except id 16 starts with the Router.
          return (T) new ArticleViewModel(singletonCImpl.provideRouterProvider.get(), viewModelCImpl.getArticlesUseCase(), singletonCImpl.getCurrentAnatomySystemUseCase(), viewModelCImpl.setArticleReadUseCase());

          case 1: // ru.ixtefen.ui.atlas.articles.AtlasArticlesViewModel 
          // Gets section and subsection use cases directly and also a GetAtlasArticlesUseCase that
          // builds its own copies of both, so this view model holds two of each.
          return (T) new AtlasArticlesViewModel(singletonCImpl.provideRouterProvider.get(), singletonCImpl.provideAnalyticsTrackerProvider.get(), viewModelCImpl.getAtlasSectionsUseCase(), viewModelCImpl.getAtlasSubsectionsUseCase(), viewModelCImpl.getAtlasArticlesUseCase(), singletonCImpl.provideAppNotificationsProvider.get(), singletonCImpl.provideUserPreferencesRepositoryProvider.get(), singletonCImpl.getUserSubscriptionUseCase());

          case 2: // ru.ixtefen.ui.atlas.section.AtlasSectionsViewModel 
          // Each of the section and subsection view models gets its own progress use case, and
          // shares AppNotificationsProvider and the preferences repository with the other screens.
          return (T) new AtlasSectionsViewModel(singletonCImpl.provideRouterProvider.get(), viewModelCImpl.getAtlasSectionsUseCase(), viewModelCImpl.getAtlasProgressUseCase(), viewModelCImpl.getArticlesUseCase(), singletonCImpl.getCurrentAnatomySystemUseCase(), singletonCImpl.provideAppNotificationsProvider.get(), singletonCImpl.provideUserPreferencesRepositoryProvider.get());

          case 3: // ru.ixtefen.ui.atlas.subsection.AtlasSubsectionsViewModel 
          return (T) new AtlasSubsectionsViewModel(singletonCImpl.provideRouterProvider.get(), viewModelCImpl.getAtlasSectionsUseCase(), viewModelCImpl.getAtlasSubsectionsUseCase(), viewModelCImpl.getArticlesUseCase(), viewModelCImpl.getAtlasProgressUseCase(), singletonCImpl.getCurrentAnatomySystemUseCase(), singletonCImpl.provideAppNotificationsProvider.get(), singletonCImpl.provideUserPreferencesRepositoryProvider.get());

          case 4: // ru.ixtefen.ui.dashboard.DashboardViewModel 
          // The largest constructor in this switch, with fourteen arguments. It gets one
          // OtherPaymentMethodUseCase directly and another inside GetUserSubscriptionUseCase.
          // LoadStructuresUseCase is built with the application context, never an activity.
          return (T) new DashboardViewModel(singletonCImpl.provideRouterProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get(), singletonCImpl.provideAnalyticsTrackerProvider.get(), singletonCImpl.provideAppNotificationsProvider.get(), new GetCurrentUserUseCase(), singletonCImpl.getCurrentAnatomySystemUseCase(), viewModelCImpl.getAtlasProgressUseCase(), viewModelCImpl.getTextQuestionsProgressUseCase(), viewModelCImpl.getVideoLessonsProgressUseCase(), singletonCImpl.provideUserPreferencesRepositoryProvider.get(), viewModelCImpl.getArticlesProgressUseCase(), singletonCImpl.otherPaymentMethodUseCase(), singletonCImpl.getUserSubscriptionUseCase(), viewModelCImpl.loadStructuresUseCase());

          case 5: // ru.ixtefen.ui.profile.ProfileViewModel 
          // ProfileViewModel, DashboardViewModel and SubscriptionViewModel each build their own
          // OtherPaymentMethodUseCase, each with a new ServerInfoUseCase and three new payment
          // mappers.
          return (T) new ProfileViewModel(singletonCImpl.provideRouterProvider.get(), singletonCImpl.provideAnalyticsTrackerProvider.get(), new GetCurrentUserUseCase(), singletonCImpl.otherPaymentMethodUseCase(), singletonCImpl.provideUserPreferencesRepositoryProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());

          case 6: // ru.ixtefen.ui.search.SearchViewModel 
          return (T) new SearchViewModel(singletonCImpl.provideRouterProvider.get(), singletonCImpl.getCurrentAnatomySystemUseCase(), viewModelCImpl.getFilteredContentByTypeUseCase(), singletonCImpl.provideAnalyticsTrackerProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get(), singletonCImpl.provideUserPreferencesRepositoryProvider.get());

          case 7: // ru.ixtefen.ui.selectSystem.SelectSystemViewModel 
          // The only view model given SetAnatomySystemUseCase. It also gets a
          // GetAnatomySystemsUseCase straight from the root rather than wrapped in a
          // current-system lookup.
          return (T) new SelectSystemViewModel(singletonCImpl.provideRouterProvider.get(), singletonCImpl.provideAnalyticsTrackerProvider.get(), new GetCurrentUserUseCase(), singletonCImpl.getAnatomySystemsUseCase(), viewModelCImpl.setAnatomySystemUseCase(), singletonCImpl.provideUserPreferencesRepositoryProvider.get());

          case 8: // ru.ixtefen.ui.onboarding.signuplogin.SignupLoginViewModel 
          // Gets four per-call signup use cases and a new GetCurrentUserUseCase, all built when
          // this view model is built.
          return (T) new SignupLoginViewModel(singletonCImpl.provideRouterProvider.get(), viewModelCImpl.emailSignupUseCase(), viewModelCImpl.userExistsUseCase(), viewModelCImpl.emailLoginUseCase(), new GetCurrentUserUseCase(), viewModelCImpl.forgotPasswordUseCase(), singletonCImpl.provideAnalyticsTrackerProvider.get());

          case 9: // ru.ixtefen.ui.onboarding.splash.SplashViewModel 
          return (T) new SplashViewModel(singletonCImpl.provideRouterProvider.get(), viewModelCImpl.socialSingUpUseCase(), singletonCImpl.provideAnalyticsTrackerProvider.get());

          case 10: // ru.ixtefen.ui.subscription.SubscriptionViewModel 
          // The only view model given GetSubscriptionPlansUseCase. That use case wraps the
          // SubscriptionsRepository singleton, which is also injected into IxteFenApp.
          return (T) new SubscriptionViewModel(singletonCImpl.provideRouterProvider.get(), singletonCImpl.provideAnalyticsTrackerProvider.get(), singletonCImpl.getSubscriptionPlansUseCase(), new GetCurrentUserUseCase(), singletonCImpl.getRemoteConfigUseCaseProvider.get(), singletonCImpl.otherPaymentMethodUseCase(), singletonCImpl.provideUserPreferencesRepositoryProvider.get());

          case 11: // ru.ixtefen.ui.testConfig.TestConfigViewModel 
          return (T) new TestConfigViewModel(singletonCImpl.provideRouterProvider.get(), singletonCImpl.provideAnalyticsTrackerProvider.get(), singletonCImpl.provideUserPreferencesRepositoryProvider.get());

          case 12: // ru.ixtefen.ui.testSummary.TestSummaryViewModel 
          // Reads progress and section data for both text questions and atlas content; every use
          // case here is new and unshared with other view models.
          return (T) new TestSummaryViewModel(singletonCImpl.provideRouterProvider.get(), singletonCImpl.getCurrentAnatomySystemUseCase(), viewModelCImpl.getTextQuestionsProgressUseCase(), viewModelCImpl.getAtlasProgressUseCase(), viewModelCImpl.getTextQuestionsSectionsUseCase(), viewModelCImpl.getAtlasSectionsUseCase(), viewModelCImpl.getAtlasSubsectionsUseCase(), singletonCImpl.provideUserPreferencesRepositoryProvider.get());

          case 13: // ru.ixtefen.ui.test.TestViewModel 
          // The only receiver of AnswerNotificationScheduler and of both upload use cases. Its
          // atlas-articles use case builds private section and subsection use cases, separate from
          // the ones passed alongside it.
          return (T) new TestViewModel(singletonCImpl.provideRouterProvider.get(), singletonCImpl.provideAnalyticsTrackerProvider.get(), viewModelCImpl.getTextQuestionsSectionsUseCase(), viewModelCImpl.getAtlasSectionsUseCase(), viewModelCImpl.getAtlasSubsectionsUseCase(), viewModelCImpl.getTextQuestionsUseCase(), viewModelCImpl.getAtlasArticlesUseCase(), viewModelCImpl.uploadTextQuestionsProgressUseCase(), viewModelCImpl.uploadAtlasProgressUseCase(), singletonCImpl.getUserSubscriptionUseCase(), singletonCImpl.provideUserPreferencesRepositoryProvider.get(), singletonCImpl.provideAnswerNotificationSchedulerProvider.get());

          case 14: // ru.ixtefen.ui.textQuestions.section.TextQuestionsSectionsViewModel 
          return (T) new TextQuestionsSectionsViewModel(singletonCImpl.provideRouterProvider.get(), viewModelCImpl.getTextQuestionsSectionsUseCase(), viewModelCImpl.getTextQuestionsProgressUseCase(), singletonCImpl.getCurrentAnatomySystemUseCase(), singletonCImpl.provideAppNotificationsProvider.get());

          case 15: // ru.ixtefen.ui.textQuestions.questions.TextQuestionsViewModel 
          // The only view model given AppSettingsRepository. It is the same singleton that backs
          // ContentVersionRepository, GetRemoteConfigUseCase and AnswerNotificationScheduler.
          return (T) new TextQuestionsViewModel(singletonCImpl.provideRouterProvider.get(), singletonCImpl.provideAnalyticsTrackerProvider.get(), singletonCImpl.provideAppSettingsRepositoryProvider.get(), viewModelCImpl.getTextQuestionsUseCase(), viewModelCImpl.getTextQuestionsSectionsUseCase(), singletonCImpl.provideUserPreferencesRepositoryProvider.get(), singletonCImpl.getUserSubscriptionUseCase());

          case 16: // ru.ixtefen.ui.videos.video.VideoLessonViewModel 
          // The only view model built without the Router. It gets a ServerInfoUseCase from the
          // root, new on each call.
          return (T) new VideoLessonViewModel(viewModelCImpl.getVideoStreamingLinkUseCase(), viewModelCImpl.getVideoLessonsUseCase(), singletonCImpl.getCurrentAnatomySystemUseCase(), singletonCImpl.serverInfoUseCase());

          case 17: // ru.ixtefen.ui.videos.list.VideoLessonsViewModel 
          // Gets a progress use case directly and another inside setVideoLessonWatchedUseCase,
          // plus the shared Router, tracker and preferences repository.
          return (T) new VideoLessonsViewModel(singletonCImpl.provideRouterProvider.get(), singletonCImpl.provideAnalyticsTrackerProvider.get(), viewModelCImpl.getVideoLessonsUseCase(), viewModelCImpl.getVideoLessonsProgressUseCase(), viewModelCImpl.setVideoLessonWatchedUseCase(), singletonCImpl.getCurrentAnatomySystemUseCase(), singletonCImpl.getUserSubscriptionUseCase(), singletonCImpl.provideUserPreferencesRepositoryProvider.get());

          // Unreachable while ids stay within 0 to 17.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Injects the messaging service with a new SavePushTokenUseCase and the root's Router and
   * AnalyticsTracker. Because the component links only to the root, the Router is the same
   * instance that AppActivity and the view models receive.
   */
  private static final class ServiceCImpl extends IxteFenApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectAppFirebaseMessagingService(AppFirebaseMessagingService arg0) {
      injectAppFirebaseMessagingService2(arg0);
    }

    private AppFirebaseMessagingService injectAppFirebaseMessagingService2(
        AppFirebaseMessagingService instance) {
      AppFirebaseMessagingService_MembersInjector.injectSavePushTokenUseCase(instance, new SavePushTokenUseCase());
      AppFirebaseMessagingService_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      AppFirebaseMessagingService_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.provideAnalyticsTrackerProvider.get());
      return instance;
    }
  }

  /**
   * Declares no bindings; it only records its three ancestors.
   */
  private static final class ViewCImpl extends IxteFenApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Injects four activity types and serves as the entry point for Hilt's view-model factory. It
   * reads root singletons for navigation, analytics and integrity, and hands out builders for
   * fragment, view and view-model components.
   */
  private static final class ActivityCImpl extends IxteFenApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Built fresh for each AppActivity injection around a new GetCurrentUserUseCase; it is the
     * only use case this component constructs itself.
     */
    private MustSelectSystemUseCase mustSelectSystemUseCase() {
      return new MustSelectSystemUseCase(new GetCurrentUserUseCase());
    }

    @Override
    public void injectAppActivity(AppActivity arg0) {
      injectAppActivity2(arg0);
    }

    @Override
    public void injectSplashActivity(SplashActivity arg0) {
      injectSplashActivity2(arg0);
    }

    @Override
    public void injectVideoActivity(VideoActivity arg0) {
      injectVideoActivity2(arg0);
    }

    @Override
    public void injectPaywallActivity(PaywallActivity arg0) {
    }

    /**
     * Each call pairs the key set with a new ViewModelCBuilder parented on the retained component,
     * not on this activity. View models built through it therefore never see bindings of
     * ActivityCImpl.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Eighteen keys, one per provider in ViewModelCImpl. ImmutableSet.of drops duplicates
      // without failing, so a repeated key would shrink the set instead of raising an error.
      return ImmutableSet.<String>of(ArticleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AtlasArticlesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AtlasSectionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AtlasSubsectionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectSystemViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignupLoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TestConfigViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TestSummaryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TestViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TextQuestionsSectionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TextQuestionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoLessonViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoLessonsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Returns a new builder per call. The caller must set both a SavedStateHandle and a
     * ViewModelLifecycle before build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each call starts a fresh fragment chain under this activity; fragment components are not
     * reused.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * NavigatorHolder and Router both come from the single Cicerone singleton, so commands sent
     * through this Router reach whatever navigator is placed in the holder. DeviceIntegrityManager
     * is the root singleton as well, so it is the same instance for every AppActivity.
     */
    private AppActivity injectAppActivity2(AppActivity instance) {
      AppActivity_MembersInjector.injectNavigatorHolder(instance, singletonCImpl.provideNavigatorHolderProvider.get());
      AppActivity_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      AppActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.provideAnalyticsTrackerProvider.get());
      AppActivity_MembersInjector.injectMustSelectSystemUseCase(instance, mustSelectSystemUseCase());
      AppActivity_MembersInjector.injectIntegrityManager(instance, singletonCImpl.provideIntegrityManagerProvider.get());
      return instance;
    }

    /**
     * Gets the same Router and NavigatorHolder pair as AppActivity, plus a new
     * GetCurrentUserUseCase and the shared AppSettingsRepository. It receives no analytics
     * tracker.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivity_MembersInjector.injectNavigatorHolder(instance, singletonCImpl.provideNavigatorHolderProvider.get());
      SplashActivity_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      SplashActivity_MembersInjector.injectGetCurrentUserUseCase(instance, new GetCurrentUserUseCase());
      SplashActivity_MembersInjector.injectAppSettingsRepository(instance, singletonCImpl.provideAppSettingsRepositoryProvider.get());
      return instance;
    }

    /**
     * Only the Router and the tracker are set; this activity is given no NavigatorHolder.
     */
    private VideoActivity injectVideoActivity2(VideoActivity instance) {
      VideoActivity_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      VideoActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.provideAnalyticsTrackerProvider.get());
      return instance;
    }
  }

  /**
   * Sits between the root and each activity and is the parent of view-model components. It owns a
   * single ActivityRetainedLifecycle, cached by DoubleCheck, so every call to
   * getActivityRetainedLifecycle on this component returns the same object.
   */
  private static final class ActivityRetainedCImpl extends IxteFenApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Called after singletonCImpl is assigned, since the SwitchingProvider copies that reference
      // when it is constructed.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes creation thread-safe and once-only per component. Id 0 is the only case
      // in the nested switch.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new ActivityCBuilder per call; each activity built from it shares this retained
      // component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same shape as the other components' switches even with one binding; adding another binding
     * means a new id here and a matching field.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from Hilt's lifecycle module with no arguments. The DoubleCheck
          // wrapper in initialize is what makes it one per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root of the graph and owner of every app-wide binding. Forty of its provider fields share one
   * SwitchingProvider class keyed by ids 0 to 39; the forty-first, unityAnalyticsManagerProvider,
   * uses its own factory. Every one is wrapped in DoubleCheck, so each singleton is built on first
   * get() and reused afterwards from any thread. The private methods return use cases without a
   * scope, rebuilt on every call.
   */
  private static final class SingletonCImpl extends IxteFenApp_HiltComponents.SingletonC {
    /**
     * The only module instance the graph holds. Every binding that needs a Context gets the
     * application context through ApplicationContextModule_ProvideContextFactory, never an
     * Activity.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each provider field below is assigned exactly once, in initialize(). Their declaration order
     * does not follow the SwitchingProvider ids: for example, this field uses id 1 and the next
     * one uses id 0.
     */
    private Provider<AppSettingsRepository> provideAppSettingsRepositoryProvider;

    private Provider<ContentVersionRepository> provideContentVersionRepositoryProvider;

    private Provider<ContentVersionDtoMapper> contentVersionDtoMapperProvider;

    /**
     * Two CoroutineDispatcher providers exist: this default one (id 4) and
     * provideIoDispatcherProvider (id 34). They share a type, so only the field name decides which
     * dispatcher a consumer gets.
     */
    private Provider<CoroutineDispatcher> provideDefaultDispatcherProvider;

    private Provider<CoroutineScope> provideAppCoroutineScopeProvider;

    private Provider<SubscriptionsRepository> provideSubscriptionsRepositoryProvider;

    private Provider<CommonParseDtoMapper> commonParseDtoMapperProvider;

    private Provider<AnatomySystemDtoMapper> anatomySystemDtoMapperProvider;

    private Provider<ParseExceptionToFailureMapper> provideParseExceptionMapperProvider;

    private Provider<ContentVersionProvider> provideContentVersionProvider;

    private Provider<RemoteConfigDtoMapper> remoteConfigDtoMapperProvider;

    private Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

    private Provider<UserPreferencesRepository> provideUserPreferencesRepositoryProvider;

    private Provider<AudioPlayer> provideAudioPlayerProvider;

    private Provider<UnityBottomSheetManager> unityBottomSheetManagerProvider;

    private Provider<UnityAnalyticsManager> unityAnalyticsManagerProvider;

    /**
     * A single Cicerone (id 18) from which both NavigatorHolder (id 17) and Router (id 19) are
     * derived, so the holder and the router always come from the same Cicerone instance.
     */
    private Provider<Cicerone<Router>> provideCiceroneProvider;

    private Provider<NavigatorHolder> provideNavigatorHolderProvider;

    private Provider<Router> provideRouterProvider;

    private Provider<OkHttpClient> getClientProvider;

    /**
     * Two Retrofit singletons exist. This one (id 22) backs IntegrityApi, and getRetrofitProvider
     * (id 39) backs VimeoVideoApi; both are built on the one OkHttpClient (id 23).
     */
    private Provider<Retrofit> getIntegrityRetrofitProvider;

    private Provider<IntegrityApi> provideIntegrityApiProvider;

    private Provider<SafeLogoutUseCase> provideSafeLogoutUseCaseProvider;

    private Provider<DeviceIntegrityManager> provideIntegrityManagerProvider;

    private Provider<FailureToTextMapper> provideFailureToTextMapperProvider;

    private Provider<ArticleDtoMapper> articleDtoMapperProvider;

    private Provider<SystemSectionDtoMapper> systemSectionDtoMapperProvider;

    private Provider<SystemSubsectionDtoMapper> systemSubsectionDtoMapperProvider;

    private Provider<AtlasArticleDtoMapper> atlasArticleDtoMapperProvider;

    private Provider<AppNotificationsRepository> provideAppNotificationsRepositoryProvider;

    private Provider<AppNotificationsProvider> provideAppNotificationsProvider;

    private Provider<TextQuestionDtoMapper> textQuestionDtoMapperProvider;

    private Provider<VideoLessonDtoMapper> videoLessonDtoMapperProvider;

    private Provider<CoroutineDispatcher> provideIoDispatcherProvider;

    private Provider<TextQuestionSectionDtoMapper> textQuestionSectionDtoMapperProvider;

    private Provider<AnswerNotificationScheduler> provideAnswerNotificationSchedulerProvider;

    private Provider<Retrofit> getRetrofitProvider;

    private Provider<VimeoVideoApi> provideVimeoVideoApiProvider;

    private Provider<VimeoVideoRepository> getVimeoRepositoryProvider;

    /**
     * No binding object is created during construction. initialize only wraps providers, so the
     * first real work happens on the first get() of some provider.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * A new use case is built for each injection of IxteFenApp. It runs on the scoped
     * application coroutine scope, so its work outlives any screen.
     */
    private UpdateContentVersionUseCase updateContentVersionUseCase() {
      // The app coroutine scope passed here is itself built from the default dispatcher, because
      // case 3 reads id 4. The first injection therefore creates both if they do not exist yet.
      return new UpdateContentVersionUseCase(provideContentVersionRepositoryProvider.get(), contentVersionDtoMapperProvider.get(), provideAppCoroutineScopeProvider.get());
    }

    /**
     * Wraps the SubscriptionsRepository singleton. IxteFenApp receives both this use case and the
     * repository itself, and the two refer to one repository instance.
     */
    private GetSubscriptionPlansUseCase getSubscriptionPlansUseCase() {
      return new GetSubscriptionPlansUseCase(provideSubscriptionsRepositoryProvider.get());
    }

    /**
     * New on every call. Its anatomy-system mapper is built on the shared CommonParseDtoMapper,
     * like the other provider-built content mappers; only ContentVersionDtoMapper and
     * RemoteConfigDtoMapper take no arguments.
     */
    private GetAnatomySystemsUseCase getAnatomySystemsUseCase() {
      return new GetAnatomySystemsUseCase(anatomySystemDtoMapperProvider.get(), provideParseExceptionMapperProvider.get(), provideContentVersionProvider.get(), provideDefaultDispatcherProvider.get());
    }

    /**
     * Each call creates a new GetCurrentUserUseCase and a new GetAnatomySystemsUseCase, so no two
     * callers share an anatomy-system lookup object. Both child components and
     * getUserSubscriptionUseCase call this method.
     */
    private GetCurrentAnatomySystemUseCase getCurrentAnatomySystemUseCase() {
      return new GetCurrentAnatomySystemUseCase(new GetCurrentUserUseCase(), getAnatomySystemsUseCase(), provideParseExceptionMapperProvider.get());
    }

    /**
     * Rebuilt per call. Every OtherPaymentMethodUseCase and every VideoLessonViewModel receives
     * its own instance.
     */
    private ServerInfoUseCase serverInfoUseCase() {
      return new ServerInfoUseCase(provideDefaultDispatcherProvider.get(), provideParseExceptionMapperProvider.get());
    }

    /**
     * Wraps the FirebaseAnalytics singleton (id 13). Only the AnalyticsTracker case calls it, and
     * that case runs once under DoubleCheck, so one FirebaseTracker ends up held inside the
     * tracker singleton.
     */
    private FirebaseTracker firebaseTracker() {
      return new FirebaseTracker(provideFirebaseAnalyticsProvider.get());
    }

    private OtherPaymentMethodUseCase otherPaymentMethodUseCase() {
      // Takes twelve arguments: the application context, the default dispatcher, a new
      // GetCurrentUserUseCase, the remote-config singleton, a new ServerInfoUseCase, the
      // subscriptions repository, the content-version provider, three new payment mappers, the
      // parse-exception mapper and the tracker. Each call builds a full new set of the pieces that
      // are not singletons.
      return new OtherPaymentMethodUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideDefaultDispatcherProvider.get(), new GetCurrentUserUseCase(), getRemoteConfigUseCaseProvider.get(), serverInfoUseCase(), provideSubscriptionsRepositoryProvider.get(), provideContentVersionProvider.get(), new PaymentStatusDtoMapper(), new UserPaymentInfoMapper(), new PaidPlanMapper(), provideParseExceptionMapperProvider.get(), provideAnalyticsTrackerProvider.get());
    }

    /**
     * Implements the SingletonC accessor, so callers outside injection can obtain one too. Every
     * call assembles new anatomy-system, payment and Android-filter use cases, so no two callers
     * share any of these objects.
     */
    @Override
    public GetUserSubscriptionUseCase getUserSubscriptionUseCase() {
      return new GetUserSubscriptionUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideDefaultDispatcherProvider.get(), getCurrentAnatomySystemUseCase(), otherPaymentMethodUseCase(), androidFilterUseCase());
    }

    private AndroidFilterUseCase androidFilterUseCase() {
      return new AndroidFilterUseCase(provideDefaultDispatcherProvider.get());
    }

    /**
     * Called both by the DeviceIntegrityManager case and by IntegrityTestFragment injection. Each
     * gets its own use case over the same IntegrityApi.
     */
    private IntegrityUseCase integrityUseCase() {
      return new IntegrityUseCase(provideIntegrityApiProvider.get());
    }

    /**
     * Only wraps providers; none is invoked here, and SwitchingProvider-based fields can be
     * assigned in any order because get() reads them through singletonCImpl when it is called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideAppSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppSettingsRepository>(singletonCImpl, 1));
      this.provideContentVersionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ContentVersionRepository>(singletonCImpl, 0));
      this.contentVersionDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<ContentVersionDtoMapper>(singletonCImpl, 2));
      this.provideDefaultDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 4));
      this.provideAppCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 3));
      this.provideSubscriptionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionsRepository>(singletonCImpl, 5));
      this.commonParseDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<CommonParseDtoMapper>(singletonCImpl, 7));
      this.anatomySystemDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<AnatomySystemDtoMapper>(singletonCImpl, 6));
      this.provideParseExceptionMapperProvider = DoubleCheck.provider(new SwitchingProvider<ParseExceptionToFailureMapper>(singletonCImpl, 8));
      // First get() traced: id 9 asks for the ContentVersionRepository (id 0), which asks for
      // AppSettingsRepository (id 1), which needs only the application context. After that, all
      // three return their cached objects.
      this.provideContentVersionProvider = DoubleCheck.provider(new SwitchingProvider<ContentVersionProvider>(singletonCImpl, 9));
      this.remoteConfigDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigDtoMapper>(singletonCImpl, 11));
      this.getRemoteConfigUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetRemoteConfigUseCase>(singletonCImpl, 10));
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 13));
      // The tracker (id 12) pulls FirebaseAnalytics (id 13) through firebaseTracker(), and an
      // AppMetricaTracker is created inline in the same case.
      this.provideAnalyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsTracker>(singletonCImpl, 12));
      this.provideUserPreferencesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserPreferencesRepository>(singletonCImpl, 15));
      this.provideAudioPlayerProvider = DoubleCheck.provider(new SwitchingProvider<AudioPlayer>(singletonCImpl, 16));
      // Exposed through bottomSheetManager(). Its first get() also creates the preferences
      // repository, the audio player and the tracker if they do not exist yet.
      this.unityBottomSheetManagerProvider = DoubleCheck.provider(new SwitchingProvider<UnityBottomSheetManager>(singletonCImpl, 14));
      // Must stay after the tracker assignment. UnityAnalyticsManager_Factory.create receives the
      // provideAnalyticsTrackerProvider field's current value, so moving this line earlier would
      // hand the factory null.
      this.unityAnalyticsManagerProvider = DoubleCheck.provider(UnityAnalyticsManager_Factory.create(provideAnalyticsTrackerProvider));
      this.provideCiceroneProvider = DoubleCheck.provider(new SwitchingProvider<Cicerone<Router>>(singletonCImpl, 18));
      this.provideNavigatorHolderProvider = DoubleCheck.provider(new SwitchingProvider<NavigatorHolder>(singletonCImpl, 17));
      this.provideRouterProvider = DoubleCheck.provider(new SwitchingProvider<Router>(singletonCImpl, 19));
      this.getClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 23));
      this.getIntegrityRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 22));
      this.provideIntegrityApiProvider = DoubleCheck.provider(new SwitchingProvider<IntegrityApi>(singletonCImpl, 21));
      this.provideSafeLogoutUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SafeLogoutUseCase>(singletonCImpl, 24));
      // First get() resolves id 24 for SafeLogoutUseCase and, through integrityUseCase(), the
      // chain 21, 22, 23: the IntegrityApi, the integrity Retrofit and the shared HTTP client.
      this.provideIntegrityManagerProvider = DoubleCheck.provider(new SwitchingProvider<DeviceIntegrityManager>(singletonCImpl, 20));
      this.provideFailureToTextMapperProvider = DoubleCheck.provider(new SwitchingProvider<FailureToTextMapper>(singletonCImpl, 25));
      this.articleDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<ArticleDtoMapper>(singletonCImpl, 26));
      this.systemSectionDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<SystemSectionDtoMapper>(singletonCImpl, 27));
      this.systemSubsectionDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<SystemSubsectionDtoMapper>(singletonCImpl, 28));
      this.atlasArticleDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<AtlasArticleDtoMapper>(singletonCImpl, 29));
      this.provideAppNotificationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppNotificationsRepository>(singletonCImpl, 30));
      this.provideAppNotificationsProvider = DoubleCheck.provider(new SwitchingProvider<AppNotificationsProvider>(singletonCImpl, 31));
      this.textQuestionDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<TextQuestionDtoMapper>(singletonCImpl, 32));
      this.videoLessonDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<VideoLessonDtoMapper>(singletonCImpl, 33));
      this.provideIoDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 34));
      this.textQuestionSectionDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<TextQuestionSectionDtoMapper>(singletonCImpl, 35));
      this.provideAnswerNotificationSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<AnswerNotificationScheduler>(singletonCImpl, 36));
      this.getRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 39));
      this.provideVimeoVideoApiProvider = DoubleCheck.provider(new SwitchingProvider<VimeoVideoApi>(singletonCImpl, 38));
      // First get() walks 37, 38, 39, 23: repository, API, main Retrofit, then the client shared
      // with the integrity chain.
      this.getVimeoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VimeoVideoRepository>(singletonCImpl, 37));
    }

    @Override
    public void injectIxteFenApp(IxteFenApp ixteFenApp) {
      injectIxteFenApp2(ixteFenApp);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set, so no value is contributed for this flag.
      return ImmutableSet.<Boolean>of();
    }

    /**
     * A new builder per call. Each build() makes a separate retained component with its own
     * lifecycle.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * These accessors return the cached singletons, so code reaching them outside injection shares
     * the same instances as injected classes.
     */
    @Override
    public UnityBottomSheetManager bottomSheetManager() {
      return unityBottomSheetManagerProvider.get();
    }

    @Override
    public AudioPlayer audioPlayer() {
      return provideAudioPlayerProvider.get();
    }

    @Override
    public UnityAnalyticsManager unityAnalyticsManager() {
      return unityAnalyticsManagerProvider.get();
    }

    /**
     * Sets four fields: a new UpdateContentVersionUseCase, a new GetSubscriptionPlansUseCase, and
     * the SubscriptionsRepository and AppSettingsRepository singletons. The plans use case and the
     * repository field refer to one SubscriptionsRepository instance.
     */
    private IxteFenApp injectIxteFenApp2(IxteFenApp instance) {
      IxteFenApp_MembersInjector.injectUpdateContentVersionUseCase(instance, updateContentVersionUseCase());
      IxteFenApp_MembersInjector.injectGetSubscriptionPlansUseCase(instance, getSubscriptionPlansUseCase());
      IxteFenApp_MembersInjector.injectSubscriptionsRepository(instance, provideSubscriptionsRepositoryProvider.get());
      IxteFenApp_MembersInjector.injectAppSettingsRepository(instance, provideAppSettingsRepositoryProvider.get());
      return instance;
    }

    /**
     * Builds the root's bindings lazily by id. Each case reads other bindings through
     * singletonCImpl's provider fields, so dependencies are resolved and cached on demand; an id
     * outside 0 to 39 throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.ixtefen.domain.contentVersion.ContentVersionRepository 
          return (T) AppModule_ProvideContentVersionRepositoryFactory.provideContentVersionRepository(singletonCImpl.provideAppSettingsRepositoryProvider.get());

          case 1: // ru.ixtefen.utils.appSettings.AppSettingsRepository 
          // Needs nothing but the application context, so it sits at the bottom of the
          // content-version, remote-config and answer-notification chains.
          return (T) AppModule_ProvideAppSettingsRepositoryFactory.provideAppSettingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // ru.ixtefen.network.ContentVersionDtoMapper 
          return (T) new ContentVersionDtoMapper();

          case 3: // kotlinx.coroutines.CoroutineScope 
          // Reads the default dispatcher (id 4), so creating the app scope also creates that
          // dispatcher if needed.
          return (T) AppModule_ProvideAppCoroutineScopeFactory.provideAppCoroutineScope(singletonCImpl.provideDefaultDispatcherProvider.get());

          case 4: // kotlinx.coroutines.CoroutineDispatcher 
          return (T) AppModule_ProvideDefaultDispatcherFactory.provideDefaultDispatcher();

          case 5: // ru.ixtefen.usecase.subscription.SubscriptionsRepository 
          return (T) AppModule_ProvideSubscriptionsRepositoryFactory.provideSubscriptionsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // ru.ixtefen.network.AnatomySystemDtoMapper 
          return (T) new AnatomySystemDtoMapper(singletonCImpl.commonParseDtoMapperProvider.get());

          case 7: // ru.ixtefen.network.CommonParseDtoMapper 
          return (T) new CommonParseDtoMapper();

          case 8: // ru.ixtefen.core.ParseExceptionToFailureMapper 
          return (T) AppModule_ProvideParseExceptionMapperFactory.provideParseExceptionMapper();

          case 9: // ru.ixtefen.domain.contentVersion.ContentVersionProvider 
          return (T) AppModule_ProvideContentVersionProviderFactory.provideContentVersionProvider(singletonCImpl.provideContentVersionRepositoryProvider.get());

          case 10: // ru.ixtefen.usecase.GetRemoteConfigUseCase 
          return (T) new GetRemoteConfigUseCase(singletonCImpl.remoteConfigDtoMapperProvider.get(), singletonCImpl.provideAppSettingsRepositoryProvider.get(), singletonCImpl.provideDefaultDispatcherProvider.get());

          case 11: // ru.ixtefen.network.RemoteConfigDtoMapper 
          return (T) new RemoteConfigDtoMapper();

          case 12: // ru.ixtefen.analytics.AnalyticsTracker 
          // Both trackers are handed to AppModule's provideAnalyticsTracker. The AppMetricaTracker
          // is constructed here with no arguments, and this case runs once.
          return (T) AppModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(new AppMetricaTracker(), singletonCImpl.firebaseTracker());

          case 13: // com.google.firebase.analytics.FirebaseAnalytics 
          return (T) AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // ru.ixtefen.ui.unity.UnityBottomSheetManager 
          return (T) new UnityBottomSheetManager(singletonCImpl.provideUserPreferencesRepositoryProvider.get(), singletonCImpl.provideAudioPlayerProvider.get(), singletonCImpl.provideAnalyticsTrackerProvider.get());

          case 15: // ru.ixtefen.utils.userPreferences.UserPreferencesRepository 
          return (T) AppModule_ProvideUserPreferencesRepositoryFactory.provideUserPreferencesRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 16: // ru.ixtefen.utils.audio.AudioPlayer 
          return (T) AppModule_ProvideAudioPlayerFactory.provideAudioPlayer(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 17: // com.github.terrakok.cicerone.NavigatorHolder 
          // NavigatorHolder and Router (id 19) both read the same cached Cicerone, so they always
          // belong together.
          return (T) AppModule_ProvideNavigatorHolderFactory.provideNavigatorHolder(singletonCImpl.provideCiceroneProvider.get());

          case 18: // com.github.terrakok.cicerone.Cicerone<com.github.terrakok.cicerone.Router> 
          return (T) AppModule_ProvideCiceroneFactory.provideCicerone();

          case 19: // com.github.terrakok.cicerone.Router 
          return (T) AppModule_ProvideRouterFactory.provideRouter(singletonCImpl.provideCiceroneProvider.get());

          case 20: // ru.ixtefen.integrity.DeviceIntegrityManager 
          // integrityUseCase() builds a new IntegrityUseCase here. Because this case runs once
          // under DoubleCheck, the manager keeps that single instance for the root component's
          // life.
          return (T) AppModule_ProvideIntegrityManagerFactory.provideIntegrityManager(singletonCImpl.integrityUseCase(), singletonCImpl.provideSafeLogoutUseCaseProvider.get());

          case 21: // ru.ixtefen.api.IntegrityApi 
          return (T) AppModule_ProvideIntegrityApiFactory.provideIntegrityApi(singletonCImpl.getIntegrityRetrofitProvider.get());

          case 22: // retrofit2.Retrofit 
          // Both Retrofit cases (22 and 39) pass the same OkHttpClient singleton; they differ only
          // in which AppModule method configures them.
          return (T) AppModule_GetIntegrityRetrofitFactory.getIntegrityRetrofit(singletonCImpl.getClientProvider.get());

          case 23: // okhttp3.OkHttpClient 
          return (T) AppModule_GetClientFactory.getClient();

          case 24: // ru.ixtefen.usecase.SafeLogoutUseCase 
          return (T) AppModule_ProvideSafeLogoutUseCaseFactory.provideSafeLogoutUseCase();

          case 25: // ru.ixtefen.ui.core.FailureToTextMapper 
          return (T) AppModule_ProvideFailureToTextMapperFactory.provideFailureToTextMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 26: // ru.ixtefen.network.ArticleDtoMapper 
          return (T) new ArticleDtoMapper(singletonCImpl.commonParseDtoMapperProvider.get());

          case 27: // ru.ixtefen.network.SystemSectionDtoMapper 
          return (T) new SystemSectionDtoMapper(singletonCImpl.commonParseDtoMapperProvider.get());

          case 28: // ru.ixtefen.network.SystemSubsectionDtoMapper 
          return (T) new SystemSubsectionDtoMapper(singletonCImpl.commonParseDtoMapperProvider.get());

          case 29: // ru.ixtefen.network.AtlasArticleDtoMapper 
          return (T) new AtlasArticleDtoMapper(singletonCImpl.commonParseDtoMapperProvider.get());

          case 30: // ru.ixtefen.utils.appNotifications.AppNotificationsRepository 
          // A new AppNotificationsRepositoryImpl is created here. Since id 30 is cached, it
          // becomes the one repository behind AppNotificationsProvider (id 31) and behind every
          // upload, mark-read and watched use case.
          return (T) AppModule_ProvideAppNotificationsRepositoryFactory.provideAppNotificationsRepository(new AppNotificationsRepositoryImpl());

          case 31: // ru.ixtefen.utils.appNotifications.AppNotificationsProvider 
          return (T) AppModule_ProvideAppNotificationsProviderFactory.provideAppNotificationsProvider(singletonCImpl.provideAppNotificationsRepositoryProvider.get());

          case 32: // ru.ixtefen.network.TextQuestionDtoMapper 
          return (T) new TextQuestionDtoMapper(singletonCImpl.commonParseDtoMapperProvider.get());

          case 33: // ru.ixtefen.network.VideoLessonDtoMapper 
          return (T) new VideoLessonDtoMapper(singletonCImpl.commonParseDtoMapperProvider.get());

          case 34: // kotlinx.coroutines.CoroutineDispatcher 
          // Same CoroutineDispatcher type as id 4 but a different AppModule method;
          // LoadStructuresUseCase is the only consumer.
          return (T) AppModule_ProvideIoDispatcherFactory.provideIoDispatcher();

          case 35: // ru.ixtefen.network.TextQuestionSectionDtoMapper 
          return (T) new TextQuestionSectionDtoMapper(singletonCImpl.commonParseDtoMapperProvider.get());

          case 36: // ru.ixtefen.pushNotification.AnswerNotificationScheduler 
          // Takes the application context and the shared AppSettingsRepository; TestViewModel is
          // the only consumer.
          return (T) AppModule_ProvideAnswerNotificationSchedulerFactory.provideAnswerNotificationScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAppSettingsRepositoryProvider.get());

          case 37: // ru.ixtefen.utils.vimeo.VimeoVideoRepository 
          return (T) AppModule_GetVimeoRepositoryFactory.getVimeoRepository(singletonCImpl.provideVimeoVideoApiProvider.get());

          case 38: // ru.ixtefen.api.VimeoVideoApi 
          return (T) AppModule_ProvideVimeoVideoApiFactory.provideVimeoVideoApi(singletonCImpl.getRetrofitProvider.get());

          case 39: // retrofit2.Retrofit 
          return (T) AppModule_GetRetrofitFactory.getRetrofit(singletonCImpl.getClientProvider.get());

          // Unreachable while every id passed in initialize has a case above.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
