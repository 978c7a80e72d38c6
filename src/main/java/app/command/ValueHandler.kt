/*
 * Runs navigation that needs an argument: invoke casts its input to the type the kind expects,
 * builds a key from it, navigates, and returns Unit in every branch.
 */
package app.command

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate

class ValueHandler(val sink: NavController<NavigationKey>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast is not checked against kind, so an Int passed to kind 0 or a null
                // passed to kind 2 throws before any navigation.
                val s = o as String
                sink.navigate(AddPrompt(s))
            }
            1 -> {
                val s = o as String
                sink.navigate(TagKey(s))
            }
            2 -> {
                val intValue = o as Int
                sink.navigate(ItemIdKey(intValue))
            }
            3 -> {
                val intValue = o as Int
                sink.navigate(IndexKey(intValue))
            }
            4 -> {
                // The collection editor's add button passes null: AddPrompt with no collection.
                val s = o as String?
                sink.navigate(AddPrompt(s))
            }
            5 -> {
                val intValue = o as Int
                sink.navigate(InputSequenceKey(intValue))
            }
            6 -> {
                val intValue = o as Int
                sink.navigate(InputSequenceKey(intValue))
            }
            else -> {
                // Kinds 5, 6 and every other value build InputSequenceKey from an Int.
                val intValue = o as Int
                sink.navigate(InputSequenceKey(intValue))
            }
        }
        return Unit
    }
}
