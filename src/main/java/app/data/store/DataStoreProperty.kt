/*
 * Property delegate that builds one file-backed store on first read and returns that same wrapper
 * on every later read. The first read takes the application context, runs the migration producer,
 * and joins file storage, an error handler and a migration runner into a StoreImpl.
 */
package app.data.store

import android.content.Context
import app.coroutine.CoroutineScope
import app.data.core.ErrorHandler
import app.data.core.MigrationRunner
import app.data.core.StoreImpl
import app.data.format.StoreFormat
import app.data.handler.DefaultErrorHandler
import app.data.storage.FileStorage
import java.io.File
import kotlin.reflect.KProperty

class DataStoreProperty<T>(
    private val name: String,
    private val corruptionHandler: ErrorHandlerSpec<T>?,
    private val produceMigrations: (Context) -> List<*>,
    private val scope: CoroutineScope,
) {
    /**
     * Volatile so that a read outside the lock sees a fully built store.
     */
    @Volatile
    private var cachedStore: DataStoreWrapper<T>? = null
    private val lock = Any()
    operator fun getValue(thisRef: Context, property: KProperty<*>): DataStoreWrapper<T> {
        // Double-checked locking so the store is only created once.
        return cachedStore ?: synchronized(lock) {
            // Checks again inside the lock, because another thread may have built the store while
            // this one waited.
            if (cachedStore == null) {
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)
                val produceFile = { File(applicationContext.filesDir, name) }
                val storage = FileStorage(StoreFormat) { produceFile() }
                // Uses a default handler when no corruption handler was given.
                val handler: ErrorHandler<T> = corruptionHandler ?: DefaultErrorHandler()
                val initTasks = listOf(MigrationRunner(migrations))
                val store = StoreImpl(storage, initTasks, handler, scope)
                cachedStore = DataStoreWrapper(DataStoreWrapper(store))
            }
            cachedStore!!
        }
    }
}
