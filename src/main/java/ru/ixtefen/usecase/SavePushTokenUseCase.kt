/*
 * Writes a push token into an Apphud custom user property keyed by fcmToken.
 */
package ru.ixtefen.usecase

import com.apphud.sdk.Apphud
import com.apphud.sdk.ApphudUserPropertyKey
import javax.inject.Inject
import timber.log.Timber

/**
 * UseCase – сохраняет полученный FCM токен в Apphud свойства пользователя.
 */
class SavePushTokenUseCase @Inject constructor() {

    companion object {
        private const val APPHUD_PROP_FCM_TOKEN = "fcmToken"
    }

    fun save(token: String) {
        try {
            Apphud.setUserProperty(ApphudUserPropertyKey.CustomProperty(APPHUD_PROP_FCM_TOKEN), token)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
