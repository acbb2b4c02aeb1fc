/*
 * Runtime-retained marker annotation with no elements, so reflection can see it.
 */
package com.zenvitec.buzzad.benefit.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FeedUnitId {

}
