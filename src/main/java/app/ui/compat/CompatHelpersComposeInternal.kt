/*
 * Fills an Android autofill ViewStructure from a node's property tables, and decides whether an
 * EdgeEffect takes a fling. applySemanticsToStructure scans the node's own table, then a copy
 * merged with descendants, and writes ids, autofill type, hints, check state, sensitivity, text
 * and class name onto the structure. It also stores an A8.j0_2 action in pendingTextSet under the
 * node id. absorbEdgeEffect stands alone: it turns velocity into a fling distance and compares it
 * with a threshold taken from the edge effect.
 */
package app.ui.compat

import A8.k1_2
import A8.l1_2
import A8.m1_2
import A8.n1_2
import A8.o1_2
import A8.p1_2
import A8.q1_2
import A8.u1_2
import H0.S0_2
import S.L2_2
import S.l3_2
import S.m3_2
import V.X0_2
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.icu.text.DecimalFormatSymbols
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.ActionMode
import android.view.KeyEvent
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.widget.EdgeEffect
import android.widget.RemoteViews
import android.widget.TextView
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import chat.ChatResponse
import errors.RequestError
import java.io.EOFException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.charset.Charset
import kotlin.math.abs
import tags.TagsViewModel

object CompatHelpersComposeInternal {

    /**
     * Returns velocity when the edge effect takes the whole fling and 0 when it takes none. The
     * distance uses log(scaled speed / decayCoefficient) times w.G_2.b / w.G_2.c, exponentiated
     * and multiplied back by decayCoefficient. Only the magnitude of velocity matters, and
     * density.b() scales the coefficient.
     */
    fun absorbEdgeEffect(edgeEffect: EdgeEffect, velocity: Float, maxVelocity: Float, density: e1.c_2): Float {
        val physicalCoefficient = (density.b() * 386.0878f * 160.0f * 0.84f).toDouble()
        val scaledVelocity = (abs(velocity) * 0.35f).toDouble()
        val decayCoefficient = w.G_2.a * physicalCoefficient
        val log = Math.log(scaledVelocity / decayCoefficient)
        val flingDistance = (Math.exp(w.G_2.b / w.G_2.c * log) * decayCoefficient).toFloat()
        val sdk = Build.VERSION.SDK_INT
        // Below API 31 the threshold is 0 times maxVelocity, so the computed distance must be at
        // most zero. From 31 the threshold is U2.d_2.b(edgeEffect) scaled by maxVelocity.
        if (flingDistance <= (if (sdk >= 31) U2.d_2.b(edgeEffect) else 0.0f) * maxVelocity) {
            val direction = D7.a_2.K(velocity)
            if (sdk >= 31) {
                edgeEffect.onAbsorb(direction)
                return velocity
            }
            // Before API 31 an effect that has not finished is left alone, but the velocity is
            // still reported as consumed.
            if (edgeEffect.isFinished) {
                edgeEffect.onAbsorb(direction)
            }
            return velocity
        }
        return 0.0f
    }

