package app.topics

/**
 * The onboarding answers. page is the question a topic answers (0: what the user wants from the
 * app, 1: topics to explore, 2: journaling problems, 8: how the user feels); the view model's
 * onAnswerSelected switches on it. label is the text shown and saved.
 */
enum class JournalTopic(val page: Int, val label: String) {
    SELF_AWARENESS(0, "Understand myself better"),
    LESS_STRESS(0, "Reduce stress and anxiety"),
    HEALING(0, "Heal from the past"),
    GROWTH(0, "Grow as a person"),
    SHADOW_WORK(1, "Shadow work"),
    INNER_CHILD(1, "Inner child"),
    RELATIONSHIPS(1, "Relationships"),
    GRATITUDE(1, "Gratitude"),
    SELF_LOVE(1, "Self-love"),
    FORGETTING(2, "I forget to journal"),
    CONSISTENCY(2, "I struggle to stay consistent"),
    WHAT_TO_WRITE(2, "I don't know what to write"),
    GREAT(8, "Great"),
    GOOD(8, "Good"),
    OKAY(8, "Okay"),
    LOW(8, "Low"),
    ANXIOUS(8, "Anxious")
}
