/*
 * Holds a single type string; unlike Input, it is not marked Serializable.
 */
package storeline.ardal.ardal.data.dto

data class Items(val type: String)
