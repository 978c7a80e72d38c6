/*
 * Migration producer that ignores its Context and returns an empty list.
 */
package app.data.store

import android.content.Context

val EmptyMigrationsProducer = { _: Context -> emptyList<Nothing>() }
