/*
 * Shows the values of a MapBuilder as a collection that can shrink but not grow: removal, clearing
 * and iteration act on the backing map, while adding throws UnsupportedOperationException.
 */
package util.mapviews

import kotlin.collections.AbstractMutableCollection

internal class ValuesView<V>(private val backing: MapBuilder<*, V>) : AbstractMutableCollection<V>() {

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        backing.clear()
    }

    override fun iterator(): MutableIterator<V> {
        return backing.valuesIterator()
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        // Checked before the inherited loop so that an empty argument still fails on a map that
        // cannot change.
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override val size: Int get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun contains(element: V) = backing.containsValue(element)

    override fun remove(element: V) = backing.removeValue(element)
}
