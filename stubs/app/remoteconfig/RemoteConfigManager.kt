// Stand-in for Firebase remote config: Firebase cannot be had here. The fetch fails at once, as
// it does without a connection, so the onboarding keeps the defaults its own code gives; a value
// asked for anyway is Firebase's default for a missing key (false, 0).
package app.remoteconfig

class RemoteConfigManager {
    val remoteConfig = RemoteConfig()

    fun getFlag(key: String): Boolean = false

    fun getLong(key: String): Long = 0L

    class RemoteConfig {
        fun fetchAndActivate(): FetchTask = FetchTask()
    }

    /** The fetch's outcome: always a failure. */
    class FetchTask {
        fun addOnSuccessListener(listener: (Any?) -> Any?): FetchTask = this

        fun addOnFailureListener(listener: (Any?) -> Any?): FetchTask {
            listener(IllegalStateException("Firebase remote config is not available"))
            return this
        }
    }
}
