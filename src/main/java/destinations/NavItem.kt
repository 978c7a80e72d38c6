package destinations

/** The bottom bar's destinations; the screen that shows the bar names its own. */
enum class NavItem { HOME, SEARCH, PACK, SETTINGS, FAQ }
