/*
 * Maps every event class to no info, as the tracker table's default.
 */
package com.zenvitec.buzzad.benefit.privacy.bi

internal object MissingInfoMapper : (PrivacyPolicyEventTracker.EventClass) -> PrivacyPolicyEventTracker.EventClassInfo? {
    override fun invoke(eventClass: PrivacyPolicyEventTracker.EventClass): PrivacyPolicyEventTracker.EventClassInfo? {
        return null
    }
}
