package app.premium

import app.datastore.InitializerApi
import app.datastore.runMigrationStep

suspend fun collectSuspend(migrations: List<*>, api: InitializerApi) {
    val cleanUps = mutableListOf<suspend () -> Unit>()
    // The clean-ups are collected during the update and run only after updateData has returned.
    api.updateData { data -> runMigrationStep(migrations, cleanUps, data) }

    // Every clean-up runs; the first failure is rethrown with the later ones attached as suppressed
    var cleanUpFailure: Throwable? = null
    // Each clean-up runs even when an earlier one fails. The first failure is rethrown after all
    // of them have run.
    for (cleanUp in cleanUps) {
        try {
            cleanUp()
        } catch (exception: Throwable) {
            val failure = cleanUpFailure
            if (failure == null) {
                cleanUpFailure = exception
            } else {
                failure.addSuppressed(exception)
            }
        }
    }
    cleanUpFailure?.let { throw it }
}
