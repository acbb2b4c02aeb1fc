/*
 * Shows the keys of a MapBuilder as a mutable set, forwarding each operation to the backing map,
 * so adding or removing an element adds or removes a key there. Bulk mutators check mutability,
 * then reuse the inherited defaults, which loop over the single-element methods. Serialization
 * works only after the backing map reports read-only.
 */
package util.mapviews

import kotlin.collections.AbstractMutableSet
import java.io.NotSerializableException
import java.io.Serializable

internal class KeySet<E>(private val backing: MapBuilder<E, *>) : AbstractMutableSet<E>(), Serializable {

    /**
     * These constructors give the set a fresh MapBuilder of its own, optionally with a starting
     * capacity.
     */
    constructor() : this(MapBuilder<E, Any?>())
    constructor(initialCapacity: Int) : this(MapBuilder<E, Any?>(initialCapacity))

    /**
     * Returns the [SerializedKeySet] object for the built key set.
     */
    private fun writeReplace(): Any {
        if (!backing.isReadOnly()) throw NotSerializableException("The set cannot be serialized while it is being built.")
        return SerializedKeySet(this, 1)
    }

    /**
     * Builds the backing map and returns this set.
     */
    fun build(): Set<E> {
        backing.build()
        return this
    }

    override fun add(element: E): Boolean = backing.addKey(element) >= 0

    override fun addAll(elements: Collection<E>): Boolean {
        // Checked up front because the inherited loop never reaches the map for an empty argument,
        // so a set that cannot change would otherwise not throw.
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    override fun iterator(): MutableIterator<E> = backing.keysIterator()

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun clear() = backing.clear()

    override val size: Int get() = backing.size

    override fun contains(element: E) = backing.containsKey(element)

    override fun remove(element: E): Boolean = backing.removeKey(element) >= 0

    override fun isEmpty(): Boolean = backing.isEmpty()
}
