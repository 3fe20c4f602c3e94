package levelitem

/**
 * One minor level of a main level: its player's id and name, and whether he was guessed.
 */
data class LevelItem(val id: Int, val name: String, val guessed: Boolean)
