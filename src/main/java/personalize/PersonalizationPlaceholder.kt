/*
 * Builds the export screen by invoking a composable lambda directly with the caller's Composer.
 * That lambda takes the passed view model or, when it is null, one from exportViewModel, which
 * reaches the Hilt application component to build an ExportImportViewModel over the journal DAO
 * and an ExportFileStore. ExportContent reads the view model's state on every composition. It
 * shows either a progress indicator or the generate button, and adds the share button once a share
 * URI exists. It also restarts ShareCsvCoroutine whenever the state object changes.
 */
package personalize

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppComponent
import app.followup.JournalLoadAction
import app.followup.ShareCsvCoroutine
import app.journal.ExportImportViewModel
import app.journal2.JournalRepository
import dagger.hilt.internal.GeneratedComponentManager
import exportflow.JournalExporter
import storage.ExportFileStore

/**
 * The export screen (navigation key ExportImportKey), in compiled form as NavHostContent calls it:
 * "Generate CSV" (JournalLoadAction 0) builds and writes the CSV while its progress shows
 * (PromptScreens 3); once written, "Save Journal Entries" (JournalLoadAction 1) asks to share it,
 * and ShareCsvCoroutine opens the share sheet. viewModel null (as NavHostContent passes it) takes
 * this destination's own ExportImportViewModel, on the app's journal.
 */
fun PersonalizationPlaceholder(viewModel: ExportImportViewModel?, composer: Composer, changed: Int) {
    // The null fallback sits inside the composable lambda so that exportViewModel's LocalContext
    // and viewModel calls run during composition.
    val screen: @Composable () -> Unit = { ExportContent(viewModel ?: exportViewModel()) }
    // The lambda is cast to its Function2 form so it can be called with the Composer handed in
    // here.
    @Suppress("UNCHECKED_CAST")
    (screen as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

@Composable
private fun exportViewModel(): ExportImportViewModel {
    val context = LocalContext.current.applicationContext
    // viewModel runs this factory only when the current ViewModelStoreOwner holds no
    // ExportImportViewModel yet, so later compositions get the same instance and its state.
    return viewModel {
        // Both casts require the application to be a Hilt GeneratedComponentManager whose
        // component is AppComponent; any other application class throws ClassCastException here.
        val component = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val repository = component.journalRepositoryProvider.get() as JournalRepository
        ExportImportViewModel(JournalExporter(repository.journalDao, ExportFileStore(context)))
    }
}

@Composable
private fun ExportContent(viewModel: ExportImportViewModel) {
    val state = viewModel.state
    val context = LocalContext.current
    // Keyed on state, so each new state object cancels the running ShareCsvCoroutine and starts a
    // fresh one with the latest state.
    LaunchedEffect(state) { ShareCsvCoroutine(state, context, viewModel)() }
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The progress indicator replaces the generate button while generating, so this screen
        // cannot start a second run until the first one ends.
        if (state.isGeneratingLoading) {
            Box(contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(40.dp), strokeCap = StrokeCap.Round)
                Text(text = state.generatingProgress.toString())
            }
        } else {
            // remember keyed on the view model keeps the same JournalLoadAction instance across
            // recompositions until the view model itself changes.
            TextButton(onClick = remember(viewModel) { JournalLoadAction(viewModel, 0) }) { Text(text = "Generate CSV") }
        }
        // The share button appears only once shareDataUri is set, and it then sits below the
        // generate button or the progress indicator.
        if (state.shareDataUri != null) {
            TextButton(onClick = remember(viewModel) { JournalLoadAction(viewModel, 1) }) { Text(text = "Save Journal Entries") }
        }
    }
}
