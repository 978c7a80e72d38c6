package app.premium

import android.content.res.Configuration
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.widget.EdgeEffect
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType as AutofillContentType
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.command.NavigationKey
import app.coroutines.BaseContinuationImpl
import app.coroutines.ContextualCoroutine
import app.coroutines.ContinuationImpl
import app.coroutines.DispatchedContinuation
import app.coroutines.UninterceptedCoroutine
import app.datastore.InitializerApi
import app.datastore.runMigrationStep
import app.edge.EdgeEffectApi21
import app.edge.EdgeEffectApi31
import app.io.Buffer
import app.journal.ActionIcon
import app.journal.ErrorCard
import app.journal.HintCard
import app.journal.InputBar
import app.journal.JournalTextField
import app.journal.LoadingScreen
import app.journal.PredictionAction
import app.journal.PredictionsLoading
import app.journal.PromptFooter
import app.journal.PromptHeader
import app.journal.ReadingViewModel
import app.journal.Suggestions
import app.journal.UserTagDialog
import app.layout.ListHolder
import app.onboarding.OnboardingViewModel
import app.onboarding.SelectPlanHint
import app.onboarding.packageTitle
import app.selection.HandlePositionProvider
import app.selection.SelectionHandle
import app.selection.TextFieldSelectionManager
import app.selection.detectDragWithObserver
import app.selection.visibleBounds
import app.series.LinearSeries
import app.series.MergeSteps
import app.series.Ranges
import app.series.SampledValues
import app.series.Scale
import app.series.ScaledSeries
import app.series.Series
import app.series.SeriesReader
import app.series.SeriesSource
import app.series.Steps
import app.series.ValuePair
import app.ui.HeadlineText
import app.ui.PillButton
import app.ui.ScrollFade
import app.work.DATA_TAG
import app.work.DataHolder
import app.work.Logger
import app.work.NetworkRequestHolder
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import io.ktor.http.BadContentTypeFormatException
import io.ktor.http.ContentType
import io.ktor.http.parseHeaderValue
import kotlinx.coroutines.CoroutineDispatcher
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

fun createLinearSeries(data: SeriesReader, range: Ranges): Series =
    Series(LinearSeries.build(data, range, 1f, Steps.linear, false), 0)

fun createFlaggedSeries(data: SeriesSource, range: Ranges, flag: Boolean): ScaledSeries {
    // When flag is true the values are scaled by Scale.value(); otherwise they are left unscaled.
    return ScaledSeries(
        LinearSeries.build(
            data, range, if (flag) Scale.value() else 1f, Steps.constant, false
        )
    )
}

fun createMergedSeries(data: SeriesReader, range: Ranges, mode: Int): Series {
    val steps = MergeSteps(3)
    steps.mode = mode
    val list = LinearSeries.build(data, range, 1f, steps, false)
    var i = 0
    val size = list.size
    while (i < size) {
        val item = list[i] as ValuePair
        val v1 = item.first as SampledValues?
        val v2 = item.second as SampledValues?
        // Both ends are resampled onto the union of their sample positions when they differ in length
        list[i] = if (v1 == null || v2 == null || v1.values.size == v2.values.size) {
            item
        } else {
            // Example: sample positions [0, 2, 4] and [0, 1, 2, 3, 4] are merged, sorted and
            // de-duplicated into [0, 1, 2, 3, 4], and both ends are resampled onto those five
            // positions.
            val allValues = FloatArray(v1.values.size + v2.values.size)
            var i2 = 0
            System.arraycopy(v1.values, 0, allValues, i2, v1.values.size)
            i2 += v1.values.size
            System.arraycopy(v2.values, 0, allValues, i2, v2.values.size)
            allValues.sort()
            // NaN never equals any value, so the first sorted element is always kept. Equal
            // neighbours are then collapsed in place.
            var next = Float.NaN
            var index = 0
            var i3 = 0
            while (i3 < allValues.size) {
                if (allValues[i3] != next) {
                    allValues[index] = allValues[i3]
                    index += 1
                    next = allValues[i3]
                }
                i3 += 1
            }
            // Only the first index slots hold the de-duplicated positions; whatever follows them
            // is left over from the compaction.
            val ranges = allValues.copyOfRange(0, index)
            ValuePair(v1.resample(ranges), v2.resample(ranges))
        }
        i += 1
    }
    return Series(list, 1)
}

fun createStepSeries(data: SeriesReader, range: Ranges): Series =
    Series(LinearSeries.build(data, range, 1f, Steps.step, false), 2)

fun createSmoothSeries(data: SeriesReader, range: Ranges): Series =
    Series(LinearSeries.build(data, range, Scale.value(), Steps.smooth, true), 3)

