package ru.ixtefen.ui.unity

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import ru.ixtefen.usecase.subscription.GetUserSubscriptionUseCase

// Точка входа Hilt для получения use case из Application context
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ClickTrackingServiceEntryPoint {
    /**
     * Lets code outside Hilt injection fetch the use case from the singleton component.
     */
    fun getUserSubscriptionUseCase(): GetUserSubscriptionUseCase
}
