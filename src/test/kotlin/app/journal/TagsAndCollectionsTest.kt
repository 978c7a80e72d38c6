/*
 * Covers user tags, collections and users' own prompts. Each test starts past onboarding on a
 * screen reached by navigating the app's navController directly. open waits for the first
 * catalogue load before navigating, addTags goes through Settings, and clickLast presses icons
 * that have no text. Results are checked on screen through shown and in the database through the
 * repository from the application's generated component.
 */
package app.journal

import app.command.NavigationKey
import app.command.MainKey
import androidx.room.RoomDatabase
import java.util.concurrent.CountDownLatch
import app.command.CollectionKey
import app.command.AddPrompt
import app.command.PremiumKey
import app.command.SearchKey
import app.command.SettingsKey
import app.command.TagKey
import app.data.models.JournalEntryEntity
import app.di.AppComponent
import app.journal2.JournalRepository
import dev.olshevski.navigation.reimagined.pop
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import storeline.ardal.core.Ardal
import dev.olshevski.navigation.reimagined.navigate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.click
import start.clickInDialog
import start.dialogTexts
import start.launch
import start.navController
import start.type
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import start.screenNodes
import start.settle
import start.shown
import start.until
import storeline.ardal.core.MainActivity

/** Clicks the last clickable node on screen (the tag screen's add / done icon, which has no text). */
private fun clickLast(activity: MainActivity) {
    // last takes the final clickable node in semantics order and throws if none exists; shown then
    // reads the screen again so the next step starts from the result.
    screenNodes(activity).last { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
    shown(activity)
}

/** Past onboarding, on the given screen. */
private fun open(key: NavigationKey): MainActivity {
    // Onboarding is completed in the same activity, and the key is pushed onto its back stack.
    val activity = launch().get()
    activity.onboardingViewModel.value.completeOnboarding()
    settle()
    // The first run's catalogue is stored first (an own prompt added before it would be overwritten).
    until(activity) { !activity.mainViewModel.value.uiState.value.isLoading }
    // The key goes on top of the stack, so pop returns to the screen below it.
    navController(activity).navigate(key)
    shown(activity)
    return activity
}

/**
 * The application's generated component, so rows inserted here are the ones the screens read.
 */
private fun component() = (RuntimeEnvironment.getApplication() as Ardal).generatedComponent() as AppComponent

private fun repository(): JournalRepository = component().journalRepositoryProvider.get() as JournalRepository

/** From Settings to the user tags, adding each name through the input row. */
private fun addTags(activity: MainActivity, vararg names: String) {
    // Settings' "Journal tags" row opens the tag screen.
    click(activity, "Journal tags")
    shown(activity)
    // Each name is typed into the input row and stored by the last clickable, the add icon.
    for (name in names) { type(activity, name); clickLast(activity) }
}

@RunWith(RobolectricTestRunner::class)
class TagsAndCollectionsTest {
    @Test
    fun addsTwoTagsRenamesOneAndDeletesOneAfterConfirming() {
        val a = open(SettingsKey)
        addTags(a, "Work", "Dreams")
        assertTrue(shown(a).containsAll(listOf("Work", "Dreams")))
        // Edit takes the first row (Work) into the field; done renames it.
        click(a, "Edit User Tag")
        type(a, "Career"); clickLast(a)
        // Renaming keeps the order: Career takes Work's place before Dreams.
        assertEquals(listOf("Career", "Dreams"), runBlocking { repository().getAllUserTags() }.map { it.tag })
        // An entry tagged Career: its delete asks first, naming the one entry.
        runBlocking {
            val career = repository().getAllUserTags().first { it.tag == "Career" }
            // The entry is linked to Career, so deleting the tag has one connected entry to
            // report.
            repository().insertJournal(JournalEntryEntity(entry = "A day at work", promptId = null, date = LocalDateTime.now()), listOf(career))
        }
        // Going back and opening the tag screen again loads it afresh after the insert.
        navController(a).pop(); shown(a)
        click(a, "Journal tags"); shown(a)
        click(a, "Delete User Tag")
        // The dialog names the tag and the count of linked entries, in the singular for one.
        assertTrue(dialogTexts().contains("Are you sure you want to delete Career, it is connected to 1 journal entry."))
        clickInDialog("Delete Career")
        val left = shown(a)
        // Career is gone from screen and from storage, and Dreams stays.
        assertTrue(left.contains("Dreams") && "Career" !in left)
        assertEquals(listOf("Dreams"), runBlocking { repository().getAllUserTags() }.map { it.tag })
    }

    @Test
    fun aFreeUserIsStoppedAtFiveTagsAndSeesTheUnlockMessage() {
        val a = open(SettingsKey)
        // Five adds reach the free limit: the add row, whose text begins with a space, gives way
        // to the unlock message.
        addTags(a, "One", "Two", "Three", "Four", "Five")
        val screen = shown(a)
        assertTrue(screen.contains("Unlock additional tags"))
        assertFalse(screen.contains(" Add journal tag"))
        click(a, "Unlock additional tags")
        // The unlock message leads to the premium screen on top of the stack.
        assertEquals(PremiumKey, navController(a).backstack.entries.last().destination)
    }

    @Test
    fun tagsAnEntryAndListsTheEntriesOfThatTag() {
        val a = open(SettingsKey)
        addTags(a, "Work")
        // A TagKey with a collection name opens that collection's writing screen.
        navController(a).navigate(TagKey("Shadow Work"))
        shown(a)
        type(a, "An untagged evening.")
        click(a, "Save")
        // Here "Work" is the tag on the writing screen, so the next saved entry is tagged with it.
        click(a, "Work")
        type(a, "Today at work I noticed my envy.")
        click(a, "Save")
        navController(a).navigate(SearchKey)
        assertTrue(shown(a).containsAll(listOf("An untagged evening.", "Today at work I noticed my envy.")))
        // On Search, "Work" filters the list to entries with that tag, leaving the untagged one
        // out.
        click(a, "Work")
        val listed = shown(a)
        assertTrue(listed.contains("Today at work I noticed my envy."))
        assertFalse(listed.contains("An untagged evening."))
    }

    @Test
    fun createsEditsAndDeletesACollection() {
        val a = open(CollectionKey(null))
        click(a, "Create a New Collection")
        // The index picks the form field for each text: name, description and prompt hint, in that
        // order.
        type(a, "Anger", 0); type(a, "About anger", 1); type(a, "Breathe first", 2)
        click(a, "Create Collection")
        assertTrue(shown(a).contains("Anger"))
        click(a, "Edit Collection Information")
        assertTrue(shown(a).containsAll(listOf("Anger", "About anger", "Breathe first", "Update Collection")))
        type(a, "What anger hides", 0)
        click(a, "Update Collection")
        val saved = runBlocking { repository().getAllCollections() }.first { it.tag == "Anger" }
        // Only the description changed; the prompt hint kept its first value.
        assertEquals("What anger hides" to "Breathe first", saved.description to saved.promptHint)
        shown(a)
        click(a, "Edit Collection Information")
        click(a, "Delete Anger")
        // The first press only asks.
        assertTrue(runBlocking { repository().getAllCollections() }.any { it.tag == "Anger" })
        // The second press, on the confirmation, deletes the collection from both screen and
        // storage.
        click(a, "Are You Sure?")
        assertFalse(shown(a).contains("Anger"))
        assertFalse(runBlocking { repository().getAllCollections() }.any { it.tag == "Anger" })
    }

    @Test
    fun aCollectionMadeInTheEditorIsListedOnTheMainScreen() {
        val a = open(MainKey)
        // The editor is a premium item of Settings: opened here as it would be.
        navController(a).navigate(CollectionKey(null)); shown(a)
        click(a, "Create a New Collection")
        type(a, "Anger", 0); type(a, "About anger", 1); type(a, "Breathe first", 2)
        click(a, "Create Collection")
        // Popping the editor returns to MainKey, whose list now includes the new collection.
        navController(a).pop()
        assertEquals(MainKey, navController(a).backstack.entries.last().destination)
        assertTrue(shown(a).contains("Anger"))
    }

    @Test
    fun addsAnOwnPromptAndMarksItFavourite() {
        val a = open(TagKey("Shadow Work"))
        // Room's four query threads held: the add screen sets its collection before its first load answers.
        val release = CountDownLatch(1)
        val db = component().databaseProvider.get() as RoomDatabase
        // Four tasks each hold a query thread until the latch opens, so the add screen's first
        // load waits behind them.
        repeat(4) { db.queryExecutor.execute { release.await() } }
        click(a, "Add prompt")
        // Released only after the click, then settle lets the held loads run.
        release.countDown(); settle()
        type(a, "What did I hide today?")
        click(a, "Add Prompt")
        shown(a)
        // After adding, the app returns to the writing screen of the same collection.
        assertEquals("Shadow Work", (navController(a).backstack.entries.last().destination as TagKey).tagString)
        val added = runBlocking { repository().getPromptsByTag("Shadow Work") }.single { it.prompt == "What did I hide today?" }
        // A new prompt is marked user-generated and is not a favourite until its heart is pressed.
        assertTrue(added.userGenerated && !added.isFavorite)
        // The writing screen's prompt list: the search finds it, and its heart marks it favourite.
        click(a, "Choose another prompt")
        type(a, "hide today")
        shown(a)
        click(a, "Favorite")
        // Looked up by id so the flag is read from the added prompt itself.
        assertTrue(runBlocking { repository().getPromptsByIds(listOf(added.promptId)) }.single().isFavorite)
    }

    /** The heart changes only the flag: the list stays the collection's prompts, and then those the search finds. */
    @Test
    fun theFavouriteHeartKeepsTheScreensPromptsAndSearch() {
        val a = open(TagKey("Gratitude"))
        click(a, "Choose another prompt")
        // Two rounds: the empty search, then the text of the third stored Gratitude prompt, which
        // the search must list; the collection needs at least three prompts.
        for (search in listOf("", runBlocking { repository().getPromptsByTag("Gratitude") }[2].prompt)) {
            type(a, search)
            val listed = shown(a)
            click(a, "Favorite")
            // The listed texts must match exactly before and after the heart.
            assertEquals(listed, shown(a))
        }
    }
}