@Throws(EOFException::class)
fun readFullyInto(buffer: Buffer, bytes: ByteArray, offset: Int, size: Int) {
    val mark = buffer.position
    // The length is checked before anything is copied, so a short buffer throws without any
    // partial write into bytes or any change to the position.
    if ((buffer.limit - mark) < size) {
        throw EOFException("Not enough bytes to read a byte array of size $size.")
    }
    val chunk = buffer.buffer
    // array() is not available on read-only or non-array buffers, so those are read through a
    // duplicate instead. The duplicate has its own position, so the relative get leaves the source
    // buffer's position unchanged.
    if (!chunk.hasArray() || chunk.isReadOnly) {
        chunk.duplicate().get(bytes, offset, size)
    } else {
        // The backing array can be shared with other buffers, so the copy starts at arrayOffset()
        // plus the current position rather than at zero.
        System.arraycopy(
            chunk.array(),
            chunk.arrayOffset() + mark,
            bytes,
            offset,
            size
        )
    }
    // Both branches leave the position untouched, so it is advanced here by exactly the number of
    // bytes copied.
    buffer.skip(size)
}

fun toByteArray(data: DataHolder): ByteArray {
    return try {
        val byteArrayOutputStream = ByteArrayOutputStream()
        DataOutputStream(byteArrayOutputStream).use { dataOutputStream ->
            // Header: magic number and format version
            dataOutputStream.writeShort(-21521)
            dataOutputStream.writeShort(1)
            val keyValueSet = data.values
            // The entry count is written up front, so a reader knows how many tag/value/key
            // records follow the header.
            dataOutputStream.writeInt(keyValueSet.size)
            for (entry in keyValueSet.entries) {
                val string2 = entry.key
                val any = entry.value
                writeValue(dataOutputStream, string2, any)
            }
            dataOutputStream.flush()
            val size = dataOutputStream.size()
            // check throws IllegalStateException, which the IOException handler below does not
            // catch. Oversized data therefore propagates to the caller instead of turning into an
            // empty array.
            check(size <= 10240) { "Data cannot occupy more than 10240 bytes when serialized" }
            byteArrayOutputStream.toByteArray()
        }
    } catch (e: IOException) {
        Logger.get().error(DATA_TAG, "Error in Data#toByteArray: ", e)
        ByteArray(0)
    }
}

@Throws(IOException::class)
fun writeValue(outputStream: DataOutputStream, key: String, value: Any?) {
    when (value) {
        null -> {
            outputStream.writeByte(NULL_VALUE)
        }

        is Boolean -> {
            outputStream.writeByte(BOOLEAN_VALUE)
            outputStream.writeBoolean(value)
        }

        is Byte -> {
            outputStream.writeByte(BYTE_VALUE)
            outputStream.writeByte(value.toInt())
        }

        is Int -> {
            outputStream.writeByte(INT_VALUE)
            outputStream.writeInt(value)
        }

        is Long -> {
            outputStream.writeByte(LONG_VALUE)
            outputStream.writeLong(value)
        }

        is Float -> {
            outputStream.writeByte(FLOAT_VALUE)
            outputStream.writeFloat(value)
        }

        is Double -> {
            outputStream.writeByte(DOUBLE_VALUE)
            outputStream.writeDouble(value)
        }

        is String -> {
            outputStream.writeByte(STRING_VALUE)
            // writeUTF throws UTFDataFormatException, an IOException, when the encoded string is
            // longer than 65535 bytes. toByteArray catches that and returns an empty array.
            outputStream.writeUTF(value)
        }

        is Array<*> -> {
            // Only boxed object arrays reach this branch. Primitive arrays such as IntArray are
            // not Array<*>, so they fall through to the else branch and are rejected.
            val type = when (value::class) {
                Array<Boolean>::class -> BOOLEAN_ARRAY_VALUE
                Array<Byte>::class -> BYTE_ARRAY_VALUE
                Array<Int>::class -> INT_ARRAY_VALUE
                Array<Long>::class -> LONG_ARRAY_VALUE
                Array<Float>::class -> FLOAT_ARRAY_VALUE
                Array<Double>::class -> DOUBLE_ARRAY_VALUE
                Array<String>::class -> STRING_ARRAY_VALUE
                else -> throw IllegalArgumentException("Unsupported value type ${value::class.qualifiedName}")
            }
            outputStream.writeByte(type)
            outputStream.writeInt(value.size)
            for (element in value) {
                when (type) {
                    // Null elements are written as the element type's zero value, so they read
                    // back as false, 0 or 0.0 rather than null. String arrays are the only ones
                    // that keep nulls, by way of the sentinel string.
                    BOOLEAN_ARRAY_VALUE -> outputStream.writeBoolean((element as? Boolean) ?: false)
                    BYTE_ARRAY_VALUE -> outputStream.writeByte(((element as? Byte)?.toInt()) ?: 0)
                    INT_ARRAY_VALUE -> outputStream.writeInt((element as? Int) ?: 0)
                    LONG_ARRAY_VALUE -> outputStream.writeLong((element as? Long) ?: 0L)
                    FLOAT_ARRAY_VALUE -> outputStream.writeFloat((element as? Float) ?: 0f)
                    DOUBLE_ARRAY_VALUE -> outputStream.writeDouble((element as? Double) ?: 0.0)
                    STRING_ARRAY_VALUE -> outputStream.writeUTF((element as? String) ?: NULL_STRING_VALUE)
                }
            }
        }

        else -> {
            throw IllegalArgumentException("Unsupported value type ${value::class.simpleName}")
        }
    }
    // Each record is written as tag byte, then payload, then key. A reader has to take the value
    // before the key.
    outputStream.writeUTF(key)
}

