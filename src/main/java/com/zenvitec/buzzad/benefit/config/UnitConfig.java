/*
 * Config lookups pick a unit config by its class and by the id getUnitId returns.
 */
package com.zenvitec.buzzad.benefit.config;

/**
 * Settings of one ad unit (a feed, a native or interstitial placement), found by its unit id.
 */
public interface UnitConfig {
    String getUnitId();
}
