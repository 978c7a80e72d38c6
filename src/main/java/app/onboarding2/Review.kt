package app.onboarding2

/** One review on the paywall: the reviewer's name, the text and a star count (4 or 5). */
data class Review(val name: String, val text: String, val stars: Int)
