// Stand-in for the push SDK (com.belnovex.android), which the registry does not serve.
package com.belnovex.android.interfaces;

import org.json.JSONObject;

public interface OnCampaignClickListener {
    void onClick(JSONObject campaign);

    void onClose(JSONObject campaign);

    void onNotToday(JSONObject campaign);
}
