/*
 * Launches MainActivity under Robolectric with native graphics while ChatStandIn's local server
 * listens, then prints the text of every Compose semantics node and draws the content view into a
 * PNG under target/screenshots. The server is started before the activity and stopped in finally,
 * so a failed launch or screenshot still frees its port.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import storeline.ardal.core.MainActivity
import stubs.chat.ChatStandIn
import java.io.File

/**
 * The README's start command: starts the chat stand-in, launches the app as Android does (Ardal,
 * then MainActivity) under Robolectric, prints the texts on screen and writes a screenshot.
 * Left out of the test run; `mvn test -Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        ChatStandIn.start()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Twenty rounds of idling the main looper, with 50 ms sleeps between them, give work
            // running off the main thread time to post its results back before the screen is read.
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
            val root = (content.getChildAt(0) as ComposeView).getChildAt(0) as RootForTest
            println("On screen: " + texts(root.semanticsOwner.unmergedRootSemanticsNode))
            val png = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
            png.outputStream().use { shot(content).compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: " + png.absolutePath)
        } finally {
            ChatStandIn.stop()
        }
    }

    /**
     * Walks the unmerged tree depth-first, parent before children, collecting only Text values and
     * leaving out editable text and content descriptions.
     */
    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { texts(it) }

    /**
     * coerceAtLeast(1) keeps createBitmap from throwing when the view has a zero width or height,
     * for example if it was never laid out.
     */
    private fun shot(view: View): Bitmap =
        Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            .also { view.draw(Canvas(it)) }
}