    /**
     * The first pass reads the unmerged config, collects most values and writes description,
     * focus, click and focusability at once. The second pass reads only the disabled flag and the
     * text list from the merged config. Rules that combine several keys, such as autofill type and
     * checkability, run after both passes.
     */
    fun applySemanticsToStructure(
        structure: ViewStructure,
        node: G0.H_2,
        template: AutofillId,
        packageName: String,
        pendingTextSet: P0.a_2
    ) {
        val config = node.w()
        var autofillType: Int? = 1
        var contentDataType: i0.c_2? = null
        var isEditable = false
        var toggleState: Q0.a_2? = null
        var contentType: i0.l_2? = null
        var selected: Boolean? = null
        var role: O0.h_2? = null
        var isPassword = false
        var maxLength: Int? = null
        var editableText: R0.g_2? = null
        val props = config?.l
        if (props != null) {
            val keys = props.b
            val values = props.c
            val metadata = props.a
            // The table keeps one more metadata word than it has groups, so groups run from 0 to
            // size - 2. With fewer than two words nothing is scanned.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    // Scan the control bytes of each group for occupied slots
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // A group is entered only when some control byte differs from the empty
                        // pattern. count is 8 for every group but lastGroup, where (group -
                        // lastGroup).inv() ushr 31 is 1, so only 7 slots are read. With lastGroup
                        // 2, groups 0 and 1 read 8 slots and group 2 reads 7.
                        val count = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until count) {
                            // A control byte below 128 marks an occupied slot. Shifting word right
                            // by 8 brings the next slot's byte down. The index is group * 8 +
                            // slot, so group 2, slot 3 gives 19.
                            if ((word and 0xffL) < 128L) {
                                val index = (group shl 3) + slot
                                val key = keys[index] as O0.v_2
                                val value = values[index]
                                // Unlisted keys are ignored. O0.j_2 keys and O0.s_2.I are checked
                                // for presence only; their values are never read.
                                if (key == O0.s_2.q) {
                                    contentDataType = value as i0.c_2
                                } else if (key == O0.s_2.a) {
                                    @Suppress("UNCHECKED_CAST")
                                    val description = (value as List<String>).firstOrNull()
                                    if (description != null) {
                                        structure.setContentDescription(description)
                                    }
                                } else if (key == O0.s_2.p) {
                                    contentType = value as i0.l_2
                                } else if (key == O0.s_2.D) {
                                    editableText = value as R0.g_2
                                } else if (key == O0.s_2.k) {
                                    structure.setFocused(value as Boolean)
                                } else if (key == O0.s_2.M) {
                                    maxLength = value as Int
                                } else if (key == O0.s_2.I) {
                                    isPassword = true
                                } else if (key == O0.s_2.w) {
                                    role = value as O0.h_2
                                } else if (key == O0.s_2.G) {
                                    selected = value as Boolean
                                } else if (key == O0.s_2.H) {
                                    toggleState = value as Q0.a_2
                                } else if (key == O0.j_2.b) {
                                    structure.setClickable(true)
                                } else if (key == O0.j_2.c) {
                                    structure.setLongClickable(true)
                                } else if (key == O0.j_2.v) {
                                    structure.setFocusable(true)
                                } else if (key == O0.j_2.j) {
                                    isEditable = true
                                }
                            }
                            word = word shr 8
                        }
                        // A short count means lastGroup was just read, so scanning ends here.
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
        }
        // Merging runs only when n is set and o is clear. g() is called on the copy from c(), not
        // on the node's own config.
        var mergedConfig = node.w()
        if (mergedConfig != null && mergedConfig.n && !mergedConfig.o) {
            val copy = mergedConfig.c()
            mergedConfig = copy
            // Depth-first walk that takes the last element each pass until the size reaches 0. A
            // child with a null config or n set is skipped along with its subtree. A child with o
            // set is merged, but its children are not pushed.
            val stack = s.D_2((node.o() as X.b_2).l.n)
            stack.b(node.o())
            while (true) {
                val size = stack.b
                if (size == 0) break
                val child = stack.i(size - 1) as G0.H_2
                val childConfig = child.w()
                if (childConfig != null && !childConfig.n) {
                    copy.g(childConfig)
                    if (!childConfig.o) {
                        stack.b(child.o())
                    }
                }
            }
        }
        // This scan works like the one above but over the merged table, so text and the disabled
        // state can come from descendants.
        var textList: List<*>? = null
        val mergedProps = mergedConfig?.l
        if (mergedProps != null) {
            val keys = mergedProps.b
            val values = mergedProps.c
            val metadata = mergedProps.a
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val count = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until count) {
                            if ((word and 0xffL) < 128L) {
                                val index = (group shl 3) + slot
                                val key = keys[index] as O0.v_2
                                val value = values[index]
                                if (key == O0.s_2.i) {
                                    structure.setEnabled(false)
                                } else if (key == O0.s_2.z) {
                                    textList = value as List<*>
                                }
                            }
                            word = word shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
        }
        // The id is -1 when node.u() is null; otherwise it is node.m. The same id goes to both the
        // autofill id and the view id.
        var semanticsId: Int? = node.m
        if (node.u() == null) {
            semanticsId = null
        }
        val id = semanticsId ?: -1
        structure.setAutofillId(template, id)
        structure.setId(id, packageName, null, null)
        // Type 1 is kept when a content data type is present or the node is editable. Otherwise
        // the type is 2 with a toggle state and unset without one. For example, a node with none
        // of these keys gets no setAutofillType call.
        if (contentDataType == null && !isEditable) {
            autofillType = if (toggleState != null) 2 else null
        }
        if (autofillType != null) {
            structure.setAutofillType(autofillType)
        }
        if (contentType != null) {
            val hints = J7.m_2.s(contentType)
            if (hints != null) {
                structure.setAutofillHints(hints)
            }
        }
        val nodeId = node.m
        val action = A8.j0_2(structure, 3)
        // Stored under node.m even when the structure received -1.
        pendingTextSet.a.l(nodeId, action)
        if (selected != null) {
            structure.setSelected(selected)
        }
        // A toggle state takes precedence. selected makes the node checkable only when it has no
        // role or a role whose a is not 4; with role a == 4 it only sets selected.
        if (toggleState != null) {
            structure.setCheckable(true)
            structure.setChecked(toggleState == Q0.a_2.On)
        } else if (selected != null && (role == null || role.a != 4)) {
            structure.setCheckable(true)
            structure.setChecked(selected)
        }
        // The node is sensitive when the password key was seen or the content type's hints contain
        // the first hint of i0.k_2.b. Editable nodes then also get input type 129 below.
        val passwordHint = J7.m_2.s(i0.k_2.b).first()
        val contentHints = if (contentType != null) J7.m_2.s(contentType) else null
        val hasPasswordHint = contentHints != null && passwordHint in contentHints
        val isSensitive = isPassword || hasPasswordHint
        if (isSensitive) {
            structure.setDataIsSensitive(true)
        }
        val invisible = (node.O.d as G0.j0_2).X0()
        structure.setVisibility(if (invisible) 4 else 0)
        // Text items are folded in order through A5.d_2 with '\n', and the class is set to
        // TextView. Later steps can replace that class name.
        if (textList != null) {
            val size = textList.size
            var text = ""
            for (i in 0 until size) {
                val item = textList[i] as R0.g_2
                text = A5.d_2.p(A5.d_2.q(text), item.m, '\n')
            }
            structure.setText(text)
            structure.setClassName("android.widget.TextView")
        }
        // A role-based class name is used only for nodes without children, and only when H0.U_2.q
        // maps the role.
        if ((node.o() as X.b_2).isEmpty() && role != null) {
            val className = H0.U_2.q(role.a)
            if (className != null) {
                structure.setClassName(className)
            }
        }
        // Set last, so an editable node reports EditText even after the text or role steps. Max
        // length needs API 28 or higher.
        if (isEditable) {
            structure.setClassName("android.widget.EditText")
            if (Build.VERSION.SDK_INT >= 28 && maxLength != null) {
                structure.setMaxTextLength(maxLength)
            }
            if (editableText != null) {
                structure.setAutofillValue(AutofillValue.forText(editableText.m))
            }
            if (isSensitive) {
                structure.setInputType(129)
            }
        }
    }
}
