/*
 * Lets event code read the one shared BI session id without knowing where it is kept.
 */
package com.zenvitec.buzzad.benefit.base.internal.bi_event

// Gives the BI session id that events of one benefit hub visit share.
interface BiSessionProvider {
    fun getBiSessionId(): String
}
