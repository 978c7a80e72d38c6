/*
 * Callback that runs one of three ReadingViewModel actions, chosen by mode. Mode 0 flips
 * showUserTags in the input-pack state, and any mode other than 0 or 1 calls toggleRefreshing.
 * Mode 1 sets the screen mode to ACTIVE. It then compares currentPromptIndex with o7.m_2.Q of
 * prompts: it either moves the index up by one with an extra empty entry, or builds a record per
 * prompt and starts a save with the selected tag names. Each state change copies the current state
 * with copy$default and writes the copy back through a setter.
 */
package app.followup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.ViewModelKt;
import app.journal.ReadingViewModel;
import app.journal.TimestampSaveContinuation;
import app.journal.state.InputPackState;
import app.journal.state.PredictionState;
import app.journal.state.ScreenMode;
import app.journal.state.UserTagWithBoolean;
import app.model.EntityRecord;
import app.model.Prompt;
import kotlin.jvm.functions.Function0;

public final class ViewModelActionFunction0 implements Function0 {
    public final int mode;
    public final ReadingViewModel viewModel;

    public ViewModelActionFunction0(ReadingViewModel viewModel, int i) {
        this.mode = i;
        this.viewModel = viewModel;
    }


    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The negated showUserTags is the one value chosen here; the mask 16127 sets which
                // other fields stay as they are in the current state.
                this.viewModel.setUiState(InputPackState.copy$default(this.viewModel.getUiState2(), null, null, 0, null, false, null, !this.viewModel.getUiState2().showUserTags, null, false, false, 16127));
                return n7.C_2.a;
            case 1:
                // This runs before both branches below, so the page state becomes ACTIVE even when
                // neither branch applies.
                this.viewModel.setPageState(PredictionState.copy$default(this.viewModel.getPageState(), null, ScreenMode.ACTIVE, null, null, 0, null, 61));
                if (this.viewModel.getUiState2().currentPromptIndex < o7.m_2.Q(this.viewModel.getUiState2().prompts)) {
                    // The list from o7.l_2.B0 gets an empty string appended and is stored with
                    // currentPromptIndex + 1. For example, index 1 becomes index 2, with one more
                    // entry than before.
                    List newValues2 = o7.l_2.B0(this.viewModel.getUiState2().journalEntryList);
                    newValues2.add("");
                    this.viewModel.setUiState(InputPackState.copy$default(this.viewModel.getUiState2(), null, null, this.viewModel.getUiState2().currentPromptIndex + 1, newValues2, true, null, false, null, false, false, 16083));
                } else if (this.viewModel.getUiState2().currentPromptIndex == o7.m_2.Q(this.viewModel.getUiState2().prompts)) {
                    ArrayList entriesToTokenize = new ArrayList();
                    Iterator promptIterator = this.viewModel.getUiState2().prompts.iterator();
                    int index = 0;
                    while (promptIterator.hasNext()) {
                        Object item = promptIterator.next();
                        int nextIndex = index + 1;
                        // index counts up from 0, so only a wrapped-around value reaches the
                        // o7.m_2.U call and the throw.
                        if (index < 0) {
                            o7.m_2.U();
                            throw null;
                        }
                        Prompt prompt = (Prompt) item;
                        Object companion = EntityRecord.Companion;
                        Integer id = prompt.id;
                        // Entries are matched to prompts by position. journalEntryList must
                        // therefore hold at least as many items as prompts, or get throws
                        // IndexOutOfBoundsException.
                        String pack = K7.m_2.x0((String) this.viewModel.getUiState2().journalEntryList.get(index)).toString();
                        entriesToTokenize.add(new EntityRecord(pack, id));
                        index = nextIndex;
                    }
                    // The UI state is reset through the mask 14335 before the tags are read, so
                    // listOfUserTags on the next line comes from the new state.
                    this.viewModel.setUiState(InputPackState.copy$default(this.viewModel.getUiState2(), null, null, 0, null, false, null, false, null, false, false, 14335));
                    Iterable userTags = this.viewModel.getUiState2().listOfUserTags;
                    ArrayList selectedTags = new ArrayList();
                    for (Object element : userTags) {
                        // Only tags with journalInThisTag set are kept, and the next loop takes
                        // their userTag values in the same order.
                        if (((UserTagWithBoolean) element).journalInThisTag) {
                            selectedTags.add(element);
                        }
                    }
                    int capacity = o7.n_2.V(selectedTags, 10);
                    ArrayList selectedTagNames = new ArrayList(capacity);
                    for (UserTagWithBoolean tag : (ArrayList<UserTagWithBoolean>) selectedTags) {
                        selectedTagNames.add(tag.userTag);
                    }
                    // The records and tag names are complete before this call, so
                    // TimestampSaveContinuation receives finished lists. y is then called on the
                    // returned object with a TextInputHandler for the view model.
                    M7.F_2.y(ViewModelKt.getViewModelScope(this.viewModel), null, 0, new TimestampSaveContinuation(this.viewModel, entriesToTokenize, selectedTagNames, null), 3)
                            .y(new TextInputHandler(this.viewModel, 1));
                }
                return n7.C_2.a;
            default:
                this.viewModel.toggleRefreshing();
                return n7.C_2.a;
        }

    }
}
