/*
 * Records a vendor's name, role and body as three strings, compared, hashed and printed field by
 * field.
 */
package ad.vast

class Vendor (

    /**
     * Vendor名称
     */
    var name: String,

    /**
     * Vendor角色
     */
    var role: String,

    /**
     * Vendor描述
     */
    var body: String

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Vendor) return false

        if (name != other.name) return false
        if (role != other.role) return false
        if (body != other.body) return false

        return true
    }

    /**
     * With name hash n, role hash r and body hash b, the result is 961n + 31r + b, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + body.hashCode()
        return result
    }

    override fun toString(): String {
        return "Vendor(" +
            "name=$name, " +
            "role=$role, " +
            "body=$body)"
    }

}
