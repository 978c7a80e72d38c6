package app.data.relations

import app.data.models.PromptEntity
import app.data.models.TagEntity

/**
 * A tag with the prompts linked to it through TagPromptCrossReference.
 */
data class TagWithPrompts(
    val tag: TagEntity,
    val prompts: List<PromptEntity>,
)
