package com.belnovex.android.interfaces;

import org.json.JSONObject;

/** Stand-in for the push service SDK's campaign popup listener: told how a popup was closed, with the campaign's data. */
public interface OnCampaignClickListener {
    void onClick(JSONObject campaign);

    void onClose(JSONObject campaign);

    void onNotToday(JSONObject campaign);
}
