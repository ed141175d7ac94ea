/*
 * A WorkManager worker that shows a notification when the delayed request from
 * AnswerNotificationSchedulerImpl runs. The scheduler packs the answer text and ids into input
 * data through createNotificationData. doWork reads the same keys back and posts a notification
 * titled with the answer. Tapping it opens the atlas full-screen view for the article.
 */
package ru.ixtefen.pushNotification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import ru.ixtefen.AppActivity
import ru.ixtefen.R

class ScheduledAnswerNotificationWorker(
    context: Context,
    private val params: WorkerParameters
) : Worker(context, params) {

    /**
     * Runs on WorkManager's background thread. Every string key must be present; otherwise nothing
     * is shown.
     */
    override fun doWork(): Result {

        val inputData = params.inputData

        val answer = inputData.getString(PARAM_ANSWER_TEXT)
        val sectionId = inputData.getString(PARAM_SECTION_ID)
        val subsectionId = inputData.getString(PARAM_SUBSECTION_ID)
        val articleId = inputData.getString(PARAM_ARTICLE_ID)

        // sectionId and subsectionId must be present too, even though only answer and articleId
        // reach the notification.
        if (
            answer != null
            && sectionId != null
            && subsectionId != null
            && articleId != null
        ) {

            showNotification(
                answer = answer,
                sectionId = sectionId,
                subsectionId = subsectionId,
                articleId = articleId
            )

        }

        // The result is success even when data is missing, so WorkManager does not retry an
        // incomplete request.
        return Result.success()

    }

    private fun showNotification(
        answer: String,
        sectionId: String,
        subsectionId: String,
        articleId: String
    ) {

        // The uptime-based request code keeps each worker's PendingIntent separate, so one
        // article's intent does not overwrite another's.
        val pendingIntent = PendingIntent.getActivity(
            /* context = */ applicationContext,
            /* requestCode = */ SystemClock.uptimeMillis().toInt(),
            /* intent = */ AppActivity.createAtlasFullScreenIntent(applicationContext, articleId),
            /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Posts on the answer channel with the answer as the title and no body text.
        val notificationBuilder = NotificationCompat.Builder(
            applicationContext,
            applicationContext.getString(R.string.notification_channel_answer_id)
        )
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(answer)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager

        // Every answer notification uses id 2, so a later one replaces an earlier one still on
        // screen.
        notificationManager.notify(2, notificationBuilder)

    }

    companion object {

        private const val PARAM_ANSWER_TEXT = "answer"
        private const val PARAM_SECTION_ID = "sectionId"
        private const val PARAM_SUBSECTION_ID = "subsectionId"
        private const val PARAM_ARTICLE_ID = "articleId"

        /**
         * The keys written here must match the ones read in doWork. Renaming one on only one side
         * causes the worker to skip the notification.
         */
        fun createNotificationData(
            answer: String,
            sectionId: String,
            subsectionId: String,
            articleId: String
        ): Data {

            return Data.Builder().apply {
                putString(PARAM_ANSWER_TEXT, answer)
                putString(PARAM_SECTION_ID, sectionId)
                putString(PARAM_SUBSECTION_ID, subsectionId)
                putString(PARAM_ARTICLE_ID, articleId)
            }.build()

        }

    }

}
