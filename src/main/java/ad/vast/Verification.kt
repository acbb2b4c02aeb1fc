/*
 * Holds five strings describing a verification resource: vendor, API framework, browser flag,
 * script URL and its parameters. Equality, hashing and printing cover all five in order.
 */
package ad.vast

class Verification (

    /**
     * verification vendor
     */
    var vendor: String,

    /**
     * verification method
     */
    var apiFramework: String,

    /**
     * verification browserOptional（是否允许非浏览器情况）
     */
    var browserOptional: String,

    /**
     * verification JavaScriptResource URL
     */
    var javascriptResourceUrl: String,

    /**
     * verification JavaScriptResource VerificationParameters
     */
    var verificationParameters: String

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Verification) return false

        if (vendor != other.vendor) return false
        if (apiFramework != other.apiFramework) return false
        // browserOptional is kept as text, so values such as "true" and "TRUE" count as different.
        if (browserOptional != other.browserOptional) return false
        if (javascriptResourceUrl != other.javascriptResourceUrl) return false
        if (verificationParameters != other.verificationParameters) return false

        return true
    }

    /**
     * Folds the five hashes with multiplier 31. For hashes v, a, b, j and p, the result is 31^4 v
     * + 31^3 a + 31^2 b + 31 j + p, wrapped to a signed Int.
     */
    override fun hashCode(): Int {
        var result = vendor.hashCode()
        result = 31 * result + apiFramework.hashCode()
        result = 31 * result + browserOptional.hashCode()
        result = 31 * result + javascriptResourceUrl.hashCode()
        result = 31 * result + verificationParameters.hashCode()
        return result
    }

    override fun toString(): String {
        return "Verification(" +
            "vendor=$vendor, " +
            "apiFramework=$apiFramework, " +
            "browserOptional=$browserOptional, " +
            "javascriptResourceUrl=$javascriptResourceUrl, " +
            "verificationParameters=$verificationParameters)"
    }

}
