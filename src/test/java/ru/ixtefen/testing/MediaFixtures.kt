package ru.ixtefen.testing

import ru.ixtefen.domain.Language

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
