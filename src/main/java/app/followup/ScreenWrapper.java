/*
 * Renders one of two composables when invoked with a composer and an Integer. The ListViewModel
 * constructor sets mode 0, which calls ComposeUtilsKt.ResponseScreen. The TagEntry constructor
 * sets mode 1, which calls BaseDao.SequenceList. Both modes share the target, index and onDone
 * fields.
 */
package app.followup;

import app.compose.util.ComposeUtilsKt;
import app.shadowjournal.util.BaseDao;

public final class ScreenWrapper implements B7.d_2 {

    public final int mode;
    public final Object target;
    public final int index;
    /**
     * Holds either a Function0 in mode 0 or a B7.b_2 in mode 1; invoke casts it back according to
     * mode.
     */
    public final n7.e_2 onDone;

    public ScreenWrapper(app.tags.TagEntry tagEntry, B7.b_2 function1, int i) {
        this.mode = 1;
        this.target = tagEntry;
        this.onDone = function1;
        this.index = i;
    }

    public ScreenWrapper(app.journal.ListViewModel listViewModel, int i, kotlin.jvm.functions.Function0 actions, int variant) {
        this.mode = 0;
        this.target = listViewModel;
        this.index = i;
        this.onDone = actions;
    }

    @Override // B7.d_2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        V.p_2 composer = (V.p_2) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int responseFlags = V.b_2.C(1);
                // In mode 0, index is passed to ResponseScreen as an ordinary argument, and the
                // flags come from the constant 1.
                ComposeUtilsKt.ResponseScreen((app.journal.ListViewModel) this.target, this.index, (kotlin.jvm.functions.Function0) this.onDone, composer, responseFlags);
                return n7.C_2.a;
            default:
                // In mode 1, index is not passed as data; it is combined with 1 and used as the
                // flags, so an index of 4 goes in as 5.
                int listFlags = V.b_2.C(this.index | 1);
                BaseDao.SequenceList((app.tags.TagEntry) this.target, (B7.b_2) this.onDone, composer, listFlags);
                return n7.C_2.a;
        }
    }
}
