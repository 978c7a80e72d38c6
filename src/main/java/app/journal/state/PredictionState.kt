/*
 * Holds the prediction result or error, the screen mode, and counters for prediction messages.
 */
package app.journal.state

data class PredictionState(
    val errorMessage: String? = null,
    val boltState: ScreenMode = ScreenMode.ACTIVE,
    val prediction: String? = null,
    val dayOfPrediction: Int? = 0,
    val numberOfPredictionMessages: Int = 0,
    val entryBeforePrediction: String = ""
)
