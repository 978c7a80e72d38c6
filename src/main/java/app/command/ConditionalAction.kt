/*
 * Maps an integer kind to a no-argument navigation step, mostly plain navigate calls to fixed
 * keys, with any kind outside 0 to 9 going to FlagKey(false).
 */
package app.command

import dev.olshevski.navigation.reimagined.NavAction
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate

class ConditionalAction(val sink: NavController<NavigationKey>, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> sink.navigate(PremiumKey)
            1 -> {
                // When onboarding is first, the stack keeps only its top entry, so [Onboarding,
                // Main] becomes [Main]; otherwise nothing happens.
                if (sink.backstack.entries.first().destination == OnboardingKey) {
                    sink.setNewBackstack(listOf(sink.backstack.entries.last()), NavAction.Navigate)
                }
            }
            2 -> {
                // setNewBackstack runs first, so OnboardingKey is merged after that call.
                sink.setNewBackstack(emptyList(), NavAction.Pop)
                // After the clear, OnboardingKey is the only entry.
                sink.navigate(OnboardingKey)
            }
            3 -> sink.navigate(Chatbot)
            4 -> sink.navigate(UserTagsKey)
            5 -> sink.navigate(MainKey)
            6 -> sink.navigate(ShadowWorkKey(false))
            7 -> sink.navigate(SearchKey)
            8 -> sink.navigate(ExportImportKey)
            9 -> sink.navigate(PremiumKey)
            else -> sink.navigate(FlagKey(false))
        }
    }
}
