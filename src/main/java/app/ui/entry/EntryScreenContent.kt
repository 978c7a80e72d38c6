/*
 * Draws one of two screens, chosen by mode. Mode 0 casts state to a tag entity and shows a
 * centered column: an optional lock icon beside the tag title, then a one-line description. Any
 * other mode casts state to MainActivity, reads its main, reflection and onboarding view models,
 * and hands them with readOnly to AppHelpers.OnboardingScreen. Both branches skip their body under
 * the same test on p1's low two bits and p0.skipping. readOnly controls the lock icon in mode 0
 * and is passed through in the other mode.
 */
package app.ui.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.data.models.TagEntity as CollectionRef
import app.helpers.AppHelpers
import app.journal.MainScreenViewModel
import app.journal.ReflectionViewModel
import app.onboarding.OnboardingViewModel
import storeline.ardal.core.MainActivity

/**
 * The type of state must match mode: a TagEntity for mode 0 and a MainActivity for every other
 * mode, or the cast in invoke throws ClassCastException.
 */
class EntryScreenContent(
    val mode: Int,
    val state: Any,
    val readOnly: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        when (mode) {
            0 -> {
                // When the low two bits of p1 equal 2 and p0.skipping holds, the body is skipped and
                // p0.skipToGroupEnd() runs instead.
                if ((p1 and 3) == 2 && p0.skipping) {
                    p0.skipToGroupEnd()
                } else {
                    val companion = Modifier
                    // Shadows the Any-typed property with the cast value, so the nested lambdas
                    // below read the tag's fields directly.
                    val state = state as CollectionRef
                    val iconRes = R.drawable.ic_mic
                    // Column holding the lock icon and title row, then the description.
                    val column: @Composable () -> Unit = {
                        Column(
                            companion.fillMaxSize().padding(horizontal = 12.dp, vertical = 22.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Row node holding the lock icon and the title
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The lock appears only when the tag requires premium and the
                                // screen is editable; with requirePremium true and readOnly true,
                                // only the title is drawn.
                                if (state.requirePremium && !readOnly) {
                                    val iconModifier = companion.size(14.dp).padding(bottom = 1.4.dp)
                                    Icon(
                                        painterResource(iconRes),
                                        "Locked",
                                        iconModifier,
                                        tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
                                    )
                                    Spacer(companion.width(5.5.dp))
                                }
                                // Passing false to PlatformTextStyle turns off includeFontPadding
                                // on Android, so the title's line box fits the glyphs more tightly
                                // next to the small icon.
                                val titleStyle = MaterialTheme.typography.displayLarge.copy(
                                    platformStyle = PlatformTextStyle(false),
                                )
                                val titleColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.95f)
                                Text(state.tag, companion, titleColor, style = titleStyle)
                            }
                            val description = state.description
                            // A trailing period is dropped from the description.
                            val dropCount = if (description.length > 0 && description.last() == '.') 1 else 0
                            val descriptionModifier = companion.padding(top = 4.dp)
                            val trimmed = description.dropLast(dropCount)
                            val descriptionStyle = MaterialTheme.typography.displaySmall
                            // maxLines = 1 keeps a long description on a single line below the
                            // title instead of letting it wrap.
                            Text(
                                trimmed,
                                descriptionModifier,
                                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                                textAlign = TextAlign.Center,
                                maxLines = 1,
                                style = descriptionStyle,
                            )
                        }
                    }
                    // The composable lambda is cast to Function2 and called with this composer and
                    // 0 as its flags, so its content is emitted into the current group.
                    @Suppress("UNCHECKED_CAST")
                    (column as Function2<Composer, Int, Unit>).invoke(p0, 0)
                }
            }
            else -> {
                // Uses the same skip test as mode 0, with p1's low two bits and p0.skipping.
                if ((p1 and 3) == 2 && p0.skipping) {
                    p0.skipToGroupEnd()
                } else {
                    val state = state as MainActivity

                    // The three view models are read on each composition that is not skipped, then
                    // passed in the order main, onboarding, reflection, which is not the order
                    // they are read.
                    val viewModel: MainScreenViewModel = state.mainViewModel.value
                    val reflectionViewModel: ReflectionViewModel = state.reflectionViewModel.value
                    val onboardingViewModel: OnboardingViewModel = state.onboardingViewModel.value

                    AppHelpers.OnboardingScreen(viewModel, onboardingViewModel, reflectionViewModel, readOnly, p0, 0)
                }
            }
        }
    }
}
