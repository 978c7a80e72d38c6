/*
 * A zero-argument callback that runs one of many UI actions, chosen by the integer kind given at
 * construction. The branch for that kind casts the untyped target and argument fields back to the
 * types it expects. Kinds 0 to 15 each have their own branch, and any other value falls to the
 * default branch. A target or argument of the wrong type is not caught at construction; it fails
 * with a ClassCastException only when invoke runs. The paywall and onboarding branches rebuild
 * their state holder with copy, so choosing a subscription option clears the package selection and
 * choosing a package clears the option.
 */
package app.followup

import android.content.Context
import android.content.Intent
import app.followup.CallbackAdapter
import app.colors.CollectionColorSet
import app.entries.CollectionEvent
import app.entries.TagEntry
import app.feedback.ErrorHandlerSpec
import app.journal.state.AddPromptState
import app.journal.state.UserTagWithBoolean
import app.journal.state.UserTagWithHowManyTimesUsed
import app.model.CollectionTag
import app.model.Prompt
import app.model.PromptGroup
import app.onboarding.OnboardingViewModel
import app.text.EventNames
import app.journal.ChatViewModel
import app.journal.PaywallViewModel
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.SubscriptionOption

class ScreenCallback(
    private val target: Any,
    private val argument: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // A state whose prompt is null sends nothing, so the tap is silently ignored.
                val prompt = (target as AddPromptState).prompt
                if (prompt != null) {
                    (argument as ChatViewModel).sendPrompt(prompt)
                }
            }
            1 -> {
                // Function types are erased at runtime, so this cast only checks that target is
                // some Function1; a wrong parameter type fails later, inside the lambda.
                val entry = target as (String) -> Unit
                val name = (argument as CollectionTag).tag
                entry.invoke(name)
            }
            2 -> {
                val entry = argument as TagEntry
                (target as (TagEntry) -> Unit).invoke(entry)
            }
            3 -> {
                val tag = argument as UserTagWithHowManyTimesUsed
                (target as (UserTagWithHowManyTimesUsed) -> Unit).invoke(tag)
            }
            4 -> {
                // The tag text is reformatted with "_" before use, and the result is logged as the
                // event name along with the adapter's own properties.
                val name = EventNames.format((argument as CollectionTag).tag, "_")
                val callback = target as CallbackAdapter
                callback.log(name, callback.properties)
            }
            5 -> {
                val viewModel = target as PaywallViewModel
                val option = argument as SubscriptionOption
                // Copying the current state keeps every other field; picking an option sets
                // isPackageSelected to false, so an option and a package are never both marked as
                // chosen.
                viewModel.paywallState.value = viewModel.currentPaywallState().copy(
                    isPackageSelected = false,
                    selectedSubscriptionOption = option,
                )
            }
            6 -> {
                val viewModel = target as PaywallViewModel
                val selectedPackage = argument as Package
                // This is the reverse of kind 5: picking a package sets the flag and clears any
                // previously chosen subscription option to null.
                viewModel.paywallState.value = viewModel.currentPaywallState().copy(
                    selectedPackage = selectedPackage,
                    isPackageSelected = true,
                    selectedSubscriptionOption = null,
                )
            }
            7 -> {
                val entry = argument as PromptGroup
                (target as (PromptGroup) -> Unit).invoke(entry)
            }
            8 -> {
                val handler = target as ErrorHandlerSpec
                val context = argument as Context
                // handler.intent is cast at this point, so a non-Intent value throws before the
                // chooser is built.
                val chooser = Intent.createChooser(handler.intent as Intent, "Send us prompt")
                // startActivity can throw, for example when no app can handle the intent; the
                // exception is only printed, so the tap then has no visible effect.
                try {
                    context.startActivity(chooser)
                } catch (e: Exception) {
                    println(e.localizedMessage)
                }
            }
            9 -> {
                val prompt = argument as Prompt
                (target as (Prompt) -> Unit).invoke(prompt)
            }
            10 -> {
                // The id is passed on as is and may be null, which is why the target takes Int?.
                val tag = argument as UserTagWithBoolean
                (target as (Int?) -> Unit).invoke(tag.userTag.id)
            }
            11 -> {
                val entry = argument as CollectionEvent
                // A null entry id becomes 0; for example, an event whose entry id is null calls
                // the target with 0.
                val id = entry.entry.id ?: 0
                (target as (Int) -> Unit).invoke(id)
            }
            12 -> {
                val value = target as String
                // An empty target string skips the callback; any string of length 1 or more runs
                // it.
                if (value.length > 0) {
                    val callback = argument as () -> Unit
                    callback.invoke()
                }
            }
            13 -> {
                val entry = argument as CollectionColorSet
                (target as (CollectionColorSet) -> Unit).invoke(entry)
            }
            14 -> {
                val viewModel = target as OnboardingViewModel
                val option = argument as SubscriptionOption
                // Same exclusive-selection update as kind 5, applied to the onboarding view
                // model's packageState and getState.
                viewModel.packageState.value = viewModel.getState().copy(
                    isPackageSelected = false,
                    selectedSubscriptionOption = option,
                )
            }
            15 -> {
                val viewModel = target as OnboardingViewModel
                val selectedPackage = argument as Package
                viewModel.packageState.value = viewModel.getState().copy(
                    selectedPackage = selectedPackage,
                    isPackageSelected = true,
                    selectedSubscriptionOption = null,
                )
            }
            else -> {
                // The callback runs before the "maybe" event is logged, so an exception thrown in
                // the callback also skips the log.
                val callback = target as () -> Unit
                callback.invoke()
                val holder = argument as CallbackAdapter
                holder.log("maybe", holder.properties)
            }
        }
    }
}
