package com.zenvitec.buzzad.benefit.externalprofile.data.source;

import com.zenvitec.buzzad.benefit.externalprofile.data.model.ExternalProfile;

import io.reactivex.y_2;

/**
 * Data-layer source for an external profile, looked up by provider name. The result is a single
 * reactive value.
 */
public interface ExternalProfileDataSource {
    y_2<ExternalProfile> getExternalProfile(String provider);
}
