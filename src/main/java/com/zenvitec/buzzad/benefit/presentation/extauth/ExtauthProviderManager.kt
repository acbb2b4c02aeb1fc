/*
 * The external auth provider's contract: login state, a point-history message for an ad on a view,
 * and lifecycle binding.
 */
package com.zenvitec.buzzad.benefit.presentation.extauth

import android.view.View
import androidx.lifecycle.Lifecycle
import com.zenvitec.buzzad.benefit.core.models.Ad

interface ExtauthProviderManager {
    val isLoggedIn: Boolean
    fun requestPointHistoryMessage(view: View, ad: Ad)
    fun setLifecycle(lifecycle: Lifecycle?)
}
