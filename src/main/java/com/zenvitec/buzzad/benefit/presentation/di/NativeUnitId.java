package com.zenvitec.buzzad.benefit.presentation.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * The unit id a native component is built for.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NativeUnitId {
}
