package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.lib.BuzzLog
import re.l_2

/**
 * Errors are only logged, so a failed header lookup never crashes the screen.
 */
private val HeaderEnabledErrorHandler: l_2<Throwable, Unit> = { error ->
    BuzzLog.e("BenefitHubFragment", "getBuzzBenefitHeaderEnabled error", error)
}
