/*
 * Lets the network layer ask the families policy use case whether to block, re-evaluating the
 * stored profile on every call.
 */
package com.zenvitec.buzzad.benefit.presentation

import com.zenvitec.bi.NetworkBlocker
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase

internal class BIFamiliesPolicyNetworkBlocker(
    private val isRestrictedByFamiliesPolicyUseCase: IsRestrictedByFamiliesPolicyUseCase,
) : NetworkBlocker {
    override fun isBlocked(): Boolean {
        return isRestrictedByFamiliesPolicyUseCase()
    }
}
