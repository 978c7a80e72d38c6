// Stand-in for Firebase Realtime Database, a server not had here. It keeps only the members the
// app calls: a reference to a path, its children, and setValue, which keeps the value in memory
// (a map from path to value) and gives a Task that has already succeeded.
package com.google.firebase.database

class FirebaseDatabase private constructor() {

    /** What has been written, by path ("feedback/default/ab42" -> the text). */
    internal val values = mutableMapOf<String, Any?>()

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, path)

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}
