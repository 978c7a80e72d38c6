/*
 * Supplies one reflective quote picked at random from a fixed in-memory list. QuoteProvider is a
 * singleton object, so QUOTES is built once and shared by every caller. getRandomQuote() only
 * reads the list and keeps no state between calls.
 */
package app.setup

object QuoteProvider {
    /**
     * Holds 67 strings in a read-only List. Some use curly apostrophes (’) and others straight
     * ones ('), and one contains an em dash, so code that compares or searches quote text must
     * copy those characters exactly. Adding or removing entries only changes the odds of each
     * pick.
     */
    val QUOTES = listOf(
        "Growth is found in the depths of your own truth.",
        "Healing begins the moment you choose to face yourself.",
        "Your shadows hold the key to your strength.",
        "Embrace all of you; that’s where true transformation lives.",
        "The journey inward is the most courageous journey of all.",
        "Your wounds are portals to your deepest wisdom.",
        "You are the light and the shadow; honor both.",
        "True freedom comes from understanding your inner darkness.",
        "Shadows show us where we can let the light in.",
        "What you fear most holds the greatest potential for growth.",
        "Don’t run from yourself; your soul is waiting.",
        "The only way out is through.",
        "Healing isn’t about moving on; it’s about moving within.",
        "Your shadow is not your enemy, but your teacher.",
        "Let your darkness be your guide to the light.",
        "In every shadow lies an unhealed part of yourself.",
        "Be brave enough to confront the parts of yourself you hide.",
        "The treasure you seek is hidden in the depth of your fears.",
        "You don’t have to be perfect; just willing.",
        "Healing is peeling back the layers to rediscover yourself.",
        "Give yourself permission to feel it all.",
        "Every emotion has a lesson to teach you.",
        "True self-acceptance includes embracing the unseen.",
        "You are allowed to take your time to heal.",
        "In each wound lies a story waiting to be heard.",
        "The more you understand yourself, the more peace you find.",
        "Your healing journey is yours and yours alone.",
        "The past shapes us, but it doesn’t define us.",
        "It’s okay to be a work in progress.",
        "Healing isn’t linear; embrace each twist and turn.",
        "Sometimes, breaking down is the first step to breaking through.",
        "You are both the sculptor and the stone.",
        "The most powerful relationship you’ll ever have is with yourself.",
        "Release what no longer serves to make room for what does.",
        "What you accept about yourself frees you.",
        "Face the uncomfortable; growth lives there.",
        "Your story matters—every chapter, every sentence.",
        "Finding yourself means embracing all your pieces.",
        "Let go of who you think you should be; honor who you are.",
        "The journey to self is paved with compassion and courage.",
        "Each shadow holds an invitation to rediscover yourself.",
        "Only when you face the darkness can you fully appreciate the light.",
        "Inner work is the foundation of lasting transformation.",
        "Healing is an act of self-love.",
        "Sometimes, the hardest part of growth is letting go.",
        "When you own your story, you become the author of your life.",
        "Transformation requires embracing the unknown.",
        "Your light shines brightest when you face your shadows.",
        "Growth happens outside of your comfort zone.",
        "Healing is messy, brave, and beautifully human.",
        "You are worthy of healing, every step of the way.",
        "Your shadows are invitations to love yourself deeper.",
        "Transformation begins when you choose honesty over comfort.",
        "Healing isn't about becoming someone new, but remembering who you've always been.",
        "To see the light in others, you must first see it in yourself.",
        "Embrace your story, for it’s the path to your strength.",
        "In the quiet moments, your soul speaks truth.",
        "Self-compassion is the foundation of lasting change.",
        "You’re allowed to be both a masterpiece and a work in progress.",
        "Every part of you is deserving of love and acceptance.",
        "The courage to look inward is the first step to true freedom.",
        "Only when you dive deep can you rise high.",
        "Healing is remembering that you are whole, even in your broken places.",
        "Your story is sacred; every page deserves to be honored.",
        "True empowerment comes from owning all of who you are.",
        "The journey of self-discovery is the greatest adventure.",
        "The shadow is not just a part of us, it's a doorway to our true potential."
    )

    /**
     * QUOTES.random() draws with Kotlin's default Random, so each of the 67 quotes has a 1 in 67
     * chance per call. Calls are independent, so the same quote can come back twice in a row, also
     * with a 1 in 67 chance. random() throws NoSuchElementException on an empty list, so QUOTES
     * must keep at least one entry.
     */
    fun getRandomQuote(): String {
        return QUOTES.random()
    }
}
