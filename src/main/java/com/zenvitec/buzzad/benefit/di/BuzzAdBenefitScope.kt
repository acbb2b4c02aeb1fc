package com.zenvitec.buzzad.benefit.di

import javax.inject.Scope

/**
 * One instance per SDK component: objects in this scope live as long as the component that made
 * them.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BuzzAdBenefitScope
