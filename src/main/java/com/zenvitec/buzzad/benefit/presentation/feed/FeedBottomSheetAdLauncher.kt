/*
 * Routes an ad launch either to a bottom sheet or to a wrapped launcher. When the ad is a client
 * action type and the wrapped launcher is a DefaultLauncher, launch packs the URI and feed unit id
 * into a Bundle and starts a bottom sheet with the nested provider class; in every other case the
 * wrapped launcher handles it. The provider reads the same two keys back from the bundle to set up
 * a FeedBottomSheetAdFragment.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenvitec.buzzad.benefit.presentation.DefaultLauncher
import com.zenvitec.buzzad.benefit.presentation.LaunchInfo
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.browser.BuzzAdJavascriptInterface
import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheet
import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheetFragmentProvider
import java.io.Serializable

internal class FeedBottomSheetAdLauncher(private val defaultLauncher: Launcher, private val feedUnitId: String?) :
    Launcher(), Serializable {

    override fun launch(
        context: Context,
        launchInfo: LaunchInfo,
        listener: LauncherEventListener?,
        interfaceList: List<Class<out BuzzAdJavascriptInterface>>?
    ) {
        // The base launch runs before the branch, so it happens whether or not the bottom sheet is
        // used.
        super.launch(context, launchInfo, listener, interfaceList)
        // Both conditions must hold, so a client-action ad with a launcher of any other type still
        // goes to defaultLauncher.
        if (launchInfo?.ad?.isActionTypeForClient == true && defaultLauncher is DefaultLauncher) {
            val bundle = Bundle()
            bundle.run {
                putString(FeedBottomSheetFragmentProvider.KEY_URL, launchInfo.uri.toString())
                putString(FeedBottomSheetFragmentProvider.KEY_UNIT_ID, feedUnitId)
            }
            ZenvitecBottomSheet.startActivity(
                context,
                FeedBottomSheetFragmentProvider::class.java,
                bundle
            )
        } else {
            defaultLauncher.launch(context, launchInfo, listener, interfaceList)
        }
    }

    internal class FeedBottomSheetFragmentProvider : ZenvitecBottomSheetFragmentProvider {
        override fun getFragment(context: Context, bundle: Bundle?): Fragment {
            val fragment = FeedBottomSheetAdFragment()
            // With a null bundle the fragment is returned with neither unit id nor URL set.
            bundle?.run {
                fragment.setUnitId(getString(KEY_UNIT_ID))
                fragment.setUrl(getString(KEY_URL))
            }
            return fragment
        }

        companion object {
            /**
             * These keys tie launch to getFragment, so the value written under each must be read
             * back under the same key.
             */
            const val KEY_URL =
                "com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetFragmentProvider.KEY_URL"
            const val KEY_UNIT_ID =
                "com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetFragmentProvider.KEY_UNIT_ID"
        }
    }
}
