/*
 * Fills a lazy list scope in a fixed order. First comes a header item, then an optional step item
 * and one item per tag. Last, for each sequence that has tags, it adds a header, that sequence's
 * items and a footer. The order of the calls on the scope is the order the items appear in.
 */
package app.followup

import app.journal.state.MainScreenState
import app.journal.MainScreenViewModel

class FollowUpListLazyContent(
    val stepState: V.Z_2,
    val loadingState: V.Z_2,
    val sections: MainScreenState,
    val actions: MainScreenViewModel,
    val onRetry: () -> Unit,
    val selectable: Boolean,
    val selectedState: V.Z_2,
    val onSelect: B7.b_2,
    val onDismiss: () -> Unit,
    val scrollState: M.p_2,
    val onItemClick: B7.b_2,
) : B7.b_2 {
    override fun invoke(p1: Any?): Any? {
        val lazyListScope = p1 as E.h_2
        val onRetryLocal = onRetry
        val headerContent = StepHeaderContent(stepState, actions, onRetryLocal, 0)
        E.h_2.k(lazyListScope, d0.d_2(-321712063, headerContent, true))
        // The step item is added only when the step value is one of 2, 4, 6, 8, 9 or 10 and
        // loading is false. For example, step 3, or step 4 while loading, adds nothing.
        // `loadingState.value` must hold a Boolean or the cast throws.
        if (listOf<Any?>(2, 4, 6, 8, 9, 10).contains(stepState.value) && !(loadingState.value as Boolean)) {
            val stepContent = LazyItemContent(actions, 8)
            E.h_2.k(lazyListScope, d0.d_2(-1163060964, stepContent, true))
        }
        val tagsList = sections.tags
        val size = tagsList.size
        val items1 = LazyIndexLambda(tagsList, 8)
        val tagItemContent = ListItemContent(tagsList, selectable, selectedState, onSelect, onDismiss, scrollState)
        // Both tag lists pass key -632812321 to `d0.d_2`, each with its own content object.
        lazyListScope.l(size, null, items1, d0.d_2(-632812321, tagItemContent, true))
        // A sequence with an empty tag list adds no header, items or footer.
        for (sequence in sections.sequences) {
            if (sequence.tags.isNotEmpty()) {
                val sequenceHeader = LazyItemContent(sequence, 9)
                E.h_2.k(lazyListScope, d0.d_2(-4770332, sequenceHeader, true))
                val subTags = sequence.tags
                val subSize = subTags.size
                val subItems = LazyIndexLambda(subTags, 9)
                val subItemContent = GroupItemContent(subTags, selectedState, scrollState, onItemClick, onDismiss)
                lazyListScope.l(subSize, null, subItems, d0.d_2(-632812321, subItemContent, true))
                // Every sequence gets the same `SectionFooter.content` object.
                E.h_2.k(lazyListScope, SectionFooter.content)
            }
        }
        return Unit
    }
}
