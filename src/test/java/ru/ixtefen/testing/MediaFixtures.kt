package ru.ixtefen.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ru.ixtefen.domain.Language

/** Taps the row or card that shows the given text: the nearest of its views that has a listener. */
fun AppTest.tapRow(root: View, text: String) {
    var view: View? = findShownText(root, text) ?: throw AssertionError("no '$text': ${screenTexts()}")
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    view!!.performClick()
    idle()
}

private fun findShownText(view: View, text: String): View? = when {
    view is TextView && view.text.toString() == text && view.isShown -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findShownText(view.getChildAt(it), text) }
    else -> null
}

/** The content languages as the language screen stores them (UserPreferencesRepositoryImpl). */
fun AppTest.chooseLanguage(language: Language) {
    app.getSharedPreferences("user_preferences", 0).edit().putString("user_content_language", language.name)
        .putString("videos_language", language.name).putString("articles_language", language.name).commit()
}

/**
 * Process-wide locks of the use cases (companion Mutexes) that a call cut off by the end of an
 * earlier test in this JVM can leave held; a new process starts with them free.
 */
fun releaseProcessLocks() {
    listOf(
        "usecase.search.GetFilteredContentByTypeUseCase", "usecase.article.GetArticlesProgressUseCase",
        "usecase.anatomySystem.GetAnatomySystemsUseCase", "usecase.anatomySystem.GetCurrentAnatomySystemUseCase",
        "usecase.atlas.GetAtlasProgressUseCase", "usecase.textQuestion.GetTextQuestionsProgressUseCase",
        "usecase.serverInfo.ServerInfoUseCase", "usecase.video.GetVideoLessonsProgressUseCase",
        "usecase.subscription.OtherPaymentMethodUseCase", "usecase.subscription.GetUserSubscriptionUseCase",
        "domain.contentVersion.ContentVersionRepositoryImpl",
    ).forEach { name ->
        val field = Class.forName("ru.ixtefen.$name").getDeclaredField("mutex")
        if (java.lang.reflect.Modifier.isStatic(field.modifiers)) {
            val mutex = field.apply { isAccessible = true }.get(null) as kotlinx.coroutines.sync.Mutex
            if (mutex.isLocked) mutex.unlock()
        }
    }
}
