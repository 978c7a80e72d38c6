package app.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.followup.StateLoadSuspend
import app.journal.ReflectionViewModel
import app.journal.state.PackState
import app.journal.state.PackWithDateInfo
import app.journal2.AppPreferenceKeys
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

/** The shadow work guide (ShadowWorkKey): what shadow work is, section by section, with its packs. */
object ScreenFunctions {
    /**
     * Compiled form, as NavHostContent and ContentAdapter call it. isRoot is true when the guide is
     * the only screen on the back stack; ask comes from the key (true when onboarding opened it).
     */
    @JvmStatic
    fun ReflectionScreen(
        viewModel: ReflectionViewModel,
        navToMain: () -> Unit,
        navToSettings: () -> Unit,
        navToSearch: () -> Unit,
        navToPremium: () -> Unit,
        navToSequence: (Int) -> Unit,
        isRoot: Boolean,
        ask: Boolean,
        composer: Composer,
        changed: Int
    ) {
        val content: @Composable () -> Unit = {
            // Opened by the onboarding (ask) above it: back leaves for the main screen, which drops it.
            BackHandler(ask && !isRoot, navToMain)
            ShadowWorkGuide(viewModel, navToMain, navToSettings, navToSearch, navToPremium, navToSequence)
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /**
     * Where the settings screen's feedback goes (AlarmActions 1): the "feedback" node of the
     * realtime database, under which each dialog type has its child and each message its slug.
     */
    @JvmStatic
    fun getService(): DatabaseReference = FirebaseDatabase.getInstance().getReference("feedback")
}

/** Packs with these ids are locked unless the user is premium (as in ComposeHelpers.PackItem). */
private val lockedPackIds = listOf(15, 14, 13, 12, 9, 22, 8, 4, 5)

@Composable
private fun ShadowWorkGuide(
    viewModel: ReflectionViewModel,
    navToMain: () -> Unit,
    navToSettings: () -> Unit,
    navToSearch: () -> Unit,
    navToPremium: () -> Unit,
    navToSequence: (Int) -> Unit,
) {
    val isPremium by viewModel.contextHolder.observe().collectAsState(false)
    val state = viewModel.uiState.value
    // The packs load again each time the guide opens and once the first run's catalogue is in.
    val catalogue by remember(viewModel) {
        viewModel.contextHolder.databaseProvider.data.map { it[AppPreferenceKeys.updateDatabase] }
    }.collectAsState(null)
    LaunchedEffect(catalogue) { (StateLoadSuspend(viewModel, null) as suspend (CoroutineScope) -> Unit)(this) }
    Column(Modifier.fillMaxSize().padding(8.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = navToMain) { Text("Journal") }
            TextButton(onClick = navToSearch) { Text("History") }
            TextButton(onClick = navToSettings) { Text("Settings") }
        }
        if (state !is PackState) {
            CircularProgressIndicator(Modifier.padding(16.dp))
            return@Column
        }
        // The six sections of followup ShadowWorkSectionsItem, each heading followed by its packs.
        val sections = listOf(
            Triple("How to start with shadow work?", "Begin by observing and journaling your thoughts, emotions, and behaviors.\n\nPay attention to patterns or reactions that appear irrational or out of character.", state.startPacks),
            Triple("How do you identify your shadow self?\n\n1. Notice Triggers:", "Triggers are situations that bring out strong emotions, they reveal unresolved issues or hidden emotions in your unconscious mind.", state.triggersPacks),
            Triple("2. Identify Projections:", "Projection is when an individual unconsciously attributes to others the qualities they dislike in themselves, thereby avoiding acknowledgment of those aspects within.", state.projectionsPacks),
            Triple("3. Explore Dreams:", "Dreams unveil symbolic representations of unconscious thoughts, emotions, they provide a pathway for self-discovery and integration.", state.dreamsPacks),
            Triple("4. Reflect on Childhood:", "Childhood is a time when core beliefs, coping mechanisms, and unresolved emotions are often formed, shaping the unconscious aspects that later become integral to the shadow self.", state.childhoodPacks),
            Triple("Other shadow work journaling exercises:", "Shadow work is a self-reflective process that involves exploring and integrating the hidden or unconscious aspects of oneself for personal growth and healing.", state.otherPacks),
        )
        LazyColumn(Modifier.weight(1f)) {
            sections.forEach { (heading, body, packs) ->
                item {
                    Text(heading, Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium)
                    Text(body, style = MaterialTheme.typography.bodyMedium)
                }
                packs.forEach { pack -> item { PackRow(pack, isPremium, navToPremium, navToSequence) } }
            }
        }
    }
}

/** A locked pack leads to the premium screen; an open one to its input sequence. */
@Composable
private fun PackRow(pack: PackWithDateInfo, isPremium: Boolean, navToPremium: () -> Unit, navToSequence: (Int) -> Unit) {
    val locked = pack.id in lockedPackIds && !isPremium
    Row(
        Modifier.fillMaxWidth().clickable { if (locked) navToPremium() else navToSequence(pack.id) }.padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(pack.name)
        Text(if (locked) "Locked" else pack.lastDate?.toLocalDate()?.toString() ?: "")
    }
}
