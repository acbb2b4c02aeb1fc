package com.zenvitec.buzzad.benefit.roulette

/**
 * Holds immutable notification settings for the roulette service, built through a fluent Builder.
 * Every field is optional and stays null unless its setter was called. The constructor copies the
 * Builder's current values, so setter calls made after build do not change a config that was
 * already built.
 */
class RouletteNotificationServiceConfig private constructor(builder: Builder) {
    val title: String?
    val text: String?
    val channelName: String?

    val largeIconResourceId: Int?

    val smallIconResourceId: Int?

    init {
        title = builder.title
        text = builder.text
        channelName = builder.channelName
        largeIconResourceId = builder.largeIconResourceId
        smallIconResourceId = builder.smallIconResourceId
    }

    /**
     * Each setter returns the same Builder through apply, which allows chaining. The Builder can
     * be reused, and each build produces a separate snapshot.
     */
    class Builder {
        var title: String? = null
            private set
        var text: String? = null
            private set
        var channelName: String? = null
            private set

        /**
         * The icon ids are nullable so that "not set" can be told apart from every real id value.
         */
        var largeIconResourceId: Int? = null
            private set

        var smallIconResourceId: Int? = null
            private set

        fun title(title: String) = apply { this.title = title }

        fun text(text: String) = apply { this.text = text }

        fun channelName(channelName: String) = apply { this.channelName = channelName }

        fun largeIconResourceId(largeIconResourceId: Int) = apply {
            this.largeIconResourceId = largeIconResourceId
        }

        fun smallIconResourceId(smallIconResourceId: Int) = apply {
            this.smallIconResourceId = smallIconResourceId
        }

        fun build(): RouletteNotificationServiceConfig = RouletteNotificationServiceConfig(this)
    }
}
