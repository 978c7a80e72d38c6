package app.di

import app.journal.ChatViewModel
import app.journal.ContentViewModel
import app.journal.EntryViewModel
import app.journal.FollowUpViewModel
import app.journal.HomeComposeViewModel
import app.journal.HomeLegacyViewModel
import app.journal.HomeViewModel
import app.journal.HomeViewModel2
import app.journal.HomeViewModel3
import app.journal.JournalViewModel
import app.journal.MainScreenViewModel
import app.journal.PasscodeViewModel
import app.journal.PaywallViewModel
import app.journal.PreferencesViewModel
import app.journal.ReadingViewModel
import app.journal.ReflectionViewModel
import app.journal.SessionViewModel
import app.journal.TagViewModel
import app.onboarding.OnboardingViewModel
import app.viewmodel.ViewModelMapEntryPoint
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/** The view-model component: one provider per view model, set by HiltViewModelCreator. */
class ViewModelProviders : GeneratedComponent, ViewModelMapEntryPoint {
    @JvmField var dViewModelProvider: Provider<*>? = null
    @JvmField var hViewModelProvider: Provider<*>? = null
    @JvmField var nViewModelProvider: Provider<*>? = null
    @JvmField var AViewModelProvider: Provider<*>? = null
    @JvmField var DViewModelProvider: Provider<*>? = null
    @JvmField var WViewModelProvider: Provider<*>? = null
    @JvmField var l0ViewModelProvider: Provider<*>? = null
    @JvmField var D0ViewModelProvider: Provider<*>? = null
    @JvmField var FViewModelProvider: Provider<*>? = null
    @JvmField var J0ViewModelProvider: Provider<*>? = null
    @JvmField var Q0ViewModelProvider: Provider<*>? = null
    @JvmField var V0ViewModelProvider: Provider<*>? = null
    @JvmField var Z0ViewModelProvider: Provider<*>? = null
    @JvmField var v1ViewModelProvider: Provider<*>? = null
    @JvmField var H1ViewModelProvider: Provider<*>? = null
    @JvmField var N1ViewModelProvider: Provider<*>? = null
    @JvmField var homeViewModel3Provider: Provider<*>? = null
    @JvmField var reflectionViewModelProvider: Provider<*>? = null
    @JvmField var homeViewModel2Provider: Provider<*>? = null

    companion object {
        /** The view models in ServiceFactory's index order. */
        @JvmField
        val classes: List<Class<*>> = listOf(
            ChatViewModel::class.java, HomeViewModel::class.java, SessionViewModel::class.java,
            JournalViewModel::class.java, PreferencesViewModel::class.java, ReadingViewModel::class.java,
            FollowUpViewModel::class.java, MainScreenViewModel::class.java, OnboardingViewModel::class.java,
            PasscodeViewModel::class.java, PaywallViewModel::class.java, HomeLegacyViewModel::class.java,
            ContentViewModel::class.java, HomeComposeViewModel::class.java, EntryViewModel::class.java,
            TagViewModel::class.java, HomeViewModel3::class.java, ReflectionViewModel::class.java,
            HomeViewModel2::class.java,
        )
    }
}
