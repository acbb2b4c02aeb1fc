/*
 * Declares the calls a view adapter for native ads must offer: creating its view inside a parent,
 * binding a NativeAd to it, tearing it down, and returning its NativeAdView.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

public interface BenefitHubAdViewAdapter {
    View onCreateView(Context context, @NonNull ViewGroup parent);
    void onBindView(NativeAd nativeAd);
    void onDestroyView();
    NativeAdView getNativeAdView();
}
