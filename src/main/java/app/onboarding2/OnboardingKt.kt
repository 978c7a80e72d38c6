/*
 * Builds the Compose screens for the last onboarding step: a retry screen shown without a
 * connection, and a scrolling paywall. paywallScreen reads one package state from
 * OnboardingViewModel and draws plan options between review cards and a feature list. Taps on a
 * plan go to selectPackage, and the pinned bottom button passes the selected package to purchase.
 * Both exits (the header close icon and the Maybe Later button) mark onboarding done in
 * OnboardingPrefs before calling navTo. The view model's closeDelay and showMonthlyPlan decide
 * which exits and which plans appear, and closeHeader, featureList and featureRow are layout
 * helpers the paywall calls.
 */
@file:JvmName("OnboardingKt")

package app.onboarding2

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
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
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.onboarding.OnboardingViewModel
import app.paywall.PaywallFooter
import app.plans.PlanOption
import app.prefs.OnboardingPrefs
import app.reviews.ReviewRating
import app.scroll.BottomScrollShadow
import app.scroll.TopScrollShadow
import app.ui3.ActionButton
import app.ui3.PrimaryButton

/**
 * Review cards as (reviewer name, review text, star rating). The paywall draws only the first
 * three entries through take(3); its later review groups are built inline instead of read from
 * here.
 */
val reviews = listOf(Review(
    "Avery Morgan",
    "The app has been helpful in planning my day and dealing with it at night, as well as working through deeper trauma. Plus it locks. Easily worth the money.",
    5
), Review(
    "Jordan Ellis",
    "So far, I think it's maybe the best app I've ever had",
    5
), Review(
    "Priya Valdez",
    "It is an excellent app, the prompts are very good. They help me a lot to reflect. It helps me a lot to regulate my emotions.",
    5
), Review(
    "Robin",
    "I really enjoy this app more than most. The prompts push you to really think further about what's going on rather than regular generic questions or just blank pages. My only complaint is that it's not allowing me to select the new prompts to add or I would have given five stars.",
    4
), Review(
    "Casey Monroe",
    "Amazing app I love it!!!",
    5
), Review(
    "Taylor Brooks",
    "Loving how deep some of the prompts are.",
    5
), Review(
    "Dana Whitfield",
    "This is a very good app. It's teaching me how to understand my personality and everything. I'm enjoying the tar out of it",
    5
), Review(
    "Quinn Harper",
    "This app has helped me dive deeper into myself and I like that I can choose a topic of my interest at the beginning of using this app, like mental health, shadow work or gratitude. In fact this app has helped me start my journaling journey! Congratulations to the creators for such an amazing app.\n",
    5
), Review(
    "Elena Foster",
    "enjoyable and helpful. makes you feel and think",
    5
))

/**
 * Offline fallback screen with a spinner, a message and two buttons at the bottom. The caller
 * supplies loadProducts to retry loading and onSkipClick to leave the step.
 */
@Composable
fun noConnectionScreen(
    loadProducts: () -> Unit,
    onSkipClick: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        // This weighted spacer and the one below it split the free height equally, so the spinner
        // and message sit vertically centred above the buttons.
        Spacer(Modifier.weight(1f))
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator(
                Modifier.size(40.dp),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                strokeWidth = 3.dp,
                strokeCap = StrokeCap.Round
            )
            Spacer(Modifier.height(25.dp))
            Text(
                "No internet. To finish set-up. Please reconnect and click the Retry button.",
                Modifier.padding(horizontal = 45.dp),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(Modifier.weight(1f))
        // The first button's arguments are positional, so their meaning depends on ActionButton's
        // parameter order. The lambda only forwards to onSkipClick.
        ActionButton(
            Modifier.fillMaxWidth().padding(horizontal = 14.dp).padding(bottom = 15.dp),
            MaterialTheme.colorScheme.onBackground.copy(alpha = 0.85f),
            MaterialTheme.colorScheme.primaryContainer,
            BorderStroke(0.5.dp, MaterialTheme.colorScheme.onBackground.copy(alpha = 0.05f)),
            "Skip",
            "Retry",
            MaterialTheme.typography.titleMedium.copy(
                fontWeight = FontWeight.Medium,
                platformStyle = PlatformTextStyle(includeFontPadding = true)
            ),
            { onSkipClick() }
        )
        // The second button uses ActionButton's defaults apart from text and onClick, and calls
        // loadProducts.
        ActionButton(
            Modifier.fillMaxWidth().padding(horizontal = 14.dp).padding(bottom = 17.dp),
            text = "Retry",
            onClick = { loadProducts() }
        )
    }
}

