/*
 * Domain model of a gifticon whose natural ordering sorts by state rank first and then by date, so
 * a sorted list keeps gifticons in the same state together.
 */
package com.zenvitec.booster.internal.feature.gifticon.domain

data class Gifticon(
    val id: String,
    val tagText: String,
    val title: String,
    val date: String,
    val state: State,
) : Comparable<Gifticon> {

    sealed class State {
        object Idle : State()
        data class Published(val imageUrl: String) : State()
        object Expired : State()
        object Used : State()
        object Canceled : State()
    }

    // Orders states by their position in this list, matching on the state's class only
    private fun compareStates(state: State, otherState: State): Int {
        // Every State subclass appears here, so indexOfFirst never returns -1; the Published url
        // is irrelevant because only javaClass is compared.
        val states = listOf(State.Published(""), State.Idle, State.Used, State.Expired, State.Canceled)
        val stateIndex = states.indexOfFirst { it.javaClass == state.javaClass }
        val otherStateIndex = states.indexOfFirst { it.javaClass == otherState.javaClass }
        // Example: Published against Used gives indices 0 and 2, a negative result, so Published
        // sorts first.
        return stateIndex.compareTo(otherStateIndex)
    }

    override fun compareTo(other: Gifticon): Int {
        val compareStates = compareStates(state, other.state)
        // When states match, the dates are compared as plain strings.
        return if (compareStates != 0) compareStates else date.compareTo(other.date)
    }
}
