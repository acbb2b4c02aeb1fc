/*
 * Annotation retained at runtime, used to mark the user id string.
 */
package com.zenvitec.booster.internal.feature.user.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UserId {
}
