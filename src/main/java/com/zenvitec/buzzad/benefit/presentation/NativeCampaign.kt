/*
 * A campaign the app shows natively, which reports whether the user has participated.
 */
package com.zenvitec.buzzad.benefit.presentation

/**
 * A campaign shown natively in the app (a native ad is one).
 */
interface NativeCampaign {
    val isParticipated: Boolean
}
