/*
 * Shared helpers and Compose screens for the app's settings page and its prompt search list, plus
 * a few small utilities for URL copying, reflection-based view model creation, scroll offsets,
 * byte checks, drag positions, font flags and channel closing. The settings flow starts in
 * MainScreen, which collects view model state into local values and keeps one local flag per
 * dialog. It shows at most one dialog at a time and renders SettingsScreen inside a lazy list.
 * SettingsScreen is a fixed column of SettingsItem rows whose clicks call back into MainScreen to
 * set those flags or navigate. PromptListScreen pairs a search field with either the matching
 * prompt rows or NoPromptMessage when nothing matches.
 */
package app.ui4

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.R
import destinations.NavItem
import dialogs.FontSizeDialog
import feedback.FeedbackDialog
import app.model.ScreenState
import app.ui3.fontScaleLabel
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.util.appendAll
import io.ktor.utils.io.close
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import links.openPrivacyPolicy
import links.openSubscriptions
import app.ui.compat.CompatHelpers
import navigation.BottomNavigationBar
import reminder.ReminderDialog
import app.journal.HomeViewModel3
import androidx.glance.LocalSize
import support.FontDialog
import support.PromptRow
import support.SearchField
import support.ThemeDialog
import theme.LinkColor
import theme.PremiumLinkColor
import androidx.glance.appwidget.SizeMode

object AppComposables {
    var debugEnabled: Boolean = false

    /**
     * Builds a Url from a fresh URLBuilder filled by copyRequestFrom, so building the result never
     * goes through the caller's builder object.
     */
    fun buildFromBuilder(
        builder: URLBuilder
    ): Url {
        val copy = URLBuilder()

        copyRequestFrom(copy, builder)

        return copy.build()
    }

    /**
     * Copies every URL part from source into target: protocol, host, port, path, credentials,
     * query parameters, fragment and the trailing-query flag. Anything already set on target for
     * these parts is overwritten.
     */
    fun copyRequestFrom(
        target: URLBuilder,
        source: URLBuilder
    ) {
        target.protocol = source.protocol
        target.host = source.host
        target.port = source.port
        target.encodedPathSegments = source.encodedPathSegments
        target.encodedUser = source.encodedUser
        target.encodedPassword = source.encodedPassword

        // The query parameters go into a new ParametersBuilder rather than being assigned
        // directly, so target gets its own parameter builder instead of the one owned by source.
        val headersBuilder = ParametersBuilder()
        headersBuilder.appendAll(source.encodedParameters)

        target.encodedParameters = headersBuilder
        target.encodedFragment = source.encodedFragment
        target.trailingQuery = source.trailingQuery
    }

