package state

import app.topics.JournalTopic

/**
 * No defaults: all four lists must be supplied.
 */
data class OnboardingAnswersState(
    val feelingQuestion: List<JournalTopic>,
    val journalingProblems: List<JournalTopic>,
    val bringsYou: List<JournalTopic>,
    val explore: List<JournalTopic>
)
