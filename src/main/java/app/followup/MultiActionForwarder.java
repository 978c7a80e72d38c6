/*
 * Stores nine callbacks and a HomeViewModel3. When invoked with a p_2 and an Integer, it passes
 * all ten in constructor order to HomeKt.HomeContent, together with the composer and b_2.C(1), and
 * returns Unit.a.
 */
package app.followup;

import B7.d_2;
import V.b_2;
import V.p_2;
import app.home.HomeKt;
import app.journal.HomeViewModel3;
import kotlin.jvm.functions.Function0;
import n7.Unit;

public final class MultiActionForwarder implements d_2 {

    public MultiActionForwarder(Function0 onEdit, Function0 onDelete, Function0 onShare, HomeViewModel3 viewModel, Function0 onRetry, Function0 onCancel, Function0 onSave, Function0 onClose, Function0 onSelect, Function0 onRefresh, int i) {
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.viewModel = viewModel;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.onSave = onSave;
        this.onClose = onClose;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
    }
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onShare;
    public final HomeViewModel3 viewModel;
    public final Function0 onRetry;
    public final Function0 onCancel;
    public final Function0 onSave;
    public final Function0 onClose;
    public final Function0 onSelect;
    public final Function0 onRefresh;

    @Override
    public final Object invoke(Object o1, Object o2) {
        // The Integer argument is unboxed only for its type check and is then ignored.
        p_2 composer = (p_2) o1;
        ((Integer) o2).intValue();
        // 1 | 1 is 1, so b_2.C always receives 1 regardless of either argument.
        int i = 1 | 1;
        HomeKt.HomeContent(this.onEdit, this.onDelete, this.onShare, this.viewModel, this.onRetry, this.onCancel, this.onSave, this.onClose, this.onSelect, this.onRefresh, composer, b_2.C(i));
        return Unit.a;
    }
}
