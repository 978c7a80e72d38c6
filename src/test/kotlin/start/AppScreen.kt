package start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.command.NavigationKey
import dev.olshevski.navigation.reimagined.NavController
import java.util.IdentityHashMap
import org.robolectric.Robolectric
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import storeline.ardal.core.MainActivity

/** Lets the main looper (its clock moving a frame at a time) and the app's coroutines run until the screen settles. */
fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(25) }

/** Starts the app as Android does: Ardal (the manifest's application), then MainActivity. */
fun launch(): ActivityController<MainActivity> {
    // Compose dispatches the main thread's frames through one static AndroidUiDispatcher; a frame a
    // previous test left scheduled is dropped with that test's looper, so let it schedule again.
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    for (name in listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch"))
        AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
    return Robolectric.buildActivity(MainActivity::class.java).setup().also { c ->
        // The first screen waits for the stored onboarding flag, which DataStore reads off the main thread.
        for (i in 1..40) if (screenTexts(c.get()).isEmpty()) settle() else break
    }
}

/** The compose root's semantic nodes, in tree order. */
fun screenNodes(activity: MainActivity): List<SemanticsNode> {
    val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
    val root = (content.getChildAt(0) as ComposeView).getChildAt(0) as RootForTest
    // Lazy lists compose their rows in the layout pass, which a paused looper may not have run yet.
    root.measureAndLayoutForTest()
    return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
}

/** The latest dialog's semantic nodes (a Compose Dialog or AlertDialog has a window of its own). */
private fun dialogNodes(): List<SemanticsNode> {
    fun find(v: View): RootForTest? =
        v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    val root = find(ShadowDialog.getLatestDialog()!!.window!!.decorView)!!
    root.measureAndLayoutForTest()
    return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
}

private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

private fun SemanticsNode.texts(): List<String> =
    (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
        (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

/** The texts (and content descriptions) on screen, in tree order. */
fun screenTexts(activity: MainActivity): List<String> = screenNodes(activity).flatMap { it.texts() }

/** The screen's texts once it is laid out and settled, three times over (lazy lists compose their rows when laid out). */
fun shown(activity: MainActivity): List<String> { repeat(3) { screenNodes(activity); settle() }; return screenTexts(activity) }

/** The texts of the latest dialog. */
fun dialogTexts(): List<String> = dialogNodes().flatMap { it.texts() }

/** A returning user's settings screen: onboarding done on a first start, the catalogue in, then the next start's Settings tab. */
fun settingsScreen(): MainActivity {
    val controller = launch()
    val first = controller.get()
    until(first) { !first.mainViewModel.value.uiState.value.isLoading }
    first.onboardingViewModel.value.completeOnboarding()
    until(first) { first.onboardingViewModel.value.selectedState.value == true }
    controller.pause().stop().destroy()
    val activity = launch().get()
    click(activity, "Settings")
    return activity
}

/** Lays out and settles the screen until the condition holds; false (the screen printed) if it never does. */
fun until(activity: MainActivity, condition: () -> Boolean): Boolean {
    for (i in 1..40) if (condition()) return true else shown(activity)
    println("On screen: " + screenTexts(activity))
    return false
}

/** Clicks the nearest clickable node that holds (or is an ancestor of) the given text. */
fun click(activity: MainActivity, text: String) = clickIn(screenNodes(activity), text)

/** Clicks the latest dialog's button that holds the text. */
fun clickInDialog(text: String) = clickIn(dialogNodes(), text)

private fun clickIn(nodes: List<SemanticsNode>, text: String) {
    var n: SemanticsNode? = nodes.first { text in it.texts() }
    while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
    checkNotNull(n) { "nothing clickable around '$text'" }.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

/** Types into the n-th text field on screen. */
fun type(activity: MainActivity, value: String, field: Int = 0) {
    val node = screenNodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[field]
    node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    settle()
}

/** The app's navigator: found behind the back handler that NavBackHandler registers on the activity. */
@Suppress("UNCHECKED_CAST")
fun navController(activity: MainActivity): NavController<NavigationKey> {
    val seen = IdentityHashMap<Any, Boolean>()
    var level: List<Any> = listOf(activity.onBackPressedDispatcher)
    repeat(8) {
        val next = ArrayList<Any>()
        for (o in level) {
            if (o is NavController<*>) return o as NavController<NavigationKey>
            if (seen.put(o, true) != null) continue
            if (o is Iterable<*>) { o.filterNotNullTo(next); continue }
            if (o is Array<*>) { o.filterNotNullTo(next); continue }
            var c: Class<*>? = o.javaClass
            while (c != null && !c.name.startsWith("java.")) {
                for (f in c.declaredFields) {
                    if (f.type.isPrimitive || java.lang.reflect.Modifier.isStatic(f.modifiers)) continue
                    runCatching { f.isAccessible = true; f.get(o) }.getOrNull()?.let { next.add(it) }
                }
                c = c.superclass
            }
        }
        level = next
    }
    error("no NavController behind the activity's back handlers")
}
