/*
 * Defines the lookup of an external profile by provider name as a single-value Rx stream.
 */
package com.zenvitec.buzzad.benefit.externalprofile.data.source;

import com.zenvitec.buzzad.benefit.externalprofile.data.model.ExternalProfile;

import io.reactivex.Single;

public interface ExternalProfileDataSource {
    Single<ExternalProfile> getExternalProfile(String provider);
}
