/*
 * Holds three item bodies in one four-argument lambda, picked by kind: a lazy-list row that shows
 * the number at an index of a list, a wrapper that forwards a lazy item scope to another
 * composable lambda, and a ViewStructure sizing call built from edge coordinates. The two
 * composable kinds first fold the composer's change checks into bit flags and then either run
 * their content or skip the group.
 */
package app.followup

import android.view.ViewStructure
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
@OptIn(InternalComposeApi::class)
internal class LazyItemRenderer2(private val target: Any, private val kind: Int) :
    Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when(kind){
            0 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                // When the scope bits of changed are zero, the composer is asked directly: 4 marks
                // the scope as changed and 2 as unchanged.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    // The index uses the next bit pair. With changed = 0 and nothing changed,
                    // dirty becomes 2 or 16 = 18, and 18 and 0x93 = 0x12, which is not 146, so the
                    // content still runs.
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // parametersChanged is false only when dirty's 0x93 bits equal exactly 146
                // (0x80, 0x10 and 0x02 set, bit 0 clear). skipToGroupEnd runs whenever
                // shouldExecute returns false.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // The index comes from the lazy list, and count there is the list size, so it
                    // stays in range. A non-Number element throws ClassCastException.
                    val number = ((target as List<*>)[index] as Number).toInt()
                    // startReplaceGroup is matched by endReplaceGroup below on the same path. Keep
                    // the two together.
                    composer.startReplaceGroup(-197807217)
                    // Two padding modifiers stack: 20dp horizontally and 10dp vertically, then a
                    // further 40dp at the end side.
                    val text: @Composable () -> Unit = {
                        Text(number.toString(), Modifier.padding(20.dp, 10.dp).padding(end = 40.dp))
                    }
                    (text as Function2<Composer, Int, Unit>).invoke(composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val scope = p1 as LazyItemScope
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // Only the scope bits and bit 0 are checked here, with 130 meaning the scope is
                // unchanged. Only the scope bits (changed and 0xe) are passed on to the wrapped
                // lambda.
                if (composer.shouldExecute((changed and 0x83) != 130, changed and 1)) {
                    (target as ComposableLambda).invoke(scope, composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The four arguments are read as left, top, right and bottom. For left 10, top 5,
                // right 50 and bottom 25, the call gets width 40 and height 20, with both scroll
                // values at 0.
                val left = (p1 as Number).toInt()
                val top = (p2 as Number).toInt()
                val right = (p3 as Number).toInt()
                val bottom = (p4 as Number).toInt()
                (target as ViewStructure).setDimens(left, top, 0, 0, right - left, bottom - top)
            }

        }

        return Unit
    }


}
