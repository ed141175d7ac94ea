/*
 * Builds an Intent for MainUnityActivity that carries the file path and language from UnityData,
 * with FLAG_ACTIVITY_REORDER_TO_FRONT so a running instance is brought forward. It only builds the
 * Intent; the caller must start it.
 */
package ru.ixtefen.ui.unity

import android.content.Context
import android.content.Intent
import ru.ixtefen.ui.dashboard.UnityData

class UnityOperationsImpl : UnityOperations {
    override fun launchUnity(context: Context, unityData: UnityData): Intent? {
        return try {
            val intent = Intent(context, MainUnityActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                putExtra("filePath", unityData.filePath)
                putExtra("language", unityData.language)
            }
            intent
        } catch (e: Exception) {
            null
        }
    }

    override fun canLaunchUnity(): Boolean = true
    override fun isUnityAvailable(): Boolean = true
}
