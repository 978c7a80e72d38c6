package app.journal

import androidx.datastore.preferences.core.edit
import app.data.StoreTimeSlotAction

class StoreTimeSlotTask(
    private val hour: Int,
    private val minute: Int,
    private val viewModel: HomeViewModel3
) {
    suspend fun run() {
        // Padded to two digits
        val timeFormatted = if (hour == 0) {
            "00"
        } else if (hour < 10) {
            "0$hour"
        } else {
            hour.toString()
        }

        // The hour comes first; the minute is not padded. For example, hour 7 and minute 5 give "07:5".
        val config = "$timeFormatted:$minute"

        val provider = viewModel.settingsStore.dataStore

        provider.edit(StoreTimeSlotAction(config))
    }
}