fun ListHolder.averageItemSize(): Int {
    return items.sumOf { it.size } / items.size + spacing
}

@Composable
fun ContinueButtonSection(
    details: String,
    showButton: Boolean,
    onClick: () -> Unit
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(if (showButton) 2131755008 else 2131755009)
    )
    var visible by remember { mutableStateOf(false) }
    // The flag flips after the first composition, so the text fades in rather than appearing at
    // once.
    LaunchedEffect(true) {
        visible = true
    }

    Box(modifier = Modifier.background(MaterialTheme.colorScheme.background).fillMaxSize()) {
        LottieAnimation(
            composition,
            Modifier.fillMaxWidth().align(Alignment.Center).padding(bottom = 50.dp),
            speed = 1.25f
        )

        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Text(text = details)
        }

        PillButton(
            modifier = Modifier.align(Alignment.BottomCenter)
                .padding(horizontal = 14.dp)
                .padding(bottom = 17.dp),
            text = "Continue",
            onClick = { onClick() }
        )
    }
}

fun createContentType(value: String): AndroidContentType {
    return AndroidContentType(setOf(value))
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PredictionScreen(
    viewModel: ReadingViewModel = hiltViewModel(),
    initialIndex: Int,
    navBack: () -> Unit,
    navToPremium: () -> Unit,
    showButton: Boolean
) {
    val pack = viewModel.pageState
    val lifecycleOwner = LocalLifecycleOwner.current
    val scrollState = rememberScrollState()
    val background = MaterialTheme.colorScheme.background

    // This restarts only when the lifecycle object changes, not on every recomposition.
    LaunchedEffect(lifecycleOwner.lifecycle) {
        viewModel.observeLifecycle(lifecycleOwner, navBack)
    }
    var showHint by remember { mutableStateOf(true) }
    LaunchedEffect(true) {
        viewModel.loadPack(initialIndex)
    }
    // A new dismissal is scheduled whenever the error message changes.
    LaunchedEffect(viewModel.predictionState.errorMessage) {
        viewModel.dismissErrorLater()
    }
    // When the current page's text changes, the view scrolls to the bottom so the newest input
    // stays in view.
    LaunchedEffect(pack.pages[pack.chapterIndex]) {
        scrollState.animateScrollTo(scrollState.maxValue)
    }
    LaunchedEffect(viewModel.predictionState.predictions) {
        viewModel.onPredictionsChanged(scrollState)
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val imeVisible = WindowInsets.isImeVisible

    val goBack: () -> Unit = { viewModel.onBack(pack, navBack) }
    BackHandler { goBack() }

    if (pack.showDialog) {
        val onDismiss: () -> Unit = viewModel::showHideDialog
        val createUserTag: () -> Unit = viewModel::createUserTag
        val editTagName: (String) -> Unit = viewModel::onUserTagInput
        val action: (Int) -> Unit = viewModel::clickOnUserTag
        UserTagDialog(
            onDismiss, createUserTag, pack.userTags, editTagName, pack.tagInput, action, pack.selectedTags
        )
    }

    val promptPack = pack.pack
    val finished = pack.isFinished
    if (!pack.isLoading && !finished) {
        Column(modifier = Modifier.background(background).fillMaxSize()) {
            Box(modifier = Modifier.weight(1f)) {
                Column(modifier = Modifier.verticalScroll(scrollState).padding(horizontal = 15.dp)) {
                    val index = pack.chapterIndex
                    val prompt = pack.prompts[index]
                    val hint = viewModel.hints[index]?.trim()
                    val pages = pack.pages
                    PromptHeader(pages[index], prompt, pack.displayMode, {}, hint != null)

                    // Every page except the last non-empty one shows the hint inline; the last one
                    // shows the footer instead.
                    if (index < pages.filter { it.isNotEmpty() }.size - 1) {
                        println("current $index")
                        println("current ${pages.filter { it.isNotEmpty() }.size - 1}")
                        if (hint != null) {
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
                    val placeholder = promptPack.placeholder ?: "Inscribe your thoughts..."
                    JournalTextField(
                        Modifier.padding(bottom = 10.dp).fillMaxWidth(),
                        pages[pack.chapterIndex],
                        pack.chapterIndex,
                        { viewModel.onTextInput(it) },
                        false,
                        " $placeholder",
                        null,
                        null
                    )
                }
                ScrollFade(
                    Modifier.align(Alignment.BottomCenter),
                    scrollState.canScrollForward,
                    listOf(Color.Transparent, background),
                    50
                )
            }

            Column(modifier = Modifier.imePadding()) {
                AnimatedVisibility(
                    visible = viewModel.showLoader.value,
                    enter = fadeIn() + expandVertically(),
                    exit = fadeOut() + shrinkVertically()
                ) {
                    PredictionsLoading(pack)
                }
                AnimatedVisibility(
                    visible = pack.showHint && showHint,
                    enter = fadeIn() + expandVertically(),
                    exit = fadeOut() + shrinkVertically()
                ) {
                    HintCard(onDismiss = { showHint = false })
                }
                AnimatedVisibility(
                    visible = viewModel.predictionState.errorMessage != null,
                    enter = fadeIn() + expandVertically(),
                    exit = fadeOut() + shrinkVertically()
                ) {
                    ErrorCard(viewModel)
                }

                InputBar(
                    pack.pages[pack.chapterIndex],
                    { viewModel.nextPage() },
                    { viewModel.previousPage() },
                    { goBack() },
                    { keyboardController?.show() },
                    {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    },
                    imeVisible,
                    pack.chapterIndex,
                    pack.prompts.lastIndex,
                    viewModel.predictionState.predictions,
                    viewModel::getPredictions
                )

                // The spacer keeps a 4dp gap when the suggestions are hidden.
                if (!pack.showSuggestions) {
                    Spacer(modifier = Modifier.height(4.dp))
                }
                AnimatedVisibility(visible = pack.showSuggestions) {
                    Suggestions(pack, viewModel)
                }
            }
        }
    } else if (finished) {
        ContinueButtonSection(promptPack.completionMessage, showButton) { navBack() }
    } else {
        LoadingScreen()
    }
}

@Composable
fun PredictionList(
    modifier: Modifier = Modifier,
    command: NavigationKey?,
    ignoreClickAction: Boolean = false,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
    onSelect: () -> Unit = {},
    onRetry: () -> Unit = {},
    onSkip: () -> Unit = {},
    flag: Boolean = true
) {
    Column(modifier = modifier) {
        if (flag) {
            HorizontalDivider(
                Modifier,
                0.32.dp,
                MaterialTheme.colorScheme.onBackground.copy(alpha = 0.15f)
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
                .composed { navigationBarsPadding() }
                .padding(horizontal = 32.dp)
                .padding(top = 4.dp, bottom = 2.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PredictionAction.entries.forEach { action ->
                val icon = if (action.command == command) action.selectedIcon else action.icon
                // The click lambda is recreated only when the action or one of the callbacks
                // changes.
                val onClick = remember(action, onSelect, onCancel, onRetry, onConfirm, onDismiss) {
                    { action.perform(onSelect, onCancel, onRetry, onConfirm, onDismiss) }
                }
                val actionCommand = action.command
                // Actions without a command are shown only when ignoreClickAction is true.
                AnimatedVisibility(visible = actionCommand == null && ignoreClickAction) {
                    ActionIcon(onClick, action, icon)
                }
                // Actions with a command are always shown. The icon is drawn at 0.8 alpha when its
                // command is the current one and at 0.4 otherwise.
                if (actionCommand != null) {
                    Box(
                        modifier = Modifier.size(44.dp).composed {
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onClick() }
                        },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painterResource(icon),
                            null,
                            Modifier.size(action.iconSize.dp),
                            MaterialTheme.colorScheme.onBackground.copy(
                                alpha = if (actionCommand == command) 0.8f else 0.4f
                            )
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun PremiumScreen(
    viewModel: OnboardingViewModel,
    navTo: () -> Unit,
    thankYou: () -> Unit,
) {
    val state = viewModel.getOnboardingState()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    viewModel.purchaseEvents.collectAsState()

    val selected = state.selectedSubscriptionOption
    val defaultPackage = state.isSelectedPackage
    // disabled is true once a subscription option or the one-time package is selected. It switches
    // the button to "Continue" and lets it start a purchase.
    val disabled = selected != null || defaultPackage

    val context = LocalContext.current
    val density = LocalDensity.current
    var footerHeight by remember { mutableStateOf(0.dp) }

    val width = LocalConfiguration.current.screenWidthDp

    val boxSpace = 25f
    // Four price boxes share the width left after 50dp of outer space and the 25dp gap. Example: a
    // 400dp screen gives (400 - 75) / 4 = 81.25dp per box.
    val inner = (width - 50 - boxSpace) / 4f

    // The height is the width divided by the golden ratio, so 81.25dp wide gives a height of about
    // 50.2dp.
    val boxHeight = inner / 1.618f

    val titleStyle = MaterialTheme.typography.bodyMedium.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 26.sp
    )

    Box(
        modifier = Modifier.fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        // The close control is shown only when the state is ready and the timeout is not exactly
        // 6000.
        val showBottomSheet = uiState.isReady && viewModel.timeout.value != 6000L

        PremiumFooter(
            modifier = Modifier.padding(
                start = 22.dp, top = 10.dp, end = boxSpace.dp
            ),
            isEnabled = showBottomSheet,
            onRestorePurchase = { viewModel.restorePurchases() },
            onClose = { navTo() },
        )

        val oneTimePackage = state.oneTimePackage
        HeadlineText(
            packageTitle(oneTimePackage),
            Modifier.align(Alignment.Center)
                .padding(horizontal = boxSpace.dp)
                .padding(bottom = (footerHeight.value * 0.8f).dp),
            titleStyle,
            MaterialTheme.colorScheme.onBackground.copy(alpha = 0.9f)
        )

        Column(
            modifier = Modifier.fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    footerHeight = with(density) { coordinates.size.height.toDp() }
                }
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp)
        ) {
            AnimatedVisibility(visible = !disabled) {
                SelectPlanHint()
            }

            Row(
                modifier = Modifier.padding(horizontal = boxSpace.dp)
                    .padding(bottom = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                val subTypes = state.selectedPackage?.product?.subscriptionOptions
                if (subTypes != null) {
                    for (type in subTypes) {
                        // Only the first pricing phase's price is shown for each option.
                        val price = type.pricingPhases.first().price.formatted

                        val basePhase = type.fullPricePhase
                        // A currency code of "USD" is shown as "$"; any other code is shown as the
                        // code followed by a space.
                        val currency =
                            when (basePhase?.price?.currencyCode) {
                                "USD" -> "$"
                                else -> basePhase?.price?.currencyCode + " "
                            }

                        // A "Free" phase is shown as a zero amount in the base phase's currency.
                        val finalPrice = if (price == "Free") {
                            currency + "0"
                        } else {
                            price
                        }

                        PriceOption(
                            modifier = Modifier.size(inner.dp, boxHeight.dp).composed {
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { viewModel.selectOption(type) }
                            },
                            selected = type.id == selected?.id,
                            highlighted = disabled,
                            amount = finalPrice
                        )
                    }
                }

                if (oneTimePackage != null) {
                    PriceOption(
                        modifier = Modifier.size(inner.dp, boxHeight.dp).composed {
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { viewModel.selectPackage(oneTimePackage) }
                        },
                        selected = defaultPackage,
                        highlighted = disabled,
                        amount = oneTimePackage.product.price.formatted
                    )
                }
            }

            val titleText = if (disabled) "Continue" else "Unlock one year of Shadow Work"
            val containerColor = if (disabled) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onBackground.copy(alpha = 0.08f)
            }
            val textColor = if (disabled) {
                MaterialTheme.colorScheme.background
            } else {
                MaterialTheme.colorScheme.onBackground
            }
            PillButton(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(vertical = 14.dp),
                contentColor = textColor,
                containerColor = containerColor,
                text = titleText,
                onClick = { if (disabled) viewModel.purchase(context, state) }
            )

            val priceText: String? = state.selectedPackage?.product?.price?.formatted
            val descriptionText =
                if (defaultPackage) "" else "Only " + priceText + "/year after. Cancel anytime."

            Text(
                text = descriptionText,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.8f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displaySmall.copy(
                    fontSize = 11.4.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 16.sp
                )
            )
        }
    }
}

@Composable
fun PriceOption(
    modifier: Modifier, selected: Boolean, highlighted: Boolean, amount: String
) {
    val stroke = if (selected) {
        BorderStroke(2.4.dp, MaterialTheme.colorScheme.primary)
    } else {
        BorderStroke(1.dp, MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f))
    }
    val textColor =
        when {
            selected -> MaterialTheme.colorScheme.primary
            highlighted -> MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f)
            else -> MaterialTheme.colorScheme.onBackground
        }
    Box(
        modifier = modifier.border(stroke.width, stroke.brush, MaterialTheme.shapes.extraLarge),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = amount,
            color = textColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}

@Composable
fun PremiumFooter(
    modifier: Modifier, isEnabled: Boolean, onRestorePurchase: () -> Unit, onClose: () -> Unit
) {
    // Animating to transparent fades out the "Not now" label while isEnabled is false.
    val paintColor by animateColorAsState(
        targetValue = if (isEnabled) {
            MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f)
        } else {
            Color.Transparent
        },
        label = "Close Color"
    )
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Not now",
            modifier = Modifier.composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClose() }
            },
            color = paintColor,
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 14.sp)
        )
        Text(
            text = "Restore Purchase",
            modifier = Modifier.composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onRestorePurchase() }
            },
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodySmall.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}

@Composable
fun TextSelectionLayer(
    isStartHandle: Boolean,
    direction: ResolvedTextDirection,
    manager: TextFieldSelectionManager,
) {
    val observer = remember(isStartHandle, manager) { manager.handleDragObserver(isStartHandle) }
    val offsetProvider = remember(isStartHandle, manager) { HandlePositionProvider(manager, isStartHandle) }
    val handlesCrossed = manager.value.selection.reversed
    val offset = if (isStartHandle) manager.value.selection.start else manager.value.selection.end

    // Height of the line holding the handle's offset, or 0 when it is outside the laid-out text
    val layoutResult = manager.state?.layoutResult?.value
    val lineHeight = if (layoutResult != null && offset >= 0 && layoutResult.layoutInput.text.text.isNotEmpty()) {
        val paragraph = layoutResult.multiParagraph
        // The line is clamped to the last laid-out line and to maxLines - 1, so an offset inside
        // truncated text never asks for a line that does not exist.
        val line = minOf(
            paragraph.getLineForOffset(offset),
            minOf(paragraph.lineCount - 1, paragraph.maxLines - 1)
        )
        // An offset past the end of the clamped line lies in text that is not shown, so the handle
        // gets a height of 0.
        if (offset <= paragraph.getLineEnd(line, false)) {
            paragraph.getLineBottom(line) - paragraph.getLineTop(line)
        } else {
            0f
        }
    } else {
        0f
    }

    // The handler is rebuilt only when the observer changes. pointerInput restarts its gesture
    // detection only when one of its keys changes.
    val handler = remember(observer) {
        PointerInputEventHandler { detectDragWithObserver(observer) }
    }
    SelectionHandle(
        offsetProvider,
        isStartHandle,
        direction,
        handlesCrossed,
        DpSize.Zero,
        lineHeight,
        Modifier.pointerInput(observer, handler)
    )
}

fun packFloats(val1: Float, val2: Float): Long {
    val v1 = val1.toRawBits().toLong()
    val v2 = val2.toRawBits().toLong()
    // The mask is needed because toLong() sign-extends, so a negative second value would otherwise
    // set every bit of the high word. Example: 1f (0x3F800000) and 2f (0x40000000) pack to
    // 0x3F80000040000000.
    return (v1 shl 32) or (v2 and 0xFFFFFFFFL)
}

suspend fun collectSuspend(migrations: List<*>, api: InitializerApi) {
    val cleanUps = mutableListOf<suspend () -> Unit>()
    // The clean-ups are collected during the update and run only after updateData has returned.
    api.updateData { data -> runMigrationStep(migrations, cleanUps, data) }

    // Every clean-up runs; the first failure is rethrown with the later ones attached as suppressed
    var cleanUpFailure: Throwable? = null
    // Each clean-up runs even when an earlier one fails. The first failure is rethrown after all
    // of them have run.
    for (cleanUp in cleanUps) {
        try {
            cleanUp()
        } catch (exception: Throwable) {
            val failure = cleanUpFailure
            if (failure == null) {
                cleanUpFailure = exception
            } else {
                failure.addSuppressed(exception)
            }
        }
    }
    cleanUpFailure?.let { throw it }
}

/**
 * The initial capacity is set to the number of pairs.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>) = Bundle(pairs.size).apply {
    for ((key, value) in pairs) {
        when (value) {
            // A null value still creates the key, stored as a null string.
            null -> putString(key, null)
            // Scalars
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)
            // References
            is Bundle -> putBundle(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)
            // Scalar arrays
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is ShortArray -> putShortArray(key, value)
            // Reference arrays
            is Array<*> -> {
                // Every array class has a component type, so the !! cannot fail here.
                val componentType = value::class.java.componentType!!
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    // String is tested before CharSequence so that string arrays are stored with
                    // putStringArray rather than as char sequences.
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        putParcelableArray(key, value as Array<Parcelable>)
                    }

                    String::class.java.isAssignableFrom(componentType) -> {
                        putStringArray(key, value as Array<String>)
                    }

                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        putCharSequenceArray(key, value as Array<CharSequence>)
                    }

                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        putSerializable(key, value)
                    }

                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\""
                        )
                    }
                }
            }
            // Last resort. Also we must check this after Array<*> as all arrays are serializable.
            is Serializable -> putSerializable(key, value)
            is IBinder -> putBinder(key, value)
            is Size -> putSize(key, value)
            is SizeF -> putSizeF(key, value)
            else -> {
                val valueType = value.javaClass.canonicalName
                throw IllegalArgumentException(
                    "Illegal value type $valueType for key \"$key\""
                )
            }
        }
    }
}

fun launchCoroutine(
    suspendLambda: suspend (Any?) -> Any?,
    receiver: Continuation<Any?>,
    context: Continuation<Any?>
): Continuation<Unit> {
    // Lambdas that already are BaseContinuationImpl build their own continuation through create,
    // so no wrapper is needed.
    if (suspendLambda is BaseContinuationImpl) {
        return suspendLambda.create(
            receiver,
            context
        )
    }
    val coroutineContext = context.context
    // The empty context is compared by identity. In that case a wrapper that carries no context of
    // its own is used.
    return if (coroutineContext === EmptyCoroutineContext) {
        UninterceptedCoroutine(
            suspendLambda,
            context,
            receiver
        )
    } else {
        ContextualCoroutine(
            context,
            coroutineContext,
            suspendLambda,
            receiver
        )
    }
}

fun createNetworkRequest(
    capabilities: IntArray,
    transports: IntArray,
): NetworkRequestHolder {
    val builder = NetworkRequest.Builder()
    for (capability in capabilities) {
        // The platform throws IllegalArgumentException for a capability it does not accept. That
        // capability is logged and skipped, and the remaining ones are still added.
        try {
            builder.addCapability(capability)
        } catch (e: IllegalArgumentException) {
            val logger = Logger.get()
            // The warning is written only when the logger's minimum level lets WARN through.
            if (logger.minimumLevel <= Log.WARN) {
                Log.w(NetworkRequestHolder.TAG, "Ignoring adding capability '$capability'", e)
            }
        }
    }
    transports.forEach(builder::addTransportType)
    return NetworkRequestHolder(builder.build())
}

/**
 * Example: id 7 gives "appWidget-7".
 */
fun appWidgetKey(appWidgetId: Int) = "appWidget-$appWidgetId"

fun matchesWrapped(current: String, s: String?): Boolean {
    // Exact equality wins before any parenthesis handling, which also covers two empty strings.
    if (current == s) {
        return true
    }
    if (current.isNotEmpty()) {
        var openedParenthesesCount = 0
        current.forEachIndexed { index, c ->
            if (index == 0 && c != '(') {
                return false
            }

            when (c) {
                '(' -> openedParenthesesCount += 1
                ')' -> {
                    openedParenthesesCount -= 1
                    // Reaching depth zero before the end means the outer parentheses close early
                    // and do not wrap the whole string.
                    if (openedParenthesesCount == 0 && index != current.length - 1) {
                        return false
                    }
                }
            }
        }

        if (openedParenthesesCount == 0) {
            // This runs only when the first character is '(' and the only point where the depth
            // returns to zero is the final character, so one pair of parentheses wraps the whole
            // string. Example: "( a )" matches "a", but "(a)(b)" is rejected at the first ')'.
            return current.substring(
                startIndex = 1,
                endIndex = current.length - 1
            ).trim() == s
        }
    }
    return false
}

fun replaceSpacesLowercase(s: String, replacement: String): String {
    // Spaces are replaced before lowercasing, so lowercasing never affects the replacement.
    return s.replace(" ", replacement).lowercase()
}

fun formatCollection(collection: Collection<*>): String {
    if (collection.isNotEmpty()) {
        // Each element goes on its own line with a four-space indent, and the closing brace goes
        // on an indented line of its own. An empty collection gives " }".
        val elements = collection.joinToString(",\n", "\n", "\n")
            .prependIndent("    ")
        return "$elements},"
    }
    return " }"
}

@Throws(IOException::class)
fun readValue(stream: DataInputStream, valueType: Byte): Serializable? {
    // These tags must stay in step with writeValue. Arrays come back as boxed Array instances,
    // matching what writeValue accepts.
    return when (valueType.toInt()) {
        NULL_VALUE -> null
        BOOLEAN_VALUE -> stream.readBoolean()
        BYTE_VALUE -> stream.readByte()
        INT_VALUE -> stream.readInt()
        LONG_VALUE -> stream.readLong()
        FLOAT_VALUE -> stream.readFloat()
        DOUBLE_VALUE -> stream.readDouble()
        STRING_VALUE -> stream.readUTF()
        BOOLEAN_ARRAY_VALUE -> {
            val size = stream.readInt()
            Array(size) { stream.readBoolean() }
        }

        BYTE_ARRAY_VALUE -> {
            val size = stream.readInt()
            Array(size) { stream.readByte() }
        }

        INT_ARRAY_VALUE -> {
            val size = stream.readInt()
            Array(size) { stream.readInt() }
        }

        LONG_ARRAY_VALUE -> {
            val size = stream.readInt()
            Array(size) { stream.readLong() }
        }

        FLOAT_ARRAY_VALUE -> {
            val size = stream.readInt()
            Array(size) { stream.readFloat() }
        }

        DOUBLE_ARRAY_VALUE -> {
            val size = stream.readInt()
            Array(size) { stream.readDouble() }
        }

        STRING_ARRAY_VALUE -> {
            val size = stream.readInt()
            // The sentinel written for null string elements is turned back into null here. That
            // makes this the only array type that can return null elements.
            Array<String?>(size) {
                val value = stream.readUTF()
                if (value == NULL_STRING_VALUE) null else value
            }
        }

        else -> {
            throw IllegalStateException("Unsupported type $valueType")
        }
    }
}

fun AutofillContentType.toStringArray(): Array<String> {
    // The receiver must be an AndroidContentType; any other implementation fails the cast.
    return (this as AndroidContentType).b.toTypedArray()
}

fun getDistance(edgeEffect: EdgeEffect): Float {
    // Before API 31 the edge effect has no readable distance, so 0 is reported.
    if (Build.VERSION.SDK_INT >= 31) {
        return EdgeEffectApi31.getDistance(edgeEffect)
    }
    return 0f
}

fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
    // Continuations that are not ContinuationImpl are returned unchanged and never wrapped.
    val impl = continuation as? ContinuationImpl ?: return continuation
    val existing = impl.intercepted
    if (existing != null) {
        return existing
    }
    val interceptor = impl.context[ContinuationInterceptor]
    val result = if (interceptor != null) {
        DispatchedContinuation(interceptor as CoroutineDispatcher, impl)
    } else {
        impl
    }
    // The result is cached on impl, so later calls return the same wrapper instead of building a
    // new one.
    impl.intercepted = result
    return result
}

