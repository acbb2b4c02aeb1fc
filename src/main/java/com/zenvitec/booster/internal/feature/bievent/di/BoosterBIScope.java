/*
 * Scope annotation with no members, kept at runtime for reflection.
 */
package com.zenvitec.booster.internal.feature.bievent.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BoosterBIScope {
}
