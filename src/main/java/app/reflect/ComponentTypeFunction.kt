/*
 * Returns a class's array element type, or null for non-array classes.
 */
package app.reflect

object ComponentTypeFunction : (Class<*>) -> Class<*>? {
    override fun invoke(p1: Class<*>): Class<*>? {
        return p1.componentType
    }

}
