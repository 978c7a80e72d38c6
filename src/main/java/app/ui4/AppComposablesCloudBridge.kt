package app.ui4

import android.content.Context
import android.content.SharedPreferences
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger

/**
 * The one Facebook SDK copy of AppComposablesFacebook that compiles against facebook-core 17.0.0,
 * moved unchanged out of it (nothing calls it).
 */
object AppComposablesCloudBridge {
    /**
     * Stores the three settings, each as its toString(), only when all three are present. If any
     * is missing, nothing is written.
     */
    fun saveCloudBridgeCredentials(map: HashMap<String, Any>) {
        val context: Context = FacebookSdk.getApplicationContext()
        // Mode 0 is Context.MODE_PRIVATE.
        val sharedPreferences: SharedPreferences? =
            context.getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0)

        if (sharedPreferences != null) {
            val obj = map["dataset_id"]
            val obj2 = map["endpoint"]
            val obj3 = map["access_key"]

            if (obj != null && obj2 != null && obj3 != null) {
                val edit = sharedPreferences.edit()
                edit.putString("dataset_id", obj.toString())
                edit.putString("endpoint", obj2.toString())
                edit.putString("access_key", obj3.toString())
                // apply() writes to disk in the background, but reads through the same
                // SharedPreferences see the values at once.
                edit.apply()

                // The access key itself is a secret and is not written to the log.
                Logger.log(
                    LoggingBehavior.APP_EVENTS,
                    "x3.b",
                    " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                    obj,
                    obj2,
                    "****"
                )
            }
        }
    }
}
