package app.model

import java.time.LocalTime

/**
 * A daily reminder. Its hash code is the alarm's request code, so scheduling the same reminder
 * again replaces its alarm, and AlarmActions cancels a reminder with the default message by time.
 */
data class Reminder(
    val time: LocalTime,
    val message: String = "It is time to journal!",
)
