/*
 * Runtime-retained annotation that marks the referral component's scope.
 */
package com.zenvitec.booster.internal.feature.campaign.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ReferralScope {
}
