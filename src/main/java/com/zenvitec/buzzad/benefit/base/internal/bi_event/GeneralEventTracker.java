/*
 * Records two fixed analytics events through BenefitBI.trackEvent, both of type "app_open" with no
 * screen, differing in factor ("init_sdk" or "app_resume") and in event class id. Each public
 * method hands its constants to one private helper that copies an optional payload and appends the
 * class id and version before forwarding.
 */
package com.zenvitec.buzzad.benefit.base.internal.bi_event;

import com.zenvitec.buzzad.benefit.BenefitBI;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GeneralEventTracker {

    /**
     * Single shared instance; the private constructor below keeps other code from creating more.
     */
    public static final GeneralEventTracker INSTANCE = new GeneralEventTracker();

    private GeneralEventTracker() {}

    public void trackEventTypeInitSdkNameAppOpen() {
        trackGeneralEvent(
            null,
            "init_sdk",
            "app_open",
            "0292fe4d-99e2-46aa-984c-0b2fb00b5096",
            1,
            null
        );
    }
    public void trackEventTypeAppResumeNameAppOpen() {
        trackGeneralEvent(
            null,
            "app_resume",
            "app_open",
            "f4b03134-15be-45ec-8e5a-2a2911027717",
            1,
            null
        );
    }

    private void trackGeneralEvent(
        String screen,
        String factor,
        String type,
        String eventClassId,
        int eventClassVersion,
        Map<String, ? extends Object> payloadMap
    ) {
        // Insertion-ordered map, so payload entries come first and the two class keys are added
        // last, replacing any payload entries with the same names.
        Map map = new LinkedHashMap();
        if (payloadMap != null) {
            map.putAll(payloadMap);
        }
        map.put("event_class_id", eventClassId);
        map.put("event_class_version", eventClassVersion);

        BenefitBI.trackEvent(
            screen,
            factor,
            type,
            map
        );
    }

}
