package ru.ixtefen

import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.ixtefen.testing.AppTest
import ru.ixtefen.usecase.anatomySystem.GetAnatomySystemsUseCase

/** Issue 5: the app's own use case, as the Hilt graph builds it, reads the seeded local backend. */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
class BackendTest : AppTest() {

    @Test
    fun seededSystemsComeThroughTheAppsUseCase() {
        acceptPrivacy()
        val component = (app as GeneratedComponentManager<*>).generatedComponent()
        val useCase = component.javaClass.getDeclaredMethod("getAnatomySystemsUseCase")
            .apply { isAccessible = true }.invoke(component) as GetAnatomySystemsUseCase

        // The content-version answer arrives through the main looper, which the test runs.
        val answer = GlobalScope.async(Dispatchers.IO) { useCase.getSystems() }
        waitUntil(what = "the systems") { answer.isCompleted }
        val systems = answer.getCompleted()

        // The disabled third system is dropped; the order is the server's creation order.
        assertEquals(listOf("Скелет" to true, "Мышцы" to false), systems.map { it.nameRu to it.isFree })
        assertEquals(5, systems.first().countAtlasItems)
    }
}
