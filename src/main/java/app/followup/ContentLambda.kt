/*
 * Acts as a two-argument callback that, per kind, renders one screen or element from its stored
 * pair of values, or for kind 7 writes the second argument into an array slot. The secondary
 * constructors fix the kind at 5 or 7 and place their values into store and argument.
 */
package app.followup

import androidx.compose.ui.Modifier
import app.journal.HomeViewModel2
import app.journal.PaywallViewModel
import app.onboarding2.Rating
import java.time.LocalDateTime
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ContentLambda private constructor(
    private val kind: Int,
    val store: Any,
    val argument: Any
  ) : (Any?, Any?) -> Unit {

  // The first value is not used.
  constructor(unused: Int, kind: Int, argument: Any, store: Any) : this(kind, store, argument)

  /**
   * The third value is not used.
   */
  constructor(store: () -> Unit, argument: List<*>, unused: Int) : this(5, store, argument)

  /**
   * Each call stores p2 at the index held by the IntRef and then advances it, e.g. slot 0 then
   * slot 1; a call past the array's end throws.
   */
  constructor(argument: Array<CoroutineContext?>, store: Ref.IntRef) : this(7, store, argument)

  override fun invoke(p1: Any?, p2: Any?) {
    when (kind) {
      // Kinds 0 to 6 ignore both p1 and p2.
      0 -> ValueConverter.ChatbotScreen(value = argument as HomeViewModel2, onBack = store as () -> Unit)
      1 -> PremiumScreen(viewModel = argument as PaywallViewModel, onBack = store as () -> Unit)
      2 -> ParagraphText(text = argument as String, sound = store as Prompt)
      3 -> ActionButton(text = argument as String, onClick = store as () -> Unit)
      4 -> JournalDateHeader(modifier = argument as Modifier, time = store as LocalDateTime)
      5 -> PromptList(onPromptClick = store as () -> Unit, prompts = argument as List<*>)
      6 -> ReviewRating(modifier = argument as Modifier, rating = store as Rating)
      else -> (argument as Array<Any?>)[(store as Ref.IntRef).element++] = p2
    }
  }
}
