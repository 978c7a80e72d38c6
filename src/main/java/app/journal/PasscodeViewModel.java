/*
 * Holds the state of a passcode screen for Compose: two digit buffers, the current screen mode, an
 * error message and an unlocked flag, plus a string flow exposed read-only. The screen mode
 * decides which buffer the editing methods touch: ConfirmPasscode selects confirmEntry, any other
 * mode selects entry. appendDigit and deleteDigit are the editors, and only appendDigit clears the
 * error message.
 */
package app.journal;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;
import app.journal.ContextHolder;
import app.journal.state.ConfirmPasscode;
import app.journal.state.EnterPasscode;
import app.journal.state.PasscodeStatus;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PasscodeViewModel extends ViewModel {
   public final MutableStateFlow passcodeFlow;
   /**
    * Read-only view of passcodeFlow; both start as the empty string.
    */
   public final StateFlow passcodeState;
   public final ContextHolder store;
   public final MutableState entry;
   public final MutableState confirmEntry;
   /**
    * Starts as EnterPasscode, so edits go to entry until the mode is changed to ConfirmPasscode.
    */
   public final MutableState screenState;
   public final MutableState errorMessage;
   public final MutableState unlocked;

   public PasscodeViewModel(ContextHolder store) {
      this.store = store;
      String empty = "";
      this.passcodeFlow = StateFlowKt.MutableStateFlow(empty);
      this.passcodeState = FlowKt.asStateFlow(this.passcodeFlow);
      // With structural equality, writing a value equal to the current one does not notify
      // observers, for example setting entry to "" when it is already empty.
      this.entry = SnapshotStateKt.mutableStateOf(empty, SnapshotStateKt.structuralEqualityPolicy());
      this.confirmEntry = SnapshotStateKt.mutableStateOf(empty, SnapshotStateKt.structuralEqualityPolicy());
      this.screenState = SnapshotStateKt.mutableStateOf(EnterPasscode.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
      Boolean initiallyUnlocked = false;
      this.errorMessage = SnapshotStateKt.mutableStateOf((Object)null, SnapshotStateKt.structuralEqualityPolicy());
      // unlocked begins false; errorMessage begins null, the same value appendDigit writes when it
      // clears an error.
      this.unlocked = SnapshotStateKt.mutableStateOf(initiallyUnlocked, SnapshotStateKt.structuralEqualityPolicy());
   }

   public final String getEntry() {
      return (String)this.entry.getValue();
   }

   public final PasscodeStatus getScreenState() {
      return (PasscodeStatus)this.screenState.getValue();
   }

   public final void setErrorMessage(String message) {
      this.errorMessage.setValue(message);
   }

   // Passcodes are four digits; further digits are ignored.
   public final void appendDigit(int digit) {
      boolean confirming = this.getScreenState() instanceof ConfirmPasscode;
      MutableState error = this.errorMessage;
      if (confirming) {
         MutableState confirmEntry = this.confirmEntry;
         if (((String)confirmEntry.getValue()).length() != 4) {
            StringBuilder builder = new StringBuilder();
            builder.append((String)confirmEntry.getValue());
            // The digit is appended as its decimal text: "12" plus 7 gives "127". Once the buffer
            // holds four characters the call changes nothing, including a pending error message.
            builder.append(digit);
            confirmEntry.setValue(builder.toString());
            if ((String)error.getValue() != null) {
               this.setErrorMessage(null);
               return;
            }
         }
      } else if (this.getEntry().length() != 4) {
         StringBuilder builder = new StringBuilder();
         builder.append(this.getEntry());
         builder.append(digit);
         this.entry.setValue(builder.toString());
         if ((String)error.getValue() != null) {
            this.setErrorMessage(null);
         }
      }

   }

   /**
    * clearAll empties whichever buffer the screen state selects; otherwise that buffer becomes
    * StringsKt.dropLast(value, 1). The error message is never touched here.
    */
   public final void deleteDigit(boolean clearAll) {
      String empty = "";
      String updated;
      if (this.getScreenState() instanceof ConfirmPasscode) {
         MutableState confirmEntry = this.confirmEntry;
         updated = empty;
         if (!clearAll) {
            // dropLast turns "127" into "12" and leaves an empty buffer empty, so deleting from an
            // empty buffer changes nothing.
            updated = StringsKt.dropLast((String)confirmEntry.getValue(), 1);
         }

         confirmEntry.setValue(updated);
      } else {
         updated = empty;
         if (!clearAll) {
            updated = StringsKt.dropLast(this.getEntry(), 1);
         }

         this.entry.setValue(updated);
      }

   }
}
