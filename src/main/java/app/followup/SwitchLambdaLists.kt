/*
 * Dispatches on switch and passes one list to scope.l, its size first, then null, a
 * LazyIndexLambda and a LazyItemLambda or ListItemLambda over the same list. Before that, p1 is
 * cast to E.h_2, and target and argument are cast to the state and view model that kind expects.
 * Kinds 1 and 2 first hand a header or toolbar lambda to E.h_2.k and then add their tags. Every
 * branch returns Unit, and a switch value outside 0, 1, 2 and 5 does nothing.
 */
package app.followup

import app.journal.JournalViewModel
import app.journal.ListViewModel
import app.journal.ReadingViewModel
import app.journal.state.AddPromptState
import app.journal.state.EntryEditState
import app.journal.state.InputPackState

/**
 * SwitchLambda's lazy-list kinds (0, 1, 2 and 5), moved unchanged: their item, header and toolbar
 * lambdas (LazyIndexLambda, LazyItemLambda, HeaderLambda, ToolbarLambda, ListItemLambda) are not
 * in the tree. They go back into SwitchLambda.invoke when those exist.
 */
internal fun SwitchLambda.invokeListKind(p1: Any?): Any? {
        when (switch) {
            0 -> {
                // Each branch casts without a check, so a p1, target or argument of another type
                // throws ClassCastException before anything reaches the scope.
                val scope = p1 as E.h_2
                val targetState = this.target as AddPromptState
                val prompts = targetState.prompts
                // The prompts are read once and that list feeds the count and both lambdas, so the
                // size handed over matches the list the lambdas index into.
                scope.l(
                    prompts.size,
                    null,
                    LazyIndexLambda(prompts, 0),
                    d0.d_2(
                        -632812321,
                        LazyItemLambda(prompts, this.argument as JournalViewModel, 0),
                        true,
                    ),
                )
                return Unit
            }
            1 -> {
                val scope = p1 as E.h_2

                val viewModel = this.argument as ListViewModel

                // The header goes to E.h_2.k before the tags go to scope.l, and the same viewModel
                // is shared by the header and each tag item.
                E.h_2.k(
                    scope,
                    d0.d_2(-1426039015, HeaderLambda(viewModel, 1), true),
                )

                val targetState = this.target as EntryEditState
                val tags = targetState.listOfUserTag
                scope.l(
                    tags.size,
                    null,
                    LazyIndexLambda(tags, 3),
                    d0.d_2(-632812321, LazyItemLambda(tags, viewModel, 1), true),
                )
                return Unit
            }
            2 -> {
                val scope = p1 as E.h_2

                val targetState = this.target as InputPackState
                val viewModel = this.argument as ReadingViewModel

                E.h_2.k(
                    scope,
                    d0.d_2(1239424923, ToolbarLambda(targetState, viewModel, 0), true),
                )

                val tags = targetState.listOfUserTags
                scope.l(
                    tags.size,
                    null,
                    LazyIndexLambda(tags, 6),
                    d0.d_2(-632812321, LazyItemLambda(tags, viewModel, 4), true),
                )
                return Unit
            }
            5 -> {
                val scope = p1 as E.h_2
                val items = this.target as List<*>
                // items is passed twice to ListItemLambda. The cast of argument to a one-argument
                // function erases its parameter and result types, so a mismatched function fails
                // only when it is called.
                scope.l(
                    items.size,
                    null,
                    LazyIndexLambda(items, 13),
                    d0.d_2(
                        -1091073711,
                        ListItemLambda(items, items, this.argument as (Any?) -> Any?, 1),
                        true,
                    ),
                )
                return Unit
            }
            else -> return Unit
        }
}
