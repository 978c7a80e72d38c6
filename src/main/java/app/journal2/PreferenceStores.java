package app.journal2;

import app.setup.CacheCleaner;
import store.PreferenceStore;

/**
 * Holds only the two stores it is given and does no work of its own.
 */
public final class PreferenceStores {
    public final CacheCleaner dataStore;
    public final PreferenceStore preferenceStore;

    public PreferenceStores(CacheCleaner dataStore, PreferenceStore preferenceStore) {
        this.dataStore = dataStore;
        this.preferenceStore = preferenceStore;
    }
}
