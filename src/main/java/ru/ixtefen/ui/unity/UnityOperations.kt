/*
 * Abstracts launching the Unity screen so callers work whether or not Unity is present.
 */
package ru.ixtefen.ui.unity

import android.content.Context
import android.content.Intent
import ru.ixtefen.ui.dashboard.UnityData

interface UnityOperations {
    fun launchUnity(context: Context, unityData: UnityData): Intent?
    fun canLaunchUnity(): Boolean
    fun isUnityAvailable(): Boolean
}
