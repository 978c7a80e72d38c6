// Stand-in for Firebase Realtime Database (see FirebaseDatabase.kt): a path in the in-memory store.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: String,
) {
    fun child(pathString: String): DatabaseReference = DatabaseReference(database, "$path/$pathString")

    /** Keeps the value under this path; the Task has succeeded by the time it is returned. */
    fun setValue(value: Any?): Task<Void> {
        database.values[path] = value
        return Tasks.forResult(null)
    }
}