fun TextFieldSelectionManager.isOffsetInBounds(isStartHandle: Boolean): Boolean {
    // Without layout coordinates the handle is treated as out of bounds.
    val coordinates = state?.layoutCoordinates ?: return false
    val bounds = coordinates.visibleBounds()
    val position = getHandlePosition(isStartHandle)
    // Both bounds are inclusive, so a handle lying exactly on an edge counts as in bounds.
    return position.x in bounds.left..bounds.right && position.y in bounds.top..bounds.bottom
}

inline val isDarkTheme: Boolean
    /**
     * Only the night bits of uiMode are compared, so other mode flags do not affect the result.
     */
    @Composable get() = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES

fun createContinuation(suspendLambda: suspend (Any?) -> Any?): BuilderContinuation =
    BuilderContinuation().apply {
        // The same BuilderContinuation acts as both the receiver and the completion continuation.
        this.value = launchCoroutine(
            suspendLambda,
            this,
            this
        )
    }

fun onPullDistance(
    edgeEffect: EdgeEffect,
    deltaDistance: Float,
    displacement: Float
): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement)
    }
    // Before API 31 there is no distance-returning pull call, so the whole delta is reported as
    // consumed.
    EdgeEffectApi21.onPull(edgeEffect, deltaDistance, displacement)
    return deltaDistance
}

