package com.zenvitec.buzzad.benefit.feed.benefithub.deeplink

import android.net.Uri
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.util.ZenvitecSdkDeeplink
import com.zenvitec.lib.BuzzLog

/**
 * Routes a deeplink into the view model; every rejected or unknown link is only logged, never
 * thrown.
 */
internal object BenefitHubDeeplinkParser {
  fun openWithDeeplink(
      viewModel: BenefitHubFragmentViewModel,
      deeplink: Uri?,
  ) {
    if (deeplink == null) {
      BuzzLog.d(TAG, "Deeplink is null")
      return
    }

    val scheme: String? = deeplink.scheme
    val host: String? = deeplink.host
    val path: String? = deeplink.path
    // Scheme, host and a "/benefithub" path prefix must all match before any path is handled.
    if (scheme == "buzzvilsdk" &&
      host == ZenvitecSdkDeeplink.host &&
      path != null && path.startsWith("/benefithub")
    ) {
      // Process path
      if (path.startsWith("/benefithub/feed")) {
        // Process queries
        val query: String? = deeplink.query
        if (query != null) {
          // Each pair is split on "="; a pair with no "=" is logged and skipped,
          // and extra "=" parts after the value are dropped.
          for (keyValuePair in query.split("&")) {
            val key: String = keyValuePair.split("=")[0]
            val value: String? = keyValuePair.split("=").getOrNull(1)
            if (value == null) {
              BuzzLog.e(TAG, "Invalid query pair: $keyValuePair")
              continue
            }
            // Only filter_name acts; other keys are logged, and a repeated filter_name clicks each
            // filter in query order.
            if (key == FILTER_NAME_KEY) {
              // When a filter name is provided in query
              // Find the filter that the name matches with the provided filter name.
              viewModel.onFilterClicked(viewModel.getFilterIndexFromName(value))
            } else {
              BuzzLog.e(TAG, "Unknown query key: $key")
            }
          }
        }
      } else if (!path.startsWith("/benefithub/daily_reward") && path != "/benefithub") {
        BuzzLog.e(TAG, "Unknown path: $path")
      }
    } else {
      BuzzLog.e(TAG, "Invalid deeplink: $deeplink")
    }
  }

  private const val TAG = "BenefitHubDeeplinkParser"
  private const val FILTER_NAME_KEY = "filter_name"
}
