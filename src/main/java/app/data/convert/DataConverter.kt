package app.data.convert

/**
 * The second store that PreferenceStores holds. It is built with no arguments, and no caller uses
 * any member of it.
 */
class DataConverter
