/*
 * Dagger members injector that sets UserEventTracker's sendBIEvent field from a provider.
 */
package com.zenvitec.booster.internal.feature.userevent;

import javax.inject.Provider;
import com.zenvitec.booster.internal.feature.bievent.domain.SendBIEvent;

import dagger.MembersInjector;

public final class UserEventTracker_MembersInjector implements MembersInjector<UserEventTracker> {
    private final Provider<SendBIEvent> sendBIEventProvider;

    public UserEventTracker_MembersInjector(Provider<SendBIEvent> sendBIEventProvider) {
        this.sendBIEventProvider = sendBIEventProvider;
    }

    public static MembersInjector<UserEventTracker> create(Provider<SendBIEvent> sendBIEventProvider) {
        return new UserEventTracker_MembersInjector(sendBIEventProvider);
    }

    @Override
    public void injectMembers(UserEventTracker instance) {
        // Reads the provider once for each tracker injected.
        injectSendBIEvent(instance, sendBIEventProvider.get());
    }

    /**
     * Static, so component code can set the field directly without building this injector.
     */
    public static void injectSendBIEvent(UserEventTracker instance, SendBIEvent sendBIEvent) {
        instance.sendBIEvent = sendBIEvent;
    }
}
