/*
 * Component scoped by BoosterBIScope; it injects into a UserEventTracker and is built through its
 * nested Builder.
 */
package com.zenvitec.booster.internal.feature.bievent.di;

import com.zenvitec.booster.internal.feature.userevent.UserEventTracker;

@BoosterBIScope
public interface BoosterBIComponent {
    void inject(UserEventTracker userEventTracker);

    interface Builder {
        BoosterBIComponent build();
    }
}
