package app.followup

import S.l3_2
import S.m3_2

/**
 * One class serves three composables picked by t: 0 draws the delete prompt, 1 wraps
 * TextItemContent, and any other value draws a tinted clickable box around branch 1.
 */
class ComposeContentLambda(val text: String, val t: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (t) {
            0 -> {
                val composer = p1 as V.p_2
                // When the low two bits of p2 are 2 and composer.x() is true, composer.N() skips
                // this group and nothing is emitted.
                if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.N()
                } else {
                    val alignment = h0.c_2.p
                    val itemName = text
                    val modifier = h0.m_2.a
                    val measurePolicy = C.q_2.d(alignment, false)
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = h0.a_2.c(composer, modifier)
                    val nodeFactory = G0.h_2.b
                    // Emits the layout node that holds the prompt text
                    composer.X()
                    // A new node is built from nodeFactory only when composer.O is true; otherwise
                    // h0() reuses the existing node.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    V.b_2.z(G0.h_2.e, composer, measurePolicy)
                    V.b_2.z(G0.h_2.d, composer, localMap)
                    val setKeyHash = G0.h_2.f
                    // The key hash is written only for a new node or when the stored hash differs,
                    // so an unchanged node is not rewritten.
                    if (composer.O || composer.H() != compoundKeyHash) {
                        e5.j_2.q(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    V.b_2.z(G0.h_2.c, composer, materializedModifier)
                    val textModifier = androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 12f, 0.0f, 10f, 5)
                    composer.T(-1709241403)
                    val builder = R0.d_2()
                    builder.b("Do you want to delete: ")
                    val typographyKey = m3_2.a
                    val bodyStyle = (composer.k(typographyKey) as l3_2).l
                    val colorSchemeKey = S.A_2.a
                    // The item name is drawn in a faded colour
                    val styleIndex = builder.d(
                        R0.M_2.a(
                            bodyStyle, o0.q_2.b(0.7f, (composer.k(colorSchemeKey) as S.y_2).n), 0L, null, null, 0L, 0L, null,
                            null, 0, 16777214,
                        ).a,
                    )
                    // The finally pops the style pushed by builder.d even if appending fails, so
                    // text added later is not left faded.
                    try {
                        builder.b(itemName)
                    } finally {
                        builder.c(styleIndex)
                    }
                    val message = builder.e()
                    // Ends the group opened by composer.T before the text is drawn.
                    composer.p(false)
                    val style = R0.M_2.a(
                        (composer.k(typographyKey) as l3_2).l, 0L, 0L, V0.t_2.s, null, 0L, 0L, R0.z_2(true),
                        null, 0, 16252923,
                    )
                    S.L2_2.c(
                        message, textModifier, (composer.k(colorSchemeKey) as S.y_2).n, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                        style, composer, 0, 0, 131064,
                    )
                    // Closes the node opened by composer.X(); the two calls must stay paired.
                    composer.p(true)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as V.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.x()) composer.N()
                else m8.g_2.G(null, 1, d0.e_2.e(893468879, TextItemContent(text, 2), composer), composer, 3072)
                return Unit
            }
            else -> {
                val composer = p1 as V.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.N()
                } else {
                    // Background is the packed colour at 0.8 alpha.
                    val background = o0.q_2.b(0.8f, o0.E_2.d(4278848010L))
                    val colorProvider = i2.g_2(background)
                    val modifier = X1.b_2(colorProvider).d(e2.m_2()).d(e2.j_2())
                    val padding = e2.k_2(2, 12f)
                    val paddedModifier = modifier.d(e2.l_2(e2.k_2(3, 0.0f), padding, padding, e2.k_2(3, 0.0f), padding, padding))
                    // The parameter array is empty, so the click action carries no parameters.
                    val parameters = R2.v_2.L(*arrayOf<Y1.d_2>())
                    val action = Y1.g_2(parameters)
                    m5.u0_2.a(
                        paddedModifier.d(Y1.b_2(action)), e2.c_2.d,
                        d0.e_2.e(1162910425, ComposeContentLambda(text, 1), composer), composer, 384,
                    )
                }
                return Unit
            }
        }
    }
}
