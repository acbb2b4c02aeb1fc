package com.zenvitec.booster.internal.feature.userevent;

import com.zenvitec.booster.internal.feature.bievent.domain.SendBIEvent;

import wc.a_2;

/**
 * Sets the tracker's sendBIEvent field after construction; the tracker has no event sender until
 * injectMembers runs.
 */
public final class UserEventTracker_MembersInjector implements a_2<UserEventTracker> {
    private final ee.a_2<SendBIEvent> sendBIEventProvider;

    public UserEventTracker_MembersInjector(ee.a_2<SendBIEvent> sendBIEventProvider) {
        this.sendBIEventProvider = sendBIEventProvider;
    }

    public static a_2<UserEventTracker> create(ee.a_2<SendBIEvent> sendBIEventProvider) {
        return new UserEventTracker_MembersInjector(sendBIEventProvider);
    }

    @Override
    public void injectMembers(UserEventTracker instance) {
        injectSendBIEvent(instance, sendBIEventProvider.get());
    }

    public static void injectSendBIEvent(UserEventTracker instance, SendBIEvent sendBIEvent) {
        // Direct field write, so sendBIEvent must stay non-private and visible from this package.
        instance.sendBIEvent = sendBIEvent;
    }
}
