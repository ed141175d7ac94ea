/*
 * Reports Unity as unavailable and returns no Intent, so callers of launchUnity must handle null.
 */
package ru.ixtefen.ui.unity

import android.content.Context
import android.content.Intent
import ru.ixtefen.ui.dashboard.UnityData

class UnityOperationsStub : UnityOperations {
    override fun launchUnity(context: Context, unityData: UnityData): Intent? = null
    override fun canLaunchUnity(): Boolean = false
    override fun isUnityAvailable(): Boolean = false
}
