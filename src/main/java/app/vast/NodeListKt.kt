/*
 * Copies a DOM NodeList into a Kotlin List, keeping the item order.
 */
package app.vast

import org.w3c.dom.Node
import org.w3c.dom.NodeList

internal fun NodeList.toList(): List<Node> {
    val nodes = mutableListOf<Node>()
    for (i in 0 until length) {
        nodes.add(item(i))
    }
    return nodes
}
