/*
 * Dagger factory that builds a CreativeSupplementServiceImpl from a BuzzCoviAgent and a
 * BuzzAdSessionRepository, each taken from its own provider. get resolves both providers and hands
 * the values to newInstance, which always calls the constructor, so every get yields a fresh
 * service even when the providers return shared objects.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.service;

import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;
import com.zenvitec.buzzad.benefit.core.video.BuzzCoviAgent;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CreativeSupplementServiceImpl_Factory implements Factory<CreativeSupplementServiceImpl> {
  private final Provider<BuzzCoviAgent> agentProvider;

  private final Provider<BuzzAdSessionRepository> repositoryProvider;

  public CreativeSupplementServiceImpl_Factory(Provider<BuzzCoviAgent> agentProvider,
      Provider<BuzzAdSessionRepository> repositoryProvider) {
    this.agentProvider = agentProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreativeSupplementServiceImpl get() {
    // Both providers are queried on each call, agent first and repository second, and the results
    // reach the constructor in that same order.
    return newInstance(agentProvider.get(), repositoryProvider.get());
  }

  public static CreativeSupplementServiceImpl_Factory create(Provider<BuzzCoviAgent> agentProvider,
      Provider<BuzzAdSessionRepository> repositoryProvider) {
    return new CreativeSupplementServiceImpl_Factory(agentProvider, repositoryProvider);
  }

  public static CreativeSupplementServiceImpl newInstance(BuzzCoviAgent agent,
      BuzzAdSessionRepository repository) {
    return new CreativeSupplementServiceImpl(agent, repository);
  }
}
