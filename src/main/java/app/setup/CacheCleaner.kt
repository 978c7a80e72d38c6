/*
 * Holds a helper that deletes a file or a whole directory tree.
 */
package app.setup

import android.content.Context
import java.io.File

class CacheCleaner(private val context: Context) {

    companion object {
        /**
         * Recursively delete a file or directory
         */
        fun deleteRecursively(file: File): Boolean {
            // Children go first because File.delete() fails on a non-empty directory. The first
            // failing child stops the walk with false. A path that is neither a file nor a
            // directory, such as a missing one, also returns false.
            if (file.isDirectory) {
                file.list()?.forEach { child ->
                    if (!deleteRecursively(File(file, child))) {
                        return false
                    }
                }
                return file.delete()
            } else if (file.isFile) {
                return file.delete()
            }
            return false
        }
    }
}
