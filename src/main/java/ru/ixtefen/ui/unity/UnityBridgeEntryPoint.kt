package ru.ixtefen.ui.unity

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.ixtefen.analytics.UnityAnalyticsManager
import ru.ixtefen.utils.audio.AudioPlayer

/**
 * EntryPoint для доступа к Hilt зависимостям из статических методов Unity Bridge
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface UnityBridgeEntryPoint {
    /**
     * These come from the application-level component, which is why callers pass
     * applicationContext.
     */
    fun bottomSheetManager(): UnityBottomSheetManager

    fun audioPlayer(): AudioPlayer

    fun unityAnalyticsManager(): UnityAnalyticsManager
}
