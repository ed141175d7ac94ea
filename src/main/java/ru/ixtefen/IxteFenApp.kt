/*
 * Sets up the application on each start: crash reporting, logging, copying of bundled assets,
 * notification channels and the Parse backend. The analytics, attribution and billing SDKs start
 * only once the privacy policy has been accepted. onCreate fixes the order: Crashlytics first,
 * then the Timber tree that writes to it, then a blocking geo lookup that picks the Parse server,
 * then initSdks. initSdks passes the Parse user's object ID to Apphud, whose listener feeds
 * product details and placements into injected repositories and writes diagnostic keys to
 * Crashlytics. The class also builds Coil's image loader with memory and disk caches.
 */
package ru.ixtefen

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.memory.MemoryCache
import coil.util.Logger
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.apphud.sdk.Apphud
import com.apphud.sdk.ApphudAttributionData
import com.apphud.sdk.ApphudAttributionProvider
import com.apphud.sdk.ApphudListener
import com.apphud.sdk.client.ApiClient
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudPlacement
import com.apphud.sdk.domain.ApphudUser
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.Utility
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.Parse
import com.parse.ParseInstallation
import com.parse.ParseUser
import dagger.hilt.android.HiltAndroidApp
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.json.JSONObject
import ru.ixtefen.logs.CrashlyticsTree
import ru.ixtefen.pad.PadCopyHelper
import ru.ixtefen.ui.onboarding.splash.SplashActivity
import ru.ixtefen.usecase.GeoLocationService
import ru.ixtefen.usecase.UpdateContentVersionUseCase
import ru.ixtefen.usecase.subscription.GetSubscriptionPlansUseCase
import ru.ixtefen.usecase.subscription.SubscriptionsRepository
import ru.ixtefen.usecase.user.UserIdStorage
import ru.ixtefen.utils.AppUtils
import ru.ixtefen.utils.GeoDataStorage
import ru.ixtefen.utils.appSettings.AppSettingsRepository
import timber.log.Timber

@HiltAndroidApp
class IxteFenApp : Hilt_IxteFenApp(), ImageLoaderFactory {

    /**
     * Hilt fills these fields when super.onCreate runs, so nothing may read them before that call.
     * The static helpers in the companion object reach them by casting the Application.
     */
    @Inject
    lateinit var appSettingsRepository: AppSettingsRepository
    @Inject
    lateinit var updateContentVersionUseCase: UpdateContentVersionUseCase
    @Inject
    lateinit var subscriptionsRepository: SubscriptionsRepository
    @Inject
    lateinit var getSubscriptionPlansUseCase: GetSubscriptionPlansUseCase

    /**
     * Only initFirebaseServices sets this field. initTimber and initParse read it, so both must
     * run after it or the lateinit access throws.
     */
    private lateinit var firebaseCrashlytics: FirebaseCrashlytics

    override fun onCreate() {
        super.onCreate()

        initFirebaseServices()
        initTimber()

        // Опционально копируем модельные бандлы, если нужно; ошибки игнорируются
        runCatching {
            // Both copies share one runCatching. If the model copy throws, the texture copy is
            // skipped for this launch and the exception is swallowed.
            PadCopyHelper.copyEncryptedModelsIfNeeded(this)
            // Текстуры из PAD-пака
            PadCopyHelper.copyTexturesBundleIfNeeded(this)
        }

        registerNotificationChannels()

        // runBlocking makes onCreate wait until the geo request finishes. If the response is null
        // or has no apiUrl, the server URL from resources is used instead.
        val geoDataResponse = runBlocking {
            GeoLocationService.fetchGeoData()
        }
        val serverUrl = geoDataResponse?.apiUrl ?: getString(R.string.back4app_server_url)
        // Parse is configured on every launch, even before privacy acceptance, because initParse
        // later uses ParseInstallation and ParseUser, which need Parse to be initialized first.
        configureParse(serverUrl)

        // Until the policy is accepted, no third-party SDK starts and the launch is not recorded.
        // initSdks is public in the companion object and takes the Application as an argument.
        if (appSettingsRepository.isPrivacyPolicyAccepted) {
            initSdks(this@IxteFenApp)
            // This runs after initSdks, so the isFirstLaunch check in initParse sees the state from
            // before this launch is recorded. Launches before the privacy policy is accepted are not
            // recorded, so the first launch after acceptance still saves the installation.
            appSettingsRepository.setAppIsLaunched()
        }
    }

