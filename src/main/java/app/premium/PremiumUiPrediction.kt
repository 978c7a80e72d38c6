/*
 * Renders the guided journaling screen for one prompt pack, driven by ReadingViewModel. On entry
 * it loads the pack at initialIndex and starts lifecycle observation. Each recomposition then
 * reads the view model's UI state and page state. Three outcomes are possible: a loading screen, a
 * congratulations screen once the pack is finished, or a scrolling page above an input bar. The
 * input bar pages through prompts, requests predictions and shows tag suggestions. Effects keyed
 * on the error message, the current page's text and the prediction state dismiss errors and scroll
 * the page.
 */
@file:JvmName("PremiumUiKt")
@file:JvmMultifileClass

package app.premium

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.command.createViewModelFactory
import app.journal.loadPack
import app.journal.state.ScreenMode
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.journal.ErrorCard
import app.journal.HintCard
import app.journal.InputBar
import app.journal.JournalTextField
import app.journal.LoadingScreen
import app.journal.PredictionsLoading
import app.journal.PromptFooter
import app.journal.PromptHeader
import app.journal.ReadingViewModel
import app.journal.Suggestions
import app.journal.UserTagDialog
import app.ui.ScrollFade

/**
 * The default view model is built from the current ViewModelStoreOwner, and checkNotNull throws
 * IllegalStateException when there is none. showButton is only passed on to the finished screen.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PredictionScreen(
    viewModel: ReadingViewModel = viewModel(factory = createViewModelFactory(checkNotNull(LocalViewModelStoreOwner.current), currentComposer)),
    initialIndex: Int,
    navBack: () -> Unit,
    navToPremium: () -> Unit,
    showButton: Boolean
) {
    // pack is read once per composition. currentPromptIndex is used directly to index both prompts
    // and journalEntryList, so it must be valid for both lists.
    val pack = viewModel.getUiState2()
    val lifecycleOwner = LocalLifecycleOwner.current
    val scrollState = rememberScrollState()
    // The color is captured once, so the page background and the scroll fade's end color stay the
    // same.
    val background = MaterialTheme.colorScheme.background

    // This restarts only when the lifecycle object changes, not on every recomposition.
    LaunchedEffect(lifecycleOwner.lifecycle) {
        viewModel.observeLifecycle(lifecycleOwner, navBack)
    }
    var showHint by remember { mutableStateOf(true) }
    // The constant key means the pack loads once, when the screen enters composition, and not
    // again on recomposition.
    LaunchedEffect(true) {
        viewModel.loadPack(initialIndex)
    }
    // A new dismissal is scheduled whenever the error message changes.
    LaunchedEffect(viewModel.getPageState().errorMessage) {
        // When the key changes, LaunchedEffect cancels the previous run, so a pending dismissal
        // for an older message does not carry on.
        viewModel.dismissErrorLater()
    }
    // When the current page's text changes, the view scrolls to the bottom so the newest input
    // stays in view.
    LaunchedEffect(pack.journalEntryList[pack.currentPromptIndex]) {
        // maxValue is read when the effect starts, so the target is the bottom as measured at that
        // moment.
        scrollState.animateScrollTo(scrollState.maxValue)
    }
    // A change of boltState cancels a still-running onPredictionsChanged before a new one starts.
    LaunchedEffect(viewModel.getPageState().boltState) {
        viewModel.onPredictionsChanged(scrollState)
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Read during composition, so the input bar recomposes when the keyboard shows or hides.
    val imeVisible = WindowInsets.isImeVisible

    val goBack: () -> Unit = { viewModel.onBack(pack, navBack) }
    // The system back gesture and the input bar's back button both go through goBack, so they
    // behave the same.
    BackHandler { goBack() }

    // The dialog sits outside the branches below, so it is drawn whenever showDialog is set, even
    // while loading or on the finished screen.
    if (pack.showDialog) {
        val onDismiss: () -> Unit = viewModel::showHideDialog
        val createUserTag: () -> Unit = viewModel::createUserTag
        val editTagName: (String) -> Unit = viewModel::onUserTagInput
        val action: (Int) -> Unit = viewModel::toggleSelection
        UserTagDialog(
            onDismiss, createUserTag, pack.listOfUserTags, editTagName, pack.newUserTag, action, pack.isPremium
        )
    }

    val promptPack = pack.pack
    val finished = pack.congrats
    // Finished takes priority over loading: a pack that is both loading and finished shows the
    // congratulations screen, not the loading screen.
    if (!pack.isLoading && !finished) {
        Column(modifier = Modifier.background(background).fillMaxSize()) {
            // weight(1f) gives the scrolling page all the height the bottom controls leave over.
            Box(modifier = Modifier.weight(1f)) {
                Column(modifier = Modifier.verticalScroll(scrollState).padding(horizontal = 15.dp)) {
                    val index = pack.currentPromptIndex
                    val prompt = pack.prompts[index]
                    // hint is the trimmed pending request for this page, or null when there is
                    // none. A blank request trims to "" and still counts as present.
                    val hint = viewModel.pendingRequests[index]?.trim()
                    val pages = pack.journalEntryList
                    PromptHeader(pages[index], prompt, pack.descriptionVisibility, {}, hint != null)

                    // Every page except the last non-empty one shows the hint inline; the last one
                    // shows the footer instead.
                    if (index < pages.filter { it.isNotEmpty() }.size - 1) {
                        println("current $index")
                        println("current ${pages.filter { it.isNotEmpty() }.size - 1}")
                        // Example: four pages, three of them non-empty, give a limit of 2. Pages 0
                        // and 1 come here, and page 2 or later uses the footer.
                        if (hint != null) {
                            // The trailing newline leaves a blank line between the hint and the
                            // text field.
                            Text(
                                text = hint + "\n",
                                modifier = Modifier.padding(top = 0.dp),
                                color = MaterialTheme.colorScheme.onBackground,
                                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
                            )
                        }
                    } else {
                        PromptFooter(hint, prompt)
                    }

                    // The placeholder gets a leading space before it is shown in the field.
                    val placeholder = promptPack.hintText ?: "Inscribe your thoughts..."
                    // The field shows the stored entry for the current page and sends each change
                    // to onTextInput, together with the page index.
                    JournalTextField(
                        Modifier.padding(bottom = 10.dp).fillMaxWidth(),
                        pages[pack.currentPromptIndex],
                        pack.currentPromptIndex,
                        { viewModel.onTextInput(it) },
                        false,
                        " $placeholder",
                        null,
                        null
                    )
                }
                // The gradient runs from transparent to the page background and is enabled only
                // while the page can still scroll down.
                ScrollFade(
                    Modifier.align(Alignment.BottomCenter),
                    scrollState.canScrollForward,
                    listOf(Color.Transparent, background),
                    50
                )
            }

            // imePadding lifts the whole bottom stack above the keyboard, and the weighted page
            // above it shrinks to match.
            Column(modifier = Modifier.imePadding()) {
                AnimatedVisibility(
                    visible = viewModel.getPageState().boltState == ScreenMode.PROCESSING,
                    enter = fadeIn() + expandVertically(),
                    exit = fadeOut() + shrinkVertically()
                ) {
                    PredictionsLoading(pack)
                }
                // After its close is tapped, the hint card stays hidden only while this screen
                // stays composed. showHint uses remember, so it resets to true after the screen
                // leaves composition or the activity is recreated.
                AnimatedVisibility(
                    visible = !viewModel.isLoading.value && showHint,
                    enter = fadeIn() + expandVertically(),
                    exit = fadeOut() + shrinkVertically()
                ) {
                    HintCard(onDismiss = { showHint = false })
                }
                AnimatedVisibility(
                    visible = viewModel.getPageState().errorMessage != null,
                    enter = fadeIn() + expandVertically(),
                    exit = fadeOut() + shrinkVertically()
                ) {
                    ErrorCard(viewModel)
                }

                // Next and previous go to the view model, and back uses goBack. The current index
                // and prompts.lastIndex mark where paging stops.
                InputBar(
                    pack.journalEntryList[pack.currentPromptIndex],
                    { viewModel.nextPage() },
                    { viewModel.previousPage() },
                    { goBack() },
                    { keyboardController?.show() },
                    {
                        // Hiding the keyboard alone would leave the field focused, so focus is
                        // cleared as well.
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    },
                    imeVisible,
                    pack.currentPromptIndex,
                    pack.prompts.lastIndex,
                    viewModel.getPageState().boltState,
                    viewModel::getPredictions
                )

                // The spacer keeps a 4dp gap when the suggestions are hidden.
                if (!pack.showUserTags) {
                    Spacer(modifier = Modifier.height(4.dp))
                }
                AnimatedVisibility(visible = pack.showUserTags) {
                    Suggestions(pack, viewModel)
                }
            }
        }
    } else if (finished) {
        // Example: a pack named "Morning" shows "Congrats on finishing" on one line and "Morning!"
        // on the next, and Continue calls navBack.
        ContinueButtonSection("Congrats on finishing\n" + promptPack.packName + "!", showButton) { navBack() }
    } else {
        // This branch is reached only while isLoading is true and the pack is not finished.
        LoadingScreen()
    }
}
