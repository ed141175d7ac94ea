/*
 * Fetches a Parse user's display name, email and photo URL after a Google or Facebook sign-up and
 * passes them to UpdateUserInfoUseCase, then identifies the user to Apphud by objectId and
 * lowercased email. Google data is read synchronously from the user's authData map. Facebook data
 * comes from an asynchronous Graph "me" request that is bridged into the coroutine. Both helpers
 * return a Triple ordered as name, email, photo and log errors they catch instead of throwing,
 * leaving the affected fields null.
 */
package ru.ixtefen.usecase.signup

import android.os.Bundle
import com.apphud.sdk.Apphud
import com.apphud.sdk.ApphudUserPropertyKey
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.parse.ParseUser
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException
import ru.ixtefen.domain.signup.AuthType
import ru.ixtefen.usecase.user.UpdateUserInfoUseCase
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.resume

//This use case is responsible for signing up user with social auth (Google, Facebook)
class SocialSingUpUseCase @Inject constructor(
    private val updateUserInfoUseCase: UpdateUserInfoUseCase,
) {

    /**
     * Any other AuthType yields three nulls, so updateInfo still runs, only without profile data.
     */
    suspend fun signup(authType: AuthType, user: ParseUser) {
        val data = when (authType) {
            AuthType.GOOGLE -> getGoogleUserInfo(user)
            AuthType.FB -> getFacebookUserInfo()
            else -> Triple<String?, String?, String?>(null, null, null)
        }
        val displayName = data.first
        val email = data.second
        val photoUrl = data.third
        // Update user info
        updateUserInfoUseCase.updateInfo(
            authType,
            displayName,
            null,
            email,
            photoUrl,
            user
        )
        // Apphud is re-identified with the Parse objectId after the profile update; a null email
        // passes null as the property value.
        Apphud.updateUserId(user.objectId)
        Apphud.setUserProperty(ApphudUserPropertyKey.Email, email?.lowercase(Locale.ROOT))
    }

    /**
     * Get user's info from Facebook
     * @return Triple<DisplayName, Email, PhotoUrl>
     */
    private suspend fun getFacebookUserInfo() =
        suspendCancellableCoroutine<Triple<String?, String?, String?>> { cont ->
            try {
                // Each field is parsed in its own try, so a missing name, for example, still lets
                // the email and picture through.
                var name: String? = null
                var email: String? = null
                var picture: String? = null

                val request = GraphRequest.newMeRequest(
                    AccessToken.getCurrentAccessToken()
                ) { response, _ ->
                    try {
                        name = response?.getString("name")
                    } catch (e: JSONException) {
                        Timber.e(e, "Failed to retrieve the Facebook user's name")
                    }
                    try {
                        email = response?.getString("email")
                    } catch (e: JSONException) {
                        Timber.e(e, "Failed to retrieve the Facebook user's email")
                    }
                    try {
                        picture = response?.getJSONObject("picture")
                            ?.getJSONObject("data")?.getString("url")
                    } catch (e: JSONException) {
                        Timber.e(e, "Failed to retrieve the Facebook user's avatar")
                    }
                    cont.resume(Triple(name, email, picture))
                }
                val parameters = Bundle()
                // The 300x300 picture is returned nested as picture.data.url, which is the path
                // read in the callback above.
                parameters.putString("fields", "name,email,picture.width(300).height(300)")
                request.parameters = parameters
                request.executeAsync()
            } catch (e: Throwable) {
                Timber.e(e, "Failed to retrieve the Facebook user's info")
                // A failure while building or sending the request resumes with all nulls rather
                // than propagating.
                cont.resume(Triple(null, null, null))
            }
        }

    /**
     * Get user's info from Google
     * @return Triple<DisplayName, Email, PhotoUrl>
     */
    private fun getGoogleUserInfo(user: ParseUser): Triple<String?, String?, String?> {
        var displayName: String? = null
        var email: String? = null
        var photoUrl: String? = null
        try {
            // A missing authData or "google" entry returns all nulls early; a cast failure on a
            // value is caught below, keeping any fields already read.
            val authData: Any = user.get("authData")
                .takeIf { it != null }
                ?: return Triple(null, null, null)

            val google =
                ((authData as Map<*, *>)["google"].takeIf { it != null }
                    ?: return Triple(null, null, null)) as Map<String, String>
            email = google["email"]
            photoUrl = google["photo_url"]
            displayName = google["displayName"]
        } catch (e: Throwable) {
            Timber.e(e, "Failed to retrieve Google user's info")
        }
        return Triple(displayName, email, photoUrl)
    }

}