    /**
     * The app ID and client key come from string resources, so only the server URL can differ
     * between launches.
     */
    private fun configureParse(serverUrl: String) {
        Parse.initialize(
            Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.back4app_app_id))
                .clientKey(getString(R.string.back4app_client_key))
                .server(serverUrl)
                .enableLocalDataStore()
                .build(),
        )
        Timber.d("Parse initialized with server URL: $serverUrl")
    }

    private fun initFirebaseServices() {
        FirebaseApp.initializeApp(this)
        firebaseCrashlytics = FirebaseCrashlytics.getInstance().apply {
            setCrashlyticsCollectionEnabled(true)
        }
        // The installer package is added as a custom key only when AppUtils returns a name. A null
        // result leaves the key unset.
        AppUtils.getInstallingPackageName(this@IxteFenApp)?.let {
            firebaseCrashlytics.setCustomKey("InstallerPackage", it)
        }
    }

    private fun initTimber() {
        // From here on, Timber calls are routed to CrashlyticsTree, which holds the instance
        // created in initFirebaseServices.
        Timber.plant(CrashlyticsTree(firebaseCrashlytics))
    }

    /**
     * Both channel IDs come from resources. Creating a channel whose ID already exists does not
     * reset settings the user has changed, so calling this on every launch keeps existing channels
     * as they are.
     */
    private fun registerNotificationChannels() {
        val primaryNotificationChannel = NotificationChannel(
            getString(R.string.notification_channel_main_id),
            getString(R.string.notification_channel_main_name),
            NotificationManager.IMPORTANCE_HIGH,
        )
        val secondaryNotificationChannel = NotificationChannel(
            getString(R.string.notification_channel_answer_id),
            getString(R.string.notification_channel_answer_name),

            NotificationManager.IMPORTANCE_DEFAULT,
        )
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(
            primaryNotificationChannel,
        )
        notificationManager.createNotificationChannel(
            secondaryNotificationChannel,
        )
    }

    /**
     * Coil calls this factory for its singleton loader. maxSizePercent(0.25) lets the memory cache
     * use a quarter of the memory Coil treats as available. The OkHttp disk cache lives in
     * cacheDir/image_http_cache, capped at 50 × 1024 × 1024 = 52,428,800 bytes.
     */
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(applicationContext)
            .memoryCache {
                MemoryCache.Builder(applicationContext)
                    .maxSizePercent(0.25)
                    .build()
            }
            .crossfade(true)
            .allowHardware(true)
            .allowRgb565(true)
            .okHttpClient {
                OkHttpClient.Builder()
                    .cache(
                        Cache(
                            directory = applicationContext.cacheDir.resolve("image_http_cache"),
                            maxSize = 50L * 1024L * 1024L
                        )
                    )
                    .build()
            }
            // Логгер Coil, который ничего не выводит
            .logger(object : Logger {
                // The level always reads 0 and assignments are dropped, so nothing can raise it.
                // log discards every message.
                override var level: Int
                    get() = 0
                    set(value) {}

                override fun log(tag: String, priority: Int, message: String?, throwable: Throwable?) {
                }
            })
            .build()

    companion object {
        // The order matters here. initParse supplies the user ID that Apphud.start needs, and
        // finishInitialization uses both the Facebook SDK and a started Apphud. Parse must already
        // be configured, as onCreate does before calling this.
        fun initSdks(application: Application) {
            val userId = initParse(application)
            initAppHud(application, userId)
            initAppMetrica(application)
            initFacebook(application)
            finishInitialization(application)
        }

        private fun finishInitialization(application: Application) {
            // The Facebook SDK writes the extended device info into a JSON object under the
            // "extinfo" key. That value and the anonymous device GUID are then sent to Apphud as
            // Facebook attribution, with the GUID as the identifier.
            val jsonObject = JSONObject()
            Utility.setAppEventExtendedDeviceInfoParameters(jsonObject, application)
            val extInfo = jsonObject.get("extinfo")
            val anonymousDeviceGuid = AppEventsLogger.getAnonymousAppDeviceGUID(application)
            val attributionData = mapOf(
                "fb_anon_id" to anonymousDeviceGuid,
                "extinfo" to extInfo
            )
            Apphud.setAttribution(
                data = ApphudAttributionData(attributionData),
                provider = ApphudAttributionProvider.FACEBOOK,
                identifier = anonymousDeviceGuid
            )
        }

        private fun initParse(application: Application): String? {
            // The cast throws ClassCastException for any Application other than IxteFenApp. It
            // also needs onCreate to have set firebaseCrashlytics.
            val ixteFenApp = application as IxteFenApp

            if (ixteFenApp.appSettingsRepository.isFirstLaunch) {
                // saveInBackground returns at once and writes the installation asynchronously.
                ParseInstallation.getCurrentInstallation().saveInBackground()
            }
            // This call runs on every accepted launch, not only the first one.
            ixteFenApp.updateContentVersionUseCase.updateContentVersion()

            // runCatching turns any exception from ParseUser into null. With no user, Crashlytics
            // and UserIdStorage get no ID and Apphud starts with a null user ID.
            val userId = runCatching { ParseUser.getCurrentUser()?.objectId }.getOrNull()
            userId?.let { anonymousId ->
                ixteFenApp.firebaseCrashlytics.setUserId(anonymousId)
                UserIdStorage.userId = anonymousId
            }
            return userId
        }

        private fun initAppHud(application: Application, userId: String?) {
            val ixteFenApp = application as IxteFenApp

            // This reads the stored geo data, not the local value fetched in onCreate. When it is
            // null or its country is not "ru" (case-insensitive), the default Apphud host is kept.
            // The host must be set before Apphud.start.
            val geoDataResponse = GeoDataStorage.geoDataResponse
            if (geoDataResponse?.country?.lowercase() == "ru") {
                ApiClient.setHost("https://apphudapi.ru")
            }
            // The user ID is the Parse object ID, so Apphud and Crashlytics share one identifier
            // when a Parse user exists.
            Apphud.start(
                context = application,
                apiKey = application.getString(R.string.app_hud_api_key),
                userId = userId,
            )
            Apphud.setListener(
                object : ApphudListener {
                    override fun apphudFetchProductDetails(productDetails: List<ProductDetails>) {
                        Timber.d("AppHud: got skudetails: $productDetails")
                        // The repository is updated outside runCatching, so an exception from it
                        // propagates. Only the Crashlytics counter is guarded.
                        ixteFenApp.subscriptionsRepository.setAvailablePlans(productDetails)

                        // Счётчик для быстрого просмотра в Crashlytics
                        runCatching {
                            FirebaseCrashlytics.getInstance().setCustomKey(
                                "apphud_product_details_count",
                                productDetails.size,
                            )
                        }
                    }

                    override fun paywallsDidFullyLoad(paywalls: List<ApphudPaywall>) {
                        Timber.d("AppHud: got paywalls: $paywalls")

                        // Диагностика: продукты и продукты без деталей
                        runCatching {
                            FirebaseCrashlytics.getInstance().setCustomKey(
                                "apphud_paywalls_count",
                                paywalls.size,
                            )

                            // flatMap does not remove duplicates, so a product on two paywalls is
                            // counted twice. Example: paywalls with 3 and 2 products, one of them
                            // without details, give products_count 5, missing_details 1 and four
                            // IDs.
                            val products = paywalls.flatMap { it.products.orEmpty() }
                            val productIds = products.mapNotNull { product -> product.productDetails?.productId }

                            FirebaseCrashlytics.getInstance().setCustomKey(
                                "apphud_products_count",
                                products.size,
                            )

                            FirebaseCrashlytics.getInstance().setCustomKey(
                                "apphud_products_missing_details",
                                products.count { it.productDetails == null },
                            )

                            // Список идентификаторов продуктов
                            val productsCsv = productIds.joinToString(",").take(450) // ограничение длины
                            // take(450) keeps the first 450 characters, which can cut an ID in
                            // half. Example: 40 fifteen-character IDs plus 39 commas make 639
                            // characters, of which 450 are kept. If any setCustomKey in this block
                            // throws, the keys after it are skipped.
                            FirebaseCrashlytics.getInstance().setCustomKey(
                                "apphud_product_ids",
                                productsCsv,
                            )
                        }

                        // Лог по каждому paywall
                        paywalls.forEachIndexed { idx, pw ->
                            val pwProducts = pw.products.orEmpty()
                            // Example log line: the paywall at index 1 with 2 products, one
                            // lacking details, prints products=2, missingDetails=1 and a single
                            // ID.
                            val ids = pwProducts.mapNotNull { it.productDetails?.productId }
                            Timber.d(
                                "AppHud: paywall[%d] products=%d, missingDetails=%d, productIds=%s",
                                idx,
                                pwProducts.size,
                                pwProducts.count { it.productDetails == null },
                                ids.joinToString(","),
                            )
                        }
                    }

                    override fun placementsDidFullyLoad(placements: List<ApphudPlacement>) {
                        // Placements reach the use case outside runCatching, before the
                        // diagnostics run.
                        ixteFenApp.getSubscriptionPlansUseCase.updatePlacements(placements)

                        // Диагностика по placements
                        runCatching {
                            FirebaseCrashlytics.getInstance().setCustomKey(
                                "apphud_placements_count",
                                placements.size,
                            )

                            // Placements without an identifier are left out of this list, but the
                            // loop below still logs them as "<no_id>".
                            val ids = placements.mapNotNull { it.identifier }
                            FirebaseCrashlytics.getInstance().setCustomKey(
                                "apphud_placement_ids",
                                ids.joinToString(",").take(450),
                            )
                        }

                        placements.forEach { placement ->
                            val id = placement.identifier ?: "<no_id>"
                            val paywall = placement.paywall
                            // A placement without a paywall is logged with zero products and an
                            // empty ID list.
                            val products = paywall?.products.orEmpty()
                            val productIds = products.mapNotNull { it.productDetails?.productId }

                            Timber.d(
                                "AppHud: placement id=%s, products=%d, missingDetails=%d, productIds=%s",
                                id,
                                products.size,
                                products.count { it.productDetails == null },
                                productIds.joinToString(","),
                            )
                        }
                    }

                    override fun userDidLoad(user: ApphudUser) {
                        // Only Crashlytics keys are written here, and any failure is swallowed.
                        // Example: an inactive subscription plus an active "forever_subscription"
                        // purchase gives is_subscribed true. No subscription and no purchase give
                        // subs_status "none" and false for the other three keys.
                        runCatching {
                            // Доступ/entitlements
                            val isForever = Apphud.isNonRenewingPurchaseActive("forever_subscription")
                            val sub = Apphud.subscription()
                            val isAnySubActive = sub?.isActive == true
                            val finalAccess = isAnySubActive || isForever

                            // Основные поля подписки
                            FirebaseCrashlytics.getInstance().setCustomKey(
                                "subs_status",
                                sub?.status?.toString() ?: "none"
                            )
                            FirebaseCrashlytics.getInstance().setCustomKey(
                                "subs_autorenew",
                                sub?.isAutoRenewEnabled == true
                            )
                            // The status's string form is compared with "TRIAL". Any other status,
                            // or no subscription at all, records false.
                            FirebaseCrashlytics.getInstance().setCustomKey(
                                "subs_trial",
                                sub?.status?.toString() == "TRIAL"
                            )
                            FirebaseCrashlytics.getInstance().setCustomKey("is_subscribed", finalAccess)
                        }
                    }

                    // This listener ignores purchases and user ID changes.
                    override fun apphudDidReceivePurchase(purchase: Purchase) = Unit

                    override fun apphudDidChangeUserID(userId: String) {
                    }
                },
            )
        }

        private fun initFacebook(application: Application) {
            // sdkInitialize must come before activateApp, and both must come before
            // finishInitialization reads the anonymous GUID.
            FacebookSdk.sdkInitialize(application)
            AppEventsLogger.activateApp(application)
        }

        private fun initAppMetrica(application: Application) {
            // The API key comes from resources. Activity auto-tracking is enabled only after
            // activate has run.
            val configuration = AppMetricaConfig
                .newConfigBuilder(application.getString(R.string.app_metrica_api_key))
                .build()

            AppMetrica.activate(application, configuration)
            AppMetrica.enableActivityAutoTracking(application)
        }

        fun restartTheApp(activity: Activity) {
            // FLAG_ACTIVITY_NEW_TASK is added to the intent before the calling activity finishes.
            // Exiting the process then discards in-memory state, such as the SDK setup and the
            // stored user ID, so the next process runs onCreate again from the start.
            val intent = Intent(activity, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            activity.finish()
            Runtime.getRuntime().exit(0)
        }
    }
}
