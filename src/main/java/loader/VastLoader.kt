/*
 * Adds the config's fields as query parameters to vastUrl and sends the request with one shared
 * OkHttp client. A 2xx body is parsed into a new VastAd. A bad URL, a transport error, a non-2xx
 * status and a CoviException from the parser all reach the caller as an IOException through
 * onFailure.
 */
package loader

import ad.vast.VastAd
import app.vast.CoviConfig
import app.vast.VastParser
import kr.co.dorlaro.coviad.CoviException
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Requests one VAST document from the URL with the config's ad request parameters and hands it to
 * VastParser; the callback runs on OkHttp's thread.
 */
class VastLoader(private val config: CoviConfig, private val vastUrl: String) {
    /**
     * Both methods are normally called on OkHttp's dispatcher thread. A URL that does not parse
     * calls onFailure on the caller's thread instead, before load returns.
     */
    interface Callback {
        fun onSuccess(vastAd: VastAd)
        fun onFailure(e: IOException)
    }

    fun load(callback: Callback) {
        // toHttpUrl throws IllegalArgumentException for a string that is not an http or https URL,
        // which is why building the request sits in this try.
        val request = try {
            Request.Builder().url(buildUrl()).build()
        } catch (e: IllegalArgumentException) {
            callback.onFailure(IOException("Invalid VAST URL: $vastUrl", e))
            return
        }
        httpClient.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onFailure(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path out of the block. Because use is inline,
                // the return inside it leaves onResponse.
                val text = response.use {
                    if (!it.isSuccessful) {
                        callback.onFailure(IOException("VAST request failed: HTTP ${it.code}"))
                        return
                    }
                    // A missing body becomes an empty string and is still handed to the parser.
                    it.body?.string().orEmpty()
                }
                // Each response gets a new VastAd, which the parser fills in place. It reaches the
                // caller only if parse ends without a CoviException.
                val vastAd = VastAd()
                try {
                    VastParser(text, vastAd).parse()
                } catch (e: CoviException) {
                    callback.onFailure(IOException(e.message, e))
                    return
                }
                callback.onSuccess(vastAd)
            }
        })
    }

    /**
     * addQueryParameter encodes each value, and non-string fields are sent as their toString text.
     */
    private fun buildUrl(): String = vastUrl.toHttpUrl().newBuilder()
        .addQueryParameter("pcode", config.pcode)
        .addQueryParameter("category", config.category)
        .addQueryParameter("dty", config.dty)
        .addQueryParameter("browser", config.browser.toString())
        .addQueryParameter("age", config.age.toString())
        .addQueryParameter("gender", config.gender)
        .addQueryParameter("adid", config.adid)
        .addQueryParameter("playtype", config.playtype)
        .addQueryParameter("aeft", config.aeft.toString())
        .build()
        .toString()

    companion object {
        // One client is shared by every loader, so connections and threads are shared too. A
        // connect that takes over 5 s, or a read that waits over 3 s, ends the call with an
        // IOException.
        private val httpClient = OkHttpClient.Builder()
            .connectTimeout(5L, TimeUnit.SECONDS)
            .readTimeout(3L, TimeUnit.SECONDS)
            .build()
    }
}
