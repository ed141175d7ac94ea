/*
 * Signs a user up in the local backend, launches the splash screen and follows the activity it
 * starts. It then checks which fragments AppActivity shows: the system picker for a user without a
 * system, or a pushed article above the dashboard.
 */
package ru.ixtefen

import android.content.Intent
import com.parse.ParseObject
import com.parse.ParseQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ixtefen.testing.AppTest
import ru.ixtefen.ui.articles.article.ArticleFragment
import ru.ixtefen.ui.onboarding.splash.SplashActivity
import ru.ixtefen.ui.selectSystem.SelectSystemFragment

/** Issue 8: where AppActivity sends a logged-in user on start. */
class StartRoutingTest : AppTest() {

    @Test
    fun userWithoutSystemIsAskedForOne() {
        acceptPrivacy()
        signUp { put("language", "en") }
        followStarted(launchSplash())
        waitUntil(what = "system selection") { shownFragments.any { it is SelectSystemFragment } }
        val args = shownFragments.first { it is SelectSystemFragment }.requireArguments()
        assertTrue("the onboarding variant, with Start", args.getBoolean("ARGS_IS_ONBOARDING"))
    }

    @Test
    fun pushExtrasOpenTheirScreenOverTheDashboard() {
        signUpReadyUser()
        // Any seeded Description row will do; its objectId is what the push extras carry.
        val description = ParseQuery.getQuery<ParseObject>("Description").first.objectId
        val push = Intent(app, SplashActivity::class.java)
            .putExtra("pushAction", "openDescription").putExtra("descriptionId", description)
        val main = followStarted(launch(SplashActivity::class.java, push))
        assertTrue(main is AppActivity)
        waitUntil(what = "the article") { shownFragments.any { it is ArticleFragment } }
        val article = shownFragments.first { it is ArticleFragment }.requireArguments()
        // The id may sit under any string argument, so the check does not depend on the fragment's
        // argument key.
        assertTrue(article.keySet().any { article.getString(it) == description })
        // One back-stack entry means the article was added above the dashboard rather than in its
        // place.
        assertEquals("the dashboard beneath it", 1, (main as AppActivity).supportFragmentManager.backStackEntryCount)
    }
}
