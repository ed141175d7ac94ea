/*
 * Defines how a delayed notification for an answer gets scheduled.
 */
package ru.ixtefen.pushNotification

interface AnswerNotificationScheduler {

    fun scheduleNotification(
        answer: String,
        sectionId: String,
        subsectionId: String,
        articleId: String
    )

}
