/*
 * Annotation retained at runtime and placed on UserComponent as its scope.
 */
package com.zenvitec.booster.internal.feature.user.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UserScope {
}
