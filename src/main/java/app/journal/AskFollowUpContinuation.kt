/*
 * When executed, asks the held view model to run generateFollowUp once.
 */
package app.journal

class AskFollowUpContinuation(private val viewModel: FollowUpViewModel) {
    suspend fun execute() {
        viewModel.generateFollowUp()
    }
}
