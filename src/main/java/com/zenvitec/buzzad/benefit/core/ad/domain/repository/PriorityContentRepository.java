package com.zenvitec.buzzad.benefit.core.ad.domain.repository;

import com.zenvitec.buzzad.benefit.core.ad.domain.model.PriorityContentResponse;

import io.reactivex.y_2;

public interface PriorityContentRepository {

  /**
   * Has the same signature as the data source, so the repository can hand calls straight through.
   */
  y_2<PriorityContentResponse> requestPriorityContent(
      String slotId,
      String age,
      String gender,
      String placement
  );

}
