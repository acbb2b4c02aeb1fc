/*
 * Pairs an error code with its message; VastAd.toString reads the code to choose between its full
 * and short output.
 */
package ad.vast

class VastAdError(

    /**
     * 错误码
     */
    var errorCode: String,

    /**
     * 错误原因
     */
    var errorMessage: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VastAdError) return false

        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    /**
     * The hash is 31 times the code's hash plus the message's hash, so swapping code and message
     * generally changes it.
     */
    override fun hashCode(): Int {
        var result = errorCode.hashCode()
        result = 31 * result + errorMessage.hashCode()
        return result
    }

    override fun toString(): String {
        return "VastAdError(" +
            "errorCode=$errorCode, " +
            "errorMessage=$errorMessage)"
    }

}
