/*
 * Maps a type to its type name; used to join type arguments.
 */
package app.reflect

import java.lang.reflect.Type

object TypeToStringFunction : (Type) -> String {
    override fun invoke(p1: Type): String {
        return p1.typeName
    }
}
