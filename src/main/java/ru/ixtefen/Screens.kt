/*
 * Builds Cicerone FragmentScreen destinations for the app's main screens, one function per screen.
 * Each function captures its arguments in a lambda and returns without creating anything. The
 * fragment is built from those arguments only when Cicerone invokes the lambda, mostly through the
 * fragment's own newInstance factory. The object holds no state, so the functions can be called in
 * any order and any number of times.
 */
package ru.ixtefen

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.ixtefen.domain.ArticlesType
import ru.ixtefen.domain.Language
import ru.ixtefen.ui.articles.article.ArticleFragment
import ru.ixtefen.ui.articles.list.ArticlesFragment
import ru.ixtefen.ui.atlas.articles.AtlasArticlesFragment
import ru.ixtefen.ui.atlas.articles.AtlasFullScreenFragment
import ru.ixtefen.ui.atlas.section.AtlasSectionsFragment
import ru.ixtefen.ui.atlas.subsection.AtlasSubsectionsFragment
import ru.ixtefen.ui.dashboard.DashboardFragment
import ru.ixtefen.ui.integrity.IntegrityTestFragment
import ru.ixtefen.ui.languages.LanguageSelectFragment
import ru.ixtefen.ui.languages.model.LanguageSelectionNavigation
import ru.ixtefen.ui.pdfviewscreen.PdfArticleFragment
import ru.ixtefen.ui.profile.ProfileFragment
import ru.ixtefen.ui.search.SearchFragment
import ru.ixtefen.ui.selectSystem.SelectSystemFragment
import ru.ixtefen.ui.subscription.SubscriptionFragment
import ru.ixtefen.ui.test.TestFragment
import ru.ixtefen.ui.testConfig.TestConfig
import ru.ixtefen.ui.testConfig.TestConfigFragment
import ru.ixtefen.ui.testConfig.TestConfigInitInfo
import ru.ixtefen.ui.testSummary.TestResult
import ru.ixtefen.ui.testSummary.TestSummaryFragment
import ru.ixtefen.ui.textQuestions.questions.TextQuestionsCardsFragment
import ru.ixtefen.ui.textQuestions.questions.TextQuestionsFragment
import ru.ixtefen.ui.textQuestions.section.TextQuestionsSectionsFragment
import ru.ixtefen.ui.videos.list.VideoLessonsFragment

internal object Screens {
    /**
     * Callers without an auth type get an empty string rather than null, so
     * DashboardFragment.newInstance always receives a non-null value.
     */
    fun dashboard(authType: String = "") = FragmentScreen {
        DashboardFragment.newInstance(authType)
    }

    fun selectAnatomySystem(isOnboarding: Boolean) = FragmentScreen {
        SelectSystemFragment.newInstance(isOnboarding)
    }

    fun atlasSection() = FragmentScreen {
        AtlasSectionsFragment.newInstance()
    }

    fun atlasSubsection(
        sectionId: String,
    ) = FragmentScreen {
        AtlasSubsectionsFragment.newInstance(sectionId)
    }

    fun textSection() = FragmentScreen {
        TextQuestionsSectionsFragment.newInstance()
    }

    /**
     * isShowOnlyErrors defaults to false, so textQuestions("s1") opens the full question list for
     * section s1.
     */
    fun textQuestions(
        sectionId: String,
        isShowOnlyErrors: Boolean = false
    ) = FragmentScreen {
        TextQuestionsFragment.newInstance(sectionId, isShowOnlyErrors)
    }

    fun textQuestionsCards(
        sectionId: String
    ) = FragmentScreen {
        TextQuestionsCardsFragment.newInstance(sectionId)
    }

    /**
     * subsectionId may be null. It is forwarded unchanged, so the fragment itself decides how a
     * section without a subsection is shown.
     */
    fun atlasArticles(
        sectionId: String,
        subsectionId: String?,
        isShowOnlyErrors: Boolean = false
    ) = FragmentScreen {
        AtlasArticlesFragment.newInstance(sectionId, subsectionId, isShowOnlyErrors)
    }

    /**
     * numberOfReadArticles is passed straight through with no range check, so a negative or
     * oversized value reaches ArticlesFragment as is.
     */
    fun articles(
        articlesType: ArticlesType,
        numberOfReadArticles: Int
    ) = FragmentScreen {
        ArticlesFragment.newInstance(articlesType, numberOfReadArticles)
    }

    /**
     * language defaults to null, leaving ArticleFragment to pick the language itself.
     */
    fun article(articleId: String, language: Language? = null) = FragmentScreen {
        ArticleFragment.newInstance(articleId, language)
    }

    fun atlasArticleFullScreen(
        sectionId: String,
        subsectionId: String?,
        articleId: String,
        isFromTest: Boolean,
        isShowOnlyErrors: Boolean,
        isShowSingleArticle: Boolean
    ) = FragmentScreen {
        // All six arguments are positional and three are Booleans. A reordering here still
        // compiles but silently swaps meanings, so it must follow the parameter order of
        // AtlasFullScreenFragment.newInstance.
        AtlasFullScreenFragment.newInstance(
            sectionId,
            subsectionId,
            articleId,
            isFromTest,
            isShowOnlyErrors,
            isShowSingleArticle
        )
    }

    // Single article opened from a test, without section context
    fun atlasArticleFullScreen(articleId: String) = FragmentScreen {
        // Maps to sectionId = null, subsectionId = null, articleId, isFromTest = true,
        // isShowOnlyErrors = false, isShowSingleArticle = true. For example,
        // atlasArticleFullScreen("a1") matches the six-argument overload called with (null, null,
        // "a1", true, false, true).
        AtlasFullScreenFragment.newInstance(
            null,
            null,
            articleId,
            true,
            false,
            true
        )
    }

    fun testConfiguration(
        initInfo: TestConfigInitInfo
    ) = FragmentScreen {
        TestConfigFragment.newInstance(initInfo)
    }

    fun test(testConfig: TestConfig) = FragmentScreen {
        TestFragment.newInstance(testConfig)
    }

    fun testSummary(testResult: TestResult) = FragmentScreen {
        TestSummaryFragment.newInstance(testResult)
    }

    fun subscription(isForced: Boolean = false) = FragmentScreen {
        SubscriptionFragment.newInstance(isForced)
    }

    fun profile() = FragmentScreen {
        ProfileFragment.newInstance()
    }

    fun search() = FragmentScreen {
        SearchFragment.newInstance()
    }

    fun videoLessons() = FragmentScreen {
        VideoLessonsFragment.newInstance()
    }

    /**
     * numberOfReadArticles defaults to 0, unlike articles, where the count must always be given.
     */
    fun pdfFragment(
        articleId: String,
        pdfArticleUrl: String,
        numberOfReadArticles: Int = 0
    ) = FragmentScreen {
        PdfArticleFragment.newInstance(articleId, pdfArticleUrl, numberOfReadArticles)
    }

    fun selectLanguage(navigationCase: LanguageSelectionNavigation) = FragmentScreen {
        LanguageSelectFragment.newInstance(navigationCase)
    }

    fun integrityTest() = FragmentScreen {
        // Uses the constructor directly instead of a newInstance factory, so the fragment receives
        // no arguments from this screen.
        IntegrityTestFragment()
    }
}
