/*
 * Sealed set of one-off dashboard events: a failure, a Unity launch, or an exceeded-installations
 * signal.
 */
package ru.ixtefen.ui.dashboard

import ru.ixtefen.core.Failure

sealed class DashboardViewEvent {
    /**
     * The failure defaults to null, so this event can be raised without any cause attached.
     */
    data class DashboardFailure(
        val failure: Failure? = null
    ) : DashboardViewEvent()

    data class LaunchUnity(
        val unityData: UnityData
    ) : DashboardViewEvent()

    object ExceededInstallationsNumber : DashboardViewEvent()
}
