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
        params.put(FPConstants.a().pak(), appKey);
        params.put(FPConstants.a().psk(), regId);
        params.put(FPConstants.a().pti(), FPUtility.B(a).h0(appKey));
        params.put(FPConstants.a().pdt(), "A");
        params.put(FPConstants.a().pdc(), deviceCode);

        NetworkUtility nu = new NetworkUtility(a);
        nu.i(FPConstants.a().bc(), params, new NetworkUtility.ObjectListener() {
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
        params.put(FPConstants.a().pak(), appKey);
        params.put(FPConstants.a().psk(), regId);
        params.put(FPConstants.a().pd(), token);
        params.put(FPConstants.a().pdt(), "A");
        params.put(FPConstants.a().pav(), pVersion);
        params.put(FPConstants.a().paiv(), pMainVersion);
        params.put(FPConstants.a().pov(), osVersion);
        params.put(FPConstants.a().psv(), sVer);
        params.put(FPConstants.a().ptz(), tZone);
        params.put(FPConstants.a().pdc(), deviceCode);

        NetworkUtility nu = new NetworkUtility(a);
        nu.o(FPConstants.a().sd(), params, new NetworkUtility.NetworkDeviceListener() {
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
                    FPUtility.B(a).I0(sSeq);
                    FPUtility.B(a).G0(token);
                    FPUtility.B(a).u0(appKey);
                    FPUtility.B(a).a0(tZone);
                    FPUtility.B(a).V(deviceCode);
                    FPUtility.B(a).x0(sVer);
                    FPUtility.B(a).I(pMainVersion);
                    FPUtility.B(a).w0(pVersion);
                    FPUtility.B(a).E0(osVersion);
                    FPUtility.B(a).z();
                    FPUtility.B(a).v();
                    FPUtility.B(a).y();

                    //Install Track 전송
                    k(appKey, regId, deviceCode);
                    FPUtility.B(a).W(appKey, sSeq, token);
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
        params.put(FPConstants.a().pak(), appKey);
        params.put(FPConstants.a().psk(), regId);
        params.put(FPConstants.a().pti(), FPUtility.B(a).h0(appKey));
        params.put(FPConstants.a().pd(), token);
        params.put(FPConstants.a().pdt(), "A");
        params.put(FPConstants.a().pav(), pVersion);
        params.put(FPConstants.a().paiv(), pMainVersion);
        params.put(FPConstants.a().pov(), osVersion);
        params.put(FPConstants.a().psv(), sVer);
        params.put(FPConstants.a().ptz(), tZone);
        params.put(FPConstants.a().pdc(), deviceCode);
        if(isNewInstall) {
            params.put(FPConstants.a().pa(), "A");
        }

        NetworkUtility nu = new NetworkUtility(a);
        nu.g(FPConstants.a().cdt(), params, new NetworkUtility.NetworkDeviceListener() {
            @Override
            public void onError(String code, String message) {
                FPLogger.d("chgDeviceToken", "code : "+ code +" | message : " + message);

                // Code 404 clears the stored state for appKey and registers fresh. The return
                // means g alone reports to the callback.
                if ("404".equals(code)) {
                    //Clear
                    FPUtility.B(a).b0(appKey);
                    FPUtility.B(a).d0();
                    FPUtility.B(a).Z();
                    FPUtility.B(a).w();

                    //디바이스 등록
                    g(appKey, regId, token, pMainVersion, pVersion, osVersion, tZone, deviceCode, sVer, callback);
                    return;

                } else if ("503".equals(code)) {
                    //기기등록 해제
                    FPUtility.B(a).b0(appKey);
                    FPUtility.B(a).d0();
                    FPUtility.B(a).Z();
                    FPUtility.B(a).w();

                    //디바이스 등록
                    g(appKey, regId, token, pMainVersion, pVersion, osVersion, tZone, deviceCode, sVer, callback);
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
                    FPUtility.B(a).I0(FPUtility.B(a).j0(appKey));
                    FPUtility.B(a).G0(token);
                    FPUtility.B(a).u0(appKey);
                    FPUtility.B(a).a0(tZone);
                    FPUtility.B(a).V(deviceCode);
                    FPUtility.B(a).x0(sVer);
                    FPUtility.B(a).I(pMainVersion);
                    FPUtility.B(a).w0(pVersion);
                    FPUtility.B(a).E0(osVersion);

                    FPUtility.B(a).W(appKey, sSeq, token);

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
        params.put(FPConstants.a().pak(), pAppKey);
        params.put(FPConstants.a().psk(), secretKey);
        params.put(FPConstants.a().pdt(), "A");
        params.put(FPConstants.a().pdc(), deviceCode);

        NetworkUtility net = new NetworkUtility(a);
        net.F(FPConstants.a().sia(), params, new NetworkUtility.ObjectListener() {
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
        if(!FPUtility.B(a).O(token, "901", "Token 값이 없습니다.", callback)){
            return;
        }
        if(!FPUtility.B(a).O(appKey, "904", "AppKey 값이 없습니다.", callback)){
            return;
        }
        if(!FPUtility.B(a).O(secretKey, "903", "SecretKey 값이 없습니다.", callback)){
            return;
        }

        final String appVersion = FPUtility.B(a).p();
        final int appInstallMainVersion = FPUtility.B(a).o();
        final String osVersion = FPUtility.B(a).z0();
        final String serverVersion = FPUtility.B(a).P0();
        final int timeZone = FPUtility.B(a).m();
        final int deviceCode = FPUtility.B(a).N0();

        // pushEnabled is read before re-registering, so a disabled push state is applied again
        // afterwards. Both paths re-enter i with the same arguments.
        if(FPUtility.B(a).s()){
            final Boolean pushEnabled = FPUtility.B(a).f();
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
                        FPUtility.B(a).b0(appKey);
                        FPUtility.B(a).d0();
                        FPUtility.B(a).Z();
                        FPUtility.B(a).w();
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
        if (token.equals(FPUtility.B(a).n()) && appKey.equals(FPUtility.B(a).B0())) {
            if ((!FPUtility.B(a).s0() || timeZone == FPUtility.B(a).l()) && (!FPUtility.B(a).i0() || deviceCode == FPUtility.B(a).K0()) && (!FPUtility.B(a).n0() || serverVersion.equals(FPUtility.B(a).g())) && (!FPUtility.B(a).f0() || appVersion.equals(FPUtility.B(a).F0())) && (!FPUtility.B(a).c0() || appInstallMainVersion == FPUtility.B(a).D0()) && (!FPUtility.B(a).q0() || osVersion.equals(FPUtility.B(a).i()))) {
                FPUtility.B(a).W(appKey, FPUtility.B(a).L0(), token);
                if(callback!=null) {
                    callback.onError("504", "이미 등록된 토큰입니다.");
                }
                this.f(appKey, secretKey, deviceCode);
                return;
            }
        }else{
            // 같은 AppKey 로 토큰만 변경된 경우에는 바로 토큰 변경
            if (!FPUtility.B(a).k0() || !appKey.equals(FPUtility.B(a).B0()) || token.equals(FPUtility.B(a).n())) {
                // If the stored package and appKey match, this is treated as a new install through
                // the token-change path; otherwise a full registration runs.
                if (FPUtility.B(a).e().equals(FPUtility.B(a).E(appKey, FPConstants.a().xpkg(), 2)) && appKey.equals(FPUtility.B(a).E(appKey, FPConstants.a().xak(), 3))) {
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