    /**
     * Creates a view model by reflection through its no-argument constructor. The three reflection
     * failures are each rethrown as a RuntimeException naming the class. An exception thrown
     * inside the constructor itself is not one of these three and passes through unwrapped.
     */
    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T {
        return try {
            modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    /**
     * Picks an offset from available space, a position and a view width, with mirrored rules for
     * right-to-left layouts. LTR example: available 100, position 30, width 200 reaches the second
     * branch and returns 70. LTR with available 100, position 150, width 200 returns 0 from the
     * third branch. LTR with available 50, position 100, width 300 falls through and returns 50.
     */
    fun calculateScrollOffset(
        available: Int,
        position: Int,
        viewWidth: Int,
        isRtl: Boolean
    ): Int {
        // A position at or past the view width returns 0 for RTL, or a zero-or-negative width
        // minus position for LTR; for example width 200 and position 250 gives -50.
        if (position >= viewWidth) {
            return if (isRtl) 0 else viewWidth - position
        }
        if (if (!isRtl) position <= available else viewWidth - position > available) {
            return if (isRtl) available else available - position
        }
        // RTL example: available 100, position 150, width 200 fails the second test because 50 is
        // not above 100, passes here because 150 > 100, and returns 200 - 150 = 50.
        if (if (isRtl) position > available else viewWidth - position <= available) {
            return if (isRtl) viewWidth - position else 0
        }
        return if (isRtl) available - position else available
    }

    /**
     * Compares the byte as a signed value, so every value from -128 through -65 gives false.
     * Everything from -64 up gives true, including all values from 0 to 127.
     */
    fun isUtf8LeadByte(b: Byte): Boolean {
        return b > -65
    }

    /**
     * Packs the drag point into one Long: the raw float bits of x fill the upper 32 bits and those
     * of y fill the lower 32.
     */
    fun packDragPosition(event: DragAndDropEvent): Long {
        val dragEvent = event.toAndroidDragEvent()
        val x = dragEvent.x
        val y = dragEvent.y
        // The mask keeps the y bits to the low half. A y with its sign bit set would otherwise
        // sign-extend when widened and overwrite the x bits with ones.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * Full-width horizontal pager with no padding or spacing between pages, so each page fills the
     * pager. Swiping can be turned off through userScrollEnabled while the state can still move
     * pages.
     */
    @Composable
    fun ListContent(
        state: PagerState,
        userScrollEnabled: Boolean,
        pageContent: @Composable PagerScope.(page: Int) -> Unit
    ) {
        HorizontalPager(
            state = state,
            modifier = Modifier,
            contentPadding = PaddingValues(0.dp),
            pageSize = PageSize.Fill,
            pageSpacing = 0.dp,
            verticalAlignment = Alignment.CenterVertically,
            userScrollEnabled = userScrollEnabled,
            pageContent = pageContent
        )
    }

    /**
     * One settings row: the title on the left, and on the right one of three things. An arrow icon
     * appears when there is neither a secondary title nor a width. The secondary title appears
     * when only it is given. A font scale label from width appears whenever width is set, even if
     * a secondary title is also passed. startAlignment is only the colour of the secondary title.
     */
    @Composable
    fun SettingsItem(
        title: String,
        onClick: () -> Unit = {},
        secondaryTitle: String? = null,
        width: Float? = null,
        startAlignment: Color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f)
    ) {
        // The arrow row keeps 20dp end padding; rows ending in text get 25dp.
        val endPadding = if (secondaryTitle == null && width == null) 20.dp else 25.dp
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .composed { clickable { onClick() } }
                .padding(start = 20.dp, end = endPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets the title take the remaining width, so the trailing arrow or text
            // stays at its natural size at the end.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Medium)
            )

            if (secondaryTitle == null && width == null) {
                // The arrow drawable is turned 90 degrees and drawn at 40% of the background text
                // colour.
                Icon(
                    painter = painterResource(R.drawable.ic_settings_arrow),
                    contentDescription = "arrow",
                    modifier = Modifier.size(24.dp).rotate(90f),
                    tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f)
                )
            } else if (width == null && secondaryTitle != null) {
                Text(
                    text = secondaryTitle,
                    color = startAlignment,
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal)
                )
            } else if (width != null) {
                Text(
                    text = fontScaleLabel(width),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal)
                )
            }
        }
    }

    /**
     * Provides minSize as LocalSize to content, then composes content inside that scope. A null
     * sizeSpec throws before anything is composed.
     */
    @Composable
    fun renderItems(
        sizeSpec: SizeMode?,
        minSize: DpSize,
        content: @Composable () -> Unit
    ) {
        if (sizeSpec == null) {
            throw NoWhenBranchMatchedException()
        }
        listOf(minSize).toSet().toList().map { size ->
            ProvideItemContext(size, sizeSpec, content)
        }
    }

    /**
     * Wraps content so it reads the given size through LocalSize.
     */
    @Composable
    fun ProvideItemContext(
        size: DpSize,
        sizeSpec: SizeMode,
        content: @Composable () -> Unit
    ) {
        CompositionLocalProvider(LocalSize provides size) {
            content()
        }
    }

    /**
     * Returns a two-bit style code. Bit 1 is set when the weight is W600 or heavier, and bit 2
     * when i equals 1. For example, W700 with i = 1 gives 3, W400 with i = 1 gives 2, W700 with i
     * = 0 gives 1, and W400 with i = 0 gives 0.
     */
    fun resolveAlignmentFlags(
        i: Int,
        value: FontWeight
    ): Int {
        val inner = value >= FontWeight.W600
        val italic = if (i == 1) {
            1
        } else {
            0
        }

        if (italic != 0 && inner) {
            return 3
        }
        if (inner) {
            return 1
        }
        if (italic != 0) {
            return 2
        }

        return 0
    }

    /**
     * Suspends the producer until its channel closes, then runs func. Calling it from any
     * coroutine other than the producer itself fails the check with IllegalStateException.
     */
    suspend fun awaitChannelClose(
        producerScope: ProducerScope<*>,
        func: () -> Unit
    ) {
        check(coroutineContext[Job] === producerScope) {
            "awaitClose() can only be invoked from the producer context"
        }
        try {
            // invokeOnClose resumes the suspended coroutine once the channel closes, which ends
            // the wait.
            suspendCancellableCoroutine<Unit> { cont ->
                producerScope.invokeOnClose { cont.resume(Unit) }
            }
        } finally {
            // Because this runs in finally, func also runs when the waiting coroutine is
            // cancelled, not only when the channel closes normally.
            func()
        }
    }

    /**
     * Intercepts system back presses while enabled. A single callback object is kept across
     * recompositions and tied to the current lifecycle and back dispatcher.
     */
    @Composable
    fun BackHandler(
        enabled: Boolean = true,
        onBack: () -> Unit
    ) {
        // The remembered callback calls through this updated state, so it always runs the newest
        // onBack even though the callback object is created only once.
        val currentOnBack by rememberUpdatedState(onBack)

        val backCallback = remember {
            object : OnBackPressedCallback(enabled) {
                override fun handleOnBackPressed() {
                    currentOnBack()
                }
            }
        }
        // Runs after every successful composition, so a changed enabled flag reaches the callback
        // without recreating or re-registering it.
        SideEffect {
            backCallback.isEnabled = enabled
        }

        // Throws if no back dispatcher owner is provided above this composable.
        val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
            "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
        }.onBackPressedDispatcher
        val lifecycleOwner = LocalLifecycleOwner.current

        // Registering with the lifecycle owner lets the dispatcher skip the callback while that
        // lifecycle is stopped. If the owner or dispatcher changes, the old registration is
        // removed and a new one is added.
        DisposableEffect(lifecycleOwner, backDispatcher) {
            backDispatcher.addCallback(lifecycleOwner, backCallback)
            onDispose {
                backCallback.remove()
            }
        }
    }

    /**
     * Rounded card showing value, with defaultValue as a second line only when it is not null.
     */
    @Composable
    fun SectionHeader(
        modifier: Modifier,
        value: String,
        defaultValue: String?
    ) {
        Surface(
            modifier = modifier,
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.primaryContainer,
            border = BorderStroke(0.5.dp, MaterialTheme.colorScheme.onBackground.copy(alpha = 0.03f))
        ) {
            Column {
                Text(text = value)
                if (defaultValue != null) {
                    Text(text = defaultValue)
                }
            }
        }
    }

    /**
     * Fills the screen with a message saying no prompt matches word, followed by a clickable text
     * that opens an email draft asking for prompts with that word. Premium users see the link in
     * PremiumLinkColor and others in LinkColor.
     */
    @Composable
    fun NoPromptMessage(
        word: String,
        hasPremium: Boolean
    ) {
        val context = LocalContext.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 22.dp)
                .imePadding(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            val linkColor = if (hasPremium) PremiumLinkColor else LinkColor

            // Only word uses the nearly opaque colour; the lead-in text stays at 60% alpha from
            // the Text colour.
            Text(
                text = buildAnnotatedString {
                    append("There is no prompt for: ")
                    withStyle(
                        MaterialTheme.typography.bodySmall
                            .copy(color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.95f))
                            .toSpanStyle()
                    ) {
                        append(word)
                    }
                },
                modifier = Modifier.padding(bottom = 3.dp),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall
            )

            // The subject carries the searched word, so the email names the keyword the user could
            // not find.
            val subject = "I would like prompts with ".plus(word)

            val sendEmailTo = Intent()
            sendEmailTo.action = Intent.ACTION_SENDTO
            // The recipient and subject go in as query parameters of a mailto URI, and
            // ACTION_SENDTO sends it to apps that handle that scheme.
            sendEmailTo.data = Uri.parse("mailto:").buildUpon()
                .appendQueryParameter("to", "feedback@app.example")
                .appendQueryParameter("subject", subject)
                .build()
            // NEW_TASK is set because the intent is started from LocalContext, which may not be an
            // Activity.
            sendEmailTo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // The whole paragraph is clickable, not only the styled link phrase, and a tap starts
            // the email intent.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        MaterialTheme.typography.bodyMedium
                            .copy(
                                color = linkColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 23.sp
                            )
                            .toSpanStyle()
                    ) {
                        append("Click here to email us")
                    }
                    append(" if you're interested in prompts with this keyword, you'll be helping yourself and others.\n\nIt takes just 5 seconds!")
                },
                modifier = Modifier.composed { clickable { context.startActivity(sendEmailTo) } },
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    /**
     * Search screen. The field feeds its text to deletePrompt, and the list below shows prompts,
     * or NoPromptMessage for the current search text when prompts is empty.
     */
    @Composable
    fun PromptListScreen(
        prompts: List<Any>,
        navToExport: (Any) -> Unit,
        onEditJournalItem: (Any) -> Unit,
        deletePrompt: (String) -> Unit,
        onExit: () -> Unit,
        search: String,
        hasPremium: Boolean
    ) {
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background, RectangleShape)
        ) {
            // The same deletePrompt callback receives each edit of the search text and is also
            // passed to every PromptRow.
            SearchField(
                Modifier
                    .padding(horizontal = 10.dp)
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
                search,
                { deletePrompt(it) },
                " Search for prompt...",
                {
                    // Clearing sends an empty string, then hides the keyboard and drops focus so
                    // the field stops showing a cursor.
                    deletePrompt("")
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }
            )

            if (prompts.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(top = 10.dp, bottom = 5.dp)
                ) {
                    // Each row gets the same callbacks; the prompt item decides which one it
                    // invokes.
                    items(prompts) { prompt ->
                        PromptRow(prompt, onExit, deletePrompt, onEditJournalItem, navToExport)
                    }
                }
            } else {
                NoPromptMessage(search, hasPremium)
            }
        }
    }

    /**
     * Fixed list of settings rows in groups separated by small spacers. Each row calls back to the
     * caller or starts an intent. Some rows appear only in certain premium states.
     */
    @Composable
    fun SettingsScreen(
        navToUserTags: () -> Unit,
        showDialog: () -> Unit,
        reminderTime: String?,
        showFontDialog: () -> Unit,
        fontSize: Float,
        currentFont: ScreenState,
        onShowReminderDialog: () -> Unit,
        navToAddPrompts: () -> Unit,
        navToFAQ: () -> Unit,
        navToExportImport: () -> Unit,
        onPremiumClick: () -> Unit,
        numberOfEntries: Int,
        hasPremium: Boolean,
        navToPassCodeScreen: () -> Unit,
        hasPasscode: Boolean,
        onSendFeedback: (String) -> Unit,
        onRequestFeature: (String) -> Unit,
        isLifetime: Boolean,
        themeName: String?,
        showThemeDialog: () -> Unit
    ) {
        val context = LocalContext.current

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            SettingsItem(
                title = "App version",
                secondaryTitle = "1.2.9"
            )

            SettingsItem(
                title = "App Theme",
                onClick = showThemeDialog,
                secondaryTitle = themeName
            )

            SettingsItem(
                title = "Share feedback / Contact us",
                onClick = { onSendFeedback("") }
            )

            SettingsItem(
                title = "Request feature",
                onClick = { onRequestFeature("") }
            )

            // The share intent and its chooser are rebuilt on every recomposition; the Invite row
            // starts the chooser, so the user picks the target app each time.
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=com.example.journal"
            )

            sendIntent.type = "text/plain"
            val title = "Invite a friend with"
            val shareIntent = Intent.createChooser(sendIntent, title)

            SettingsItem(
                title = "Invite a friend",
                onClick = { context.startActivity(shareIntent) }
            )

            Spacer(modifier = Modifier.height(0.1.dp))

            // When numberOfEntries changes, the shown count counts from the old value to the new
            // one over 500 ms.
            val animatedEntries by animateIntAsState(
                targetValue = numberOfEntries,
                animationSpec = tween(500),
                label = "animateNumberOfEntries"
            )

            SettingsItem(
                title = "Journal entries",
                onClick = navToExportImport,
                secondaryTitle = animatedEntries.toString()
            )

            SettingsItem(
                title = "Journal tags",
                onClick = { navToUserTags() }
            )

            // With no passcode the secondary title is null, so the row shows the arrow instead of
            // a status.
            SettingsItem(
                title = "Passcode",
                onClick = navToPassCodeScreen,
                secondaryTitle = if (hasPasscode) "Active" else null,
                startAlignment = if (hasPasscode) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f)
                }
            )

            Spacer(modifier = Modifier.height(0.1.dp))

            // Lifetime takes priority over an active subscription. A status of null gives a plain
            // arrow row with no status text.
            val premiumStatus = if (isLifetime) "Lifetime" else if (hasPremium) "Active" else null

            // For lifetime users the Premium row click does nothing.
            SettingsItem(
                title = "Premium",
                onClick = {
                    if (!isLifetime) {
                        onPremiumClick()
                    }
                },
                secondaryTitle = premiumStatus,
                startAlignment = if (premiumStatus == null) {
                    MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f)
                } else {
                    MaterialTheme.colorScheme.primary
                }
            )

            // The cancel row is shown only for a subscription, that is premium without lifetime.
            if (!isLifetime && hasPremium) {
                SettingsItem(
                    title = "Cancel Subscription",
                    onClick = { openSubscriptions(context) }
                )
            }

            Spacer(modifier = Modifier.height(0.1.dp))

            SettingsItem(
                title = "Font size",
                onClick = { showDialog() },
                width = fontSize
            )

            SettingsItem(
                title = "Font",
                onClick = { showFontDialog() },
                secondaryTitle = currentFont.name
            )

            // Shows "at" followed by the stored time, or "No reminder" when reminderTime is null.
            SettingsItem(
                title = "Reminder",
                onClick = { onShowReminderDialog() },
                secondaryTitle = if (reminderTime != null) "at ".plus(reminderTime) else "No reminder"
            )

            Spacer(modifier = Modifier.height(0.1.dp))

            // Adding prompts is listed only for premium users.
            if (hasPremium) {
                SettingsItem(
                    title = "Add prompts",
                    onClick = { navToAddPrompts() }
                )
            }

            SettingsItem(
                title = "Rate the app",
                onClick = { CompatHelpers.openPlayStore(context) }
            )

            SettingsItem(
                title = "Frequently Asked Question",
                onClick = { navToFAQ() }
            )

            val uriHandler = LocalUriHandler.current

            SettingsItem(
                title = "Privacy policy",
                onClick = { openPrivacyPolicy(uriHandler) }
            )
        }
    }

    /**
     * Settings page host. It loads settings, collects view model flows into local state and owns
     * the dialog flags. It asks for notification permission before the reminder dialog, and it
     * overlays the bottom navigation bar on the settings list.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MainScreen(
        navToUserTags: () -> Unit,
        navToAddPrompts: () -> Unit,
        navToFAQ: () -> Unit,
        viewModel: HomeViewModel3,
        navToHome: () -> Unit,
        navToPack: () -> Unit,
        navToSearch: () -> Unit,
        navToExportImport: () -> Unit,
        navToPremium: () -> Unit,
        navToPasscode: () -> Unit
    ) {
        // The constant key makes loadSettings run once when MainScreen enters composition, not on
        // each recomposition.
        LaunchedEffect(true) {
            viewModel.loadSettings()
        }

        val context = LocalContext.current
        val fontSize by viewModel.fontScale.collectAsState()
        val currentFont by viewModel.palette.collectAsState()
        val reminderTime by viewModel.pendingItemFlow.collectAsState()
        val entriesCount by viewModel.entriesCount.collectAsState()

        // Each flag is set by a SettingsScreen callback and cleared by its dialog's dismiss
        // callback.
        var showFontSizeDialog by remember { mutableStateOf(false) }
        var showFontDialog by remember { mutableStateOf(false) }
        var showReminderDialog by remember { mutableStateOf(false) }
        var showThemeDialog by remember { mutableStateOf(false) }
        // POST_NOTIFICATIONS is a runtime permission only from API 33; on older versions the flag
        // starts as true and no request is made.
        var hasNotificationPermission by remember {
            mutableStateOf(
                if (Build.VERSION.SDK_INT >= 33) {
                    ContextCompat.checkSelfPermission(
                        context,
                        "android.permission.POST_NOTIFICATIONS"
                    ) == PackageManager.PERMISSION_GRANTED
                } else {
                    true
                }
            )
        }

        // The result updates the permission flag and, only if granted, opens the reminder dialog
        // the user tapped for.
        val permissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            hasNotificationPermission = isGranted
            if (isGranted) {
                showReminderDialog = true
            }
        }

        // The reminder is stored as "hour:minute"; without one the picker starts at 16:00.
        val hour = reminderTime?.split(":")?.firstOrNull()?.toInt() ?: 16
        // Both parts come from the same split, so "7:05" gives hour 7 and minute 5.
        val minute = reminderTime?.split(":")?.lastOrNull()?.toInt() ?: 0
        // The time picker state is created once per composition entry, so later changes to
        // reminderTime do not reset a picker that already exists.
        val timePickerState = rememberTimePickerState(initialHour = hour, initialMinute = minute)

        // Dialogs are checked in a fixed order and only the first true condition shows. For
        // example, if the font size and theme flags were both set, only the font size dialog
        // appears.
        if (showFontSizeDialog) {
            FontSizeDialog(
                { showFontSizeDialog = false },
                fontSize,
                { viewModel.updateFontSize(it) }
            )
        } else if (showFontDialog) {
            // The font dialog reads the font and premium flag again; when not premium it is also
            // given navToPremium.
            val font by viewModel.palette.collectAsState()
            val isPremium by viewModel.premiumFlow.collectAsState()
            FontDialog(
                { showFontDialog = false },
                font,
                { viewModel.updateFont(it) },
                isPremium,
                navToPremium
            )
        } else if (showReminderDialog) {
            // Saving reads the picker's current hour and minute at confirm time rather than the
            // values the picker started with.
            ReminderDialog(
                { showReminderDialog = false },
                timePickerState,
                { viewModel.setReminder(timePickerState.hour, timePickerState.minute) },
                { viewModel.removeReminder() }
            )
        } else if (viewModel.getState().showDialog) {
            // The feedback dialog is driven entirely by the view model state: its title, text,
            // sending progress and sent flag. Dismissing and sending go back through the view
            // model.
            FeedbackDialog(
                viewModel.getState().dialogEnum.title,
                viewModel.getState().feedback,
                viewModel::onFeedbackInput,
                { viewModel.dismissFeedback() },
                { viewModel.sendFeedback() },
                viewModel.getState().isSendingFeedback,
                viewModel.getState().isSent
            )
        } else if (showThemeDialog) {
            ThemeDialog(
                viewModel.themeSetting.value,
                viewModel::updateTheme,
                { showThemeDialog = false }
            )
        }

        // The Box stacks the bottom navigation bar over the list.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The 65dp bottom padding lets the last settings rows scroll up from under the
            // navigation bar drawn over the bottom edge.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(top = 15.dp, bottom = 65.dp)
            ) {
                item {
                    SettingsScreen(
                        navToUserTags = navToUserTags,
                        showDialog = { showFontSizeDialog = true },
                        reminderTime = reminderTime,
                        showFontDialog = { showFontDialog = true },
                        fontSize = fontSize,
                        currentFont = currentFont,
                        onShowReminderDialog = {
                            if (hasNotificationPermission) {
                                showReminderDialog = true
                            } else {
                                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                            }
                        },
                        navToAddPrompts = navToAddPrompts,
                        navToFAQ = navToFAQ,
                        navToExportImport = navToExportImport,
                        onPremiumClick = navToPremium,
                        numberOfEntries = entriesCount,
                        hasPremium = viewModel.premiumFlow.value,
                        navToPassCodeScreen = navToPasscode,
                        hasPasscode = viewModel.hasPasscode.value,
                        onSendFeedback = { viewModel.openFeedback(it) },
                        onRequestFeature = { viewModel.openFeedback(it) },
                        isLifetime = viewModel.lifetimeFlow.value,
                        themeName = viewModel.themeSetting.value,
                        showThemeDialog = { showThemeDialog = true }
                    )
                }
            }

            // Settings is marked as the selected tab; the other three items navigate away.
            BottomNavigationBar(
                modifier = Modifier.align(Alignment.BottomCenter),
                selectedItem = NavItem.SETTINGS,
                onHomeClick = { navToHome() },
                onSearchClick = { navToSearch() },
                onPackClick = { navToPack() }
            )
        }
    }
}
