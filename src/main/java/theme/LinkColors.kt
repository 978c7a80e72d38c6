package theme

import androidx.compose.ui.graphics.Color

/** Link text colour, and its colour for premium users. */
val LinkColor = Color(0xFF3B82F6)
val PremiumLinkColor = Color(0xFFD4A017)
