/*
 * Signs a new user up to system selection, toggles the Skeleton choice and starts. It then checks
 * that the paywall opens over the dashboard and that the system is saved on the user, the
 * installation and Apphud's user properties.
 */
package ru.ixtefen.onboarding

import android.view.View
import com.apphud.sdk.Apphud
import com.parse.ParseInstallation
import com.parse.ParseUser
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.ixtefen.R
import ru.ixtefen.testing.AppTest
import ru.ixtefen.ui.subscription.SubscriptionFragment

/** The first anatomy system a new user chooses. */
class SelectSystemTest : AppTest() {

    /**
     * Whether the start button in the first window that has one is enabled.
     */
    private fun startEnabled() = windows().firstNotNullOf { it.findViewById<View>(R.id.startButton) }.isEnabled

    @Test
    fun firstChoiceIsSavedAndOpensDashboardWithPaywall() {
        signUpToSystemSelection("sys-${UUID.randomUUID().toString().take(8)}@example.com")
        waitForText("Skeleton")
        // The first tap selects and the second clears, so Start stays disabled until a third tap
        // selects again.
        tap("Skeleton")
        tap("Skeleton")
        assertEquals("a second tap clears the choice", false, startEnabled())
        tap("Skeleton")
        assertEquals(true, startEnabled())
        tap("Start")

        waitUntil(what = "the paywall") { shownFragments.any { it is SubscriptionFragment } }
        val screens = shownFragments.first { it is SubscriptionFragment }.parentFragmentManager
        // One back-stack entry means the paywall was pushed over the dashboard.
        assertEquals("the dashboard beneath the paywall", 1, screens.backStackEntryCount)
        val skeleton = seededSystem().objectId
        assertEquals(skeleton, ParseUser.getCurrentUser().fetch().getParseObject("anatomySystemPointer")?.objectId)
        assertEquals(skeleton, ParseInstallation.getCurrentInstallation().fetch<ParseInstallation>().getParseObject("anatomySystem")?.objectId)
        assertEquals(skeleton, Apphud.userProperties["anatomySystem"])
    }
}
