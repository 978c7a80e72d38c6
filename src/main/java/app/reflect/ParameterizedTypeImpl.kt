/*
 * Implements ParameterizedType from a raw class, an optional owner type and an argument list.
 * Equality holds against any ParameterizedType with the same raw type, owner and arguments. The
 * type name prints like Outer$Inner<A, B>.
 */
package app.reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays

internal class ParameterizedTypeImpl(val raw: Class<*>, val useOwner: Type?, types: ArrayList<Type>) :
    ParameterizedType {
    private val typeArguments: Array<Type>
    init {
        // toTypedArray builds a new array, so later changes to the passed ArrayList do not reach
        // this type.
        typeArguments = types.toTypedArray()
    }
    override fun getActualTypeArguments(): Array<Type> {
        return typeArguments
    }

    override fun getRawType(): Class<*> {
        return raw
    }

    override fun getOwnerType(): Type? {
        return useOwner
    }

    override fun equals(other: Any?): Boolean {
        if (other is ParameterizedType) {
            return if (raw == other.rawType && useOwner == other.ownerType && Arrays.equals(actualTypeArguments, other.actualTypeArguments)
            ) {
                true
            } else {
                false
            }
        }
        return false
    }

    override fun getTypeName(): String {
        val stringBuilder = StringBuilder()
        val raw = raw
        val useOwner = useOwner
        if (useOwner != null) {
            // For owner java.util.Map and raw Entry this gives java.util.Map$Entry.
            stringBuilder.append(useOwner.typeName).append("$").append(raw.simpleName)
        } else {
            stringBuilder.append(raw.typeName)
        }
        val args = actualTypeArguments
        // Empty arguments add nothing; otherwise they are joined as <A, B>, with no limit (-1),
        // each named through TypeToStringFunction.
        if (args.isNotEmpty()) {
            args.joinTo(
                stringBuilder,
                ", ",
                "<",
                ">",
                -1,
                "...",
                TypeToStringFunction
            )
        }
        return stringBuilder.toString()
    }

    override fun hashCode(): Int {
        // A null owner contributes 0, since Kotlin's nullable hashCode returns 0 for null.
        return raw.hashCode() xor useOwner.hashCode() xor typeArguments.contentHashCode()
    }

    override fun toString(): String {
        return typeName
    }
}
