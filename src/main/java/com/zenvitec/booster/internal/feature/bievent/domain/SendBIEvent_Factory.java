/*
 * Builds SendBIEvent use cases around an EventRepository. Each get() reads the repository provider
 * and passes the value to newInstance, which calls the constructor; this factory keeps no instance
 * between calls.
 */
package com.zenvitec.booster.internal.feature.bievent.domain;

import com.zenvitec.booster.internal.feature.event.domain.EventRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendBIEvent_Factory implements Factory<SendBIEvent> {
  private final Provider<EventRepository> repositoryProvider;

  public SendBIEvent_Factory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendBIEvent get() {
    return newInstance(repositoryProvider.get());
  }

  public static SendBIEvent_Factory create(Provider<EventRepository> repositoryProvider) {
    return new SendBIEvent_Factory(repositoryProvider);
  }

  public static SendBIEvent newInstance(EventRepository repository) {
    return new SendBIEvent(repository);
  }
}
