/*
 * Connects a WebView to the app: it applies one set of WebView settings, follows each page load,
 * and exposes native features to page JavaScript. onPageStarted records the page URL that
 * isSitePage later checks. Every AppJsBridge method except getAlarm, and the BuzzAdJsBridge
 * through the isSitePage reference it is given, does nothing unless that page passes. Bridge calls
 * arrive off the UI thread, so most of them post their UI work to the shared handler. The same
 * client sends login-page loads elsewhere, runs the JSON commands carried in "toapp:" URLs, saves
 * coupon images, downloads files and schedules alarms whose keys it keeps in the ALARM_LIST
 * preference.
 */
package app.web;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.common.CommonUtil;
import app.common.LogUtil;
import app.common.StorageUtil;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeed;
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeedTheme;
import com.prinenia.ezmobile.MainActivity;
import com.prinenia.ezmobile.R;
import com.prinenia.ezmobile.fcm.NotiReceiver;
import com.belnovex.android.BelnoVexManager;
import com.belnovex.android.NetworkUtility;

import app.dialog.LoadingDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.BuzzAdJsBridge;
import config.AppConfig;

/**
 * A page can reach these features by loading a "toapp:" URL, through the JavaScript bridges added
 * in the constructor, or by starting a download. openWebPage puts a new instance on each popup
 * WebView it creates.
 */
public class MainWebClient extends WebNavigationClient {
	private final String tag = getClass().getName();
	public MediaScannerConnection mediaScanner = null;
	private Context context;
	private ProgressDialog progressDialog;
	/**
	 * The Handler is bound to the Looper of the thread that constructs this client.
	 * JavascriptInterface methods are not called on the UI thread, so bridge code posts its
	 * WebView and dialog work here.
	 */
	public Handler handler = new Handler();
	/**
	 * Becomes true only when setUniqueIdentity reports success, and then stops pushUserKey from
	 * registering again. onPageStarted sets it back to false when the logout page loads, so the
	 * next login registers again.
	 */
	private boolean pushKeyRegistered = false;
	/**
	 * Built by initBuzzAd and then handed to BuzzAdJsBridge, so setupBridges must call initBuzzAd
	 * first or the bridge would receive null.
	 */
	private BuzzAdFeed feed;
	/** The page this WebView last started; null before the first. */
	private volatile String pageUrl;

	/**
	 * Static so that openWebPage can give popup WebViews the same setup as the main one. It
	 * enables JavaScript, DOM storage, zoom without on-screen controls, wide viewport and multiple
	 * windows, and it adds the app marker to the user agent.
	 */
	static public void configureSettings(WebSettings settings) {
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setSupportMultipleWindows(true);
		settings.setDomStorageEnabled(true);
		settings.setGeolocationEnabled(true);

		settings.setDisplayZoomControls(false);

		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING); /* 웹뷰의 크기에 따라 글자 크기를 조절 가능 */
		settings.setBlockNetworkLoads(false); /* 네트워크로 부터 데이터 차단 여부 */
		settings.setTextZoom(100); /* 상대적인 퍼센트로 텍스트를 확대 또는 축소 */

		/* webview의 userAgent값을 수정합니다. */
		String userAgentString = settings.getUserAgentString();
		// Each call appends the marker again to whatever agent string is already set.
		// shouldOverrideUrlLoading looks for "APP_" before appending, so it does not add the
		// marker twice.
		StringBuffer buffer = new StringBuffer(userAgentString);
		buffer.append(";/GA_Android; APP_ANDROID; webbizz ;webbizz");
		String newAgentString = buffer.toString();
		settings.setUserAgentString(newAgentString);

		/* https / http 혼합 호환 모드 */
		settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

		settings.setDatabaseEnabled(true);

		settings.setLoadsImagesAutomatically(true);
		settings.setBlockNetworkImage(false);

		// Pages loaded from file URLs cannot read other file URLs. openWebPage also turns off
		// universal access from file URLs on its popups.
		settings.setAllowFileAccessFromFileURLs(false);

		settings.setAllowContentAccess(true);