@Composable
fun paywallScreen(
    onboardingViewModel: OnboardingViewModel,
    navTo: () -> Unit, thankYou: () -> Unit
) {
    // The package state is read on each recomposition. The lifetime, annual, monthly and selected
    // values below all come from this one snapshot.
    val state = onboardingViewModel.getPackageState()
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // isPurchasing holds no purchase status. The effect below sets it once the user scrolls, and
    // it then enables the close icon.
    var isPurchasing by remember { mutableStateOf(false) }
    var isLoadingPackages by remember { mutableStateOf(true) }
    val onboardingPrefs = OnboardingPrefs(context)

    // This effect restarts every time the scroll offset changes. Its first run, at first
    // composition, only clears isLoadingPackages. Any later change of offset sets isPurchasing to
    // true. For example, opening the screen at offset 0 keeps the close icon disabled, but
    // scrolling to offset 40 sets isPurchasing.
    LaunchedEffect(scrollState.value) {
        if (isLoadingPackages) {
            isLoadingPackages = false
        } else {
            isPurchasing = true
        }
    }

    val lifetimePkg = state.lifetimePackage
    val annualPkg = state.annualPackage
    val monthlyPkg = state.monthlyPackage
    val selectedPackage = state.selectedPackage

    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
            // The close icon works when closeDelay is 0, or after the user has scrolled. Otherwise
            // it is drawn transparent and its taps are ignored.
            closeHeader(
                Modifier.fillMaxWidth().padding(horizontal = 15.dp).padding(top = 10.dp),
                {
                    // Onboarding is marked done before navigating, so leaving here counts as
                    // finishing onboarding.
                    onboardingPrefs.setOnboardingDone()
                    navTo()
                },
                enabled = onboardingViewModel.closeDelay.longValue == 0L || isPurchasing
            )
            Column(
                Modifier.padding(vertical = 15.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Shows the first three entries of the shared reviews list.
                reviews.take(3).forEach { review ->
                    ReviewRating(Modifier.padding(vertical = 15.dp), review)
                }
            }

            // Each plan option appears only when its package exists in the state. A missing
            // package simply leaves that row out.
            if (lifetimePkg != null) {
                // Its highlight comes from comparing selectedPackage with this package. Tapping it
                // selects through the view model, which produces the next state.
                PlanOption(
                    Modifier
                        .clickable { onboardingViewModel.selectPackage(state.lifetimePackage) }
                        .padding(horizontal = 15.dp)
                        .padding(bottom = 15.dp),
                    "Lifetime Plan",
                    lifetimePkg.product.price.formatted,
                    selectedPackage == lifetimePkg,
                    "once"
                )
            }

            if (annualPkg != null) {
                PlanOption(
                    Modifier
                        .clickable { onboardingViewModel.selectPackage(state.annualPackage) }
                        .padding(horizontal = 15.dp),
                    "Annual Plan",
                    annualPkg.product.price.formatted,
                    selectedPackage == annualPkg,
                    "year"
                )
                // The trial line fades in only while the annual plan is selected. orEmpty turns a
                // null price into an empty string instead of the text "null".
                androidx.compose.animation.AnimatedVisibility(
                    visible = selectedPackage == annualPkg,
                    modifier = Modifier,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 15.dp),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text("Free Trial 3 Days", fontWeight = FontWeight.Bold)
                        Text(",  then auto-renew at ${state.annualPackage?.product?.price?.formatted.orEmpty()}")
                    }
                }
            }

            // The monthly plan needs both a package and the view model's showMonthlyPlan flag. It
            // appears only in this first group of options.
            if (monthlyPkg != null && onboardingViewModel.showMonthlyPlan.value) {
                PlanOption(
                    Modifier
                        .clickable { onboardingViewModel.selectPackage(state.monthlyPackage) }
                        .padding(horizontal = 15.dp)
                        .padding(top = 15.dp),
                    "Monthly Plan",
                    monthlyPkg.product.price.formatted,
                    selectedPackage == monthlyPkg,
                    "month"
                )
            }

            // The feature list gets 45dp of space above it and 20dp below.
            featureList(Modifier.fillMaxWidth().padding(top = 45.dp, bottom = 20.dp))

            Column(
                Modifier.padding(vertical = 15.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                listOf(
                    Review(
                        "Robin",
                        "I really enjoy this app more than most. The prompts push you to really think further about what's going on rather than regular generic questions or just blank pages. My only complaint is that it's not allowing me to select the new prompts to add or I would have given five stars.",
                        4
                    ),
                    Review("Casey Monroe", "Amazing app I love it!!!", 5),
                    Review("Taylor Brooks", "Loving how deep some of the prompts are.", 5),
                    Review(
                        "riley adams",
                        "This app has helped me realize why I do some habits that I don't like and how to establish better habits and routines to reach my goals. The follow up questions from AI are wonderful and help me dive deeper into my thoughts and feelings that drive my behaviors. I feel like I'm getting a \$200 therapy session any time I need it. Just in one day I have learned a lot about myself! Thank you Shadow Work.",
                        5
                    )
                ).forEach { review ->
                    ReviewRating(Modifier.padding(vertical = 15.dp), review)
                }
            }

            // A second copy of the lifetime and annual options. Both copies read and write the
            // same selectedPackage, so tapping either one highlights both. This group has no
            // monthly option.
            if (lifetimePkg != null) {
                PlanOption(
                    Modifier
                        .clickable { onboardingViewModel.selectPackage(state.lifetimePackage) }
                        .padding(horizontal = 15.dp)
                        .padding(bottom = 15.dp),
                    "Lifetime Plan",
                    lifetimePkg.product.price.formatted,
                    selectedPackage == lifetimePkg,
                    "once"
                )
            }

            if (annualPkg != null) {
                PlanOption(
                    Modifier
                        .clickable { onboardingViewModel.selectPackage(state.annualPackage) }
                        .padding(horizontal = 15.dp),
                    "Annual Plan",
                    annualPkg.product.price.formatted,
                    selectedPackage == annualPkg,
                    "year"
                )
                androidx.compose.animation.AnimatedVisibility(
                    visible = selectedPackage == annualPkg,
                    modifier = Modifier,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 15.dp),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text("Free Trial 3 Days", fontWeight = FontWeight.Bold)
                        Text(",  then auto-renew at ${state.annualPackage?.product?.price?.formatted.orEmpty()}")
                    }
                }
            }

            Column(
                Modifier.padding(vertical = 15.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                listOf(
                    Review(
                        "Quinn Harper",
                        "This app has helped me dive deeper into myself and I like that I can choose a topic of my interest at the beginning of using this app, like mental health, shadow work or gratitude. In fact this app has helped me start my journaling journey! Congratulations to the creators for such an amazing app.",
                        5
                    ),
                    Review("Elena Foster", "enjoyable and helpful. makes you feel and think", 5),
                    Review(
                        "Dana Whitfield",
                        "This is a very good app. It's teaching me how to understand my personality and everything. I'm enjoying the tar out of it",
                        5
                    ),
                    Review(
                        "Sam Carter",
                        "I love the variety of prompts and the AI feature to help dive deeper into your answers. Really drilling down.",
                        5
                    ),
                    Review(
                        "Jamie Lowell",
                        "Its absolutely incredible. This app is where to go for some real results.",
                        5
                    )
                ).forEach { review ->
                    ReviewRating(Modifier.padding(vertical = 15.dp), review)
                }
            }

            // The footer sits after the last review group, with 30dp above it and 40dp below.
            PaywallFooter(Modifier.fillMaxWidth().padding(top = 30.dp, bottom = 40.dp))

            // Maybe Later is hidden only when closeDelay is exactly 6000. For example, values of 0
            // or 3000 show it.
            if (onboardingViewModel.closeDelay.longValue != 6000L) {
                // Padding comes before clickable in this chain, so the 14dp side margins and the
                // 17dp bottom margin do not respond to taps.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp)
                        .padding(bottom = 17.dp)
                        .clickable {
                            onboardingPrefs.setOnboardingDone()
                            navTo()
                        }
                        .background(
                            MaterialTheme.colorScheme.onBackground.copy(alpha = 0.06f),
                            CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "Maybe Later",
                        Modifier.padding(top = 14.3.dp, bottom = 13.5.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.titleMedium.copy(
                            platformStyle = PlatformTextStyle(includeFontPadding = true)
                        )
                    )
                }
            }
            // Trailing space lets the last content scroll up past the button bar that overlays the
            // bottom of the Box.
            Spacer(Modifier.height(65.dp))
        }

        // The top shadow is shown only when the column can scroll back toward the top.
        TopScrollShadow(visible = scrollState.canScrollBackward)

        // The bottom bar exists only while a package is selected. The label depends on which one:
        // with the annual package selected it reads Try Free For 3 Days, and with lifetime or
        // monthly selected it reads Continue. If annualPkg is null, the non-null selection cannot
        // equal it, so the label is Continue.
        if (selectedPackage != null) {
            val text =
                if (selectedPackage == annualPkg) "Try Free For 3 Days" else "Continue"
            Column(Modifier.align(Alignment.BottomCenter)) {
                // The bottom shadow shows while more content lies below, and atTop tells it
                // whether the list is still at offset 0.
                BottomScrollShadow(
                    atTop = scrollState.value == 0,
                    visible = scrollState.canScrollForward,
                    height = 60
                )
                // The solid background behind the button keeps scrolled content from showing
                // through around it.
                Box(Modifier.background(MaterialTheme.colorScheme.background)) {
                    PrimaryButton(
                        Modifier.fillMaxWidth().padding(horizontal = 14.dp).padding(bottom = 17.dp),
                        text = text,
                        onClick = {
                            state.selectedPackage?.let { onboardingViewModel.purchase(context, it) }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Header row with a close icon, a centred title and a blank spacer on the right. When enabled is
 * false, the icon is transparent and its taps do nothing.
 */
@Composable
fun closeHeader(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    title: String = "Shadow Work Journal Prompts"
) {
    // The target tint switches between 80% onBackground and transparent, and animateColorAsState
    // fades between the two whenever enabled changes.
    val tint =
        if (enabled) MaterialTheme.colorScheme.onBackground.copy(alpha = 0.8f) else Color.Transparent
    val closeColor by animateColorAsState(tint, label = "Close Color")
    Row(
        modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(R.drawable.ic_close),
            null,
            Modifier.size(25.dp).clickable { if (enabled) onClick() },
            tint = closeColor
        )
        Text(
            title,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyMedium.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = true)
            )
        )
        // With SpaceBetween, this 22dp spacer balances the 25dp icon so the title sits near the
        // centre of the row.
        Spacer(Modifier.size(22.dp))
    }
}

/**
 * Lists the plan's contents as two groups of diamond-icon rows: bold prompt categories first, then
 * feature lines in medium weight.
 */
@Composable
fun featureList(modifier: Modifier) {
    val headers =
        listOf("Shadow Work Prompts", "Mental Health Prompts", "Daily Reflections Prompts", "Gratitude Prompts"
        )
    val sections = listOf(
        "Access to 300+ Guided Prompts",
        "Add Your Prompts",
        "Customizable Themes & Fonts",
        "Tags for Organizing",
        "Passcode Protection for Privacy",
        "Journaling Reminders to\nStay Consistent",
        "AI Personalized Questions"
    )
    Column(
        modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // spacedBy(11dp) also applies around the 20dp spacer, so the gap between the two groups is
        // 11 + 20 + 11 = 42dp.
        Column(verticalArrangement = Arrangement.spacedBy(11.dp)) {
            headers.forEach {
                featureRow(it, FontWeight.Bold)
            }
            Spacer(Modifier.height(20.dp))
            sections.forEach {
                featureRow(it)
            }
        }
    }
}

/**
 * One feature line: an 8.5dp indent, an 18.5dp diamond icon, an 8dp gap, then the text. Without a
 * weight argument the text is medium weight.
 */
@Composable
fun featureRow(text: String, fontWeight: FontWeight = FontWeight.Medium) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Spacer(Modifier.width(8.5.dp))
        Icon(
            painterResource(R.drawable.ic_diamond_sparkling),
            null,
            Modifier.size(18.5.dp),
            tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.98f)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = fontWeight)
        )
    }
}
