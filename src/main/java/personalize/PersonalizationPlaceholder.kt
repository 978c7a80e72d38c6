package personalize

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.journal.ExportImportViewModel

/**
 * The export screen (navigation key ExportImportKey), in compiled form as NavHostContent calls it:
 * the export's progress and, once written, the file. viewModel null (as NavHostContent passes it)
 * takes this destination's own ExportImportViewModel.
 */
fun PersonalizationPlaceholder(viewModel: ExportImportViewModel?, composer: Composer, changed: Int) {
    val screen: @Composable () -> Unit = { ExportContent(viewModel ?: viewModel<ExportImportViewModel>()) }
    @Suppress("UNCHECKED_CAST")
    (screen as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

@Composable
private fun ExportContent(viewModel: ExportImportViewModel) {
    val state = viewModel.state.value
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text("Save Journal Entries", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.headlineSmall)
        if (state.isGeneratingLoading || state.generatingProgress in 1..99) {
            LinearProgressIndicator({ state.generatingProgress / 100f }, Modifier.fillMaxWidth())
        }
        state.shareDataUri?.let { Text(it, color = MaterialTheme.colorScheme.onBackground) }
    }
}
