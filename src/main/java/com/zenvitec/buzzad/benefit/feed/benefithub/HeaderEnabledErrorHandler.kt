/*
 * Logs any error passed to it under the BenefitHubFragment tag, together with the Throwable.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.lib.BuzzLog

private val HeaderEnabledErrorHandler: Function1<Throwable, Unit> = { error ->
    BuzzLog.e("BenefitHubFragment", "getBuzzBenefitHeaderEnabled error", error)
}
