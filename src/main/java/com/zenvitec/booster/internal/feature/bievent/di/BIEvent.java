/*
 * Marker annotation with no members, kept at runtime so reflection can read it.
 */
package com.zenvitec.booster.internal.feature.bievent.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BIEvent {
}
