/*
 * Runs one no-argument action chosen by the integer modifier, casting the bound receiver to the
 * type that branch expects, so a receiver of the wrong type makes the call throw. Most branches
 * update a view model's state or launch a request coroutine in its viewModelScope. Several return
 * a Boolean about the current thread. The last branch tears down a holder's scope, its
 * invalidation observer, its service binding and its connection. Every modifier outside 0 to 17
 * falls into that last branch. Results are Unit except in branches 8, 10 and 13 to 15.
 */
package app.followup

import android.os.Build
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.lifecycle.viewModelScope
import app.journal.BuildTagSelectionCoroutine
import app.journal.ContentViewModel
import app.journal.HomeViewModel
import app.journal.HomeViewModel2
import app.journal.ListViewModel
import app.journal.ReadingViewModel
import app.journal.RequestJournalReplyCoroutine
import app.journal.RequestReflectionTask
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Bound function reference whose target is selected by [modifier]. */
class ActionFunction0(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val modifier: Int
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature), () -> Any? {
    override fun invoke(): Any? {
        when (this.modifier) {
            0 -> {
                val vm = this.receiver as ContentViewModel
                // Writes a fresh copy of the current content state back into contentState, so the
                // stored value becomes a new instance with the same fields.
                vm.contentState.value = vm.getContentState().copy()
                return Unit
            }
            1 -> {
                val vm = this.receiver as ListViewModel
                // Flips descriptionVisibility and keeps every other field, so two calls in a row
                // restore the starting value.
                vm.setState(vm.state.copy(descriptionVisibility = !vm.state.descriptionVisibility))
                return Unit
            }
            2 -> {
                val vm = this.receiver as ListViewModel
                val predictionCount = vm.prediction.numberOfPredictionMessages
                val premiumState = vm.isPremium
                // The limit depends on the message count and the premium flag. A non-premium user
                // with 5 or more messages, or a premium user with 21 or more, gets an error
                // message and no request is started. A premium user at 12 messages goes on to the
                // request. The premium value is cast to Boolean, so it must not be null.
                if (predictionCount > 4 && !(premiumState.value as Boolean)) {
                    vm.setPrediction(
                        vm.prediction.copy(
                            errorMessage = "You have used all your follow-up questions for today. To get more questions, please upgrade to Premium."
                        )
                    )
                } else if (predictionCount > 20 && premiumState.value as Boolean) {
                    vm.setPrediction(
                        vm.prediction.copy(
                            errorMessage = "We have temporarily limited the number of follow-up questions to 20 per day to prevent abuse. Thank you!"
                        )
                    )
                } else {
                    // The reflection request runs in viewModelScope, so it is cancelled together
                    // with the view model.
                    vm.viewModelScope.launch(block = RequestReflectionTask(vm, null))
                }
                return Unit
            }
            3 -> {
                val vm = this.receiver as ReadingViewModel
                val predictionCount = vm.pageState.numberOfPredictionMessages
                val selectedChapterIndex = vm.uiState2.selectedIndex
                // The chapter id and name are read before any limit check, so selectedIndex must
                // be a valid index into both chapters and chapterNames even when the call ends in
                // an error message.
                val selectedChapterId = vm.uiState2.chapters[selectedChapterIndex]
                val selectedChapterName = vm.uiState2.chapterNames[selectedChapterIndex]
                val refreshingState = vm.isRefreshing
                // Branches are tried in order. While isRefreshing is false, any count of 3 or more
                // sets the upgrade message. While it is true, only counts above 20 are blocked.
                // With count 10 and refreshing true the request is launched; with count 3 and
                // refreshing false the message is set.
                if (predictionCount > 4 && (vm.chapterIndex.value as Number).toInt() > 75 && !(refreshingState.value as Boolean)) {
                    vm.setPageState(
                        vm.pageState.copy(
                            errorMessage = "You have used all your follow-up questions for today. To get more questions, please upgrade to Premium."
                        )
                    )
                } else if (predictionCount > 2 && !(refreshingState.value as Boolean)) {
                    vm.setPageState(
                        vm.pageState.copy(
                            errorMessage = "You have used all your follow-up questions for today. To get more questions, please upgrade to Premium."
                        )
                    )
                } else if (predictionCount > 20 && refreshingState.value as Boolean) {
                    vm.setPageState(
                        vm.pageState.copy(
                            errorMessage = "We have temporarily limited the number of follow-up questions to 20 per day to prevent abuse. Thank you!"
                        )
                    )
                } else {
                    // The chapter id and name captured above are passed into the request
                    // coroutine.
                    vm.viewModelScope.launch(
                        block = RequestJournalReplyCoroutine(vm, selectedChapterId, selectedChapterName, null)
                    )
                }
                return Unit
            }
            4 -> {
                (this.receiver as ReadingViewModel).toggleRefreshing()
                return Unit
            }
            5 -> {
                val vm = this.receiver as ReadingViewModel
                // The query is trimmed before the comparison, and the check against existing tag
                // names is exact and case-sensitive. With an existing tag "Work", the query " Work
                // " launches nothing, while "work" launches BuildTagSelectionCoroutine.
                val query = vm.uiState2.tagQuery.trim().toString()
                val existingTags = ArrayList<String>(vm.uiState2.tags.map { it.tag.name })
                if (query !in existingTags) {
                    vm.viewModelScope.launch(block = BuildTagSelectionCoroutine(vm, query, null))
                }
                return Unit
            }
            6 -> {
                val vm = this.receiver as HomeViewModel
                // Uses the same copy-and-write-back as branch 0, applied to homeState.
                vm.homeState.value = vm.getHomeState().copy()
                return Unit
            }
            7 -> {
                val vm = this.receiver as HomeViewModel2
                vm.state.value = vm.getState().copy()
                return Unit
            }
            8 -> {
                val view = this.receiver as View
                // From API 30, E1.i.j is called with the view first. From API 29, the content
                // capture session is looked up, and the result of K0.b_2 is returned when a
                // session exists. In every other case the branch returns null.
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 30) {
                    E1.i.j(view)
                }
                if (sdkInt >= 29) {
                    val contentCaptureSession: ContentCaptureSession? = K0.a_2.a(view)
                    if (contentCaptureSession != null) {
                        return K0.b_2(contentCaptureSession, view)
                    }
                }
                return null
            }
            9 -> {
                val view = this.receiver as H0.z_2
                // Clears focus whenever the view itself or any of its descendants holds it.
                if (view.isFocused || view.hasFocus()) {
                    view.clearFocus()
                } else if (view.hasFocus()) {
                    val focusedChild = view.findFocus()
                    if (focusedChild != null) {
                        focusedChild.clearFocus()
                    }
                    view.clearFocus()
                }
                return Unit
            }
            10 -> {
                return (this.receiver as H0.z_2).w()
            }
            11 -> {
                (this.receiver as c.t_2).e()
                return Unit
            }
            12 -> {
                (this.receiver as c.t_2).e()
                return Unit
            }
            13 -> {
                // Branches 13 and 14 match a substring of the thread name, so any thread whose
                // name contains that text counts. Branch 15 is true on every thread except the
                // main looper's.
                val thread = Thread.currentThread()
                return thread.name.contains("Firebase Background Thread #")
            }
            14 -> {
                val thread = Thread.currentThread()
                return thread.name.contains("Firebase Blocking Thread #")
            }
            15 -> {
                return !Looper.getMainLooper().isCurrentThread
            }
            16 -> {
                val manager = this.receiver as m0.g_2
                val owner = manager.c.get() as m0.q_2?
                val inactive = m0.p_2.Inactive
                val pendingOwners = manager.d
                val pendingEvents = manager.e
                // When the owner is null, nothing walks the ancestors, and every pending event
                // node is set to Inactive.
                if (owner == null) {
                    // Visits every occupied slot of the scatter set's metadata.
                    val elements = pendingEvents.b
                    val metadata = pendingEvents.a
                    // Each long in the metadata packs eight one-byte slot states. The scan stops
                    // before the final long, and an array of fewer than two longs is not visited
                    // at all.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // A group is skipped only when all eight of its bytes have the high
                            // bit set. A byte below 128 marks an occupied slot, whose element sits
                            // at index i * 8 + j; for example, group 2, byte 5 gives element 21.
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // count is 8 for every group before lastIndex and 7 for the group
                                // at lastIndex, and any count other than 8 ends the scan.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as m0.e_2).O(inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } else if (owner.y_3) {
                    // When the pending owners contain the owner, I0 is called on it before H0
                    // reads the state that is handed down.
                    if (pendingOwners.c(owner)) {
                        owner.I0()
                    }
                    val ownerState = owner.H0()
                    if (!owner.l.y_3) {
                        D0.a_2.b("visitAncestors called on an unattached node")
                    }
                    // Walks up the ancestors of the owner, dispatching to pending event nodes.
                    var node: h0.o_2? = owner.l
                    var layoutNode: G0.H_2? = G0.f_2.v(owner)
                    // targetCount counts the nodes carrying bit 0x400 from the owner's own node
                    // upward. The first such node gets the owner's state, and later ones get
                    // ActiveParent. An owner node followed by one matching ancestor gives counts 1
                    // and 2.
                    var targetCount = 0
                    while (layoutNode != null) {
                        // A layout node whose aggregate kind bits include neither 0x400 nor 0x1000
                        // is skipped without visiting its nodes.
                        if (((layoutNode.O.f as h0.o_2).o and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.n
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        targetCount++
                                    }
                                    if (node is m0.e_2 && pendingEvents.c(node)) {
                                        if (targetCount <= 1) {
                                            node.O(ownerState)
                                        } else {
                                            node.O(m0.p_2.ActiveParent)
                                        }
                                        // Nodes handled during the walk are removed from the
                                        // pending events, so the scan below reaches only those not
                                        // found among the ancestors.
                                        pendingEvents.l(node)
                                    }
                                }
                                node = node.p
                            }
                        }
                        layoutNode = layoutNode.u()
                        node = layoutNode?.O?.e as G0.z0_2?
                    }
                    // Visits every occupied slot of the scatter set's metadata.
                    val elements = pendingEvents.b
                    // Any pending event node left after the ancestor walk is set to Inactive.
                    val metadata = pendingEvents.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as m0.e_2).O(inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // Runs on every path. When the owner exists but y_3 is false, no node state
                // changes before this point.
                manager.b.invoke()
                pendingOwners.b()
                pendingEvents.b()
                manager.f = false
                return Unit
            }
            17 -> {
                val vm = this.receiver as m0.j_2
                // The c callback runs when l is null or when f reports Inactive; in any other case
                // the call has no effect.
                if (vm.l == null || vm.f.H0() == m0.p_2.Inactive) {
                    vm.c.invoke()
                }
                return Unit
            }
            else -> {
                val holder = this.receiver as z2.y_2
                val scope = holder.a
                // The holder's scope is cancelled before the observer and connections are
                // released.
                scope.cancel(null)
                val liveData = holder.i().i
                // compareAndSet from false to true lets this teardown run at most once, even when
                // the branch is invoked again or from several threads.
                if (liveData != null && liveData.e.compareAndSet(false, true)) {
                    val invalidationTracker = liveData.b
                    val observer = liveData.i
                    val observerWrapper: z2.s_2?
                    val lock: ReentrantLock = invalidationTracker.e
                    // The observer map is changed only while the tracker's lock is held, and the
                    // unlock in finally runs even if the removal throws.
                    lock.lock()
                    try {
                        observerWrapper = invalidationTracker.d.remove(observer) as z2.s_2?
                    } finally {
                        lock.unlock()
                    }
                    if (observerWrapper != null) {
                        val database = invalidationTracker.c
                        // F3.x_2.K runs only when a wrapper was actually removed and the
                        // database's h.b accepts that wrapper's b value.
                        if (database.h.b(observerWrapper.b)) {
                            F3.x_2.K(z2.h_2(invalidationTracker, null))
                        }
                    }
                    try {
                        val multiInstanceInvalidationClient = liveData.g
                        if (multiInstanceInvalidationClient != null) {
                            multiInstanceInvalidationClient.d(liveData.j, liveData.f)
                        }
                    } catch (e: RemoteException) {
                        // A RemoteException is logged and does not stop the unbind and close that
                        // follow.
                        Log.w("ROOM", "Cannot unregister multi-instance invalidation callback", e)
                    }
                    liveData.c.unbindService(liveData.k)
                }
                // The connection is closed even when the teardown above was skipped because it had
                // already run.
                val connectionManager = holder.e
                (connectionManager.g as B2.b_2).close()
                return Unit
            }
        }
    }
}