@Throws(BadContentTypeFormatException::class)
fun parseContentType(contentType: String): ContentType = if (contentType.isBlank()) ContentType.Any
else {
    // When the header carries several values, only the last one is used.
    val hv = parseHeaderValue(contentType).last()
    val slash = hv.value.indexOf('/')

    if (slash == -1) {
        // A bare "*" with no slash is accepted as the any type. Anything else without a slash is
        // rejected.
        if (hv.value.trim() == "*") {
            ContentType.Any
        } else {
            throw BadContentTypeFormatException("Bad Content-Type format: $contentType")
        }
    } else {

        val type = hv.value
            .substring(
                startIndex = 0,
                endIndex = slash
            )
            .trim()

        if (type.isEmpty()) {
            throw BadContentTypeFormatException("Bad Content-Type format: $contentType")
        }

        val subtype = hv.value
            .substring(
                startIndex = slash + 1
            ).trim()

        // The type and subtype are trimmed first, so only spaces inside them are rejected.
        // Example: "text/html; charset=utf-8" gives type "text", subtype "html" and a charset
        // parameter.
        if (type.contains(' ') || subtype.contains(' ')) {
            throw BadContentTypeFormatException("Bad Content-Type format: $contentType")
        }

        // A second slash, as in "a/b/c", puts a slash into the subtype and is rejected.
        if (subtype.isEmpty() || subtype.contains('/')) {
            throw BadContentTypeFormatException("Bad Content-Type format: $contentType")
        }

        ContentType(type, subtype, hv.params)
    }
}

// Type tags of the serialized key/value format
private const val NULL_VALUE = 0
private const val BOOLEAN_VALUE = 1
private const val BYTE_VALUE = 2
private const val INT_VALUE = 3
private const val LONG_VALUE = 4
private const val FLOAT_VALUE = 5
private const val DOUBLE_VALUE = 6
private const val STRING_VALUE = 7
private const val BOOLEAN_ARRAY_VALUE = 8
private const val BYTE_ARRAY_VALUE = 9
private const val INT_ARRAY_VALUE = 10
private const val LONG_ARRAY_VALUE = 11
private const val FLOAT_ARRAY_VALUE = 12
private const val DOUBLE_ARRAY_VALUE = 13
private const val STRING_ARRAY_VALUE = 14

// Stands for a null element inside a serialized string array
private const val NULL_STRING_VALUE = "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d"
