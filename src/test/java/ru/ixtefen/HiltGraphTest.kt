package ru.ixtefen

import dagger.hilt.EntryPoints
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.ixtefen.ui.unity.UnityBridgeEntryPoint

/**
 * Starts the manifest's Application (IxteFenApp) and checks that Hilt_IxteFenApp built the
 * singleton component and filled the app's @Inject fields from it.
 */
@RunWith(RobolectricTestRunner::class)
class HiltGraphTest {

    @Test
    fun appFieldsComeFromTheSingletonComponent() {
        val app = RuntimeEnvironment.getApplication() as IxteFenApp
        val component = app.generatedComponent()
        assertTrue(component is IxteFenApp_HiltComponents.SingletonC)

        // lateinit fields: reading one that injection skipped throws
        val settings = app.appSettingsRepository
        val subscriptions = app.subscriptionsRepository
        val contentVersion = app.updateContentVersionUseCase
        val plans = app.getSubscriptionPlansUseCase

        // Injecting again from the same component: scoped bindings come back as the same
        // objects, unscoped use cases as new ones.
        (component as IxteFenApp_GeneratedInjector).injectIxteFenApp(app)
        assertSame(settings, app.appSettingsRepository)
        assertSame(subscriptions, app.subscriptionsRepository)
        assertNotSame(contentVersion, app.updateContentVersionUseCase)
        assertNotSame(plans, app.getSubscriptionPlansUseCase)

        // Entry points reach the same component through the application.
        val bridge = EntryPoints.get(app, UnityBridgeEntryPoint::class.java)
        assertSame(bridge.audioPlayer(), bridge.audioPlayer())
        assertSame(app.generatedComponent(), component)
    }
}
