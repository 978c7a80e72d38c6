/*
 * Immutable snapshot of chat input, prediction and message; only isLoading has a default.
 */
package app.journal.state

data class ChatbotState(
    val currentText: String,
    val currentPrediction: String,
    val message: String?,
    val isLoading: Boolean = false,
    val nameString: String,
    val name: String?
){
}
