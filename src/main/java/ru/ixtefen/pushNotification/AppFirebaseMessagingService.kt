/*
 * Receives Firebase push messages and shows a system notification for them. When the notification
 * is tapped, it opens AppActivity with the push action and an item id. A message is shown only if
 * it has a title, a body, an action and at least one known id field. Any failure while showing it
 * is logged and not rethrown. New push tokens are logged and passed to SavePushTokenUseCase.
 */
package ru.ixtefen.pushNotification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import com.github.terrakok.cicerone.Router
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.ixtefen.AppActivity
import ru.ixtefen.R
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.usecase.SavePushTokenUseCase
import timber.log.Timber

/**
 * Сервис push-уведомлений
 *
 * Отображает входящие уведомления от FirebaseMessaging
 */
@AndroidEntryPoint
class AppFirebaseMessagingService : Hilt_AppFirebaseMessagingService() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var savePushTokenUseCase: SavePushTokenUseCase

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Timber.d("New push message: ${remoteMessage.data}")

        // The title and body come from the notification part of the message. The action and id
        // come from its data map.
        val title = remoteMessage.notification?.title
        val text = remoteMessage.notification?.body
        val pushAction = remoteMessage.data[PushField.ACTION.field]
        val pushActionPayload = getPushActionPayload(remoteMessage.data)

        // If any of the four values is null or empty, the message is dropped silently with no
        // notification.
        if (!title.isNullOrEmpty() && !text.isNullOrEmpty() && !pushAction.isNullOrEmpty() && !pushActionPayload.isNullOrEmpty()) {
            // Throwable is caught so that an error while building or posting the notification only
            // produces a log entry.
            try {
                displayNotification(
                    title = title,
                    text = text,
                    action = pushAction,
                    actionPayload = pushActionPayload
                )
            } catch (error: Throwable) {
                Timber.e(error, "Failed to display a notification for: $title, $text, $pushAction, $pushActionPayload")
            }
        }

    }

    /**
     * Returns the first non-blank id in a fixed order: article, atlas, video, pdf. If both
     * descriptionId and atlasItemId are present, descriptionId wins. The action value is not
     * checked against the field that was picked.
     */
    private fun getPushActionPayload(data: Map<String, String>): String? {

        val articleId = data[PushField.ARTICLE_ID.field]
        val atlasItemId = data[PushField.ATLAS_ID.field]
        val videoItemId = data[PushField.VIDEO_ID.field]
        val pdfItemId = data[PushField.PDF_ARTICLE_ID.field]

        return when {
            !articleId.isNullOrBlank() -> articleId
            !atlasItemId.isNullOrBlank() -> atlasItemId
            !videoItemId.isNullOrBlank() -> videoItemId
            !pdfItemId.isNullOrBlank() -> pdfItemId
            else -> null
        }

    }

    /**
     * Builds a tap intent from the action and payload, then posts a notification on the main
     * channel with auto-cancel.
     */
    private fun displayNotification(
        title: String,
        text: String,
        action: String,
        actionPayload: String
    ) {

        // The request code comes from uptime truncated to Int. Pushes arriving at different
        // moments therefore get different PendingIntents, and FLAG_UPDATE_CURRENT does not
        // overwrite the extras of an earlier one.
        val pendingIntent = PendingIntent.getActivity(
            /* context = */ applicationContext,
            /* requestCode = */ SystemClock.uptimeMillis().toInt(),
            /* intent = */ AppActivity.createIntent(applicationContext, action, actionPayload),
            /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationBuilder =
            NotificationCompat.Builder(applicationContext, applicationContext.getString(R.string.notification_channel_main_id))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .build()

        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The fixed id 1 means each new push replaces the one shown before. The worker uses id 2,
        // so the two kinds of notification do not replace each other.
        notificationManager.notify(1, notificationBuilder)

    }
    
    /**
     * The token is logged and saved before the base class handles it.
     */
    override fun onNewToken(newToken: String) {
        Timber.d("New push token: $newToken")
        savePushTokenUseCase.save(newToken)
        super.onNewToken(newToken)
    }
    
}
