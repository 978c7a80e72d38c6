/*
 * Bundles a CacheCleaner and a DataConverter given at construction. Both fields are final, and
 * values are stored as passed, with no null checks.
 */
package app.journal2;

import app.setup.CacheCleaner;
import app.data.convert.DataConverter;

public final class PreferenceStores {
    public final CacheCleaner dataStore;
    public final DataConverter preferenceStore;

    public PreferenceStores(CacheCleaner dataStore, DataConverter preferenceStore) {
        this.dataStore = dataStore;
        this.preferenceStore = preferenceStore;
    }
}
