package app.command

import app.shadowjournal.util.mergeHeaders
import app.shadowjournal.util.removeEmptyHeaders

/**
 * Several kinds run the same action, and any kind outside 0 to 28 falls back to
 * removeEmptyHeaders.
 */
class ActionRunner(val sink: H6.p_2, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> removeEmptyHeaders(sink)
            1 -> mergeHeaders(sink, SettingsKey)
            2 -> removeEmptyHeaders(sink)
            3 -> removeEmptyHeaders(sink)
            4 -> mergeHeaders(sink, PremiumKey)
            5 -> mergeHeaders(sink, MainKey)
            6 -> mergeHeaders(sink, SettingsKey)
            7 -> mergeHeaders(sink, SearchKey)
            8 -> mergeHeaders(sink, ShadowWorkKey(false))
            9 -> mergeHeaders(sink, MainKey)
            10 -> mergeHeaders(sink, SettingsKey)
            11 -> mergeHeaders(sink, SearchKey)
            12 -> mergeHeaders(sink, ShadowWorkKey(false))
            13 -> removeEmptyHeaders(sink)
            14 -> removeEmptyHeaders(sink)
            15 -> removeEmptyHeaders(sink)
            16 -> {
                val collectionKey = CollectionKey(null)
                mergeHeaders(sink, collectionKey)
            }
            17 -> {
                // The cast throws if the e0 entry of sink.a().a is not an H6.q_2.
                if ((o7.l_2.e0(sink.a().a) as H6.q_2).b == OnboardingKey) {
                    // Called before the merge, so ShadowWorkKey(false) is merged after sink.b has
                    // run.
                    sink.b(o7.t_2.l, H6.k_2.l)
                    mergeHeaders(sink, ShadowWorkKey(false))
                } else {
                    removeEmptyHeaders(sink)
                }
            }
            18 -> mergeHeaders(sink, PremiumKey)
            19 -> mergeHeaders(sink, MainKey)
            // Kind 20 is the only one that passes true to ShadowWorkKey.
            20 -> mergeHeaders(sink, ShadowWorkKey(true))
            21 -> mergeHeaders(sink, ShadowWorkKey(false))
            22 -> removeEmptyHeaders(sink)
            23 -> removeEmptyHeaders(sink)
            24 -> mergeHeaders(sink, MainKey)
            25 -> mergeHeaders(sink, SettingsKey)
            26 -> mergeHeaders(sink, FaqKey)
            27 -> mergeHeaders(sink, SearchKey)
            28 -> mergeHeaders(sink, PremiumKey)
            else -> removeEmptyHeaders(sink)
        }
    }
}
