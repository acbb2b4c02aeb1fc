package com.zenvitec.buzzad.benefit.presentation.feed.extauth;

import android.view.View;

import androidx.lifecycle.LifecycleObserver;

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

/**
 * 네이버페이 추가인증 담당 인터페이스
 */
public interface NaverpayManager {
    /**
     * 네이버페이 로그인 여부 리턴 함수 isLoggedIn
     */
    boolean isLoggedIn();

    /* 네이버페이 포인트 적립 내역록 액션 요청 함수 openPointHistory */
    void openPointHistory();

    /**
     * 네이버페이 포인트 적립 내역 문구 요청 함수 requestPointHistoryMessage
     *
     * @param rootView  스낵바를 노출시킬 때 사용되는 rootView
     * @param nativeAd  적립금 정보
     * @param cl snackbar listener
     */
    void requestPointHistoryMessage(View rootView, NativeAd nativeAd, PointHistorySnackBarListener cl);

    /**
     * 액티비티 lifecycle에 대한 extauth 클래스와의 만남 다리 놓아주는 함수
     *
     * @param lifecycleObserver 액티비티 라이프사이클 옵저버
     */
    void setLifecycleObserver(LifecycleObserver lifecycleObserver);


    /**
     * snack bar listener PointHistorySnackBarListener
     * 스낵바가 표출되면서 발생한 이벤트 listener
     */
    interface PointHistorySnackBarListener {
        /**
         * Called when the user confirms on the snackbar shown by requestPointHistoryMessage.
         */
        void onConfirm();
    }
}
