/*
 * Holds a user's profile fields, current anatomy system, language, auth type and payment-method
 * flag, plus the optional backing ParseUser.
 */
package ru.ixtefen.domain

import com.parse.ParseUser
import ru.ixtefen.domain.signup.AuthType

/**
 * Only id is non-null; every other field, including the Boolean flag, may be null.
 */
data class User(val displayName: String?, val userName: String?, val id: String,
                val email: String?, val avatarUrl: String?,
                val currentAnatomySystemId: String?,
                val isNotAllowOtherPaymentMethod:Boolean?,
                val userLanguage:Language?,
                val authType:AuthType?,
                val parseObject: ParseUser?)
