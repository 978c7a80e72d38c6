/*
 * Lays out one journal entry: an optional summary line, the entry text, and a row of delete, share
 * and edit icons. The text shows up to 200 lines when expandedState holds true and 5 otherwise,
 * and a cached TextLayoutListener sets overflowState once the text overflows. Three nested layout
 * nodes (the column, the actions row and the icon row) are each built by the same sequence of
 * calls on p1, and each is closed by one of the three p(true) calls at the end. Sharing builds a
 * plain-text send intent wrapped in a chooser. Deleting and editing go through ClickableModifier
 * with onDelete and onEdit.
 */
package app.ui.entry

import V.Z_2
import V.p_2
import android.content.Context
import android.content.Intent
import androidx.compose.ui.platform.LocalContext
import app.followup.ExitPromptLambda
import app.followup.IntentLaunchModifier
import app.ui.components.IconActions

/**
 * A null summary is neither drawn nor added to the shared text; overflowState is the state that
 * the cached listener writes.
 */
class JournalEntryContent(
    val expandedState: Z_2,
    val entry: EntityRecord,
    val summary: Prompt?,
    val overflowState: Z_2,
    val onDelete: (Any) -> Unit,
    val onEdit: (Any) -> Unit,
) : Function2<p_2, Int, Unit> {
    override fun invoke(p1: p_2, p2: Int) {
        // When p2's low two bits are 2 and p1.x() holds, only p1.N() runs and nothing below is
        // built.
        if ((p2 and 3) == 2 && p1.x()) {
            p1.N()
        } else {
            // The value read from expandedState must be a Boolean or the cast throws; true gives
            // 200 lines and false gives 5.
            val maxLines = if (expandedState.getValue() as Boolean) 200 else 5
            val companion = h0.m_2.a
            val horizontalPadding = 18f
            val modifier = androidx.compose.foundation.layout.a_2.m(companion, horizontalPadding, 0f, 2)
            val fillWidth = androidx.compose.foundation.layout.c_2.a
            val columnModifier = androidx.compose.animation.b_2.a(
                androidx.compose.foundation.layout.a_2.o(modifier.c(fillWidth), 0f, horizontalPadding, 0f, 5f, 5),
                v.d_2.q(200, 6, null),
            )

            // Column node
            val columnPolicy = C.u_2.a(C.j_2.b, h0.c_2.x, p1, 0)
            // The column, actions row and icon row each repeat this sequence: read P and m(), pass
            // the modifier to h0.a_2.c, call X(), then l(nodeFactory) when O holds or h0()
            // otherwise, then set the policy, locals and modifier through V.b_2.z, with e5.j_2.q
            // called only when O holds or H() differs from the saved hash.
            val columnHash = p1.P
            val columnLocals = p1.m()
            val columnMaterialized = h0.a_2.c(p1, columnModifier)
            val nodeFactory = G0.h_2.b
            p1.X()
            if (p1.O) {
                p1.l(nodeFactory)
            } else {
                p1.h0()
            }
            val setMeasurePolicy = G0.h_2.e
            V.b_2.z(setMeasurePolicy, p1, columnPolicy)
            val setLocals = G0.h_2.d
            V.b_2.z(setLocals, p1, columnLocals)
            val setKeyHash = G0.h_2.f
            if (p1.O || p1.H() != columnHash) {
                e5.j_2.q(columnHash, p1, columnHash, setKeyHash)
            }
            val setModifier = G0.h_2.c
            V.b_2.z(setModifier, p1, columnMaterialized)

            // Each T(key) here is matched by a p(false) after its block, so this group is opened
            // and closed even when summary is null.
            p1.T(1883384302)
            summary?.let {
                val summaryModifier = androidx.compose.foundation.layout.a_2.o(companion, 0f, 0f, 0f, 10f, 7)
                val summaryStyle = (p1.k(S.m3_2.a) as S.l3_2).l
                // The summary uses the same style lookup as the entry text, but its color is taken
                // at 0.6 alpha.
                val summaryColor = o0.q_2.b(0.6f, (p1.k(S.A_2.a) as S.y_2).o)
                S.L2_2.b(it.text, summaryModifier, summaryColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, summaryStyle, p1, 48, 0, 65528)
            }
            p1.p(false)

            val textModifier = h0.a_2.a(companion, ExitPromptLambda(expandedState, 2))
            val textStyle = (p1.k(S.m3_2.a) as S.l3_2).l
            val textColor = (p1.k(S.A_2.a) as S.y_2).o
            p1.T(1883408964)
            // The listener is kept across passes: only when H() returns V.k_2.a is a new
            // TextLayoutListener made and saved with e0, and later passes reuse that instance.
            var listener = p1.H()
            if (listener === V.k_2.a) {
                // Kind 1 sets overflowState to true once the text overflows, for example when a
                // collapsed entry needs more than 5 lines; nothing here sets it back to false.
                listener = TextLayoutListener(overflowState, 1)
                p1.e0(listener)
            }
            @Suppress("UNCHECKED_CAST")
            val onTextLayout = listener as (R0.J_2) -> Unit
            p1.p(false)
            S.L2_2.b(entry.text, textModifier, textColor, 0L, 0L, null, 0L, 2, false, maxLines, 0, onTextLayout, textStyle, p1, 0, 196656, 22520)

            // Row node holding the action icons
            val actionsModifier = androidx.compose.foundation.layout.a_2.o(fillWidth, 0f, 7.5f, 0f, 0f, 13)
            val actionsPolicy = C.W_2.a(C.j_2.c, h0.c_2.u, p1, 6)
            val actionsHash = p1.P
            val actionsLocals = p1.m()
            val actionsMaterialized = h0.a_2.c(p1, actionsModifier)
            p1.X()
            if (p1.O) {
                p1.l(nodeFactory)
            } else {
                p1.h0()
            }
            V.b_2.z(setMeasurePolicy, p1, actionsPolicy)
            V.b_2.z(setLocals, p1, actionsLocals)
            if (p1.O || p1.H() != actionsHash) {
                e5.j_2.q(actionsHash, p1, actionsHash, setKeyHash)
            }
            V.b_2.z(setModifier, p1, actionsMaterialized)

            val verticalAlignment = h0.c_2.v
            val iconsPolicy = C.W_2.a(C.j_2.g(19f), verticalAlignment, p1, 54)
            val iconsHash = p1.P
            val iconsLocals = p1.m()
            val iconsMaterialized = h0.a_2.c(p1, companion)
            p1.X()
            if (p1.O) {
                p1.l(nodeFactory)
            } else {
                p1.h0()
            }
            V.b_2.z(setMeasurePolicy, p1, iconsPolicy)
            V.b_2.z(setLocals, p1, iconsLocals)
            if (p1.O || p1.H() != iconsHash) {
                e5.j_2.q(iconsHash, p1, iconsHash, setKeyHash)
            }
            V.b_2.z(setModifier, p1, iconsMaterialized)

            // Delete and edit both wrap the same entry, with ClickableModifier indices 1 and 2, so
            // their WorkCallbacks carry 1 and 2.
            IconActions.ActionIcon(
                h0.a_2.a(companion, ClickableModifier(onDelete, entry, 1)),
                "delete journal entry",
                2131165338,
                0f,
                0L,
                null,
                p1,
                48,
                56,
            )

            // The summary and a newline come before the entry: summary "Calm day" with entry
            // "Walked" gives Calm day, a newline, then Walked; with no summary, the text is just
            // "Walked".
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, (summary?.text?.let { it + "\n" } ?: "") + entry.text)
                type = "text/plain"
            }

            // A null title leaves the chooser's title to the system. Both intents are built again
            // on each composition that is not skipped.
            val shareIntent = Intent.createChooser(sendIntent, null)
            // The context from LocalContext is passed with the chooser intent to
            // IntentLaunchModifier.
            val context = p1.k(LocalContext) as Context

            IconActions.ActionIcon(
                h0.a_2.a(companion, IntentLaunchModifier(context, shareIntent, 1)),
                "share journal entry",
                R.drawable.ic_share,
                20.5f,
                0L,
                null,
                p1,
                3120,
                48,
            )

            IconActions.ActionIcon(
                h0.a_2.a(companion, ClickableModifier(onEdit, entry, 2)),
                "edit entry",
                R.drawable.ic_edit,
                26f,
                0L,
                null,
                p1,
                3120,
                48,
            )
            // There is one p(true) for each of the three nodes started with X() above, and the
            // innermost, the icon row, comes first.
            p1.p(true)
            p1.p(true)
            p1.p(true)
        }
    }
}
