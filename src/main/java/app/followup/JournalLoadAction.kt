/*
 * Runs one of two state actions on the view model, chosen by variant at call time. Variant 0 sets
 * isGeneratingLoading, builds a flow from ExportEntriesTask over the current entries and the
 * repository's dao, and maps each item through repository.save. It moves that upstream work to
 * Dispatchers.IO and launches collection in viewModelScope, feeding each result to
 * ExportStateUpdater. Any other variant only sets isShareDataClicked, copying from currentState()
 * so the other fields carry over.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.followup

import androidx.lifecycle.viewModelScope
import app.journal.ResultEventHandler as ExportStateUpdater
import app.journal.ExportImportViewModel as MainScreenViewModel
import app.journal.data.ExportEntriesTask
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * State actions on [MainScreenViewModel]; [variant] 0 starts generating the export, any other value marks sharing as clicked.
 */
class JournalLoadAction : Function0<Unit> {
    /**
     * 0 selects the export, and every other value selects the share flag.
     */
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
                vm.updateState(vm.currentState().copy(isGeneratingLoading = true))
                val entries = vm.currentState().entries
                val repository = vm.repository
                val dao = repository.dao
                // Each item from ExportEntriesTask is passed to repository.save, and the save
                // result is what moves downstream.
                var flow: Flow<Any?> = flow(ExportEntriesTask(dao, entries)).map { repository.save(it) }
                val context: CoroutineContext = Dispatchers.IO
                // A context holding a Job is rejected before anything launches.
                // The loading flag set above then stays true.
                if (context[Job] != null) {
                    throw IllegalArgumentException("Flow context cannot contain job in it. Had $context")
                }
                // The flow is wrapped again only when context differs from EmptyCoroutineContext.
                if (context != EmptyCoroutineContext) {
                    // A FusibleFlow merges the IO context into itself, while any other flow is
                    // wrapped with flowOn.
                    flow = if (flow is FusibleFlow<*>) {
                        flow.fuse(context)
                    } else {
                        flow.flowOn(context)
                    }
                }
                // ExportStateUpdater receives each saved result with vm. Collection lasts until
                // the flow completes or viewModelScope is cancelled.
                @Suppress("UNCHECKED_CAST") val onEach = flow.onEach(ExportStateUpdater(vm, null) as suspend (Any?) -> Unit)
                onEach.launchIn(vm.viewModelScope)
            }
            else -> {
                val vm = viewModel
                vm.updateState(vm.currentState().copy(isShareDataClicked = true))
            }
        }
    }
}
