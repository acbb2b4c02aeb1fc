/*
 * Keeps the device's push registration with the server in step with the app by choosing one of
 * three requests: a full registration, a token change, or a report that an existing registration
 * still matches. The entry point i checks the required values and gathers appVersion, osVersion,
 * serverVersion, timeZone and deviceCode from FPUtility. It then compares those values, the token
 * and the appKey with values FPUtility returns. Successful register and change responses hand the
 * sent values to a series of FPUtility calls and may also send an install track. Errors 404 and
 * 503 from a token change fall back to a full registration, and 5301 is retried under the shared
 * tokenChangeAttempts counter.
 */
package com.belnovex.android;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONObject;

/** * 파이어 푸시 서버에 Device 재등록을 위한 Class 입니다.
 */
public class FPDeviceRegistration {

    /**
     * Passed to every FPUtility, NetworkUtility and BelnoVexManager lookup in this class.
     */
    private Context context;
    /**
     * Starts at 1 and grows by one per 5301 retry, and retries are allowed while it is below 3, so
     * a token change is sent at most three times. It is not reset in this class, so the limit
     * spans every call on this instance.
     */
    private int tokenChangeAttempts=1;

    protected FPDeviceRegistration(Context context)
    {
        this.context = context;
    }

    /**
     * Asks BelnoVexManager for device info and, only on code 200, requests the device tags with no
     * listener. Errors are ignored. Called after every token-change completion.
     */
    private void refreshDeviceInfo()
    {
        BelnoVexManager.getInstance(context).getDeviceInfo(new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                if("200".equals(code)){
                    BelnoVexManager.getInstance(context).getDeviceTag(null);
                }
            }

            @Override
            public void onError(String code, String message) {
            }
        });
    }

    /**
     * Sends appKey, regId, the FPUtility h0 value for appKey, the fixed device type "A" and
     * deviceCode through nu.i to the FPConstants bc endpoint, and ignores both outcomes. Used by i
     * when the stored values already match.
     */
    private void reportRegistered(String appKey, String regId, int deviceCode){


        HashMap<Object, Object> params = new HashMap<>();
        params.put(FPConstants.getInstance().pak(), appKey);
        params.put(FPConstants.getInstance().psk(), regId);
        params.put(FPConstants.getInstance().pti(), FPUtility.from(context).h0(appKey));
        params.put(FPConstants.getInstance().pdt(), "A");
        params.put(FPConstants.getInstance().pdc(), deviceCode);

        NetworkUtility nu = new NetworkUtility(context);
        nu.i(FPConstants.getInstance().bc(), params, new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject data) {}

            @Override
            public void onError(String code, String message) {}
        });

    }

     //서버 등록 or 재등록 Method
    private void registerDevice(final String appKey
            , final String regId
            , final String token
            , final int pMainVersion
            , final String pVersion
            , final String osVersion
            , final int tZone
            , final int deviceCode
            , final String sVer
            , final NetworkUtility.ObjectListener callback) {

        // Unlike changeDeviceToken, this request carries no h0 entry and no new-install flag.
        HashMap<Object, Object> params = new HashMap<>();
        params.put(FPConstants.getInstance().pak(), appKey);
        params.put(FPConstants.getInstance().psk(), regId);
        params.put(FPConstants.getInstance().pd(), token);
        params.put(FPConstants.getInstance().pdt(), "A");
        params.put(FPConstants.getInstance().pav(), pVersion);
        params.put(FPConstants.getInstance().paiv(), pMainVersion);
        params.put(FPConstants.getInstance().pov(), osVersion);
        params.put(FPConstants.getInstance().psv(), sVer);
        params.put(FPConstants.getInstance().ptz(), tZone);
        params.put(FPConstants.getInstance().pdc(), deviceCode);

        NetworkUtility nu = new NetworkUtility(context);
        nu.o(FPConstants.getInstance().sd(), params, new NetworkUtility.NetworkDeviceListener() {
            @Override
            public void onError(String code, String message) {
                if(callback!=null){
                    callback.onError(code, message);
                }
            }

            @Override
            public void onComplete(String code, String message, String sSeq) {
                // Codes 200, 201 and 504 all count as registered. The server's sSeq and every sent
                // value go to FPUtility, followed by the z, v and y calls.
                if("200".equals(code) || "201".equals((code)) || "504".equals(code)){
                    FPUtility.from(context).I0(sSeq);
                    FPUtility.from(context).G0(token);
                    FPUtility.from(context).u0(appKey);
                    FPUtility.from(context).a0(tZone);
                    FPUtility.from(context).V(deviceCode);
                    FPUtility.from(context).x0(sVer);
                    FPUtility.from(context).I(pMainVersion);
                    FPUtility.from(context).w0(pVersion);
                    FPUtility.from(context).E0(osVersion);
                    FPUtility.from(context).z();
                    FPUtility.from(context).v();
                    FPUtility.from(context).y();

                    //Install Track 전송
                    sendInstallTrack(appKey, regId, deviceCode);
                    FPUtility.from(context).W(appKey, sSeq, token);
                }

                // Every completion reaches the callback, whether or not it counted as registered,
                // always with null data, so the caller must check the code.
                if(callback!=null){
                    callback.onComplete(code, message, null);
                }
            }

        });
    }



    //디바이스 토큰 변경 Method
    private void changeDeviceToken(
            final String appKey,
            final String regId,
            final String token,
            final int pMainVersion,
            final String pVersion,
            final String osVersion,
            final int tZone,
            final int deviceCode,
            final String sVer,
            final boolean isNewInstall,
            final NetworkUtility.ObjectListener callback) {

        // Carries the same values as registerDevice plus the h0 entry for appKey. The pa entry is
        // added only for a new install.
        HashMap<Object, Object> params = new HashMap<>();
        params.put(FPConstants.getInstance().pak(), appKey);
        params.put(FPConstants.getInstance().psk(), regId);
        params.put(FPConstants.getInstance().pti(), FPUtility.from(context).h0(appKey));
        params.put(FPConstants.getInstance().pd(), token);
        params.put(FPConstants.getInstance().pdt(), "A");
        params.put(FPConstants.getInstance().pav(), pVersion);
        params.put(FPConstants.getInstance().paiv(), pMainVersion);
        params.put(FPConstants.getInstance().pov(), osVersion);
        params.put(FPConstants.getInstance().psv(), sVer);
        params.put(FPConstants.getInstance().ptz(), tZone);
        params.put(FPConstants.getInstance().pdc(), deviceCode);
        if(isNewInstall) {
            params.put(FPConstants.getInstance().pa(), "A");
        }

        NetworkUtility nu = new NetworkUtility(context);
        nu.g(FPConstants.getInstance().cdt(), params, new NetworkUtility.NetworkDeviceListener() {
            @Override
            public void onError(String code, String message) {
                // Every error is logged first. Code 503 takes exactly the same clearing and
                // registration path as 404.
                FPLogger.d("chgDeviceToken", "code : "+ code +" | message : " + message);

                // Code 404 clears the stored state for appKey and registers fresh. The return
                // means registerDevice alone reports to the callback.
                if ("404".equals(code)) {
                    //Clear
                    FPUtility.from(context).b0(appKey);
                    FPUtility.from(context).d0();
                    FPUtility.from(context).Z();
                    FPUtility.from(context).w();

                    //디바이스 등록
                    registerDevice(appKey, regId, token, pMainVersion, pVersion, osVersion, tZone, deviceCode, sVer, callback);
                    return;

                } else if ("503".equals(code)) {
                    //기기등록 해제
                    FPUtility.from(context).b0(appKey);
                    FPUtility.from(context).d0();
                    FPUtility.from(context).Z();
                    FPUtility.from(context).w();

                    //디바이스 등록
                    registerDevice(appKey, regId, token, pMainVersion, pVersion, osVersion, tZone, deviceCode, sVer, callback);
                    return;
                } else if("5301".equals(code)&&tokenChangeAttempts<3){
                    tokenChangeAttempts++;
                    // The retry reuses the same callback, so the caller hears only the final
                    // outcome.
                    changeDeviceToken(appKey, regId, token, pMainVersion, pVersion, osVersion, tZone, deviceCode, sVer, isNewInstall, callback);
                    return;
                }

                // Any other code, including a 5301 after the retries run out, goes to the callback
                // unchanged.
                if(callback!=null) {
                    callback.onError(code, message);
                }
            }

            @Override
            public void onComplete(String code, String message, String sSeq) {
                // Only 200 and 201 update FPUtility here. I0 gets the j0 value for appKey rather
                // than sSeq, while W still receives sSeq. An install track goes out only when
                // isNewInstall is set.
                if(code.equals("200") || code.equals("201")) {
                    FPUtility.from(context).I0(FPUtility.from(context).j0(appKey));
                    FPUtility.from(context).G0(token);
                    FPUtility.from(context).u0(appKey);
                    FPUtility.from(context).a0(tZone);
                    FPUtility.from(context).V(deviceCode);
                    FPUtility.from(context).x0(sVer);
                    FPUtility.from(context).I(pMainVersion);
                    FPUtility.from(context).w0(pVersion);
                    FPUtility.from(context).E0(osVersion);

                    FPUtility.from(context).W(appKey, sSeq, token);

                    //if new install
                    if(isNewInstall){
                        //Install Track 전송
                        sendInstallTrack(appKey, regId, deviceCode);
                    }

                }

                // Runs for every completion code, including codes other than 200 and 201, and runs
                // before the callback.
                refreshDeviceInfo();

                if(callback!=null) {
                    callback.onComplete(code, message, null);
                }
            }
        });
    }


    /**
     * Sends appKey, the secret, the device type "A" and deviceCode through net.F to the
     * FPConstants sia endpoint, and only logs the results. Called after a registration answered
     * with 200, 201 or 504, and after a successful change for a new install.
     */
    private void sendInstallTrack(final String pAppKey, final String secretKey, int deviceCode){

        HashMap<Object, Object> params = new HashMap<>();
        params.put(FPConstants.getInstance().pak(), pAppKey);
        params.put(FPConstants.getInstance().psk(), secretKey);
        params.put(FPConstants.getInstance().pdt(), "A");
        params.put(FPConstants.getInstance().pdc(), deviceCode);

        NetworkUtility net = new NetworkUtility(context);
        net.F(FPConstants.getInstance().sia(), params, new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                FPLogger.d("setInstallApp onComplete", "code : "+ code +" | message : " + message);
            }

            @Override
            public void onError(String code, String message) {
                FPLogger.d("setInstallApp onError", "code : "+ code +" | message : " + message);
            }
        });

    }
    /**
     * Decides between re-running after a device-info fetch, reporting an unchanged registration, a
     * full registration and a token change. callback may be null.
     */
    protected void i(final String appKey, final String secretKey, final String token, final NetworkUtility.ObjectListener callback) {

        /*
         *  필수 param 체크
         * */
        if(!FPUtility.from(context).O(token, "901", "Token 값이 없습니다.", callback)){
            // The checks run in the order token, appKey, secretKey. The first value that O rejects
            // ends the method, so later values go unchecked.
            return;
        }
        if(!FPUtility.from(context).O(appKey, "904", "AppKey 값이 없습니다.", callback)){
            return;
        }
        if(!FPUtility.from(context).O(secretKey, "903", "SecretKey 값이 없습니다.", callback)){
            return;
        }

        // Collected once, so the comparison and whichever request follows use the same values.
        final String appVersion = FPUtility.from(context).p();
        final int appInstallMainVersion = FPUtility.from(context).o();
        final String osVersion = FPUtility.from(context).z0();
        final String serverVersion = FPUtility.from(context).P0();
        final int timeZone = FPUtility.from(context).m();
        final int deviceCode = FPUtility.from(context).N0();

        // When s() is true, device info is fetched first, and i is then called again with the same
        // arguments however the fetch ends. A 404 from the fetch first runs the same clearing
        // calls as a token-change 404. The wrapper callback turns push off through setPushEnable
        // when f() returned false before the fetch, then passes the success on.
        if(FPUtility.from(context).s()){
            final Boolean pushEnabled = FPUtility.from(context).f();
            BelnoVexManager.getInstance(context).getDeviceInfo(new NetworkUtility.ObjectListener() {
                @Override
                public void onComplete(String code, String message, JSONObject data) {
                    i(appKey, secretKey, token, new NetworkUtility.ObjectListener() {
                        @Override
                        public void onComplete(String code, String message, JSONObject data) {
                            if(!pushEnabled){
                                BelnoVexManager.getInstance(context).setPushEnable(false, null);
                            }
                            if(callback!=null) {
                                callback.onComplete(code, message, null);
                            }
                        }

                        @Override
                        public void onError(String code, String message) {
                            if(callback!=null) {
                                callback.onError(code, message);
                            }
                        }
                    });

                }

                @Override
                public void onError(String code, String message) {
                    if ("404".equals(code)) {
                        //Clear
                        FPUtility.from(context).b0(appKey);
                        FPUtility.from(context).d0();
                        FPUtility.from(context).Z();
                        FPUtility.from(context).w();
                    }
                    i(appKey, secretKey, token, new NetworkUtility.ObjectListener() {
                        @Override
                        public void onComplete(String code, String message, JSONObject data) {
                            if(!pushEnabled){
                                BelnoVexManager.getInstance(context).setPushEnable(false, null);
                            }
                            if(callback!=null) {
                                callback.onComplete(code, message, null);
                            }
                        }

                        @Override
                        public void onError(String code, String message) {
                            if(callback!=null) {
                                callback.onError(code, message);
                            }
                        }
                    });
                }
            });
            // The outer callback is reached only through the wrappers above.
            return;
        }

        // Set only by the package-and-key match below. Every path that does not return ends in
        // changeDeviceToken with this flag.
        boolean isNewInstall = false;

        // With the same token and appKey, each stored field is compared only when its presence
        // check passes. If all match, the callback receives 504 as an error and reportRegistered reports the
        // existing registration.
        if (token.equals(FPUtility.from(context).n()) && appKey.equals(FPUtility.from(context).B0())) {
            // For example, when i0() is false, a deviceCode that differs from K0() does not
            // prevent the match. If any compared value differs, the method falls through to a
            // token change with isNewInstall false.
            if ((!FPUtility.from(context).s0() || timeZone == FPUtility.from(context).l()) && (!FPUtility.from(context).i0() || deviceCode == FPUtility.from(context).K0()) && (!FPUtility.from(context).n0() || serverVersion.equals(FPUtility.from(context).g())) && (!FPUtility.from(context).f0() || appVersion.equals(FPUtility.from(context).F0())) && (!FPUtility.from(context).c0() || appInstallMainVersion == FPUtility.from(context).D0()) && (!FPUtility.from(context).q0() || osVersion.equals(FPUtility.from(context).i()))) {
                FPUtility.from(context).W(appKey, FPUtility.from(context).L0(), token);
                if(callback!=null) {
                    // The callback gets 504 before the report request is issued.
                    callback.onError("504", "이미 등록된 토큰입니다.");
                }
                this.reportRegistered(appKey, secretKey, deviceCode);
                return;
            }
        }else{
            // 같은 AppKey 로 토큰만 변경된 경우에는 바로 토큰 변경
            if (!FPUtility.from(context).k0() || !appKey.equals(FPUtility.from(context).B0()) || token.equals(FPUtility.from(context).n())) {
                // The two values FPUtility.E returns for appKey, under the xpkg and xak constants,
                // must equal e() and appKey. Only then is the change treated as a new install;
                // otherwise the device is registered from scratch.
                if (FPUtility.from(context).e().equals(FPUtility.from(context).E(appKey, FPConstants.getInstance().xpkg(), 2)) && appKey.equals(FPUtility.from(context).E(appKey, FPConstants.getInstance().xak(), 3))) {
                    FPLogger.d("regDevice", "Change Value");
                    isNewInstall = true;
                } else {
                    //deviceReg
                    FPLogger.d("regDevice", "Reg Device");
                    registerDevice(appKey, secretKey, token, appInstallMainVersion, appVersion, osVersion, timeZone, deviceCode, serverVersion, callback);
                    return;
                }
            }
        }
        

        //changeDevice
        changeDeviceToken(appKey, secretKey, token, appInstallMainVersion, appVersion, osVersion, timeZone, deviceCode, serverVersion, isNewInstall, callback);
    }
}
