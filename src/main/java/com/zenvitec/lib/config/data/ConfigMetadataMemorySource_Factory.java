/*
 * Dagger factory with no dependencies. create returns one shared factory held in InstanceHolder
 * and built on first use, while get and newInstance build a new ConfigMetadataMemorySource on each
 * call.
 */
package com.zenvitec.lib.config.data;

import dagger.internal.Factory;

public final class ConfigMetadataMemorySource_Factory implements Factory<ConfigMetadataMemorySource> {
  @Override
  public ConfigMetadataMemorySource get() {
    return newInstance();
  }

  public static ConfigMetadataMemorySource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigMetadataMemorySource newInstance() {
    return new ConfigMetadataMemorySource();
  }

  private static final class InstanceHolder {
    private static final ConfigMetadataMemorySource_Factory INSTANCE = new ConfigMetadataMemorySource_Factory();
  }
}
