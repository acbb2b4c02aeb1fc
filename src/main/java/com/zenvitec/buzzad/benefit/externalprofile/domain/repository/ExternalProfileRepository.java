/*
 * Defines the domain-level lookup of an external profile by provider name as a single-value Rx
 * stream.
 */
package com.zenvitec.buzzad.benefit.externalprofile.domain.repository;

import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile;

import io.reactivex.Single;

public interface ExternalProfileRepository {
    Single<ExternalProfile> getExternalProfile(String provider);
}
