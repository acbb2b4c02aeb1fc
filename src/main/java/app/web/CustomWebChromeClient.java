/*
 * Handles the browser-side events of the app's WebView: pop-up windows, geolocation prompts,
 * JavaScript alert and confirm boxes, and file choosers. A pop-up gets a freshly built WebView
 * placed inside a LoadingDialog, and the dialog field always points at the dialog of the most
 * recent pop-up. The pop-up's own WebViewClient reads that field when its pages start or load
 * resources, to set the title and show the dialog. File choosing hands the WebView's callback to a
 * static field on MainActivity and opens the image picker. Alerts, confirms and location
 * permission are answered through native dialogs, and each one reports its outcome back to the
 * page.
 */
package app.web;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.prinenia.ezmobile.MainActivity;
import com.prinenia.ezmobile.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.common.CommonUtil;
import app.common.LogUtil;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import app.dialog.LoadingDialog;

import java.net.URLDecoder;
import java.util.List;

public class CustomWebChromeClient extends WebChromeClient {

    private final String tag = getClass().getName();
    private Context context;

    public CustomWebChromeClient(Context context) {
        this.context = context;
    }

    private LoadingDialog dialog;

    /**
     * The new WebView has to be handed back through resultMsg; only then does WebView load the
     * pop-up's content into it, and returning true reports that a window was created.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

        LogUtil.error(tag, "onCreateWindow >> view.getUrl() : " + view.getUrl());
        WebView newWebView = new WebView(context);

        // 환경설정 시작 ==============================================================================
        WebSettings webSettings = newWebView.getSettings();

        // The pop-up uses the same settings helper as the main client, so the page behaves the
        // same in both.
        MainWebClient.configureSettings(webSettings);
        // 환경설정 끝 ================================================================================

        // 웹뷰 설정 시작 =============================================================================
        newWebView.setWebChromeClient(this);    // sub webview - WebChromeClient

        // 자바스크립트 디버거 설정 (디버그 빌드에서만 사용)
        int apiLevel = Build.VERSION.SDK_INT;
        // Debugging turns on only when the app is built debuggable, that is when the masked flag
        // bit is non-zero. The call is static, so it covers every WebView in the process.
        int flag = context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE;
        if (0 != flag) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // These callbacks run only after the page starts loading, and dialog is assigned further
        // down before resultMsg is sent. So by the time they run, the field refers to this
        // pop-up's dialog.
        newWebView.setWebViewClient(new MainWebClient(context, newWebView) {
            @Override
            public void onLoadResource(WebView view, String url) {
                // If a resource from the postcode map host loads while the dialog is still hidden,
                // the dialog opens with a fixed title, not one taken from appTitle.
                if (!CustomWebChromeClient.this.dialog.isShowing() && url.contains("postcode.map.daum.net")) {
                    CustomWebChromeClient.this.dialog.setTitleText("제휴서비스");
                    CustomWebChromeClient.this.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    CustomWebChromeClient.this.dialog.show();
                }
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                try {
                    LogUtil.error(CustomWebChromeClient.this.tag, "onCreateWindow onPageStarted : " + url);
                    LogUtil.error(CustomWebChromeClient.this.tag, "onCreateWindow onPageStarted : " + view.getOriginalUrl());

                    // Only the first page start of a hidden dialog decides how the pop-up is
                    // shown. Once the dialog is visible, later navigations simply pass through to
                    // super.
                    if (!CustomWebChromeClient.this.dialog.isShowing()) {
                        // An outlink URL is not shown in the dialog. The pop-up closes itself
                        // through JavaScript and the URL opens in an external app through
                        // ACTION_VIEW. super is not called on this path.
                        if (url.indexOf("option=outlink") != -1) {
                            //외부링크 오픈
                            LogUtil.debug(CustomWebChromeClient.this.tag, "외부링크 오픈 : " + url);
                            view.loadUrl("javascript:window.close()");
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            CustomWebChromeClient.this.context.startActivity(intent);
                        } else {
                            // The title comes from the original URL, not from the current one.
                            // getQueryParameter already decodes once, and URLDecoder decodes a
                            // second time: appTitle=A%2520B gives "A%20B" and then "A B". If the
                            // second decode fails, the once-decoded value is used and the
                            // exception is reported.
                            Uri originalUrl = Uri.parse(view.getOriginalUrl());
                            String appTitle = originalUrl.getQueryParameter("appTitle");

                            if (appTitle != null && appTitle.length() > 0) {
                                try {
                                    appTitle = URLDecoder.decode(appTitle, "utf-8");
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }

                                LogUtil.error(CustomWebChromeClient.this.tag, "onCreateWindow setTitle : " + appTitle);
                                CustomWebChromeClient.this.dialog.setTitleText(appTitle);
                            }

                            CustomWebChromeClient.this.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                            CustomWebChromeClient.this.dialog.show();

                            super.onPageStarted(view, url, favicon);
                        }
                    } else {
                        super.onPageStarted(view, url, favicon);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
        // 웹뷰 설정 끝 ===============================================================================

        // 쿠키 설정 시작 =============================================================================
        if (apiLevel >= android.os.Build.VERSION_CODES.O) {
            // From API 26 the renderer's priority follows the app's, and it is lowered while the
            // pop-up is not visible.
            newWebView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true);
        }

        // sdk 21 이전 버전 쿠키동기화를 위한 작업
        CookieSyncManager.createInstance(context);

        // sub webview - 서드파티 쿠키 허용
        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookie acceptance is set per WebView, so the pop-up needs its own call.
        cookieManager.setAcceptThirdPartyCookies(newWebView, true);
        // 쿠키 설정 끝 ===============================================================================

        dialog = new LoadingDialog(context);
        dialog.setWebView(newWebView);

        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();

        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {

        // When GPS is off, the page's geolocation request is denied right away.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS 활성화
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // With GPS on, the page gets an answer only after the runtime permission check.
            // Passing false as the third argument means the decision is not kept, so the next
            // request from the origin asks again.
            PermissionListener locationCallback = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    Log.d("sampleapp", "GPS 접근 권한 허용");
                    callback.invoke(origin, true, false);
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                    Log.d("sampleapp", "GPS 접근 권한 거부");
                    callback.invoke(origin, false, false);
                }
            };

            TedPermission.create()
                    .setPermissionListener(locationCallback)
                    .setRationaleMessage("위치 서비스 권한이 필요합니다.")
                    .setDeniedMessage("위치 서비스 권한이 없습니다.\n권한 설정 화면으로 이동하시겠습니까?")
                    .setGotoSettingButton(true)
                    .setGotoSettingButtonText("설정")
                    .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .check();
        } else {
            // With the GPS provider off, the request is denied right away without asking for
            // permission.
            callback.invoke(origin, false, false);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        CommonUtil.createDialog(
                context,
                context.getString(R.string.common_alert_title_info),
                message,
                context.getString(R.string.common_alert_btn_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The page's JavaScript stays blocked until result is confirmed, so the
                        // button has to call confirm.
                        result.confirm();
                    }
                },
                false
        );


        // Returning true tells WebView that the app shows the alert itself, so no default dialog
        // appears.
        return true;
    }

    private Uri pendingUri = null;



    //API LEVEL 21 이상 // 앨범에서 이미지를 선택한 후 웹 콘텐츠에 삽입하는 동작
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        Log.d(tag, "onShowFileChooser 5.0+");

        //이전에 file chooser dialog 취소 한 경우 체크
        if (MainActivity.fileUploadCallbackArray != null) {
            // WebView expects each earlier chooser callback to be answered. An unanswered one is
            // released with null before the new callback takes its place.
            MainActivity.fileUploadCallbackArray.onReceiveValue(null);//webview 로직 대응
            MainActivity.fileUploadCallbackArray = null;
        }
        // The callback lives in a static field of MainActivity, which is the route by which the
        // picked images reach the page. Only one chooser can be pending at a time.
        MainActivity.fileUploadCallbackArray = filePathCallback;

        boolean isCapture = fileChooserParams.isCaptureEnabled();
        CommonUtil.openImagePicker(context, isCapture, false);

        // Returning true means the page waits for onReceiveValue on the stored callback.
        return true;
    }


    @Override
    public void onCloseWindow(WebView view) {
        super.onCloseWindow(view);
    }

    /*
     * 열기,취소 커스텀
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        CommonUtil.showConfirmDialog(context, message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // confirm makes the page's confirm() return true; cancel, below, makes it
                        // return false.
                        result.confirm();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                },
                false);

        return true;
    }


}
