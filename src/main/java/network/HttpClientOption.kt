/*
 * The interceptor reads the header map from the SDK base instance's core on every request. A token
 * set after the client was built is therefore still sent.
 */
package network

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import okhttp3.Interceptor

/**
 * Options of the SDK's HTTP clients. [DEFAULT] adds the SDK's headers (app, SDK, device, and the
 * session's token once there is one) that a request does not already carry.
 */
object HttpClientOption {
    @JvmField
    val DEFAULT = Interceptor { chain ->
        val request = chain.request()
        val builder = request.newBuilder()
        // A header the request already carries keeps its value. If a caller set a header of the
        // same name, the caller's value wins over the SDK's.
        BuzzAdBenefitBase.getInstance().core.buildHeaders().forEach { (key, value) ->
            if (request.header(key) == null) builder.header(key, value)
        }
        chain.proceed(builder.build())
    }
}
