package com.zenvitec.buzzad.benefit.core.ad.domain.service;

import com.zenvitec.buzzad.benefit.core.models.Creative;

import io.reactivex.y_2;

public interface CreativeSupplementService {
    /**
     * Declared apart from update, so callers can run setup before any creative is updated.
     */
    public void init();

    y_2<Creative> update(
        Creative creative
    );
}
