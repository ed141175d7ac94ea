/*
 * Declares the component types of the app's graph, each tied to a scope annotation: singleton,
 * activity-retained, activity, view model, view, fragment, view-with-fragment and service. Builder
 * entry points link them: SingletonC hands out the builders for ActivityRetainedC and ServiceC,
 * ActivityRetainedC the builder for ActivityC, ActivityC those for FragmentC and ViewC, and
 * FragmentC the one for ViewWithFragmentC. The injector interfaces listed on a component decide
 * which app classes it can fill.
 */
package ru.ixtefen;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import ru.ixtefen.pushNotification.AppFirebaseMessagingService_GeneratedInjector;
import ru.ixtefen.ui.articles.article.ArticleFragment_GeneratedInjector;
import ru.ixtefen.ui.articles.list.ArticlesFragment_GeneratedInjector;
import ru.ixtefen.ui.atlas.articles.AtlasArticlesFragment_GeneratedInjector;
import ru.ixtefen.ui.atlas.articles.AtlasFullScreenFragment_GeneratedInjector;
import ru.ixtefen.ui.atlas.section.AtlasSectionsFragment_GeneratedInjector;
import ru.ixtefen.ui.atlas.subsection.AtlasSubsectionsFragment_GeneratedInjector;
import ru.ixtefen.ui.dashboard.DashboardFragment_GeneratedInjector;
import ru.ixtefen.ui.integrity.IntegrityTestFragment_GeneratedInjector;
import ru.ixtefen.ui.languages.LanguageSelectFragment_GeneratedInjector;
import ru.ixtefen.ui.onboarding.signuplogin.SignupLoginFragment_GeneratedInjector;
import ru.ixtefen.ui.onboarding.splash.SplashActivity_GeneratedInjector;
import ru.ixtefen.ui.onboarding.splash.SplashFragment_GeneratedInjector;
import ru.ixtefen.ui.pdfviewscreen.PdfArticleFragment_GeneratedInjector;
import ru.ixtefen.ui.profile.ProfileFragment_GeneratedInjector;
import ru.ixtefen.ui.search.SearchFragment_GeneratedInjector;
import ru.ixtefen.ui.selectSystem.SelectSystemFragment_GeneratedInjector;
import ru.ixtefen.ui.subscription.SubscriptionFragment_GeneratedInjector;
import ru.ixtefen.ui.test.TestFragment_GeneratedInjector;
import ru.ixtefen.ui.testConfig.TestConfigFragment_GeneratedInjector;
import ru.ixtefen.ui.testSummary.TestSummaryFragment_GeneratedInjector;
import ru.ixtefen.ui.textQuestions.questions.TextQuestionsCardsFragment_GeneratedInjector;
import ru.ixtefen.ui.textQuestions.questions.TextQuestionsFragment_GeneratedInjector;
import ru.ixtefen.ui.textQuestions.section.TextQuestionsSectionsFragment_GeneratedInjector;
import ru.ixtefen.ui.unity.ClickTrackingServiceEntryPoint;
import ru.ixtefen.ui.unity.PaywallActivity_GeneratedInjector;
import ru.ixtefen.ui.unity.UnityBridgeEntryPoint;
import ru.ixtefen.ui.videos.list.VideoLessonsFragment_GeneratedInjector;
import ru.ixtefen.ui.videos.video.VideoActivity_GeneratedInjector;

/**
 * The component types of the app's Hilt graph. Each one extends the runtime's entry points and
 * the generated injectors installed in it; DaggerIxteFenApp_HiltComponents_SingletonC implements
 * them. EntryPoints.get() and the Hilt_ bases cast a component to these interfaces.
 */
public final class IxteFenApp_HiltComponents {
  /**
   * The private constructor means the class is never instantiated; it only groups the nested
   * component types.
   */
  private IxteFenApp_HiltComponents() {
  }

  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      IxteFenApp_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      ClickTrackingServiceEntryPoint,
      UnityBridgeEntryPoint {
  }

  /**
   * Sits between the singleton and activity components, and its scoped bindings are shared by
   * every ActivityC built from it. ActivityComponentManager obtains the builder for ActivityC
   * through ActivityComponentBuilderEntryPoint.
   */
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Each nested Builder extends the runtime's builder interface, so a component manager can
     * create the component without naming its concrete class.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @ActivityScoped
  public abstract static class ActivityC implements AppActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      PaywallActivity_GeneratedInjector,
      VideoActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds view-model-scoped bindings, and HiltViewModelFactory reaches the view model factories
   * through ViewModelFactoriesEntryPoint.
   */
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Fills all 23 fragment injectors listed here, and a fragment whose injector is missing from
   * this list fails the cast from its base class. DefaultViewModelFactories.FragmentEntryPoint
   * supplies each fragment's view model factory, and the ViewWithFragment builder entry point lets
   * views inside a fragment get their own component.
   */
  @FragmentScoped
  public abstract static class FragmentC implements ArticleFragment_GeneratedInjector,
      ArticlesFragment_GeneratedInjector,
      AtlasArticlesFragment_GeneratedInjector,
      AtlasFullScreenFragment_GeneratedInjector,
      AtlasSectionsFragment_GeneratedInjector,
      AtlasSubsectionsFragment_GeneratedInjector,
      DashboardFragment_GeneratedInjector,
      IntegrityTestFragment_GeneratedInjector,
      LanguageSelectFragment_GeneratedInjector,
      SignupLoginFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      PdfArticleFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SelectSystemFragment_GeneratedInjector,
      SubscriptionFragment_GeneratedInjector,
      TestFragment_GeneratedInjector,
      TestConfigFragment_GeneratedInjector,
      TestSummaryFragment_GeneratedInjector,
      TextQuestionsCardsFragment_GeneratedInjector,
      TextQuestionsFragment_GeneratedInjector,
      TextQuestionsSectionsFragment_GeneratedInjector,
      VideoLessonsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Only AppFirebaseMessagingService is injected through this component, and its builder comes
   * from SingletonC's ServiceComponentBuilderEntryPoint.
   */
  @ServiceScoped
  public abstract static class ServiceC implements AppFirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
