package com.zenvitec.buzzad.benefit.presentation.di

import javax.inject.Qualifier

/**
 * Marks the unit id a native ad component is built for.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class NativeUnitId
