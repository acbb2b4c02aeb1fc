/*
 * Keeps the current set of excluded event types and removes matching events from a batch. The set
 * is replaced whole and is volatile, so a batch filtered on another thread sees the latest set.
 */
package com.zenvitec.bi.internal.data.filter

import com.zenvitec.bi.internal.data.model.event.EventEntity

/**
 * Drops events of the types the server last said it does not want.
 */
internal class EventFilter {
    @Volatile
    private var filteringWords: Set<String> = emptySet()

    /**
     * Replaces the list; null (the server said nothing) keeps every type.
     */
    fun updateFilteringWords(words: List<String>?) {
        filteringWords = words.orEmpty().toSet()
    }

    fun filterOut(events: Collection<EventEntity>): List<EventEntity> {
        // Reads the set once, so one batch is checked against a single list even if it is replaced
        // meanwhile. Matching is exact and case-sensitive.
        val words = filteringWords
        return events.filterNot { it.type in words }
    }
}
