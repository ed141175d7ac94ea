package ru.ixtefen.usecase.signup

import com.apphud.sdk.Apphud
import com.parse.ParseInstallation
import com.parse.ParseUser
import javax.inject.Inject

/**
 * This use case links the current ParseInstallation to the logged-in user.
 */
class UpdateUserInstallationUseCase @Inject constructor() {

    // Update ParseInstallation with the user if it is not linked to them yet
    fun updateUser(justLoggedInUser: ParseUser) {
        val installation = ParseInstallation.getCurrentInstallation()
        val user = installation.getParseUser(INSTALLATION_KEY_USER)
        // Users are compared by objectId, so the installation is saved and Apphud updated only
        // when it is unlinked or linked to someone else.
        if (user == null || user.objectId != justLoggedInUser.objectId) {
            installation.put(INSTALLATION_KEY_USER, justLoggedInUser)
            installation.saveInBackground()
            Apphud.updateUserId(justLoggedInUser.objectId)
        }
    }

    companion object {
        private const val INSTALLATION_KEY_USER = "user"
    }
}
