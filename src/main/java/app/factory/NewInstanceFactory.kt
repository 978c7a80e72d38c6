/*
 * Supplies a fresh DefaultState on every call, as a function object.
 */
package app.factory

import core.DefaultState

object NewInstanceFactory : () -> DefaultState {
    override fun invoke(): DefaultState {
        return DefaultState()
    }

}
