package com.five_corp.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Five ad SDK's FiveAdCustomLayout: an ad view for one slot. With no ad network
 * here, loadAdAsync answers on the main thread: before FiveAd.initialize it reports INVALID_STATE,
 * for an app id or slot id that is empty BAD_APP_ID or NO_AD, otherwise it shows a plain labelled
 * creative and reports the load. A tap on the loaded creative is reported as a click.
 */
public class FiveAdCustomLayout extends FrameLayout implements FiveAdInterface {
    private final String slotId;
    private FiveAdListener listener;
    private FiveAdState state = FiveAdState.NOT_LOADED;

    public FiveAdCustomLayout(Context context, String slotId) {
        super(context);
        this.slotId = slotId;
        setOnClickListener(v -> {
            if (state == FiveAdState.LOADED && listener != null) listener.onFiveAdClick(this);
        });
    }

    public void setListener(FiveAdListener listener) {
        this.listener = listener;
    }

    @Override
    public FiveAdState getState() {
        return state;
    }

    @Override
    public String getSlotId() {
        return slotId;
    }

    public void loadAdAsync() {
        state = FiveAdState.LOADING;
        new Handler(Looper.getMainLooper()).post(this::finishLoad);
    }

    private void finishLoad() {
        FiveAdConfig config = FiveAd.getConfig();
        FiveAdListener.ErrorCode error = null;
        if (config == null) error = FiveAdListener.ErrorCode.INVALID_STATE;
        else if (config.appId == null || config.appId.isEmpty()) error = FiveAdListener.ErrorCode.BAD_APP_ID;
        else if (slotId == null || slotId.isEmpty()) error = FiveAdListener.ErrorCode.NO_AD;
        if (error != null) {
            state = FiveAdState.ERROR;
            if (listener != null) listener.onFiveAdError(this, error);
            return;
        }
        removeAllViews();
        TextView creative = new TextView(getContext());
        creative.setText("Ad " + slotId);
        creative.setTextColor(Color.BLACK);
        creative.setBackgroundColor(Color.LTGRAY);
        creative.setGravity(Gravity.CENTER);
        addView(creative, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        state = FiveAdState.LOADED;
        if (listener != null) listener.onFiveAdLoad(this);
    }
}
