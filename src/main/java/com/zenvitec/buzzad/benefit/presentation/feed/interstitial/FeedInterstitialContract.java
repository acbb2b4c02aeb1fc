/*
 * Pairs an interstitial presenter with its view. The presenter takes a unit ID and Launcher in
 * init, loads, reacts to clicks and destroy, and says whether the dialog may close; the view shows
 * a rendered or native ad and loading and error states.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.interstitial;

import android.content.Context;

import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.presentation.Launcher;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

public interface FeedInterstitialContract {
    interface Presenter {
        void load();
        void onClicked(Ad ad);
        void onDestroy();
        boolean isInitialized();
        boolean canCloseDialog();
        void init(String unitId, Launcher launcher);
    }

    interface View {
        void showAd(SdkRenderer adRenderer, Ad ad);
        void showAd(NativeAd nativeAd);
        void showLoading();
        void hideLoading();
        void showError();
        Context getInterstitialContext();
        android.view.View getInterstitialView();
    }
}
