/*
 * Singleton Parcelable Key for the export/import screen, shown as ExportImportScreen.
 */
package app.command

import kotlinx.parcelize.Parcelize

@Parcelize
object ExportImportKey : Key() {
    /**
     * Equality is by type, not identity, so any ExportImportKey instance matches.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is ExportImportKey
    }

    override fun hashCode(): Int {
        return 1607855315
    }

    override fun toString(): String {
        return "ExportImportScreen"
    }
}
