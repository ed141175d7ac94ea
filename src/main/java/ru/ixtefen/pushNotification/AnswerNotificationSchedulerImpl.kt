/*
 * Schedules a delayed notification about an answer by enqueuing a one-time WorkManager request for
 * ScheduledAnswerNotificationWorker. A timestamp kept in AppSettingsRepository holds the latest
 * time already given out. Each call moves that time forward before building the request, so calls
 * made close together fire ten minutes apart instead of all at once.
 */
package ru.ixtefen.pushNotification

import android.content.Context
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import ru.ixtefen.utils.appSettings.AppSettingsRepository

class AnswerNotificationSchedulerImpl(
    private val context: Context,
    private val appSettingsRepository: AppSettingsRepository
) : AnswerNotificationScheduler {

    companion object {
        /**
         * Ten minutes (10 × 60,000 = 600,000 ms) between one scheduled notification and the next.
         */
        private const val NOTIFICATIONS_INTERVAL_MS = 10 * 60_000L
    }

    override fun scheduleNotification(
        answer: String,
        sectionId: String,
        subsectionId: String,
        articleId: String
    ) {

        val currentTime = System.currentTimeMillis()

        var todayNotificationsTime = appSettingsRepository.lastScheduledWrongAnswerNotificationTime

        // A time already in the past is reset to now, so the delay is never negative. For example,
        // a stored time of now minus 5 min becomes now, then now plus 10 min.
        if (todayNotificationsTime <= currentTime) {
            todayNotificationsTime = currentTime
        }

        // A time still in the future is extended instead. A stored time of now plus 10 min gives
        // now plus 20 min, which is a 20-minute delay.
        todayNotificationsTime += NOTIFICATIONS_INTERVAL_MS

        // The new time is written back before the request is enqueued, so the next call stacks
        // after this one.
        appSettingsRepository.lastScheduledWrongAnswerNotificationTime = todayNotificationsTime

        // The delay is measured from the same currentTime read above. The tag puts the article id
        // on the work, so all requests for one article share a tag.
        val workRequest = OneTimeWorkRequest.Builder(ScheduledAnswerNotificationWorker::class.java)
            .setInitialDelay(
                todayNotificationsTime - currentTime,
                TimeUnit.MILLISECONDS
            )
            .setConstraints(
                Constraints.Builder()
                    .setTriggerContentMaxDelay(1, TimeUnit.SECONDS)
                    .build()
            )
            .setInputData(
                ScheduledAnswerNotificationWorker.createNotificationData(
                    answer = answer,
                    sectionId = sectionId,
                    subsectionId = subsectionId,
                    articleId = articleId
                )
            )
            .addTag("wrongAnswerAtlasPush_${articleId}")
            .build()

        WorkManager.getInstance(context)
            .enqueue(workRequest)

    }

}
