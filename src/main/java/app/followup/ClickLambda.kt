/*
 * Provides a single three-argument callback whose behaviour is picked by the integer variant, so
 * one class can stand in for many Compose callbacks that each read two captured values. Most
 * variants take a modifier and composer, obtain an interaction source through RememberHelper, and
 * return the result of androidx.compose.foundation.a_2.d built around a ChipLambda that pairs the
 * two captures with a ChipLambda variant number of its own. Variants 3 and 4 remember a click
 * lambda and pass it to ComposeHelpers.IconSection, 5 draws a prompt's text, 9 shows an animated
 * entry count, and 10 lays out a text field with a hint. Captures are untyped and cast on every
 * call, so whoever builds an instance must pair each variant with the capture types its branch
 * casts to.
 */
package app.followup

import S.l3_2
import S.m3_2
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import app.composeutil.RememberHelper
import app.flows.CollectionColorSet
import app.flows.CollectionItem
import app.icons.IconOption
import app.journal.ListViewModel
import app.journal.PaywallViewModel
import app.journal.TagViewModel
import app.journal.state.UserTagWithBoolean
import app.journal.state.AddPromptState
import app.journal.state.EntriesState
import app.journal.state.InputScreenState
import app.journal.state.PackState
import app.journal.state.TagEntry
import app.journal.state.UserTagWithHowManyTimesUsed
import app.nodeutil.NodeHelper
import app.onboarding.OnboardingViewModel
import app.prompts.Prompt
import app.prompts.PromptCategory
import app.prompts.PromptPack
import app.settings.SettingsItem
import app.tags.TagNameSaver
import app.ui3.ComposeHelpers
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.SubscriptionOption
import kotlin.jvm.functions.Function0

/**
 * Both captures are typed Any? and cast only inside invoke, so a wrong pair for a variant is not
 * caught at construction; it fails with a cast exception the first time that branch runs.
 */
