package links

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.UriHandler

/** Opens Google Play's subscription list, where a subscription is cancelled. */
fun openSubscriptions(context: Context) {
    context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/** Opens the privacy policy in the browser. */
fun openPrivacyPolicy(uriHandler: UriHandler) {
    uriHandler.openUri("https://app.example/privacy")
}
