/*
 * Wires the app's shared singletons for Hilt. One OkHttpClient feeds two Retrofit instances, told
 * apart by @Named qualifiers, and each instance builds one API interface; the Vimeo API then backs
 * the video repository. The unqualified CoroutineDispatcher is Default and drives the app-wide
 * scope, while IO work has to ask for the "io" name. Several interface bindings hand back an
 * instance they were given, so one object serves more than one type, for example
 * ContentVersionRepository and ContentVersionProvider. A single Cicerone supplies both the Router
 * and the NavigatorHolder.
 */
package ru.ixtefen.di

import android.content.Context

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.analytics.AnalyticsTrackerImpl
import ru.ixtefen.analytics.tracker.AppMetricaTracker
import ru.ixtefen.analytics.tracker.FirebaseTracker
import ru.ixtefen.api.IntegrityApi
import ru.ixtefen.api.VimeoVideoApi
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.domain.contentVersion.ContentVersionProvider
import ru.ixtefen.domain.contentVersion.ContentVersionRepository
import ru.ixtefen.domain.contentVersion.ContentVersionRepositoryImpl
import ru.ixtefen.integrity.DeviceIntegrityManager
import ru.ixtefen.pushNotification.AnswerNotificationScheduler
import ru.ixtefen.pushNotification.AnswerNotificationSchedulerImpl
import ru.ixtefen.ui.core.FailureToTextMapper
import ru.ixtefen.usecase.IntegrityUseCase
import ru.ixtefen.usecase.SafeLogoutUseCase
import ru.ixtefen.usecase.subscription.SubscriptionsRepository
import ru.ixtefen.usecase.subscription.SubscriptionsRepositoryImpl
import ru.ixtefen.utils.appNotifications.AppNotificationsProvider
import ru.ixtefen.utils.appNotifications.AppNotificationsRepository
import ru.ixtefen.utils.appNotifications.AppNotificationsRepositoryImpl
import ru.ixtefen.utils.appSettings.AppSettingsRepository
import ru.ixtefen.utils.appSettings.AppSettingsRepositoryImpl
import ru.ixtefen.utils.audio.AudioPlayer
import ru.ixtefen.utils.audio.CachedAudioPlayer
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository
import ru.ixtefen.utils.userPreferences.UserPreferencesRepositoryImpl
import ru.ixtefen.utils.vimeo.VimeoVideoRepository
import ru.ixtefen.utils.vimeo.VimeoVideoRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun getClient(): OkHttpClient {
        // Both Retrofit instances share this client, so the 10-second read and connect timeouts
        // apply to Vimeo and integrity calls alike; other timeouts keep OkHttp's defaults.
        return OkHttpClient().newBuilder()
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Both Retrofit instances go through this helper, so they differ only in base URL; Retrofit
     * rejects a base URL whose path does not end in a slash.
     */
    private fun buildRetrofit(client:OkHttpClient, baseUrl: String): Retrofit {
        // With the Gson converter, request and response bodies declared in the API interfaces are
        // mapped to and from JSON by a default Gson instance.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }


    @Named("vimeo")
    @Provides
    @Singleton
    fun getRetrofit(client: OkHttpClient): Retrofit {
        return buildRetrofit(client, "https://api.vimeo.com/")
    }

    @Named("integrity")
    @Provides
    @Singleton
    fun getIntegrityRetrofit(client: OkHttpClient): Retrofit {
        // Same client and converter as the Vimeo instance, so relative paths declared in
        // IntegrityApi resolve against this base address instead.
        return buildRetrofit(client, "https://functions.yandexcloud.net/YOUR_FUNCTION_ID/")
    }

    @Provides
    @Singleton
    fun provideVimeoVideoApi(@Named("vimeo") retrofit: Retrofit): VimeoVideoApi =
        retrofit.create(VimeoVideoApi::class.java)

    @Provides
    @Singleton
    fun provideIntegrityApi(@Named("integrity") integrityRetrofit: Retrofit): IntegrityApi =
        integrityRetrofit.create(IntegrityApi::class.java)

    @Provides
    @Singleton
    fun getVimeoRepository(vimeoVideoApi: VimeoVideoApi): VimeoVideoRepository {
        return VimeoVideoRepositoryImpl(vimeoVideoApi)
    }

    /**
     * Any unqualified CoroutineDispatcher injection receives Default, including the app scope
     * below, which makes CPU-bound work the default.
     */
    @Provides
    @Singleton
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Named("io")
    @Provides
    @Singleton
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /** App-scoped CoroutineScope with SupervisorJob */
    @Provides
    @Singleton
    fun provideAppCoroutineScope(defaultDispatcher: CoroutineDispatcher): CoroutineScope {
        // SupervisorJob stops one failed child coroutine from cancelling the scope and its
        // siblings; nothing in this module cancels the scope, so it stays active for the whole
        // process.
        return CoroutineScope(SupervisorJob() + defaultDispatcher)
    }

    /** App Settings */
    @Provides
    @Singleton
    fun provideAppSettingsRepository(
        @ApplicationContext context: Context
    ): AppSettingsRepository = AppSettingsRepositoryImpl(context)

    /** User Preferences */
    @Provides
    @Singleton
    fun provideUserPreferencesRepository(
        @ApplicationContext context: Context
    ): UserPreferencesRepository = UserPreferencesRepositoryImpl(context)

    /** Content Version */
    @Provides
    @Singleton
    fun provideContentVersionRepository(
        appSettingsRepository: AppSettingsRepository
    ): ContentVersionRepository = ContentVersionRepositoryImpl(appSettingsRepository)

    /** Answer Notification Scheduler */
    @Provides
    @Singleton
    fun provideAnswerNotificationScheduler(
        @ApplicationContext context: Context,
        appSettingsRepository: AppSettingsRepository
    ): AnswerNotificationScheduler = AnswerNotificationSchedulerImpl(context, appSettingsRepository)

    /** Content Version Provider */
    @Provides
    @Singleton
    fun provideContentVersionProvider(
        repository: ContentVersionRepository
    ): ContentVersionProvider = repository

    /** Audio Player - CachedAudioPlayer */
    @Provides
    @Singleton
    fun provideAudioPlayer(
        @ApplicationContext context: Context
    ): AudioPlayer = CachedAudioPlayer(context)

    /** Cicerone Navigation */
    @Provides
    @Singleton
    fun provideCicerone(): Cicerone<Router> = Cicerone.create()

    /**
     * Router and NavigatorHolder both come from the same Cicerone, so commands sent through the
     * router reach whichever navigator is currently set on the holder.
     */
    @Provides
    @Singleton
    fun provideRouter(cicerone: Cicerone<Router>): Router = cicerone.router

    @Provides
    @Singleton
    fun provideNavigatorHolder(cicerone: Cicerone<Router>): NavigatorHolder {
        return cicerone.getNavigatorHolder()
    }

    /** Failure mapping & presentation */
    @Provides
    @Singleton
    fun provideParseExceptionMapper(): ParseExceptionToFailureMapper {
        // One stateless mapper instance is shared by every caller that turns parse exceptions into
        // failures.
        return ParseExceptionToFailureMapper()
    }

    /**
     * Built with the application context rather than an activity, so the shared mapper does not
     * hold on to any screen.
     */
    @Provides
    @Singleton
    fun provideFailureToTextMapper(
        @ApplicationContext context: Context
    ): FailureToTextMapper = FailureToTextMapper(context)

    /** Analytics */
    @Provides
    @Singleton
    fun provideFirebaseAnalytics(
        @ApplicationContext context: Context
    ): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Both backend trackers go into one AnalyticsTrackerImpl, and callers see it only as
     * AnalyticsTracker.
     */
    @Provides
    @Singleton
    fun provideAnalyticsTracker(
        appMetricsTracker: AppMetricaTracker,
        firebaseTracker: FirebaseTracker
    ): AnalyticsTracker = AnalyticsTrackerImpl(appMetricsTracker, firebaseTracker)

    /** App Notifications */
    @Provides
    @Singleton
    fun provideAppNotificationsRepository(
        appNotificationsRepositoryImpl: AppNotificationsRepositoryImpl
    ): AppNotificationsRepository = appNotificationsRepositoryImpl

    /**
     * Returns the same object as the repository binding, so anything read through the provider
     * view reflects state changed through the repository.
     */
    @Provides
    @Singleton
    fun provideAppNotificationsProvider(
        repository: AppNotificationsRepository
    ): AppNotificationsProvider = repository

    /** Subscriptions */
    @Provides
    @Singleton
    fun provideSubscriptionsRepository(
        @ApplicationContext context: Context
    ): SubscriptionsRepository = SubscriptionsRepositoryImpl(context)

    /** Security */
    @Provides
    @Singleton
    fun provideSafeLogoutUseCase(): SafeLogoutUseCase = SafeLogoutUseCase()

    /**
     * The manager gets the same SafeLogoutUseCase singleton as every other injection site, so
     * integrity handling and other logout paths share one instance.
     */
    @Provides
    @Singleton
    fun provideIntegrityManager(
        integrityUseCase: IntegrityUseCase,
        safeLogoutUseCase: SafeLogoutUseCase
    ): DeviceIntegrityManager = DeviceIntegrityManager(integrityUseCase, safeLogoutUseCase)
}
