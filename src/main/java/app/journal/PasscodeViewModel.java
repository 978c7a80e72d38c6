package app.journal;

import app.journal.ContextHolder;
import app.journal.state.ConfirmPasscode;
import app.journal.state.EnterPasscode;
import app.journal.state.PasscodeStatus;

/**
 * Passcode screen state: two entry buffers, one used only while confirming, plus error and unlock
 * states, starting as empty strings, null and false.
 */
public final class PasscodeViewModel extends androidx.lifecycle.X_2 {
   public final P7.b0_2 passcodeFlow;
   public final P7.M_2 passcodeState;
   public final ContextHolder store;
   public final V.h0_2 entry;
   public final V.h0_2 confirmEntry;
   public final V.h0_2 screenState;
   public final V.h0_2 errorMessage;
   public final V.h0_2 unlocked;

   public PasscodeViewModel(ContextHolder store) {
      this.store = store;
      String empty = "";
      this.passcodeFlow = P7.Q.b(empty);
      this.passcodeState = new P7.M_2(this.passcodeFlow);
      this.entry = V.b_2.u(empty);
      this.confirmEntry = V.b_2.u(empty);
      this.screenState = V.b_2.u(EnterPasscode.INSTANCE);
      Boolean initiallyUnlocked = false;
      this.errorMessage = V.b_2.u((Object)null);
      this.unlocked = V.b_2.u(initiallyUnlocked);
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
      // The confirm step fills confirmEntry; every other screen state fills entry.
      boolean confirming = this.getScreenState() instanceof ConfirmPasscode;
      V.h0_2 error = this.errorMessage;
      if (confirming) {
         V.h0_2 confirmEntry = this.confirmEntry;
         if (((String)confirmEntry.getValue()).length() != 4) {
            StringBuilder builder = new StringBuilder();
            builder.append((String)confirmEntry.getValue());
            // Callers pass 0 to 9: append(int) writes the decimal text, so 12 would add two
            // characters.
            builder.append(digit);
            confirmEntry.setValue(builder.toString());
            // A stale error clears only when a digit is accepted; a rejected fifth digit leaves it
            // shown.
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
    * K7.m_2.b0(1, value). The error message is never touched here.
    */
   public final void deleteDigit(boolean clearAll) {
      String empty = "";
      String updated;
      if (this.getScreenState() instanceof ConfirmPasscode) {
         V.h0_2 confirmEntry = this.confirmEntry;
         updated = empty;
         if (!clearAll) {
            updated = K7.m_2.b0(1, (String)confirmEntry.getValue());
         }

         confirmEntry.setValue(updated);
      } else {
         updated = empty;
         if (!clearAll) {
            updated = K7.m_2.b0(1, this.getEntry());
         }

         this.entry.setValue(updated);
      }

   }
}
