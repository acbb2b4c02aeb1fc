package com.zenvitec.buzzad.benefit.presentation.feed

/**
 * Process-wide map from unit id to feed theme; get falls back to BuzzAdFeed.defaultFeedTheme for
 * any unit without a theme, and set replaces an existing one.
 */
object FeedThemeManager {
    private val themes: MutableMap<String, BuzzAdFeedTheme> = LinkedHashMap()

    @JvmStatic
    fun set(unitId: String, theme: BuzzAdFeedTheme) {
        themes[unitId] = theme
    }

    @JvmStatic
    operator fun get(unitId: String): BuzzAdFeedTheme {
        return themes.getOrElse(unitId) { BuzzAdFeed.defaultFeedTheme }
    }

    @JvmStatic
    fun remove(unitId: String) {
        themes.remove(unitId)
    }

    @JvmStatic
    fun clear() {
        themes.clear()
    }
}
