/*
 * Adds the current installation id to the current Parse user's installationIds list. It creates
 * and saves the list when it is absent, and otherwise hands the existing list to
 * handleNewInstallation for the result.
 */
package ru.ixtefen.usecase.subscription

import com.parse.ParseInstallation
import com.parse.ParseUser

import timber.log.Timber

suspend fun OtherPaymentMethodUseCase.storeInstallationId(): Boolean {
    return try {
        val user = ParseUser.getCurrentUser()
        val installationId = ParseInstallation.getCurrentInstallation().installationId
        val installationIds = user.getList<String>("installationIds")
        // A missing list means no id is stored yet, so a one-element list is written, saved at
        // once and true is returned.
        if (installationIds == null) {
            user.put("installationIds", listOf(installationId))
            user.save()
            true
        } else {
            handleNewInstallation(user, installationIds, installationId)
        }
    } catch (e: Throwable) {
        Timber.e("Failed to save installation id")
        throw failureMapper.map(e)
    }
}
