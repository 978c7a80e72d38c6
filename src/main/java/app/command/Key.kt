package app.command

/**
 * The base of the @Parcelize destination keys.
 */
abstract class Key : NavigationKey()
