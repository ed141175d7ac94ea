package ru.ixtefen.network

import com.parse.ParseUser
import ru.ixtefen.domain.Language
import ru.ixtefen.domain.User
import ru.ixtefen.domain.signup.AuthType
import ru.ixtefen.utils.getPointerId

/**
 * Maps a Parse user record to the domain [User].
 */
class UserDto(private val obj: ParseUser) {

    private val displayName: String? = obj.getString(KEY_DISPLAY_NAME)
    private val authEmail: String? = obj.email
    private val socialProfileEmail: String? = obj.getString(KEY_SOCIAL_EMAIL)
    /**
     * The account email wins, and the social profile email is used only when obj.email is null,
     * not when it is blank.
     */
    private val email: String? = authEmail ?: socialProfileEmail
    private val avatarUrl: String? = obj.getString(KEY_AVATAR_URL)
    private val currentAnatomySystemId: String? = obj.getPointerId(KEY_ANATOMY_SYSTEM_POINTER)
    private val authType: String? = obj.getString(KEY_AUTH_TYPE)
    private val isNotAllowOtherPaymentMethod: Boolean = obj.getBoolean(KEY_ALLOWED_OTHER_PAYMENT)
    private val language: String? = obj.getString(KEY_LANGUAGE)

    private fun getAuthType(): AuthType {
        // Checks run top to bottom: any non-blank account email gives EMAIL. Otherwise, the first
        // provider name found as a case-sensitive substring of authType wins. For example,
        // "google_apple" gives GOOGLE, and null or unmatched values give UNKNOWN.
        return when {
            !authEmail.isNullOrBlank() -> AuthType.EMAIL
            authType?.contains("google") == true -> AuthType.GOOGLE
            authType?.contains("apple") == true -> AuthType.APPLE
            authType?.contains("facebook") == true -> AuthType.FB
            authType?.contains("vkontakte") == true -> AuthType.VK
            authType?.contains("email") == true -> AuthType.EMAIL
            else -> AuthType.UNKNOWN
        }
    }

    fun toDomain(): User {
        return User(
            displayName = displayName,
            userName = obj.username,
            id = obj.objectId,
            email = email,
            avatarUrl = avatarUrl,
            currentAnatomySystemId = currentAnatomySystemId,
            isNotAllowOtherPaymentMethod = isNotAllowOtherPaymentMethod,
            userLanguage = Language.fromValue(language),
            authType = getAuthType(),
            parseObject = obj,
        )
    }

    companion object {
        const val KEY_DISPLAY_NAME = "name"

        const val KEY_AVATAR_URL = "image"

        const val KEY_EMAIL = "email"

        const val KEY_SOCIAL_EMAIL = "emailAtSocialProfile"

        const val KEY_PLATFORM = "platform"

        const val KEY_ALLOWED_OTHER_PAYMENT = "notAllowOtherPaymentMethod"

        const val KEY_AUTH_TYPE = "authType"

        const val KEY_ANATOMY_SYSTEM_POINTER = "anatomySystemPointer"

        const val KEY_LANGUAGE = "language"
    }
}
