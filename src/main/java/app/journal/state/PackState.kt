/*
 * Holds eight PackWithDateInfo lists plus a passcode flag and entry count; only isPasscodeSet has
 * a default, false, so every other field must be supplied.
 */
package app.journal.state

data class PackState(
    val packs: List<PackWithDateInfo>,
    val settingGoals: List<PackWithDateInfo>,
    val startPacks: List<PackWithDateInfo>,
    val triggersPacks: List<PackWithDateInfo>,
    val otherPacks: List<PackWithDateInfo>,

    val childhoodPacks: List<PackWithDateInfo>,
    val dreamsPacks: List<PackWithDateInfo>,
    val projectionsPacks: List<PackWithDateInfo>,

    val isPasscodeSet: Boolean = false,
    val numberOfEntries: Int,
) : PackStateBase()
