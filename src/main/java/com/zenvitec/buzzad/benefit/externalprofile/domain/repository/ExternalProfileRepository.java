package com.zenvitec.buzzad.benefit.externalprofile.domain.repository;

import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile;

import io.reactivex.y_2;

/**
 * Domain-side contract for profiles. It returns the domain ExternalProfile model, not the
 * data-layer one with the same simple name.
 */
public interface ExternalProfileRepository {
    y_2<ExternalProfile> getExternalProfile(String provider);
}
