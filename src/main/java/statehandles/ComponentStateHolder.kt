package statehandles

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Stands in for Hilt's view-model component builder and saved-state holder, which share this one
 * class: m holds the application component (or, in the retained holder, the activity's creation
 * extras) and retained the activity-retained component.
 */
class ComponentStateHolder(@JvmField var m: Any?, @JvmField val retained: Any?) {
    var extras: CreationExtras?
        get() = m as CreationExtras?
        set(value) {
            m = value
        }
}
