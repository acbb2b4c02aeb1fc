package com.belnovex.android;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONObject;

/** * 파이어 푸시 서버에 Device 재등록을 위한 Class 입니다.
 */
public class FPDeviceRegistration {

    private Context a;
    /**
     * Counts attempts for code 5301. It starts at 1 and retries run while it is below 3, so there
     * are at most two retries per instance. Nothing shown resets it.
     */
    private int b=1;

    protected FPDeviceRegistration(Context context)
    {
        this.a = context;
    }

    /**
     * Runs after every token-change response: it fetches device info and, only on code 200, the
     * device tag.
     */
    private void b()
    {
        BelnoVexManager.getInstance(a).getDeviceInfo(new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                if("200".equals(code)){
                    BelnoVexManager.getInstance(a).getDeviceTag(null);
                }
            }

            @Override
            public void onError(String code, String message) {
            }
        });
    }

    /**
     * Sent when the token is already registered. Responses are ignored.
     */
    private void f(String appKey, String regId, int deviceCode){


        HashMap<Object, Object> params = new HashMap<>();
        params.put(FPConstants.getInstance().pak(), appKey);
        params.put(FPConstants.getInstance().psk(), regId);
        params.put(FPConstants.getInstance().pti(), FPUtility.from(a).h0(appKey));
        params.put(FPConstants.getInstance().pdt(), "A");
        params.put(FPConstants.getInstance().pdc(), deviceCode);

        NetworkUtility nu = new NetworkUtility(a);
        nu.i(FPConstants.getInstance().bc(), params, new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject data) {}

            @Override
            public void onError(String code, String message) {}
        });

    }

     //서버 등록 or 재등록 Method
    private void g(final String appKey
            , final String regId
            , final String token
            , final int pMainVersion
            , final String pVersion
            , final String osVersion
            , final int tZone
            , final int deviceCode
            , final String sVer
            , final NetworkUtility.ObjectListener callback) {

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

        NetworkUtility nu = new NetworkUtility(a);
        nu.o(FPConstants.getInstance().sd(), params, new NetworkUtility.NetworkDeviceListener() {
            @Override
            public void onError(String code, String message) {
                if(callback!=null){
                    callback.onError(code, message);
                }
            }

            @Override
            public void onComplete(String code, String message, String sSeq) {
                // 200, 201 and 504 all count as registered. The returned sSeq and every sent
                // parameter are stored before the install track is sent.
                if("200".equals(code) || "201".equals((code)) || "504".equals(code)){
                    FPUtility.from(a).I0(sSeq);
                    FPUtility.from(a).G0(token);
                    FPUtility.from(a).u0(appKey);
                    FPUtility.from(a).a0(tZone);
                    FPUtility.from(a).V(deviceCode);
                    FPUtility.from(a).x0(sVer);
                    FPUtility.from(a).I(pMainVersion);
                    FPUtility.from(a).w0(pVersion);
                    FPUtility.from(a).E0(osVersion);
                    FPUtility.from(a).z();
                    FPUtility.from(a).v();
                    FPUtility.from(a).y();

                    //Install Track 전송
                    k(appKey, regId, deviceCode);
                    FPUtility.from(a).W(appKey, sSeq, token);
                }

                if(callback!=null){
                    callback.onComplete(code, message, null);
                }
            }

        });
    }



    //디바이스 토큰 변경 Method
    private void h(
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

        HashMap<Object, Object> params = new HashMap<>();
        params.put(FPConstants.getInstance().pak(), appKey);
        params.put(FPConstants.getInstance().psk(), regId);
        params.put(FPConstants.getInstance().pti(), FPUtility.from(a).h0(appKey));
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

        NetworkUtility nu = new NetworkUtility(a);
        nu.g(FPConstants.getInstance().cdt(), params, new NetworkUtility.NetworkDeviceListener() {
            @Override
            public void onError(String code, String message) {
                FPLogger.d("chgDeviceToken", "code : "+ code +" | message : " + message);

                // Code 404 clears the stored state for appKey and registers fresh. The return
                // means g alone reports to the callback.
                if ("404".equals(code)) {
                    //Clear
                    FPUtility.from(a).b0(appKey);
                    FPUtility.from(a).d0();
                    FPUtility.from(a).Z();
                    FPUtility.from(a).w();

                    //디바이스 등록
                    g(appKey, regId, token, pMainVersion, pVersion, osVersion, tZone, deviceCode, sVer, callback);
                    return;

                } else if ("503".equals(code)) {
                    //기기등록 해제
                    FPUtility.from(a).b0(appKey);
                    FPUtility.from(a).d0();
                    FPUtility.from(a).Z();
                    FPUtility.from(a).w();

                    //디바이스 등록
                    g(appKey, regId, token, pMainVersion, pVersion, osVersion, tZone, deviceCode, sVer, callback);
                    return;
                } else if("5301".equals(code)&&b<3){
                    b++;
                    h(appKey, regId, token, pMainVersion, pVersion, osVersion, tZone, deviceCode, sVer, isNewInstall, callback);
                    return;
                }

                if(callback!=null) {
                    callback.onError(code, message);
                }
            }

            @Override
            public void onComplete(String code, String message, String sSeq) {
                if(code.equals("200") || code.equals("201")) {
                    // The stored sequence comes from j0(appKey), not from the sSeq in the
                    // response.
                    FPUtility.from(a).I0(FPUtility.from(a).j0(appKey));
                    FPUtility.from(a).G0(token);
                    FPUtility.from(a).u0(appKey);
                    FPUtility.from(a).a0(tZone);
                    FPUtility.from(a).V(deviceCode);
                    FPUtility.from(a).x0(sVer);
                    FPUtility.from(a).I(pMainVersion);
                    FPUtility.from(a).w0(pVersion);
                    FPUtility.from(a).E0(osVersion);

                    FPUtility.from(a).W(appKey, sSeq, token);

                    //if new install
                    if(isNewInstall){
                        //Install Track 전송
                        k(appKey, regId, deviceCode);
                    }

                }

                // Runs whatever the completion code was.
                b();

                if(callback!=null) {
                    callback.onComplete(code, message, null);
                }
            }
        });
    }


    private void k(final String pAppKey, final String secretKey, int deviceCode){

        HashMap<Object, Object> params = new HashMap<>();
        params.put(FPConstants.getInstance().pak(), pAppKey);
        params.put(FPConstants.getInstance().psk(), secretKey);
        params.put(FPConstants.getInstance().pdt(), "A");
        params.put(FPConstants.getInstance().pdc(), deviceCode);

        NetworkUtility net = new NetworkUtility(a);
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
     * Entry point. The token, appKey and secretKey are checked in that order and fail with 901,
     * 904 and 903; the first missing one stops the call.
     */
    protected void i(final String appKey, final String secretKey, final String token, final NetworkUtility.ObjectListener callback) {

        /*
         *  필수 param 체크
         * */
        if(!FPUtility.from(a).O(token, "901", "Token 값이 없습니다.", callback)){
            return;
        }
        if(!FPUtility.from(a).O(appKey, "904", "AppKey 값이 없습니다.", callback)){
            return;
        }
        if(!FPUtility.from(a).O(secretKey, "903", "SecretKey 값이 없습니다.", callback)){
            return;
        }

        final String appVersion = FPUtility.from(a).p();
        final int appInstallMainVersion = FPUtility.from(a).o();
        final String osVersion = FPUtility.from(a).z0();
        final String serverVersion = FPUtility.from(a).P0();
        final int timeZone = FPUtility.from(a).m();
        final int deviceCode = FPUtility.from(a).N0();

        // pushEnabled is read before re-registering, so a disabled push state is applied again
        // afterwards. Both paths re-enter i with the same arguments.
        if(FPUtility.from(a).s()){
            final Boolean pushEnabled = FPUtility.from(a).f();
            BelnoVexManager.getInstance(a).getDeviceInfo(new NetworkUtility.ObjectListener() {
                @Override
                public void onComplete(String code, String message, JSONObject data) {
                    i(appKey, secretKey, token, new NetworkUtility.ObjectListener() {
                        @Override
                        public void onComplete(String code, String message, JSONObject data) {
                            if(!pushEnabled){
                                BelnoVexManager.getInstance(a).setPushEnable(false, null);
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
                    // Only 404 clears stored state before retrying; other errors retry with it
                    // kept.
                    if ("404".equals(code)) {
                        //Clear
                        FPUtility.from(a).b0(appKey);
                        FPUtility.from(a).d0();
                        FPUtility.from(a).Z();
                        FPUtility.from(a).w();
                    }
                    i(appKey, secretKey, token, new NetworkUtility.ObjectListener() {
                        @Override
                        public void onComplete(String code, String message, JSONObject data) {
                            if(!pushEnabled){
                                BelnoVexManager.getInstance(a).setPushEnable(false, null);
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
            return;
        }

        boolean isNewInstall = false;

        // With the same token and appKey, each stored field is compared only when its presence
        // check passes. If all match, the callback receives 504 as an error and f reports the
        // existing registration.
        if (token.equals(FPUtility.from(a).n()) && appKey.equals(FPUtility.from(a).B0())) {
            if ((!FPUtility.from(a).s0() || timeZone == FPUtility.from(a).l()) && (!FPUtility.from(a).i0() || deviceCode == FPUtility.from(a).K0()) && (!FPUtility.from(a).n0() || serverVersion.equals(FPUtility.from(a).g())) && (!FPUtility.from(a).f0() || appVersion.equals(FPUtility.from(a).F0())) && (!FPUtility.from(a).c0() || appInstallMainVersion == FPUtility.from(a).D0()) && (!FPUtility.from(a).q0() || osVersion.equals(FPUtility.from(a).i()))) {
                FPUtility.from(a).W(appKey, FPUtility.from(a).L0(), token);
                if(callback!=null) {
                    callback.onError("504", "이미 등록된 토큰입니다.");
                }
                this.f(appKey, secretKey, deviceCode);
                return;
            }
        }else{
            // 같은 AppKey 로 토큰만 변경된 경우에는 바로 토큰 변경
            if (!FPUtility.from(a).k0() || !appKey.equals(FPUtility.from(a).B0()) || token.equals(FPUtility.from(a).n())) {
                // If the stored package and appKey match, this is treated as a new install through
                // the token-change path; otherwise a full registration runs.
                if (FPUtility.from(a).e().equals(FPUtility.from(a).E(appKey, FPConstants.getInstance().xpkg(), 2)) && appKey.equals(FPUtility.from(a).E(appKey, FPConstants.getInstance().xak(), 3))) {
                    FPLogger.d("regDevice", "Change Value");
                    isNewInstall = true;
                } else {
                    //deviceReg
                    FPLogger.d("regDevice", "Reg Device");
                    g(appKey, secretKey, token, appInstallMainVersion, appVersion, osVersion, timeZone, deviceCode, serverVersion, callback);
                    return;
                }
            }
        }
        

        //changeDevice
        h(appKey, secretKey, token, appInstallMainVersion, appVersion, osVersion, timeZone, deviceCode, serverVersion, isNewInstall, callback);
    }
}
