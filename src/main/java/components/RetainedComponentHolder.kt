package components

import androidx.lifecycle.ViewModel
import app.di.RetainedComponentBuilder
import statehandles.ComponentStateHolder

/**
 * Stands in for Hilt's activity-retained component view model: it outlives configuration changes
 * and builds the retained component once, from the builder.
 */
class RetainedComponentHolder(builder: RetainedComponentBuilder, @JvmField val stateHolder: ComponentStateHolder) :
    ViewModel() {
    @JvmField
    val component: Any = builder.build()
}
