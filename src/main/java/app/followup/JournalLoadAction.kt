package app.followup

import app.journal.ExportStateUpdater
import app.journal.MainScreenViewModel
import app.journal.data.ExportEntriesTask

/**
 * State actions on [MainScreenViewModel]; [variant] 0 starts generating the export, any other value marks sharing as clicked.
 */
class JournalLoadAction : Function0<Unit> {
    val variant: Int
    val viewModel: MainScreenViewModel

    constructor(viewModel: MainScreenViewModel, variant: Int) {
        this.variant = variant
        this.viewModel = viewModel
    }

    override fun invoke() {
        when (variant) {
            0 -> {
                val vm = viewModel
                // The loading flag is written before the export is built. Entries are then read
                // from the updated state, which this copy leaves unchanged.
                vm.updateState(vm.currentState().copy(isGeneratingLoading = true))
                val entries = vm.currentState().entries
                val repository = vm.repository
                val dao = repository.dao
                var flow: P7.h_2 = P7.q_2(M1.u_2(ExportEntriesTask(dao, entries, null)), repository, 5)
                val context: M7.z_2 = M7.P_2.c
                // A context holding an element for M7.A_2.m is rejected before anything launches.
                // The loading flag set above then stays true.
                if (context.W(M7.A_2.m) != null) {
                    throw IllegalArgumentException("Flow context cannot contain job in it. Had $context")
                }
                // The flow is wrapped again only when context differs from r7.k_2.l.
                if (context != r7.k_2.l) {
                    flow = if (flow is Q7.v_2) {
                        Q7.c_2.a(flow, context, 0, 0, 6)
                    } else {
                        Q7.j_2(flow, context, 0, 0, 12)
                    }
                }
                val onEach = P7.v_2(flow, ExportStateUpdater(vm, null), 1)
                M7.F_2.y(androidx.lifecycle.S_2.h(vm), null, 0, P7.l_2(onEach, null), 3)
            }
            else -> {
                val vm = viewModel
                vm.updateState(vm.currentState().copy(isShareDataClicked = true))
            }
        }
    }
}