		settings.setSaveFormData(false);
	}

	/**
	 * Opens a URL in a new WebView shown inside a LoadingDialog. A URL without "://" is treated as
	 * a path on the client's host: "/mw/page.ez" becomes CommonUtil.buildUrl(clientCd) +
	 * "/mw/page.ez". name and features are only logged. context must be an Activity, because of
	 * the cast below.
	 */
	public static void openWebPage(Context context, String url, String name, String features) {

		LogUtil.error(MainWebClient.class.getSimpleName(), "open >> url : " + url + ", name : " + name + ", features : " + features);

		// 웹모드 생성을 위한 WebView를 띄웁니다.
		if (!url.contains("://")) {
			String loadLink = CommonUtil.buildUrl(AppPreferences.getInstance(context).getClientCd());

			url = loadLink + url;
		}

		WebView webview = new WebView(context);
		MainWebClient.configureSettings(webview.getSettings());
		webview.setWebChromeClient(new CustomWebChromeClient(context));
		// The popup gets its own MainWebClient, and with it its own bridges, handler and pageUrl,
		// so it checks its own pages.
		webview.setWebViewClient(new MainWebClient(context, webview));
		final int SDK_INT = Build.VERSION.SDK_INT;
		// Contents debugging is a process-wide static switch and is turned on only when the app is
		// built debuggable.
		if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {

			WebView.setWebContentsDebuggingEnabled(true);

		}
		WebSettings settings = webview.getSettings();
		// setRendererPriorityPolicy exists only from API 26, hence the version check.
		if (Build.VERSION_CODES.O <= SDK_INT) {
			webview.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true);
		}
		settings.setAllowUniversalAccessFromFileURLs(false);
		webview.loadUrl(url);
		LoadingDialog loadingDialog = new LoadingDialog(context);
		loadingDialog.setWebView(webview);
		// The WebView is already loading at this point. Only the dialog is skipped when the
		// Activity is finishing.
		if (!((Activity) context).isFinishing()) {
			loadingDialog.show();
		}

	}

	/**
	 * The WebView this client serves. The bridges and shouldOverrideUrlLoading use this field
	 * instead of the view passed to the callback.
	 */
	private WebView webView;

	/**
	 * Field initializers such as handler and mediaScanReceiver run before this body. context and
	 * webView have to be assigned before setupBridges, because it passes both to the bridges.
	 */
	public MainWebClient(Context con, WebView view) {
		super(con, view);
		this.context = con;
		this.webView = view;
		setupBridges();
	}

	/**
	 * Copies a file into the public Downloads directory under outputFileName, 1 KiB at a time. An
	 * IOException is only printed, so downloadFile goes on and returns its path either way.
	 */
	private void copyFile(String inputPath, String outputFileName) {

		InputStream in;
		OutputStream out;
		try {
			File file = new File(inputPath);
			in = new FileInputStream(file);
			out = new FileOutputStream(new File(getDownloadDir(), outputFileName));

			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of file, which ends the loop.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}

			in.close();
			out.close();

		}
		catch (IOException ioe) {
			ioe.printStackTrace();
		}
		
	}

	/**
	 * Saves a base64 image as a PNG and registers it with MediaStore. First it checks storage and
	 * camera permissions; if any is missing it asks for them, and on a grant it calls itself again
	 * with the same data, which re-runs the check. It runs on the UI thread, posted by
	 * callSaveCoupon or called directly from the 1008 command.
	 */
	private void saveImage(final String imageData) {

		//Android 6.0 이상 버전에 permission 체크 로직입니다.
		int ver = Build.VERSION.SDK_INT;
		// The manifest declares write storage up to API 29 and read storage up to API 32: above
		// those they are never granted, so they are neither checked nor asked for there.
		int writeStoragePermissionCheck = ver > Build.VERSION_CODES.Q ? PackageManager.PERMISSION_GRANTED
				: ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

		int readStoragePermissionCheck = ver > Build.VERSION_CODES.S_V2 ? PackageManager.PERMISSION_GRANTED
				: ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);

		// CAMERA is checked on every API level, so saving stops until the camera permission is
		// granted.
		int cameraPermissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);

		// On API 33 and above only CAMERA can fail this test. On API 30 READ_EXTERNAL_STORAGE and
		// CAMERA can fail it.
		if(writeStoragePermissionCheck != PackageManager.PERMISSION_GRANTED ||
				readStoragePermissionCheck != PackageManager.PERMISSION_GRANTED ||
				cameraPermissionCheck != PackageManager.PERMISSION_GRANTED){
			PermissionListener permissionlistener = new PermissionListener() {
				@Override
				public void onPermissionGranted() {
					// TedPermission reports a grant only when every permission asked for was
					// granted, so the second pass gets past this block.
					saveImage(imageData);
				}

				@Override
				public void onPermissionDenied(List<String> deniedPermissions) {
					String deny = "권한없음";
					Log.e(tag, deny);
					if(!((Activity)context).isFinishing()) {
						Toast.makeText(context, context.getResources().getText(R.string.permissions_deny_msg), Toast.LENGTH_SHORT).show();
					}
				}
			};
			// The list uses the same version limits as the checks above, so it asks for exactly
			// the permissions that were checked. On API 30 that is READ_EXTERNAL_STORAGE and
			// CAMERA.
			List<String> permissions = new ArrayList<>();
			if (ver <= Build.VERSION_CODES.Q) {
				permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
			if (ver <= Build.VERSION_CODES.S_V2) {
				permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			}
			permissions.add(Manifest.permission.CAMERA);
			TedPermission.create()
					.setPermissionListener(permissionlistener)
					.setDeniedMessage(context.getResources().getString(R.string.permissions_msg))
					.setPermissions(permissions.toArray(new String[permissions.size()])).check();
			return;
		}

		// Empty image data skips all storage work and shows the failure notice in the final else.
		if (!CommonUtil.isEmpty(imageData)) {

			FileOutputStream fos = null;

			try {
				Bitmap bt = null;
				Uri extraInternalUri = null;
				String path = "";

				LogUtil.info(tag, "Const.MAX_REST_MEMORY_SIZE : 20971520");
				LogUtil.info(tag, "imageData.length() : " + imageData.length());
				LogUtil.info(tag, "MIN MEMORY : " + (20971520 + imageData.length()));

				// The space needed is 20971520 plus the length of the base64 string. For a string
				// of 1,000,000 characters that is 21,971,520 bytes. External storage is used when
				// it is mounted and has more free space than that; otherwise internal storage is
				// used if it has more. If neither has enough, extraInternalUri stays null and the
				// out-of-space notice is shown.
				if (!StorageUtil.isExternalStorageMounted() || (StorageUtil.getExternalAvailableSize() <= (20971520 + imageData.length()))) {

					if (StorageUtil.getInternalAvailableSize() > (20971520 + imageData.length())) {
						extraInternalUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
						path = CommonUtil.getAppDataPath(context);
						LogUtil.error(tag, "MemoryUtil.getAvailableInternalMemorySize() : " + StorageUtil.getInternalAvailableSize());
					}

				}
				else {
					extraInternalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
					path = AppConfig.externalSavePath + "/" + context.getApplicationInfo().packageName;
					LogUtil.error(tag, "MemoryUtil.getAvailableExternalMemorySize() : " + StorageUtil.getExternalAvailableSize());
				}

				if (null != extraInternalUri) {

					// BitmapFactory returns null for bytes that are not an image. compress then
					// throws, and the catch below shows the failure notice.
					bt = decodeBase64Image(imageData);

					//폴더 생성 하고 파일도 생성 한다.
					CommonUtil.createDirectories(path);

					// The timestamp makes the name unique for saves made in different
					// milliseconds.
					String fileName = System.currentTimeMillis() + "_sampleapp.png";

					File file = new File(path + "/" + fileName);
					file.setWritable(true);

					fos = new FileOutputStream(file);
					// PNG is lossless, so Bitmap.compress ignores the quality value of 80.
					bt.compress(Bitmap.CompressFormat.PNG, 80, fos);	//압축률 설정

					LogUtil.info(tag, file.getAbsolutePath() + " : " + file.exists());

					// Seven values go into the images table chosen above. The column keys are the
					// shared media column names reached through MediaStore.Audio.Media. SIZE is
					// read from the file after the bitmap has been written.
					ContentValues values = new ContentValues(7);
					values.put(MediaStore.Audio.Media.TITLE, file.getName());
					values.put(MediaStore.Audio.Media.DISPLAY_NAME, file.getName());
					values.put(MediaStore.Audio.Media.DATE_TAKEN, System.currentTimeMillis());
					values.put(MediaStore.Audio.Media.MIME_TYPE, "image/png");
					values.put(MediaStore.Audio.Media.ORIENTATION, 0);
					values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
					values.put(MediaStore.Audio.Media.SIZE, file.length());

					context.getContentResolver().insert(extraInternalUri, values);

					// mediaScanReceiver is registered for scanner broadcasts on the file scheme
					// before the scan request is sent, so it also receives that request.
					IntentFilter intentFilter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE); //앱에 파일 스캔을 요청하는 인텐트
					intentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_STARTED);
					intentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
					intentFilter.addDataScheme("file"); //잊지 말고 붙여줍시다. (data: 나 tel: 이 아니라 file: 에 관한 Broadcast 니까)

					if(ver >= Build.VERSION_CODES.O) {
						if(ver >= Build.VERSION_CODES.TIRAMISU) {
							// From API 33 the registration states the exported flag explicitly,
							// because the scanner broadcasts come from the system.
							context.registerReceiver(mediaScanReceiver, intentFilter, Context.RECEIVER_EXPORTED);
						} else {
							context.registerReceiver(mediaScanReceiver, intentFilter);
						}
					} else {
						context.registerReceiver(mediaScanReceiver, intentFilter);
					}

					// This URI names the same path and file name that were written above.
					context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path + "/" + fileName)));

					// The notice is shown as soon as the scan request is sent; it does not wait
					// for the scan.
					CommonUtil.showNoticeDialog(context, "쿠폰이 저장되었습니다.");

				} else {
					CommonUtil.showNoticeDialog(context, "저장공간이 부족합니다.");
				}
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.errorWithThrowable(tag, "쿠폰 다운로드에 실패하였습니다.", e);
				CommonUtil.showNoticeDialog(context, "쿠폰 다운로드에 실패하였습니다.");
			} finally {
				// fos is closed here on every path once it has been opened, including when
				// compress or insert throws.
				if (null != fos) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			CommonUtil.showNoticeDialog(context, "쿠폰 다운로드에 실패하였습니다.");
		}
	}

	/**
	 * Base64.DEFAULT accepts standard base64, including line breaks. Malformed base64 makes decode
	 * throw IllegalArgumentException. Bytes that decode but are not an image make this return
	 * null.
	 */
	public Bitmap decodeBase64Image(String imageData) {
		byte[] decodedString = Base64.decode(imageData, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
	}



	/**
	 * Runs from FileDownloadTask.doInBackground, off the UI thread. It fetches fileUrl with GET
	 * into the app files directory, copies the file to Downloads, and returns the internal path.
	 * "docs/a.pdf" is saved as "a.pdf". Any IOException makes it return "", which onPostExecute
	 * treats as failure.
	 */
	private String downloadFile(String fileUrl, String fileName) {
		// 페이지에서 받은 파일명은 마지막 경로 부분만 사용한다.
		fileName = new File(fileName).getName();
		URL url;
		try {
			url = new URL(fileUrl);
			HttpURLConnection conn;
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setDoOutput(false);
			conn.connect();
			InputStream is = conn.getInputStream();

			FileOutputStream outputStream = new FileOutputStream(new File(context.getFilesDir(), fileName));
			// 8196 is the copy chunk size; the loop ends when read returns -1.
			byte[] byteArray = new byte[8196];
			int length = 0;
			while ((length = is.read(byteArray)) > 0) {
				outputStream.write(byteArray, 0, length);
			}
			outputStream.flush();
			outputStream.close();
			is.close();

			// The same location the stream above wrote to. The caller opens this internal file
			// through the FileProvider, not the copy in Downloads.
			String path = context.getFilesDir().getPath() + "/" + fileName;
			copyFile(path, fileName);
			return path;

		}
		catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return "";
	}

	/**
	 * Public Downloads directory on shared external storage.
	 */
	private String getDownloadDir() {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
	}

	/**
	 * The BuzzAd bridge receives this::isSitePage, so it checks page origin by the same rule as
	 * AppJsBridge. Pages reach the two bridges as window.ezmobile and
	 * window.BuzzAdBenefitJSBridge.
	 */
	private void setupBridges() {
		initBuzzAd();
		webView.addJavascriptInterface(new AppJsBridge(), "ezmobile");
		webView.addJavascriptInterface(new BuzzAdJsBridge(handler, context, feed, webView, this::isSitePage), "BuzzAdBenefitJSBridge");
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
			
			   // Every WebView download is handed to whatever activity views the URL, so the
			   // WebView itself never stores the file.
			   Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			   context.startActivity(intent);
			}
		});
	}

	/**
	 * Whether a bridge call comes from the member site (https, a host CommonUtil.buildUrl makes): the bridges do
	 * nothing for any other page. Before the first page has started only the app's own load is there.
	 */
	public boolean isSitePage() {
		// The field is read once, so the scheme and host checks both look at the same URL even if
		// onPageStarted changes the field meanwhile. A page on an "http" URL fails even when its
		// host has the right suffix.
		String url = pageUrl;
		if (url == null) return true;
		Uri uri = Uri.parse(url);
		return "https".equals(uri.getScheme()) && uri.getHost() != null && uri.getHost().endsWith(CommonUtil.getDomainSuffix());
	}

	/**
	 * Builds the BuzzAdFeed with the default theme and the app's custom navigation bar title.
	 */
	private void initBuzzAd() {
		Log.d("BuzzTag", "initBuzzAd");
		BuzzAdFeedTheme theme = BuzzAdFeedTheme.getDefault()
				.navigationBarTitle(R.string.zenvitec_custom_title);

		feed = new BuzzAdFeed.Builder()
				.theme(theme)
				.build();
	}

	/**
	 * Methods exposed to page JavaScript. Only those annotated with JavascriptInterface can be
	 * called from the page, so requestContacts is reachable only through openAddrBook.
	 */
	final class AppJsBridge {

		AppJsBridge() {

		}

		@JavascriptInterface
		public void open(final String url, final String name, final String features) {

			if (!isSitePage()) return;
			LogUtil.error("JavascriptInterface", "open");

			handler.post(new Runnable() {
				public void run() {

					// 웹모드 생성을 위한 WebView를 띄웁니다.
					MainWebClient.openWebPage(context, url, name, features);

				}
			});
		}

		/**
		 * 웹에서 페이지 이동 후 안드로이드 app의 webView 히스토리를 삭제하기 위함
		 */

		@JavascriptInterface
		public void clearHistory() {

			if (!isSitePage()) return;
			LogUtil.error("JavascriptInterface", "clearHistory");

			// WebView methods have to run on the UI thread, so the history clear is posted.
			handler.post(new Runnable() {
				public void run() {

					if (webView != null) {
						webView.clearHistory();

					}

				}
			});
		}

		@JavascriptInterface
		public void fileDownMgr(final String url, final String fileName) {

			if (!isSitePage()) return;
			LogUtil.error("JavascriptInterface", "fileDownMgr : " + url + ", " + fileName);

			PermissionListener permissionlistener = new PermissionListener() {
				@Override
				public void onPermissionGranted() {
					Log.d("sampleapp", "파일 접근 권한 허용");

					new FileDownloadTask().execute(url, fileName);
				}

				@Override
				public void onPermissionDenied(List<String> deniedPermissions) {
					Log.d("sampleapp", "프일 접근 권한 거부");
				}
			};

			List<String> permissions;
			// From API 33 the media read permissions replace the old storage pair.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				permissions = new ArrayList<>(Arrays.asList(
						Manifest.permission.READ_MEDIA_IMAGES,
						Manifest.permission.READ_MEDIA_VIDEO
				));
			} else {
				permissions = new ArrayList<>(Arrays.asList(
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE
				));
			}

			TedPermission.create()
					.setPermissionListener(permissionlistener)
					.setRationaleMessage("파일을 다운로드하기 위해서는 접근 권한이 필요합니다.")
					.setDeniedMessage("저장소 접근 권한이 없습니다.\n권한 설정 화면으로 이동하시겠습니까?")
					.setGotoSettingButton(true)
					.setGotoSettingButtonText("설정")
					.setPermissions(permissions.toArray(new String[permissions.size()])).check();


		}

		/**
		 * 푸쉬 디바이스 Id 연결 
		 */

		@JavascriptInterface
		public void pushUserKey(final String userKey) {
			if (!isSitePage()) return;
			LogUtil.error("JavascriptInterface", "pushUserKey : " + userKey);

			// pushKeyRegistered is checked here when the call arrives, but set only later in the
			// callback. Two calls before the first one finishes can therefore both go ahead.
			if (( ! userKey.equals("null")) && ( ! pushKeyRegistered)) {
				handler.post(new Runnable() {
					public void run() {

						// An empty key passes the "null" test but is stopped here, so nothing is
						// sent.
						if (!TextUtils.isEmpty(userKey)) {

							BelnoVexManager.getInstance(context).setDevice(new NetworkUtility.ObjectListener() {

								@Override
								public void onComplete(String code, String message, JSONObject data) {
									BelnoVexManager.getInstance(context).setUniqueIdentity(userKey, false, null
											, new NetworkUtility.ObjectListener() {

												@Override
												public void onComplete(String code, String message, JSONObject data) {
													AppPreferences.getInstance(context).setUserKey(userKey);
													pushKeyRegistered = true;
													
													LogUtil.error("JavascriptInterface", "pushUserKey success : " + code + ", " + message);
												}

												@Override
												public void onError(String code, String message) {
													LogUtil.error("JavascriptInterface", "pushUserKey error : " + code + ", " + message);
												}
											});

								}

								@Override
								public void onError(String code, String message) {
									// When setDevice fails, identity registration still goes ahead
									// only if the error code is "504". Any other error drops the
									// key without storing it.
									if (code.equals("504")) {
										BelnoVexManager.getInstance(context).setUniqueIdentity(userKey, false, null
												, new NetworkUtility.ObjectListener() {

													@Override
													public void onComplete(String code, String message, JSONObject data) {
														AppPreferences.getInstance(context).setUserKey(userKey);
														pushKeyRegistered = true;
													
														LogUtil.error("JavascriptInterface", "pushUserKey success : " + code + ", " + message);
													}

													@Override
													public void onError(String code, String message) {
														LogUtil.error("JavascriptInterface", "pushUserKey error : " + code + ", " + message);
													}
												});

									}

								}
							});
						}

					}
				});
			} else {
				LogUtil.error("JavascriptInterface", "isGetPushUserKey : " + pushKeyRegistered);
			}
		}

		/**
		 * 파일 선택 후 카메라 촬영 & 앨범 선택
		 */

		@JavascriptInterface
		public void openFileChooser(final String uploadParam1, final String uploadParam2, final String uploadParam3, final String uploadParam4) {

			if (!isSitePage()) return;
			LogUtil.error("JavascriptInterface", "openFileChooser : " + uploadParam1 + ", " + uploadParam2 + ", " + uploadParam3 + ", " + uploadParam4);

			handler.post(new Runnable() {
				public void run() {

					CommonUtil.createConfirmDialog(context, context.getString(R.string.file_upload_title),
							"", context.getString(R.string.file_upload_file), context.getString(R.string.file_upload_camera), new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {

									CommonUtil.openImagePicker(context, true, true);
									MainActivity localActivity = getMainActivity();
									localActivity.setUploadParams(uploadParam1, uploadParam2, uploadParam3, uploadParam4);

								}
							}, new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {

									CommonUtil.openImagePicker(context, false, true);
									MainActivity localActivity = getMainActivity();
									localActivity.setUploadParams(uploadParam1, uploadParam2, uploadParam3, uploadParam4);
								}
							}, true).setOnCancelListener(new DialogInterface.OnCancelListener() {

								@Override
								public void onCancel(DialogInterface dialog) {

									MainActivity localActivity = getMainActivity();
									localActivity.setUploadParams("", "", "", "");
								}
							});

				}
			});
		}

		//쿠폰 저장하기
		@JavascriptInterface
		public void callSaveCoupon(final String imageData) {
			if (!isSitePage()) return;
			LogUtil.error("JavascriptInterface", "callSaveCoupon");
			handler.post(new Runnable() {
				public void run() {
					saveImage(imageData);
				}
			});
		}

		/**
		 * 화면 레이아웃 크기 조절 
		 */
		@JavascriptInterface
		public void layoutBack(final String layoutValue) {
			if (!isSitePage()) return;
			LogUtil.error("JavascriptInterface", "layoutBack : " + layoutValue);

			handler.post(new Runnable() {
				public void run() {
					if(TextUtils.equals("0", layoutValue)) {
						( (MainActivity) context ).handleBackKey();
					}
				}
			});
		}

		/**
		 * 웹의 전화번호부 연락처 선택
		 *
		 */
		@JavascriptInterface
		public void openAddrBook() throws JSONException {
			if (!isSitePage()) return;
			LogUtil.error("JavascriptInterface", "openAddrBook : ");

			handler.post(new Runnable() {
				public void run() {

					requestContacts();
				}
			});
		}

		/**
		 * 앱에대한 기타 웹 정보 전달 : 앱 버전, model 명 등
		 */
		@JavascriptInterface
		public void getAppInfo() throws JSONException {
			if (!isSitePage()) return;
			LogUtil.error("JavascriptInterface", "getAppInfo");

			final JSONObject appInfo = new JSONObject();
			appInfo.put("MODEL_NM", Build.MODEL);
			appInfo.put("OS_VER", Build.VERSION.RELEASE);
			appInfo.put("APP_VER", "2.6.1");
			appInfo.put("PKG_NM", context.getPackageName());
			appInfo.put("ADID", AppPreferences.getInstance(context).getUuid());
			appInfo.put("DEVICE_TOKEN", AppPreferences.getInstance(context).getRegistrationId());
			appInfo.put("OS_CD", "20");

			handler.post(new Runnable() {

				@Override
				public void run() {
					webView.loadUrl("javascript:setAppInfo('" + appInfo.toString() + "');");
				}
			});
		}

		@JavascriptInterface
		public void setAlarm(final String videoKey, final String title, final String content, final String dateTime,
							 final String msgSeq) {

			if (!isSitePage()) return;
			LogUtil.error("JavascriptInterface", "setAlarm : " + "videoKey:" + videoKey + ", title:" + title + ", content:" +
					content + ", dateTime:" + dateTime + ", goUrl:" + msgSeq);

			Calendar calendar = Calendar.getInstance();
			long currentTime = System.currentTimeMillis();
			calendar.setTimeInMillis(currentTime);

			DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
			Date dateRef = null;
			try {
				dateRef = formatter.parse(dateTime);
			}
			catch (ParseException e) {
				e.printStackTrace();
			}

			// AlarmManager 등록
			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

			// 알람이 발생했을 경우 생성할 브로드캐스트 수신자(NotiReceiver)를 지정한다.
			Intent intent = new Intent(context, NotiReceiver.class);
			intent.putExtra("title", title);
			intent.putExtra("content", content);
			intent.putExtra("msgSeq", msgSeq);
			intent.putExtra("videoKey", videoKey);

			PendingIntent sender = null;
			// From API 31 a PendingIntent has to state whether it is mutable, so FLAG_IMMUTABLE is
			// added there.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				sender = PendingIntent.getBroadcast(context, Integer.valueOf(videoKey), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
			} else {
				sender = PendingIntent.getBroadcast(context, Integer.valueOf(videoKey), intent, PendingIntent.FLAG_UPDATE_CURRENT);
			}

			//AlarmManager.setExact 권한 획득
			//SCHEDULE_EXACT_ALARM
			int Version = Build.VERSION.SDK_INT;

			// From API 31 an exact alarm needs the exact-alarm grant. Without it an inexact alarm
			// is set at once, and the user is then asked for the grant, which only affects later
			// alarms.
			if(Version >= Build.VERSION_CODES.S){
				//알람 권한 되는지 확인
				if (am.canScheduleExactAlarms()){
					Log.d("sampleapp", "am.canScheduleExactAlarms()");
					//SCHEDULE_EXACT_ALARM 권한 문제 없이 알림 등록
					am.setExact(AlarmManager.RTC_WAKEUP, dateRef.getTime(), sender);
				}else{
					am.set(AlarmManager.RTC_WAKEUP, dateRef.getTime(), sender);
					PermissionListener permissionlistener = new PermissionListener() {
						@Override
						public void onPermissionGranted() {
							Log.d("sampleapp", "알림 리마인더 접근 권한 허용");
						}

						@Override
						public void onPermissionDenied(List<String> deniedPermissions) {
							Log.d("sampleapp", "알림 리마인더 접근 권한 거부");
						}
					};

					TedPermission.create()
							.setPermissionListener(permissionlistener)
							.setDeniedMessage("알림 및 리마인더 권한이 없습니다.\n권한 설정 화면으로 이동하시겠습니까?")
							.setGotoSettingButton(true)
							.setGotoSettingButtonText("설정")
							.setPermissions(Manifest.permission.SCHEDULE_EXACT_ALARM).check();

				}
			} else {
				//이전 버전에서는 AlarmManager.setExact 동일하게 사용
				am.setExact(AlarmManager.RTC_WAKEUP, dateRef.getTime(), sender);
			}

			String curAlarmList = AppPreferences.getInstance(context).getString("ALARM_LIST", "");
			// ALARM_LIST holds keys each followed by "|", as in "12|34|". A leading "|" is added
			// so the first key also matches in full. Key "3" searches "|3|" in "|12|34|", finds
			// nothing, and is appended; key "34" is found and not added twice.
			if (("|" + curAlarmList).indexOf("|" + videoKey + "|") == -1) {
				curAlarmList += videoKey + "|";
				AppPreferences.getInstance(context).putString("ALARM_LIST", curAlarmList);
			}
		}

		@JavascriptInterface
		public void delAllAlarm() {
			if (!isSitePage()) return;
			LogUtil.error("JavascriptInterface", "delAllAlarm");

			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(context, NotiReceiver.class);

			String curAlarmList = AppPreferences.getInstance(context).getString("ALARM_LIST", "");
			if (curAlarmList.length() > 0) {
				String[] alarmIdArr = curAlarmList.split("\\|");
				for (int i = 0; i < alarmIdArr.length; i++) {
					PendingIntent sender = null;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
						sender = PendingIntent.getBroadcast(context.getApplicationContext(), Integer.valueOf(alarmIdArr[i]), intent, PendingIntent.FLAG_IMMUTABLE |PendingIntent.FLAG_UPDATE_CURRENT);
					}else{
						sender = PendingIntent.getBroadcast(context.getApplicationContext(), Integer.valueOf(alarmIdArr[i]), intent, PendingIntent.FLAG_UPDATE_CURRENT);
					}
					am.cancel(sender);
				}
			}

			// 보여줄 알람리스트 초기화
			AppPreferences.getInstance(context).putString("ALARM_LIST", "");
		}

		@JavascriptInterface
		public void delAlarm(final String videoKey) {
			if (!isSitePage()) return;
			LogUtil.error("JavascriptInterface", "delAlarm : " + videoKey);

			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			// 알람이 발생했을 경우 생성할 브로드캐스트 수신자(NotiReceiver)를 지정한다.
			Intent intent = new Intent(context, NotiReceiver.class);

			PendingIntent sender = null;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				sender = PendingIntent.getBroadcast(context.getApplicationContext(), Integer.valueOf(videoKey), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
			} else {
				sender = PendingIntent.getBroadcast(context.getApplicationContext(), Integer.valueOf(videoKey), intent, PendingIntent.FLAG_UPDATE_CURRENT);
			}

			am.cancel(sender);

			// 보여줄 알람리스트에서 삭제
			String curAlarmList = AppPreferences.getInstance(context).getString("ALARM_LIST", "");
			if (("|" + curAlarmList).indexOf("|" + videoKey + "|") > -1) {
				curAlarmList = ("|" + curAlarmList).replace("|" + videoKey + "|", "|").substring(1);
				AppPreferences.getInstance(context).putString("ALARM_LIST", curAlarmList);
			}
		}

		@JavascriptInterface
		public void getAlarm() {
			LogUtil.error("JavascriptInterface", "getAlarm : " + AppPreferences.getInstance(context).getString("ALARM_LIST", ""));
		}

		/**
		 * Not annotated, so pages cannot call it; openAddrBook runs it on the UI thread. Without
		 * READ_CONTACTS it asks first and picks a contact only on a grant. Otherwise it opens the
		 * picker at once.
		 */
		public void requestContacts() {
			PermissionChecker permissionChecker = new PermissionChecker();

			if(!permissionChecker.hasPermission(context, Manifest.permission.READ_CONTACTS)) {

				PermissionListener permissionlistener = new PermissionListener() {
					@Override
					public void onPermissionGranted() {
						Log.d("getContract", "연락처 접근 권한 허용");
						getMainActivity().pickContact();
					}

					@Override
					public void onPermissionDenied(List<String> deniedPermissions) {
						Log.d("getContract", "연락처 접근 권한 거부");
					}
				};

				TedPermission.create()
						.setPermissionListener(permissionlistener)
						.setDeniedMessage(context.getString(R.string.address_book_error_no_permission))
						.setGotoSettingButton(true)
						.setGotoSettingButtonText(context.getString(R.string.common_alert_setting))
						.setPermissions(Manifest.permission.READ_CONTACTS)
						.check();
			}

			else {
				getMainActivity().pickContact();
			}
		}
	}

	/**
	 * The cast works only when the context given to the constructor is a MainActivity.
	 */
	final MainActivity getMainActivity() {
		return (MainActivity) context;
	}

	/**
	 * Registered by saveImage. A STARTED broadcast is only logged and the receiver stays
	 * registered. FINISHED, or any other action such as the scan request saveImage sends itself,
	 * unregisters it.
	 */
	private final BroadcastReceiver mediaScanReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals(Intent.ACTION_MEDIA_SCANNER_STARTED)) {
				LogUtil.info(tag, "@@@@@@@@@@@@@@@@@@@@@@@@@ ACTION_MEDIA_SCANNER_STARTED @@@@@@@@@@@@@@@@@@@@@@@@@");
			}
			else if (intent.getAction().equals(Intent.ACTION_MEDIA_SCANNER_FINISHED)) {

				LogUtil.info(tag, "@@@@@@@@@@@@@@@@@@@@@@@@@ ACTION_MEDIA_SCANNER_FINISHED @@@@@@@@@@@@@@@@@@@@@@@@@");

				context.unregisterReceiver(this);
			}
			else {

				LogUtil.info(tag, "@@@@@@@@@@@@@@@@@@@@@@@@@ else : " + intent.getAction() + " @@@@@@@@@@@@@@@@@@@@@@@@@");
				context.unregisterReceiver(this);
			}
		}
	};

	@Override
	public void onPageFinished(WebView view, String url) {
		
		AppConfig.pageLoading = false;
		
		LogUtil.debug(tag, "onPageFinished >> url : " + url);
		
		try {
			URI myUri = new URI(url);
			url.substring(url.indexOf(myUri.getPath()));
		}
		catch (Exception e) {
		}
		
		super.onPageFinished(view, url);
		

	}

	/*stub method*/
	@Override
	public void onLoadResource(final WebView view, String url) {

		super.onLoadResource(view, url);
	}

	@Override
	public void onFormResubmission(WebView view, Message dontResend, Message resend) {
		super.onFormResubmission(view, dontResend, resend);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		pageUrl = url;
		String clientCd = AppPreferences.getInstance(context).getClientCd();
		
		String orgUrl = "";
		
		if (view.getOriginalUrl() != null) {
			orgUrl = view.getOriginalUrl();
		}
		
		LogUtil.error(tag, "onPageStarted >> url : " + url);
		LogUtil.error(tag, "onPageStarted >> orgUrl : " + orgUrl);
		
		// AppConfig.returnUrl is cleared once the WebView reaches that URL itself, not when it
		// only appears as a "url=" parameter. With returnUrl R, ".../loginForm.ez?url=R" keeps it
		// and ".../R" clears it.
		if ( ! CommonUtil.isEmpty(AppConfig.returnUrl)) {
			if (url.indexOf("url=" + AppConfig.returnUrl) == -1
					&& url.indexOf(AppConfig.returnUrl) != -1) {
				AppConfig.returnUrl = "";
			}
		}
		
		// All four handled pages contain "/login", so this test filters out every other URL
		// cheaply.
		if (url.indexOf("/login") > -1) {
			//앱 로그인 페이지
			if (url.indexOf("/mw/cuser/login/loginForm.ez") > -1) {
				LogUtil.info(tag, "!!!!! GO URL_APP_LOGIN : " + url);

				//clientCd최초 등록이 안된상태라면 앱 로그인 페이지를 호출힌다.
				if (clientCd.isEmpty()) {
					url = CommonUtil.getLoginUrl();
					view.stopLoading();
					view.loadUrl(url);
				}
				
			}
			else if (url.indexOf("/mw/cuser/login/logout.ez") > -1) {
				// On the logout page, cache, history and cookies are dropped and the push flag is
				// reset.
				view.clearCache(true);
				view.clearHistory();
				
				getMainActivity().clearCookies();
				
				pushKeyRegistered = false;  //로그아웃후 해당값 false;
			}
			else if (url.indexOf("/mw/cuser/login/appLoginForm_2018.ez") > -1) {
				// With a clientCd, this page is replaced by the client's index.jsp with device,
				// token, model, OS, package, version and ad ID as query parameters. With none, the
				// page loads as it is.
				if ( ! CommonUtil.isEmpty(clientCd)) {
					LogUtil.info(tag, "!!!!! GO LOGIN PAGE : " + url);
					//일반 콜센터로그인 페이지 호출
					String strAppUrl = CommonUtil.buildUrl(clientCd) + "/index.jsp";
					
					String strParam = "?deviceId=" + DeviceUtils.getDeviceId(context);
					strParam += "&osCd=20";
					strParam += "&deviceToken=" + AppPreferences.getInstance(context).getRegistrationId();
					strParam += "&modelId=" + Build.MODEL;
					strParam += "&osVer=" + Build.VERSION.RELEASE;
					strParam += "&pkgNm=" + context.getPackageName();
					strParam += "&appVer=2.6.1";
					strParam += "&adid=" + AppPreferences.getInstance(context).getUuid();
					
					url = strAppUrl + strParam;
					
					view.stopLoading();
					view.loadUrl(url);
				}
				
			} else if (url.indexOf("/mw/cuser/login/appLoginForm.ez") != -1) {
				if (CommonUtil.isEmpty(clientCd)) {
					LogUtil.info(tag, "!!!!! GO getAppLoginUrl : " + url);
					url = CommonUtil.getLoginUrl();
				} else {
					LogUtil.info(tag, "!!!!! GO getClientHost : " + url);
					url = CommonUtil.buildUrl(clientCd);	
				}
				
				view.stopLoading();
				view.loadUrl(url);				
			}
		}

		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		LogUtil.debug(tag, "### shouldOverrideUrlLoading url : " + url);
		LogUtil.info(tag, "### shouldOverrideUrlLoading agent :  : " + webView.getSettings().getUserAgentString());

		// A WebView set up outside configureSettings may lack the marker. Testing for "APP_" keeps
		// the marker from being appended twice.
		if (!webView.getSettings().getUserAgentString().contains("APP_")) {
			/* webview의 userAgent값을 수정합니다. */
			String userAgentString = webView.getSettings().getUserAgentString();
			StringBuffer buffer = new StringBuffer(userAgentString);
			buffer.append(";/GA_Android; APP_ANDROID; webbizz ;webbizz");
			String newAgentString = buffer.toString();
			webView.getSettings().setUserAgentString(newAgentString);
		}

		if (url.indexOf("toapp:") != -1) {
			try {
				// 6 is the length of "toapp:". "toapp:%7B%22command%22%3A%221004%22%7D" decodes to
				// {"command":"1004"}.
				String tempUrl = url.substring(url.indexOf("toapp:") + 6);
				String owebURL = URLDecoder.decode(tempUrl, "UTF-8");

				JSONObject jo = new JSONObject(owebURL);
				String command = CommonUtil.getJsonString(jo, "command", "");
				String fncName = CommonUtil.getJsonString(jo, "fncName", "");

				// Command 1002 logs out: the clientCd, cache, history and cookies are cleared, and
				// the login URL is loaded with clear=true.
				if ("1002".equals(command)) { // logout

					AppPreferences.getInstance(context).setClientCd("");

					view.clearCache(true);
					view.clearHistory();

					getMainActivity().clearCookies();
					String clearUrl = CommonUtil.getLoginUrl() + "?clear=true";
					view.loadUrl(clearUrl);
					return true;

				}

				else if ("1003".equals(command)) {
					String clientCd = CommonUtil.getJsonString(jo, "clientCd", "");
					if ( ! CommonUtil.isEmpty(clientCd)) {
						//일반 콜센터로그인 페이지 호출		
						AppPreferences.getInstance(context).setClientCd(clientCd);

						url = CommonUtil.buildUrl(clientCd) + "/mw/cuser/login/loginForm.ez";
						
						if ( ! CommonUtil.isEmpty(AppConfig.returnUrl)) {
							url += "?url=" + AppConfig.returnUrl;
						} else if ( ! CommonUtil.isEmpty(AppConfig.fallbackReturnUrl)) {
							url += "?url=" + AppConfig.fallbackReturnUrl;
						}
						
						view.loadUrl(url);
					} else {
						url = CommonUtil.getLoginUrl();
						view.stopLoading();
						view.loadUrl(url);
					}

				}
				// 앱 init. 앱 정보 전달
				else if ("1004".equals(command)) {
					// Passes device ID, push token, OS code, model, OS version, package, app
					// version and ad ID to the page's appInit function, each as a quoted string.
					String json = "javascript:appInit('" + DeviceUtils.getDeviceId(context) + "', '" + AppPreferences.getInstance(context).getRegistrationId() +
							"', '20', '" + Build.MODEL + "', '" + Build.VERSION.RELEASE + "', '" + context.getPackageName() + "', '2.6.1', '" +
							AppPreferences.getInstance(context).getUuid() + "');";
					LogUtil.debug(tag, json);
					view.loadUrl(json);
				}

				// 쿠폰 다운로드 (디코딩하지 않은 원문에서 이미지 데이터를 읽는다)
				else if ("1008".equals(command)) {
					// The JSON is parsed again from the undecoded text because URLDecoder turns
					// each '+', which base64 uses, into a space.
					String imgData = CommonUtil.getJsonString(new JSONObject(tempUrl), "imageData", "");

					saveImage(imgData);
				}

				//웹의 app버전 정보 요청
				else if ("1010".equals(command)) {
					String version = "javascript:setVersion('" + DeviceUtils.getAppVersion(context) + "');";
					LogUtil.debug(tag, "appversion :" + DeviceUtils.getAppVersion(context));
					view.loadUrl(version);
				}

				else if ("1011".equals(command)) {
					// Command 1011 is only logged. An unknown command reaches no branch and also
					// does nothing.
					LogUtil.error(tag, "############### command : " + command + " ###############");
				}

			}
			catch (Exception e) {
				e.printStackTrace();
			}
			// Every "toapp:" URL is consumed, even when decoding or parsing throws, so the WebView
			// never tries to navigate to one.
			return true;
		}

		return super.shouldOverrideUrlLoading(view, url);

	}

	/**
	 * Runs downloadFile in the background behind a modal progress dialog. It then offers the saved
	 * file to a viewer chosen by the user, or shows a failure alert when the path is empty.
	 */
	class FileDownloadTask extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			System.out.println("Starting download");
			// The dialog is kept in the outer field, so a second task started at the same time
			// replaces the reference the first one dismisses.
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("파일 다운로드중...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... f_url) {
			// Index 0 is the URL and index 1 the file name, in the order fileDownMgr passes them
			// to execute.
			return downloadFile(f_url[0], f_url[1]);
		}

		/**
		 * After completing background task
		 **/
		@Override
		protected void onPostExecute(String filePath) {
			Log.d("sampleapp", "Downloaded : " + filePath);
			if (progressDialog != null) {
				progressDialog.dismiss();
			}

			if (filePath.length() > 0) {
				File file = new File(filePath);

				// The MIME type comes from the file extension: "a.pdf" gives "pdf" and then
				// "application/pdf". An unknown extension gives a null type.
				String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
				String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// getUriForFile throws IllegalArgumentException unless the provider registered
				// under this authority exposes the app files directory.
				intent.setDataAndType(FileProvider.getUriForFile(context, "com.prinenia.ezmobile.fileprovider", file), mimeType);
				// The read grant lets the chosen app open the content URI without a storage
				// permission of its own.
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				context.startActivity(Intent.createChooser(intent, "사용할 앱 선택"));
			}
			else {
				AlertDialog.Builder alert = new AlertDialog.Builder(context);
				alert.setTitle("확인");
				alert.setMessage("파일 다운로드가 실패하였습니다.").setCancelable(false);
				alert.setPositiveButton("확인", null);
				AlertDialog dialog = alert.create();
				dialog.show();
			}
		}

	}

}
