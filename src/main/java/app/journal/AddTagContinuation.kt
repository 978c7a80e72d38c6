/*
 * When executed, passes the held tag name to the view model's refreshSelection.
 */
package app.journal

class AddTagContinuation(
    private val viewModel: FollowUpViewModel,
    private val tagName: String
) {
    suspend fun execute() {
        viewModel.refreshSelection(tagName)
    }
}
