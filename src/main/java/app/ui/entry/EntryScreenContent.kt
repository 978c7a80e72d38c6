package app.ui.entry

import V.p_2
import app.helpers.AppHelpers
import app.journal.MainScreenViewModel
import app.journal.ReflectionViewModel
import app.onboarding.OnboardingViewModel
import storeline.ardal.core.MainActivity

/**
 * The mode picks the body. 0 draws a titled card from a CollectionRef, and any other value shows
 * the onboarding screen from a MainActivity. If state is not the matching type, the cast throws
 * ClassCastException.
 */
class EntryScreenContent(
    val mode: Int,
    val state: Any,
    val readOnly: Boolean,
) : Function2<p_2, Int, Unit> {
    override fun invoke(
        p0: p_2,
        p1: Int,
    ) {
        when (mode) {
            0 -> {
                // When the low two bits of p1 equal 2 and p0.x() holds, the body is skipped and
                // p0.N() runs instead.
                if ((p1 and 3) == 2 && p0.x()) {
                    p0.N()
                } else {
                    val companion = h0.m_2.a
                    val columnModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.b,
                        12f,
                        22f,
                    )
                    // Column node
                    val columnPolicy = C.u_2.a(C.j_2.c, h0.c_2.y, p0, 54)
                    val columnHash = p0.P
                    val columnLocals = p0.m()
                    val columnMaterialized = h0.a_2.c(p0, columnModifier)
                    val nodeFactory = G0.h_2.b
                    p0.X()
                    // p0.O chooses between creating a node with nodeFactory and reusing the
                    // current one through p0.h0().
                    if (p0.O) {
                        p0.l(nodeFactory)
                    } else {
                        p0.h0()
                    }
                    val setMeasurePolicy = G0.h_2.e
                    V.b_2.z(setMeasurePolicy, p0, columnPolicy)
                    val setLocals = G0.h_2.d
                    V.b_2.z(setLocals, p0, columnLocals)
                    val setKeyHash = G0.h_2.f
                    // The key hash is written only for a new node, or when the stored value
                    // differs from columnHash.
                    if (p0.O || p0.H() != columnHash) {
                        e5.j_2.q(columnHash, p0, columnHash, setKeyHash)
                    }
                    val setModifier = G0.h_2.c
                    V.b_2.z(setModifier, p0, columnMaterialized)

                    // Row node holding the lock icon and the title
                    val verticalAlignment = h0.c_2.v
                    val rowPolicy = C.W_2.a(C.j_2.a, verticalAlignment, p0, 48)
                    val rowHash = p0.P
                    val rowLocals = p0.m()
                    val rowMaterialized = h0.a_2.c(p0, companion)
                    p0.X()
                    if (p0.O) {
                        p0.l(nodeFactory)
                    } else {
                        p0.h0()
                    }
                    V.b_2.z(setMeasurePolicy, p0, rowPolicy)
                    V.b_2.z(setLocals, p0, rowLocals)
                    if (p0.O || p0.H() != rowHash) {
                        e5.j_2.q(rowHash, p0, rowHash, setKeyHash)
                    }
                    V.b_2.z(setModifier, p0, rowMaterialized)
                    // Group opened here is closed by p0.p(false) below, whether or not the lock
                    // icon is drawn.
                    p0.T(-1532048177)
                    val state = state as CollectionRef
                    val iconRes = R.drawable.ic_mic

                    // The lock icon and its 5.5 spacer appear only for a locked entry outside
                    // read-only mode.
                    if (state.locked && !readOnly) {
                        val iconModifier = androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.c_2.g(companion, 14f),
                            0f,
                            0f,
                            0f,
                            1.4f,
                            7,
                        )
                        // Icon tint is the theme colour at 80% alpha, a little fainter than the
                        // 95% title.
                        S.O0_2.a(
                            Z2.f_2.F(iconRes, 0, p0),
                            "Locked",
                            iconModifier,
                            o0.q_2.b(0.8f, (p0.k(S.A_2.a) as S.y_2).q),
                            p0,
                            432,
                        )
                        C.c_2.a(p0, androidx.compose.foundation.layout.c_2.k(5.5f))
                    }
                    p0.p(false)
                    val typography = S.m3_2.a
                    val titleStyle = R0.M_2.a(
                        (p0.k(typography) as S.l3_2).a,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        0L,
                        R0.z_2(false),
                        null,
                        0,
                        16252927,
                    )
                    val colors = S.A_2.a
                    val titleColor = o0.q_2.b(0.95f, (p0.k(colors) as S.y_2).q)
                    S.L2_2.b(state.title, companion, titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, p0, 48, 0, 65528)
                    // Closes the row. The later p0.p(true) closes the column, so closes must
                    // mirror the opens.
                    p0.p(true)
                    val description = state.description
                    // A trailing period is dropped from the description.
                    val dropCount = if (description.length > 0 && description.last() == '.') 1 else 0
                    val descriptionModifier = androidx.compose.foundation.layout.a_2.o(companion, 0f, 4f, 0f, 0f, 13)
                    val trimmed = description.dropLast(dropCount)
                    val descriptionStyle = (p0.k(typography) as S.l3_2).c
                    // Description uses 70% alpha so it sits below the 95% title.
                    S.L2_2.b(
                        trimmed,
                        descriptionModifier,
                        o0.q_2.b(0.7f, (p0.k(colors) as S.y_2).q),
                        0L,
                        0L,
                        c1.k_2(3),
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        descriptionStyle,
                        p0,
                        48,
                        3072,
                        56824,
                    )
                    p0.p(true)
                }
            }
            else -> {
                if ((p1 and 3) == 2 && p0.x()) {
                    p0.N()
                } else {
                    // The view models are read through .value on each composition and passed
                    // straight to the onboarding screen.
                    val state = state as MainActivity

                    val viewModel: MainScreenViewModel = state.mainViewModel.value
                    val reflectionViewModel: ReflectionViewModel = state.reflectionViewModel.value
                    val onboardingViewModel: OnboardingViewModel = state.onboardingViewModel.value

                    AppHelpers.OnboardingScreen(viewModel, onboardingViewModel, reflectionViewModel, readOnly, p0, 0)
                }
            }
        }
    }
}
