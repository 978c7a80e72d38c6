package app.command

import app.shadowjournal.util.BaseDao
import app.shadowjournal.util.mergeHeaders

class ConditionalAction(val sink: H6.p_2, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> mergeHeaders(sink, PremiumKey)
            1 -> {
                // Kind 1 does nothing unless the e0 entry is OnboardingKey.
                if ((o7.l_2.e0(sink.a().a) as H6.q_2).b == OnboardingKey) {
                    sink.b(BaseDao.singletonList2(o7.l_2.l0(sink.a().a) as H6.q_2), H6.j_2.l)
                }
            }
            2 -> {
                // sink.b runs first, so OnboardingKey is merged after that call.
                sink.b(o7.t_2.l, H6.k_2.l)
                mergeHeaders(sink, OnboardingKey)
            }
            3 -> mergeHeaders(sink, Chatbot)
            4 -> mergeHeaders(sink, UserTagsKey)
            5 -> mergeHeaders(sink, MainKey)
            6 -> mergeHeaders(sink, ShadowWorkKey(false))
            7 -> mergeHeaders(sink, SearchKey)
            8 -> mergeHeaders(sink, ExportImportKey)
            9 -> mergeHeaders(sink, PremiumKey)
            else -> mergeHeaders(sink, FlagKey(false))
        }
    }
}
