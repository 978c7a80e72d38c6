/*
 * Draws one onboarding pager page picked by its index and wires that page's events back into the
 * view model or into onAnswer, with each page passing its own fixed integer code. Pages 1 to 3
 * show topic lists taken from JournalTopic and read their selections from answers, page 4 builds
 * two feature cards from those answers, page 5 shows personalization progress and starts setup
 * work, page 6 shows the paywall or its fallbacks, and page 7 a completion screen. Side work runs
 * inside LaunchedEffect blocks, so it starts when its branch enters composition and is cancelled
 * when the branch leaves.
 */
package app.onboarding

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.util.PersonalizationProgress
import app.compose.util.TaskListContent
import state.NewPaywallState
import state.OnboardingAnswersState
import app.journal2.PagerState
import app.onboarding2.noConnectionScreen
import app.onboarding2.paywallScreen
import app.premium.PremiumScreen
import app.shadowjournal.util.WelcomeScreen
import app.topics.JournalTopic
import app.analytics.TagNameSaver

@Composable
internal fun OnboardingPagerContent(
    scope: PagerScope,
    page: Int,
    onAnswer: (Int) -> Unit,
    viewModel: OnboardingViewModel,
    answers: OnboardingAnswersState,
    questions: NewPaywallState,
    isSubscribed: Boolean,
    onNext: () -> Unit,
    onSkip: () -> Unit,
    pagerState: PagerState,
    preferences: TagNameSaver
) {
    // An index outside 0 to 7 matches no branch, so nothing is drawn for it.
    when (page) {
        0 -> WelcomeScreen { onAnswer(10) }

        1 -> {
            // Topics are chosen by their own page value, not by this pager index, so pager page 1
            // lists the topics tagged 0.
            val topics = JournalTopic.entries.filter { it.page == 0 }
            // Each callback is wrapped in remember with its captured values as keys, so the same
            // lambda instance is passed on every recomposition until a key changes.
            TaskListContent(
                tasks = topics,
                onClick = remember(viewModel) { { topic: JournalTopic -> viewModel.toggleBringsYou(topic) } },
                isSelected = answers.bringsYou,
                title = "What do you want to get out of this app?",
                onStopAnswer = remember(onAnswer) { { onAnswer(15) } },
            )
        }

        2 -> {
            val topics = JournalTopic.entries.filter { it.page == 8 }
            TaskListContent(
                tasks = topics,
                onClick = remember(viewModel) { { topic: JournalTopic -> viewModel.toggleFeeling(topic) } },
                isSelected = answers.feelingQuestion,
                title = "How are you feeling?",
                onStopAnswer = remember(onAnswer) { { onAnswer(11) } },
                showShadowWork = false,
                showDepth = true,
            )
        }

        3 -> {
            val topics = JournalTopic.entries.filter { it.page == 1 }
            TaskListContent(
                tasks = topics,
                onClick = remember(viewModel) { { topic: JournalTopic -> viewModel.toggleExplore(topic) } },
                isSelected = answers.explore,
                title = "What topics do you want to explore through journaling?",
                onStopAnswer = remember(onAnswer) { { onAnswer(12) } },
            )
        }

        4 -> {
            // This flag is computed once and picks the wording of both cards below.
            val shadowSelected = JournalTopic.SHADOW_WORK in answers.explore
            ImportantList(
                onNext = remember(onAnswer, viewModel) { { viewModel.finishIntro(onAnswer) } },
                prompts = listOf(
                    if (shadowSelected) {
                        "Your Private Sanctuary for Deep Work" to
                                "Shadow work thrives in safety. Explore your hidden aspects with confidence, knowing your reflections are secured by a passcode. Go deep, worry-free.\n\n(You can set your passcode in Settings.)"
                    } else {
                        "Your Private Space for Reflection" to
                                "Your journal is a personal space. Explore thoughts, feelings, and ideas sparked by prompts with confidence, knowing your entries are secured by a passcode. Reflect openly, worry-free.\n\n(You can set your passcode in Settings.)"
                    },
                    // Second card: reminders for users who struggle with consistency, tags otherwise
                    if (JournalTopic.FORGETTING in answers.journalingProblems || JournalTopic.CONSISTENCY in answers.journalingProblems) {
                        // For example, SHADOW_WORK in explore together with FORGETTING in
                        // journalingProblems gives the "Stay Connected to Your Inner Work" card.
                        if (shadowSelected) {
                            "Stay Connected to Your Inner Work" to
                                    "Consistency deepens shadow work. Set gentle daily or custom reminders to maintain your practice, integrate insights, and foster lasting self-awareness."
                        } else {
                            "Build a Consistent Journaling Habit" to
                                    "Consistency unlocks the benefits of journaling. Set gentle daily or custom reminders to engage with prompts, capture your thoughts regularly, and cultivate a meaningful self-reflection practice."
                        }
                    } else {
                        // The tags card shows one set of sample tags for shadow work and another
                        // set otherwise.
                        if (shadowSelected) {
                            "Uncover Patterns, Track Integration" to
                                    "Use personalized tags (e.g., 'Fear', 'Inner Child', 'Triggers') to map your shadow landscape. Search past entries to see connections, understand recurring themes, and witness your journey of integration."
                        } else {
                            "Track Your Thoughts and Growth" to
                                    "Use personalized tags (e.g., 'Gratitude', 'Challenges', 'Ideas') to categorize your journal entries. Search past reflections sparked by prompts to connect ideas, understand recurring themes, and witness your personal growth over time."
                        }
                    }
                )
            )
        }

        5 -> {
            // The constant key means this runs once per entry into page 5 and does not restart on
            // recomposition.
            LaunchedEffect(true) {
                PaywallSetupCoroutine(questions, viewModel)
            }

            PersonalizationProgress(
                progress = pagerState.progress,
                onComplete = remember(viewModel, onAnswer, isSubscribed, onNext, onSkip) {
                    { viewModel.finishPersonalization(onAnswer, isSubscribed, onNext, onSkip) }
                }
            )

            // The save effect enters composition only when feelingQuestion is non-empty. If
            // answers arrive while the page is already shown, the save starts at that point, and
            // it does not run again afterwards.
            if (answers.feelingQuestion.isNotEmpty()) {
                LaunchedEffect(true) {
                    SaveAnswersCoroutine(answers, preferences)
                }
            }
        }

        6 -> {
            // The error state is collected only while the lifecycle is at least STARTED.
            val dismissedState = viewModel.errorState.collectAsStateWithLifecycle()
           // When shouldSave is set, the shown-paywall record is started. LoadPaywallCoroutine is
           // started as well, but only if isPurchasing is also true.
           if (pagerState.shouldSave) {
               LaunchedEffect(true) {
                   PaywallShownCoroutine(preferences)
               }

               if (viewModel.isPurchasing.value) {
                   LaunchedEffect(true) {
                       LoadPaywallCoroutine(viewModel)
                   }
               }
           }
            if(pagerState.shouldObserve) {
                // The key is the collected value, so each new value cancels the running
                // StateChangeCoroutine and starts a fresh one with that value.
                LaunchedEffect(dismissedState.value) {
                    StateChangeCoroutine(dismissedState, onAnswer)
                }
            }
            // A null lifetimePackage sends the user to the no-connection screen. From there they
            // can reload offerings, or skip, which calls onNext when subscribed and onSkip
            // otherwise.
            if (questions.lifetimePackage == null) {
            noConnectionScreen(
                loadProducts = remember(viewModel) { { viewModel.reloadOfferings() } },
                onSkipClick = remember(isSubscribed, onNext, onSkip) { { if (isSubscribed) onNext() else onSkip() } }
            )
        } else {
            // While a purchase is in progress, PremiumScreen replaces the paywall. Its stop action
            // passes code 13, and the paywall's thank-you action passes code 14.
            if (viewModel.isPurchasing.value) {
                PremiumScreen(
                    upgrade = remember(preferences, isSubscribed, onNext, onSkip) {
                        { completePurchase(preferences, isSubscribed, onNext, onSkip) }
                    },
                    onStopPurchasing = remember(onAnswer) { { onAnswer(13) } },
                    viewModel = viewModel,
                )
            } else {
                paywallScreen(
                    onboardingViewModel = viewModel,
                    navTo = remember(isSubscribed, onNext, onSkip) { { if (isSubscribed) onNext() else onSkip() } },
                    thankYou = remember(onAnswer) { { onAnswer(14) } }
                )
            }
        }
        }


        7 -> {
            // This page uses collectAsState, which keeps collecting regardless of lifecycle, and
            // passes the current error-state value on as saveJournal.
            val dismissed = viewModel.errorState.collectAsState().value
            CompleteScreen(
                data = remember(isSubscribed, onNext, onSkip) { { if (isSubscribed) onNext() else onSkip() } },
                saveJournal = dismissed
            )
        }
    }
}
