/*
 * Turns an integer kind into a no-argument navigation step on a NavController; sink and kind are
 * fixed at construction, so each call of one instance repeats the same pop or navigate. Kind 17 is
 * the only branch that reads the back stack before it acts.
 */
package app.command

import dev.olshevski.navigation.reimagined.NavAction
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop

/**
 * Several kinds run the same action, and any kind outside 0 to 28 falls back to
 * pop.
 */
class ActionRunner(val sink: NavController<NavigationKey>, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> sink.pop()
            1 -> sink.navigate(SettingsKey)
            2 -> sink.pop()
            3 -> sink.pop()
            // Kind 20 is the only kind here that passes true to ShadowWorkKey; kinds 8, 12, 17 and
            // 21 pass false.
            4 -> sink.navigate(PremiumKey)
            5 -> sink.navigate(MainKey)
            6 -> sink.navigate(SettingsKey)
            7 -> sink.navigate(SearchKey)
            8 -> sink.navigate(ShadowWorkKey(false))
            9 -> sink.navigate(MainKey)
            10 -> sink.navigate(SettingsKey)
            11 -> sink.navigate(SearchKey)
            12 -> sink.navigate(ShadowWorkKey(false))
            13 -> sink.pop()
            14 -> sink.pop()
            15 -> sink.pop()
            16 -> {
                val collectionKey = CollectionKey(null)
                sink.navigate(collectionKey)
            }
            17 -> {
                // first() throws if the back stack is empty.
                if (sink.backstack.entries.first().destination == OnboardingKey) {
                    // Called before the merge, so ShadowWorkKey(false) is merged after setNewBackstack has
                    // run.
                    sink.setNewBackstack(emptyList(), NavAction.Pop)
                    // Because the stack was emptied just before, ShadowWorkKey(false) becomes its
                    // sole entry, so onboarding is left out of the history.
                    sink.navigate(ShadowWorkKey(false))
                } else {
                    // When the first entry is not onboarding, kind 17 acts like kinds 0, 2 and 3.
                    sink.pop()
                }
            }
            18 -> sink.navigate(PremiumKey)
            19 -> sink.navigate(MainKey)
            20 -> sink.navigate(ShadowWorkKey(true))
            21 -> sink.navigate(ShadowWorkKey(false))
            22 -> sink.pop()
            23 -> sink.pop()
            24 -> sink.navigate(MainKey)
            25 -> sink.navigate(SettingsKey)
            26 -> sink.navigate(FaqKey)
            27 -> sink.navigate(SearchKey)
            28 -> sink.navigate(PremiumKey)
            else -> sink.pop()
        }
    }
}
