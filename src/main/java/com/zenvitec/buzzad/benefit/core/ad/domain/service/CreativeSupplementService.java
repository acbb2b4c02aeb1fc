/*
 * Declares an init step and an update that takes a Creative and returns a Single of Creative.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.service;

import com.zenvitec.buzzad.benefit.core.models.Creative;

import io.reactivex.Single;

public interface CreativeSupplementService {
    public void init();

    Single<Creative> update(
        Creative creative
    );
}
