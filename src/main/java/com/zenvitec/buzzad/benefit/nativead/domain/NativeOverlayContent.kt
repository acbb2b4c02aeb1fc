/*
 * Holds the overlay's text, image URL, deeplink and content type, built either from a fixed local
 * fallback or from a server PriorityContentResponse. Conversion makes the deeplink string start
 * with the ZenvitecSdkDeeplink prefix. If parsing throws, it uses the same lazily parsed
 * benefithub Uri as the local fallback.
 */
package com.zenvitec.buzzad.benefit.nativead.domain

import android.net.Uri
import com.zenvitec.buzzad.benefit.core.ad.domain.model.PriorityContentResponse
import com.zenvitec.buzzad.benefit.util.ZenvitecSdkDeeplink

data class NativeOverlayContent(
    val description: String,
    val imageUrl: String,
    val deeplink: Uri,
    val contentType: String,
) {
    companion object {
        val localDefault by lazy {
            NativeOverlayContent(
                description = "놓칠 뻔한 적립 기회\n바로 확인!",
                imageUrl = "",
                deeplink = getDefaultDeeplinkUri(),
                contentType = "local_default",
            )
        }

        internal fun fromPriorityContentResponse(response: PriorityContentResponse): NativeOverlayContent {
            // A deeplink that already has the prefix is kept as is; otherwise the prefix and a
            // slash are added, so "foo" becomes "<prefix>/foo".
            val deeplink = if (response.deeplink.startsWith(ZenvitecSdkDeeplink.prefix)) {
                response.deeplink
            } else {
                "${ZenvitecSdkDeeplink.prefix}/${response.deeplink}"
            }

            return NativeOverlayContent(
                description = response.description,
                imageUrl = response.imageUrl,
                deeplink = try {
                    Uri.parse(deeplink)
                } catch (e: Exception) {
                    getDefaultDeeplinkUri()
                },
                contentType = response.contentType,
            )
        }

        /**
         * Parsed once on first access, then shared by localDefault and the parse fallback.
         */
        private val defaultDeeplink by lazy {
            Uri.parse("${ZenvitecSdkDeeplink.prefix}/benefithub")
        }

        private fun getDefaultDeeplinkUri(): Uri = defaultDeeplink
    }
}
