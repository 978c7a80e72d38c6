package collectors;

import androidx.datastore.preferences.core.Preferences;
import app.journal2.AppPreferenceKeys;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector IndexedFlowCollector puts between upstream and the downstream collector: each
 * upstream value is mapped by tag, and the result is emitted downstream.
 */
public final class IndexCollector implements FlowCollector {
    public final FlowCollector collector;
    public final int tag;

    public IndexCollector(FlowCollector collector, int tag) {
        this.collector = collector;
        this.tag = tag;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object mapped;
        switch (this.tag) {
            // Index 12 (BootReminderCoroutine): the stored reminder time text, null when none is stored.
            case 14:
                mapped = ((Preferences) value).get(AppPreferenceKeys.reminderTime);
                break;
            // Tags 6, 12 and 15 (ReloadPromptsTask, ReloadEntriesTask, RefreshHistoryTask) feed actions that are
            // missing, so what they read is unknown; they and the tags nothing uses pass the value on unchanged.
            default:
                mapped = value;
                break;
        }
        // The downstream emit is the last call, so its result (Unit or COROUTINE_SUSPENDED) is returned as is.
        return this.collector.emit(mapped, continuation);
    }
}