class ClickLambda(
  @JvmField val capture0: Any?,
  @JvmField val capture1: Any?,
  @JvmField val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {
  /**
   * p2 is the composer in every branch. p1 is read only by the click branches (as a modifier) and
   * by variant 10 (as the inner text field), and p3 only by variants 9 and 10 (as an Int bitmask).
   * Any variant outside 0..18 falls to the else branch.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (variant) {
    0 -> {
      val modifier = p1 as h0.p_2
      val composer = p2 as V.p_2
      // When the value read back equals V.k_2.a, v.h0_2.d(composer) supplies the interaction
      // source instead. Every click branch below repeats this same pattern.
      val remembered = RememberHelper.startGroupsAndGet(1065955040, -1061466959, composer)
      val interactionSource = (if (remembered === V.k_2.a) v.h0_2.d(composer) else remembered) as A.k_2
      composer.p(false)
      val state = capture0 as AddPromptState
      val tag = capture1 as UserTagWithBoolean
      // Apart from the modifier, only the two captures and the ChipLambda variant differ between
      // click branches; the null, false and 28 arguments are identical in each one.
      val result = androidx.compose.foundation.a_2.d(modifier, interactionSource, null, false, null, ChipLambda(state, tag, 0), 28)
      composer.p(false)
      // The a_2.d result is what invoke returns here, whereas the drawing branches (3, 4, 5, 9,
      // 10) return Unit.
      result
    }
    1 -> {
      val modifier = p1 as h0.p_2
      val composer = p2 as V.p_2
      val remembered = RememberHelper.startGroupsAndGet(1065955040, -1061466959, composer)
      val interactionSource = (if (remembered === V.k_2.a) v.h0_2.d(composer) else remembered) as A.k_2
      composer.p(false)
      val category = capture1 as PromptCategory
      // ChipLambda below still receives onClick first and category second, even though category is
      // cast first.
      val onClick = capture0 as (Any?) -> Any?
      val result = androidx.compose.foundation.a_2.d(modifier, interactionSource, null, false, null, ChipLambda(onClick, category, 1), 28)
      composer.p(false)
      result
    }
    2 -> {
      val modifier = p1 as h0.p_2
      val composer = p2 as V.p_2
      val remembered = RememberHelper.startGroupsAndGet(1065955040, -1061466959, composer)
      val interactionSource = (if (remembered === V.k_2.a) v.h0_2.d(composer) else remembered) as A.k_2
      composer.p(false)
      val onClick = capture0 as (Any?) -> Any?
      val colorSet = capture1 as CollectionColorSet
      val result = androidx.compose.foundation.a_2.d(modifier, interactionSource, null, false, null, ChipLambda(onClick, colorSet, 2), 28)
      composer.p(false)
      result
    }
    3 -> {
      val composer = p2 as V.p_2
      // Branches 3 and 4 share this layout except for the bottom value (6 here, 10 there) and the
      // horizontal padding (14 and 10 here, 11 and 14 there).
      val modifier = androidx.compose.foundation.layout.a_2.o(h0.m_2.a, 0.0f, 0.0f, 0.0f, 6f, 7)
      val padding = androidx.compose.foundation.layout.a_2.c(14f, 0.0f, 10f, 0.0f, 10)
      val shape = C.j_2.g(6.18f)
      // composer.T(756637025) is matched by the composer.p(false) after the remember block, so
      // keep that pair together when editing.
      composer.T(756637025)
      val viewModel = capture0 as TagViewModel
      val viewModelChanged = composer.i(viewModel)
      val tag = capture1 as UserTagWithHowManyTimesUsed
      // The Boolean or here does not short-circuit, so composer.i is called for both the view
      // model and the tag on every pass.
      val invalid = viewModelChanged or composer.i(tag)
      var remembered = composer.H()
      // A new ItemClickLambda of variant 1 is stored through e0 only when invalid is true or the
      // slot equals V.k_2.a. Otherwise the stored instance is reused, so IconSection receives the
      // same callback object while the inputs are unchanged.
      if (invalid || remembered === V.k_2.a) {
        remembered = ItemClickLambda(tag, viewModel, 1)
        composer.e0(remembered)
      }
      val onClick = remembered as (Any?) -> Any?
      composer.p(false)
      ComposeHelpers.IconSection(modifier, null, padding, shape, null, null, false, null, onClick, composer, 24966, 490)
      Unit
    }
    4 -> {
      val composer = p2 as V.p_2
      val viewModel = capture0 as ListViewModel
      val loading = viewModel.isLoading()
      val screenState = capture1 as InputScreenState
      // Adding is allowed while loading or below five tags.
      val enabled: Boolean
      // Worked cases: not loading with 5 tags gives false, loading with 7 tags gives true, and not
      // loading with 4 tags gives true.
      if (!loading && screenState.listOfUserTags.size >= 5) {
        enabled = false
      } else {
        enabled = true
      }
      val modifier = androidx.compose.foundation.layout.a_2.o(h0.m_2.a, 0.0f, 0.0f, 0.0f, 10f, 7)
      val padding = androidx.compose.foundation.layout.a_2.c(11f, 0.0f, 14f, 0.0f, 10)
      val shape = C.j_2.g(6.18f)
      composer.T(-1264125338)
      // enabled is part of the check because the ChipSelectLambda captures it; without it, a
      // change of enabled alone would leave the old value inside the stored callback.
      val invalid = composer.h(enabled) or composer.i(viewModel) or composer.i(screenState)
      var remembered = composer.H()
      if (invalid || remembered === V.k_2.a) {
        remembered = ChipSelectLambda(0, screenState, viewModel, enabled)
        composer.e0(remembered)
      }
      val onClick = remembered as (Any?) -> Any?
      composer.p(false)
      ComposeHelpers.IconSection(modifier, null, padding, shape, null, null, false, null, onClick, composer, 24966, 490)
      Unit
    }
    5 -> {
      val composer = p2 as V.p_2
      // The prompt may be null. A null prompt and a null text both make this branch draw nothing
      // and return Unit.
      val prompt = capture0 as Prompt?
      val text: String?
      if (prompt != null) {
        text = prompt.text
      } else {
        text = null
      }
      if (text != null) {
        val fill: FillElement = androidx.compose.foundation.layout.c_2.a
        // capture1 is cast only after text is known to exist, so a missing prompt never touches
        // the dismiss function.
        val onDismiss = capture1 as Function0<*>
        val modifier = h0.a_2.a(fill, ClickableModifierLambda(6, onDismiss))
        // Annotated text holding the prompt followed by a line break.
        val builder = StringBuilder(16)
        ArrayList<Any?>()
        val annotations = ArrayList<Any?>()
        ArrayList<Any?>()
        builder.append(text)
        builder.append("\n")
        // For a prompt text of "Hi", the built string is "Hi\n".
        val string = builder.toString()
        val size = annotations.size
        val ranges = ArrayList<Any?>(size)
        val count = annotations.size
        for (index in 0 until count) {
          ranges.add((annotations[index] as R0.c_2).a(builder.length))
        }
        val annotated = R0.g_2(string, ranges)
        // Both the text style (from the m3_2.a value) and the color (the o field of the S.A_2.a
        // value) are read through composer.k while drawing.
        val style = (composer.k(m3_2.a) as l3_2).k
        S.L2_2.c(annotated, modifier, (composer.k(S.A_2.a) as S.y_2).o, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, style,
            composer, 0, 0, 131064)
      }
      Unit
    }
    6 -> {
      val modifier = p1 as h0.p_2
      val composer = p2 as V.p_2
      val remembered = RememberHelper.startGroupsAndGet(1065955040, -1061466959, composer)
      val interactionSource = (if (remembered === V.k_2.a) v.h0_2.d(composer) else remembered) as A.k_2
      composer.p(false)
      val entry = capture1 as TagEntry
      val onClick = capture0 as (Any?) -> Any?
      val result = androidx.compose.foundation.a_2.d(modifier, interactionSource, null, false, null, ChipLambda(onClick, entry, 3), 28)
      composer.p(false)
      result
    }
    7 -> {
      val modifier = p1 as h0.p_2
      val composer = p2 as V.p_2
      val remembered = RememberHelper.startGroupsAndGet(1065955040, -1061466959, composer)
      val interactionSource = (if (remembered === V.k_2.a) v.h0_2.d(composer) else remembered) as A.k_2
      composer.p(false)
      val viewModel = capture0 as PaywallViewModel
      val option = capture1 as SubscriptionOption
      val result = androidx.compose.foundation.a_2.d(modifier, interactionSource, null, false, null, ChipLambda(viewModel, option, 5), 28)
      composer.p(false)
      result
    }
    8 -> {
      val modifier = p1 as h0.p_2
      val composer = p2 as V.p_2
      val remembered = RememberHelper.startGroupsAndGet(1065955040, -1061466959, composer)
      val interactionSource = (if (remembered === V.k_2.a) v.h0_2.d(composer) else remembered) as A.k_2
      composer.p(false)
      val viewModel = capture0 as PaywallViewModel
      val purchasePackage = capture1 as Package
      val result = androidx.compose.foundation.a_2.d(modifier, interactionSource, null, false, null, ChipLambda(viewModel, purchasePackage, 6), 28)
      composer.p(false)
      result
    }
    9 -> {
      val composer = p2 as V.p_2
      val changed = (p3 as Number).toInt()
      // The body is skipped only when changed and 0x11 equals 16 and composer.x() is true. For
      // example, changed 16 or 18 gives 16 and can skip, while 17 gives 17 and always draws.
      if ((changed and 0x11) == 16 && composer.x()) {
        composer.N()
      } else {
        val animatedCount = v.g_2.a((capture0 as EntriesState).numberOfEntries, v.d_2.q(750, 6, null), "numberOfEntries", composer, 432)
        val modifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.o(h0.m_2.a,
            0.0f, 10f, 0.0f, 0.0f, 13), 20f, 0.0f, 2)
        // The animated value is cast to Number, not Int, and then truncated with toInt, so a value
        // of 12 becomes the label "12".
        val label = (animatedCount.value as Number).toInt().toString()
        composer.T(610957349)
        val onClick = capture1 as Function0<*>
        // Only onClick is checked, and here through composer.g rather than composer.i. A new
        // CallbackLambda of variant 6 is stored when it changed or when the slot equals V.k_2.a.
        val onClickChanged = composer.g(onClick)
        var remembered = composer.H()
        if (onClickChanged || remembered === V.k_2.a) {
          remembered = CallbackLambda(6, onClick)
          composer.e0(remembered)
        }
        val callback = remembered as Function0<*>
        composer.p(false)
        // EntryCountRow receives the remembered CallbackLambda, not the captured onClick directly.
        ComposeHelpers.EntryCountRow(modifier, label, callback, composer, 54)
      }
      Unit
    }
    10 -> {
      val innerTextField = p1 as (Any?, Any?) -> Any?
      val composer = p2 as V.p_2
      val changed = (p3 as Number).toInt()
      // If changed has neither bit 2 nor bit 4 set, composer.i(innerTextField) decides which one
      // is added: true adds 4, false adds 2. Otherwise changed is kept as is. Example: changed 0
      // with i true gives dirty 4, and changed 16 with i false gives 18.
      val dirty = if ((changed and 6) == 0) changed or (if (composer.i(innerTextField)) 4 else 2) else changed
      // Skipping needs dirty and 0x13 to equal 18 and composer.x() to be true. Dirty 18 qualifies;
      // dirty 4 gives 0 and draws.
      if ((dirty and 0x13) == 18 && composer.x()) {
        composer.N()
      } else {
        val modifierCompanion = h0.m_2.a
        val modifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 15f, 10f)
        val measurePolicy = C.q_2.d(h0.c_2.l, false)
        val keyHash = composer.P
        val locals = composer.m()
        val materialized = h0.a_2.c(composer, modifier)
        val constructor = G0.h_2.b
        composer.X()
        // composer.O chooses between composer.l(constructor) and composer.h0(). The V.b_2.z
        // setters after this block run in both cases, in the fixed order shown.
        if (composer.O) {
          composer.l(constructor)
        } else {
          composer.h0()
        }
        V.b_2.z(G0.h_2.e, composer, measurePolicy)
        V.b_2.z(G0.h_2.d, composer, locals)
        val setKeyHash = G0.h_2.f
        // NodeHelper.setKeyHash runs only when composer.O is true or the stored value differs from
        // keyHash, so an unchanged key is not written again.
        if (composer.O || composer.H() != keyHash) {
          NodeHelper.setKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        V.b_2.z(G0.h_2.c, composer, materialized)
        composer.T(-1660705817)
        // Hint shown while the message field is empty.
        if ((capture0 as String).length == 0) {
          // The color passes through o0.q_2.b(0.5f, ...) applied to the o color. The R0.M_2 style
          // comes from capture1, which is cast only when capture0 is empty.
          S.L2_2.b("This message will be sent anonymously.\nYou can add your email to message for further communication.",
              androidx.compose.foundation.layout.a_2.o(modifierCompanion, 3.5f, 0.4f, 0.0f, 0.0f,
              12), o0.q_2.b(0.5f, (composer.k(S.A_2.a) as S.y_2).o), 0L, 0L, null, 0L, 0, false, 0, 0,
              null, capture1 as R0.M_2, composer, 48, 0, 65528)
        }
        // This p(false) pairs with T(-1660705817), so the inner field below is emitted whether or
        // not the hint was drawn.
        composer.p(false)
        // Masking with 0xe keeps only bits 2, 4 and 8 of dirty; for dirty 18 the inner field
        // receives 2.
        innerTextField.invoke(composer, dirty and 0xe)
        // Unlike the p(false) calls elsewhere, this p(true) follows the composer.X() and l or h0
        // sequence above, so keep the two together.
        composer.p(true)
      }
      Unit
    }
    11 -> {
      val modifier = p1 as h0.p_2
      val composer = p2 as V.p_2
      val remembered = RememberHelper.startGroupsAndGet(1065955040, -1061466959, composer)
      val interactionSource = (if (remembered === V.k_2.a) v.h0_2.d(composer) else remembered) as A.k_2
      composer.p(false)
      val onClick = capture0 as (Any?) -> Any?
      val pack = capture1 as PromptPack
      val result = androidx.compose.foundation.a_2.d(modifier, interactionSource, null, false, null, ChipLambda(onClick, pack, 7), 28)
      composer.p(false)
      result
    }
    12 -> {
      val modifier = p1 as h0.p_2
      val composer = p2 as V.p_2
      val remembered = RememberHelper.startGroupsAndGet(1065955040, -1061466959, composer)
      val interactionSource = (if (remembered === V.k_2.a) v.h0_2.d(composer) else remembered) as A.k_2
      composer.p(false)
      val item = capture0 as SettingsItem
      val context = capture1 as Context
      // ChipLambda variant 8 receives the SettingsItem and the Android Context in capture order.
      val result = androidx.compose.foundation.a_2.d(modifier, interactionSource, null, false, null, ChipLambda(item, context, 8), 28)
      composer.p(false)
      result
    }
    13 -> {
      val modifier = p1 as h0.p_2
      val composer = p2 as V.p_2
      val remembered = RememberHelper.startGroupsAndGet(1065955040, -1061466959, composer)
      val interactionSource = (if (remembered === V.k_2.a) v.h0_2.d(composer) else remembered) as A.k_2
      composer.p(false)
      // Unlike branch 5, the Prompt here is cast as non-null, so a null capture1 throws at this
      // cast.
      val prompt = capture1 as Prompt
      val onClick = capture0 as (Any?) -> Any?
      val result = androidx.compose.foundation.a_2.d(modifier, interactionSource, null, false, null, ChipLambda(onClick, prompt, 9), 28)
      composer.p(false)
      result
    }
    14 -> {
      val modifier = p1 as h0.p_2
      val composer = p2 as V.p_2
      val remembered = RememberHelper.startGroupsAndGet(1065955040, -1061466959, composer)
      val interactionSource = (if (remembered === V.k_2.a) v.h0_2.d(composer) else remembered) as A.k_2
      composer.p(false)
      val packState = capture1 as PackState
      val onClick = capture0 as (Any?) -> Any?
      val result = androidx.compose.foundation.a_2.d(modifier, interactionSource, null, false, null, ChipLambda(onClick, packState, 10), 28)
      composer.p(false)
      result
    }
    15 -> {
      val modifier = p1 as h0.p_2
      val composer = p2 as V.p_2
      val remembered = RememberHelper.startGroupsAndGet(1065955040, -1061466959, composer)
      val interactionSource = (if (remembered === V.k_2.a) v.h0_2.d(composer) else remembered) as A.k_2
      composer.p(false)
      val onClick = capture0 as (Any?) -> Any?
      val item = capture1 as CollectionItem
      val result = androidx.compose.foundation.a_2.d(modifier, interactionSource, null, false, null, ChipLambda(onClick, item, 11), 28)
      composer.p(false)
      result
    }
    16 -> {
      val modifier = p1 as h0.p_2
      val composer = p2 as V.p_2
      val remembered = RememberHelper.startGroupsAndGet(1065955040, -1061466959, composer)
      val interactionSource = (if (remembered === V.k_2.a) v.h0_2.d(composer) else remembered) as A.k_2
      composer.p(false)
      val onClick = capture0 as (Any?) -> Any?
      val saver = capture1 as TagNameSaver
      val result = androidx.compose.foundation.a_2.d(modifier, interactionSource, null, false, null, ChipLambda(onClick, saver, 13), 28)
      composer.p(false)
      result
    }
    17 -> {
      val modifier = p1 as h0.p_2
      val composer = p2 as V.p_2
      val remembered = RememberHelper.startGroupsAndGet(1065955040, -1061466959, composer)
      val interactionSource = (if (remembered === V.k_2.a) v.h0_2.d(composer) else remembered) as A.k_2
      composer.p(false)
      val option = capture1 as SubscriptionOption
      val viewModel = capture0 as OnboardingViewModel
      // Variants 17 and 18 mirror paywall variants 7 and 8, with OnboardingViewModel in place of
      // PaywallViewModel and ChipLambda variants 14 and 15 instead of 5 and 6.
      val result = androidx.compose.foundation.a_2.d(modifier, interactionSource, null, false, null, ChipLambda(viewModel, option, 14), 28)
      composer.p(false)
      result
    }
    18 -> {
      val modifier = p1 as h0.p_2
      val composer = p2 as V.p_2
      val remembered = RememberHelper.startGroupsAndGet(1065955040, -1061466959, composer)
      val interactionSource = (if (remembered === V.k_2.a) v.h0_2.d(composer) else remembered) as A.k_2
      composer.p(false)
      val viewModel = capture0 as OnboardingViewModel
      val purchasePackage = capture1 as Package
      val result = androidx.compose.foundation.a_2.d(modifier, interactionSource, null, false, null, ChipLambda(viewModel, purchasePackage, 15), 28)
      composer.p(false)
      result
    }
    else -> {
      val modifier = p1 as h0.p_2
      val composer = p2 as V.p_2
      val remembered = RememberHelper.startGroupsAndGet(1065955040, -1061466959, composer)
      val interactionSource = (if (remembered === V.k_2.a) v.h0_2.d(composer) else remembered) as A.k_2
      composer.p(false)
      // Every variant not matched above lands here, so capture1 must be an IconOption and capture0
      // a Function0, or these casts throw.
      val icon = capture1 as IconOption
      // onClick is cast to a no-argument Function0 here, rather than the one-argument function
      // most other click branches expect.
      val onClick = capture0 as Function0<*>
      val result = androidx.compose.foundation.a_2.d(modifier, interactionSource, null, false, null, ChipLambda(onClick, icon, 16), 28)
      composer.p(false)
      result
    }
  }
}
