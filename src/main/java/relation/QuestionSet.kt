package relation

import app.data.models.PromptEntity as Prompt

/** The prompts the writing screen draws from and searches. */
data class QuestionSet(
    val prompts: List<Prompt>,
)
