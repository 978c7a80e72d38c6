/*
 * Builds lazy-list content as a function of a list scope, with t choosing one of three argument
 * sets; each public constructor fixes t as 0, 1 or 2. Fields are kept as Any? and cast back in
 * invoke to the types that the matching constructor took. Types 0 and 2 hand scope.l the list
 * size, a ListItemGetter over the list and a TagListItemContent, while type 1 uses a
 * ComposableItemLambda or a JournalEntryItem.
 */
package app.followup

import models.CollectionEvent

/**
 * Private, so t can only be set together with field values of the types its branch casts to.
 */
class LazyListBuilder private constructor(
    val t: Int,
    val items: Any?,
    val secondary: Any?,
    val action: Any?,
    val extra: Any?,
    val onSelect: (Any?) -> Any?,
) : (Any?) -> Any? {

    /**
     * Content for a LazyRow: a single item when [items] is set, else one item per entry of [secondary].
     */
    constructor(onSelect: (Any?) -> Any?, items: String?, secondary: ArrayList<*>, action: () -> Any?, extra: CollectionEvent?) :
        this(1, items, secondary, action, extra, onSelect)

    /**
     * Content for a LazyColumn.
     */
    constructor(items: List<*>, onSelect: (Any?) -> Any?, action: H0.S0_2?, extra: m0.i, secondary: (Any?) -> Any?) :
        this(0, items, secondary, action, extra, onSelect)

    /**
     * Content for a LazyColumn.
     */
    constructor(items: List<*>, action: () -> Any?, onSelect: (Any?) -> Any?, secondary: (Any?) -> Any?, extra: (Any?) -> Any?) :
        this(2, items, secondary, action, extra, onSelect)

    override fun invoke(p1: Any?): Any? {
        // p1 must be the lazy scope of type E.h_2; any other value throws ClassCastException.
        val scope = p1 as E.h_2
        when (t) {
            0 -> {
                val list = items as List<*>
                val size = list.size
                val contentType = ListItemGetter(list, 7)
                val focusManager = extra as m0.i
                val onOther = secondary as (Any?) -> Any?
                val keyboard = action as H0.S0_2?
                val content = TagListItemContent(list, onSelect, keyboard, focusManager, onOther)
                scope.l(size, null, contentType, d0.d_2(-632812321, content, true))
                return Unit
            }
            1 -> {
                // A null string falls through to the list held in secondary, with extra as the
                // selected CollectionEvent, which may itself be null.
                val string = items as String?
                if (string != null) {
                    val onClick = action as () -> Any?
                    val content = ComposableItemLambda(string, onClick, 0)
                    E.h_2.k(scope, d0.d_2(-1303320784, content, true))
                } else {
                    val list = secondary as ArrayList<*>
                    val size = list.size
                    val contentType = ArrayItemGetter(0, list)
                    val selected = extra as CollectionEvent?
                    val content = JournalEntryItem(list, selected, onSelect, 0)
                    scope.l(size, null, contentType, d0.d_2(-632812321, content, true))
                }
                return Unit
            }
            else -> {
                // Here action, secondary and extra are all callbacks, and they reach
                // TagListItemContent in a different argument order than in type 0.
                val list = items as List<*>
                val size = list.size
                val contentType = ListItemGetter(list, 12)
                val onSecondary = secondary as (Any?) -> Any?
                val onExtra = extra as (Any?) -> Any?
                val onAction = action as () -> Any?
                val content = TagListItemContent(list, onAction, onSelect, onSecondary, onExtra)
                scope.l(size, null, contentType, d0.d_2(-632812321, content, true))
                return Unit
            }
        }
    }
}
