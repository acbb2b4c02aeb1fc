/*
 * Static helpers shared across the app: a permission-gated photo/file picker that reports back
 * through request code 2002, a static list of activities finished together, toast and AlertDialog
 * builders, JSON and URL helpers, and a chain of root checks. The dialog helpers all end in one of
 * two builders. createIconDialog builds a single button, and createDialogWithButtons builds up to
 * three. Both show the dialog before returning it. exitApp finishes every registered activity,
 * then the caller's activity, and then ends the process. Most null or emptiness checks go through
 * isEmpty.
 */
package app.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.web.AppPreferences;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.prinenia.ezmobile.MainActivity;
import com.prinenia.ezmobile.R;
import config.AppConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 공통 유틸리티
 */
public class CommonUtil {
	private static final String tagName = "CommonUtil";
	/**
	 * Static registry of activities to finish together; it holds strong references until removed
	 * or cleared, and add and remove skip null and duplicate entries.
	 */
	private static ArrayList<Activity> dummyActivities = new ArrayList<Activity>();
	
	/**
	 * 권한 체크 후 파일 선택 또는 카메라 화면 실행
	 */
	public static void openImagePicker(final Context context, final boolean isDocument, final boolean isAllType){
		int sdkVersion = Build.VERSION.SDK_INT;
		
		// On grant the method calls itself again, so the permission checks run once more and, now
		// passing, fall through to launching the picker.
		PermissionListener cb = new PermissionListener() {

			@Override
			public void onPermissionGranted() {
				CommonUtil.openImagePicker(context, isDocument, isAllType);
			}

			@Override
			public void onPermissionDenied(List<String> deniedPermissions) {
				Log.e(tagName, "권한없음");
				Toast.makeText(context, context.getResources().getText(R.string.permissions_deny_msg), Toast.LENGTH_SHORT).show();
			}
		};

		// From Android 13 (TIRAMISU) storage access is split into media permissions, so image,
		// video and camera access are requested; older versions ask for external storage
		// read/write plus camera instead.
		if(sdkVersion >= Build.VERSION_CODES.TIRAMISU){
			if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED
					|| ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
					|| ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
				TedPermission.create()
						.setPermissionListener(cb)
						.setDeniedMessage(context.getResources().getString(R.string.permissions_msg))
						.setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES)
						.check();

				// Returns at once; the picker launches only from the listener once the user
				// grants.
				return;
			}
		}else if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
			TedPermission.create()
					.setPermissionListener(cb)
					.setDeniedMessage(context.getResources().getString(R.string.permissions_msg))
					.setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
					.check();

			return;
		}

		// Cleared first so a document pick never leaves a camera file from an earlier call set.
		MainActivity.cameraFile = null;
		if(isDocument){
			Intent i = null;
			// isAllType widens the filter from images to any MIME type.
			if(isAllType){
				i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
			}else{
				i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
			}

			Intent chooserIntent = Intent.createChooser(i, context.getString(R.string.file_upload_title));
			((Activity)context).startActivityForResult(chooserIntent, 2002);

		}else{
			// Only the time of day is used, so a capture at 14:05:09 is named
			// welfare_140509_camera.jpg in the app's external cache dir, and the same second on
			// another day gives the same name.
			final String fileName = "welfare_" + (new SimpleDateFormat("HHmmss").format(new Date())) + "_camera.jpg";
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 
			File path = context.getExternalCacheDir();
			MainActivity.cameraFile = new File(path, fileName);
			
			if(sdkVersion >= Build.VERSION_CODES.N){
				MainActivity.cameraImageUri = FileProvider.getUriForFile(context, "com.prinenia.ezmobile" + ".fileprovider", MainActivity.cameraFile);
			
			}else{
				MainActivity.cameraImageUri = Uri.fromFile(MainActivity.cameraFile);
			}

			// The camera app writes the photo to this Uri, which stays on MainActivity together
			// with cameraFile for whatever handles the 2002 result.
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, MainActivity.cameraImageUri); 

			if(!isDocument){
				Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);

				i.addCategory(android.content.Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				Intent chooserIntent = Intent.createChooser(i, context.getString(R.string.file_upload_title));
				// The camera intent is added as an extra entry beside the document pickers, so one
				// chooser offers both taking a photo and picking any file.
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						new Parcelable[]{cameraIntent});

				((Activity)context).startActivityForResult(chooserIntent, 2002);
		
			}else{
				((Activity)context).startActivityForResult(cameraIntent, 2002);
			}
		}
	}
	
	/**
	 * 더미 액티비티 제거
	 */
	public static void removeDummyActivity(Activity activity){
		// Only an activity already in the list is removed; other calls just log nothing and fall
		// through.
		if(!CommonUtil.isEmpty(activity) && dummyActivities.contains(activity)){
			LogUtil.debug(CommonUtil.tagName, "removeDummyAcitivy >> activity : " + activity.getClass().getSimpleName());
			dummyActivities.remove(activity);
		}

		System.gc();
	}
	
	/**
	 * 더미 액티비티 추가
	 */
	public static void addDummyActivity(Activity activity){
		if(!CommonUtil.isEmpty(activity) && !dummyActivities.contains(activity)){
			LogUtil.debug(CommonUtil.tagName, "addDummyActivity >> activity : " + activity.getClass().getSimpleName());
			dummyActivities.add(activity);
		}
	}
	
	/**
	 * 모든 더미 액티비티 제거
	 */
	public static void clearDummyActivities(){
		// Finishes each registered activity, then empties the list; the list is not modified
		// inside the loop, so the iteration stays valid.
		for(Activity activity : dummyActivities){
			LogUtil.debug(CommonUtil.tagName, "clearDummyAcitivy >> activity : " + activity.getClass().getSimpleName());
			if(!CommonUtil.isEmpty(activity)){
				activity.finish();
			}
		}
		
		dummyActivities.clear();
		System.gc();
	}

	/**
	 * 토스트 짧게 띄우기
	 */
	public static void showShortToast(Context context, String message){
		CommonUtil.showToast(context, message, Toast.LENGTH_SHORT);
	}
	
	/**
	 * 토스트 띄우기
	 */
	public static void showToast(Context context, String message, int duration){
		// Any exception from making or showing the toast is printed and swallowed, so callers
		// never see a failure.
		try {
			Toast.makeText(context, message, duration).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 간단한 정보 표시용 Alert 다이얼로그 표시 (확인 시 앱 종료)
	 */
	public static AlertDialog showInfoDialog(final Context context, String message){
		// Not cancelable, and OK calls exitApp, so closing this dialog always ends the app.
		final AlertDialog dialog = createDialog(context, context.getString(R.string.common_alert_title_info), message, context.getString(R.string.common_alert_btn_ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				CommonUtil.exitApp(context);
			}
		}, false);
		
		return dialog;
	}
	
	/**
	 * 알림(확인) Alert 다이얼로그 표시 (취소 가능)
	 */
	public static AlertDialog showNoticeDialog(Context context, String message){
		// Passing a null listener makes createIconDialog supply one that only dismisses.
		return createDialog(context, context.getString(R.string.common_alert_title_info), message, context.getString(R.string.common_alert_btn_ok), null, true);
	}
	
	/**
	 * 간단한 컨펌 다이얼로그 표시
	 */
	public static AlertDialog showConfirmDialog(Context context, String message, DialogInterface.OnClickListener yesBtnClickListener, DialogInterface.OnClickListener noBtnClickListener, boolean cancelable){
		// The cancel text lands in createFullDialog's neutral slot with the negative slot blank,
		// so the no button shows as a neutral button, and each button appears only when its
		// listener is not null.
		return createFullDialog(context, context.getString(R.string.common_alert_title_confirm), message, context.getString(R.string.common_alert_btn_ok), context.getString(R.string.common_alert_btn_cancel), "", yesBtnClickListener, noBtnClickListener, null, cancelable);
	}
	
	/**
	 * 간단한 메세지 다이얼로그 표시
	 */
	public static AlertDialog createDialog(Context context, String title, String message, String positiveBtnText, DialogInterface.OnClickListener positiveBtnClickListener, boolean cancelable){
		return CommonUtil.createIconDialog(context, -1, title, message, positiveBtnText, positiveBtnClickListener, cancelable);
	}
	
	/**
	 * 아이콘을 포함한 간단한 메세지 다이얼로그 표시
	 */
	public static AlertDialog createIconDialog(Context context, int iconRes, String title, String message, String positiveBtnText, DialogInterface.OnClickListener positiveBtnClickListener, boolean cancelable){
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
		
		// -1 is the no-icon marker; any other value is passed to setIcon as a drawable resource.
		if(iconRes != -1){
			alertBuilder.setIcon(iconRes);
		}
		
		// Null or empty title and message are simply left unset.
		if(!CommonUtil.isEmpty(title)){
			alertBuilder.setTitle(title);
		}
		
		if(!CommonUtil.isEmpty(message)){
			alertBuilder.setMessage(message);
		}
		
		alertBuilder.setCancelable(cancelable);
		// Unlike createDialogWithButtons, a null listener still yields a button, wired to a
		// listener that just dismisses.
		alertBuilder.setPositiveButton(positiveBtnText, CommonUtil.isEmpty(positiveBtnClickListener)? new DialogInterface.OnClickListener() {
					
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				}
		} : positiveBtnClickListener);
		
		// When not cancelable, a Search key press is consumed so it cannot act on the dialog;
		// other keys pass through, and Back is already blocked by setCancelable(false).
		if(!cancelable){
			alertBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
				
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_SEARCH){
						return true;
					}
					
					return false;
				}
			});
		}
		
		// show() builds and displays in one step, so callers get a dialog already on screen.
		return alertBuilder.show();
	}
	
	/**
	 * 컨펌 다이얼로그 표시
	 */
	public static AlertDialog createConfirmDialog(Context context, String title, String message, String positiveBtnText, String negativeBtnText, DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener negativeClickListener, boolean cancelable){
		// Same slot mapping as showConfirmDialog: negativeBtnText becomes the neutral button.
		return createFullDialog(context, title, message, positiveBtnText, negativeBtnText, "", positiveClickListener, negativeClickListener, null, cancelable);
	}
	
	/**
	 * 지정된 버튼을 표시하지 않으려면 빈 문자열을 입력한다.
	 */
	public static AlertDialog createFullDialog(Context context, String title, String message, String positiveBtnText, String neutralBtnText, String negativeBtnText, DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener neutralClickListener, DialogInterface.OnClickListener negativeClickListener, boolean cancelable){
		return createDialogWithButtons(context, -1, title, message, positiveBtnText, neutralBtnText, negativeBtnText, positiveClickListener, neutralClickListener, negativeClickListener, cancelable);
	}
	
	/**
	 * 최대 3개의 버튼을 설정하여 다이얼로그 표시<br/>
	 * 버튼 텍스트를 null 또는 빈화면으로 설정하면 표시하지 않는다.
	 */
	public static AlertDialog createDialogWithButtons(Context context, int iconRes, String title, String message, String positiveBtnText, String neutralBtnText, String negativeBtnText, DialogInterface.OnClickListener positiveBtnClickListener, DialogInterface.OnClickListener neutralBtnClickListener, DialogInterface.OnClickListener negativeBtnClickListener, boolean cancelable){
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
		
		alertBuilder.setCancelable(cancelable);
		
		if(iconRes != -1){
			alertBuilder.setIcon(iconRes);
		}
		
		if(!CommonUtil.isEmpty(title)){
			alertBuilder.setTitle(title);
		}
		
		if(!CommonUtil.isEmpty(message)){
			alertBuilder.setMessage(message);
		}
		
		/**
		 * 긍정 버튼 텍스트 및 클릭 리스너 설정
		 */
		if(!(CommonUtil.isEmpty(positiveBtnText) || CommonUtil.isEmpty(positiveBtnClickListener))){
			// A button is added only when both its text and its listener are non-empty, so a null
			// listener hides it, unlike createIconDialog.
			alertBuilder.setPositiveButton(positiveBtnText, positiveBtnClickListener);
		}
		
		/**
		 * 중립 버튼 텍스트 및 클릭 리스너 설정
		 */
		if(!(CommonUtil.isEmpty(neutralBtnText) || CommonUtil.isEmpty(neutralBtnClickListener))){
			alertBuilder.setNeutralButton(neutralBtnText, neutralBtnClickListener);
		}
		
		/**
		 * 부정 버튼 텍스트 및 클릭 리스너 설정
		 */
		if(!(CommonUtil.isEmpty(negativeBtnText) || CommonUtil.isEmpty(negativeBtnClickListener))){
			alertBuilder.setNegativeButton(negativeBtnText, negativeBtnClickListener);
		}
		
		return alertBuilder.show();
	}
	
    /**
     * check null or empty
     */
	public static boolean isEmpty(Object source){
		// Only null, an empty List, an empty Map or an empty String count as empty; any other
		// object, including an empty array or Set, returns false.
		if(source == null) return true;
		else if (source instanceof List){
			List<?> temp = (List<?>)source;
			if(temp.size() == 0) return true;
		}else if(source instanceof Map){
			Map<?, ?> temp = (Map<?, ?>)source;
			if(temp.size() == 0) return true;
		}else if(source instanceof String){
			String temp = (String)source;
			if(temp.length() == 0) return true;
		}
		return false;
	}
	
	/**
	 * 앱 종료
	 * Activity.finish() 대신 이 메소드를 사용할 것
	 */
	public static void exitApp(Context context){
		// Registered activities are finished first, then the caller's; context must be an Activity
		// or the cast throws ClassCastException.
		CommonUtil.clearDummyActivities();
		
		Activity activity = (Activity) context;
		activity.finish();
		// The process ends here, so no code after a call to exitApp runs.
		System.exit(-1);
	}

	/**
	 * JSON 데이터에서 원하는 Key 값의 Value 추출
	 */
	public static String getJsonString(JSONObject object, String key, String emptyStr) {
		try {
			// A missing key makes get throw JSONException, caught below to return emptyStr;
			// JSONObject.NULL is not empty to isEmpty, so an explicit JSON null comes back as the
			// text "null".
			return CommonUtil.isEmpty(object) || CommonUtil.isEmpty(object.get(key))? emptyStr : object.get(key).toString();
		} catch (Exception e) {
			Log.e(CommonUtil.tagName, "getJsonToString >> " + object + " : " + key);
			return emptyStr;
		}
	}
	
	/**
	 * Handset의 패키지명 추출
	 */
	public static String getPackageName(Context context){
		return context.getApplicationInfo().packageName;
	}
	
	public static String getDomainSuffix(){
		return ".benefits.example";
	}
	
	/**
	 * 서버 URL 생성
	 */
	public static String buildUrl(String subdomain){
		String suffix = getDomainSuffix();
		return CommonUtil.isEmpty(subdomain)? "https://ssl" + suffix : "https://" + subdomain + AppConfig.domainSeparator + suffix;
	}
	
	public static String getLoginUrl(){
		return "https://ssl" + getDomainSuffix() + "/mw/cuser/login/appLoginForm_2018.ez";
	}
	
	/**
	 * Handset의 현재 App 데이터 경로 추출
	 */
	public static String getAppDataPath(Context context){
		return "/data/data/" + CommonUtil.getPackageName(context);
	}
	
	/**
	 * 지정된 패키지 이름이 SuperUser 앱인지 여부 체크
	 */
	private static boolean isRootPackage(Context context, String pkgName){
		try{
			// GET_UNINSTALLED_PACKAGES also matches packages removed with their data kept; a
			// package that cannot be found counts as not root.
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
			String appName = context.getPackageManager().getApplicationLabel(appInfo).toString();
			// The label must equal one of these four names exactly, case included.
			return TextUtils.equals(appName, "su")||TextUtils.equals(appName, "busybox")||TextUtils.equals(appName, "tegrak")||TextUtils.equals(appName, "kingroot");
		}catch (PackageManager.NameNotFoundException e){
			return false;
		}
	}
	
	/**
	 * 빌드 태그를 이용한 Root 계정 체크
	 */
	private static boolean hasTestKeys(){
		String buildTags = Build.TAGS;
		// A test-keys tag in the build tags is taken as a sign of a custom or rooted build.
		return buildTags != null && buildTags.contains("test-keys");
	}

	/**
	 * 저장된 UUID가 없으면 새로 생성하여 저장
	 */
	public static void ensureDeviceId(Context context) {

		// A random UUID is created only when none is stored, so later calls keep the same value
		// while the preference survives.
		if(CommonUtil.isEmpty(AppPreferences.getInstance(context).getUuid())) {
			AppPreferences.getInstance(context).setUuid(UUID.randomUUID().toString());
		}
	}

	/**
	 * SU 관련 폴더 존재 여부 체크를 통한 Root 여부 체크
	 */
	private static boolean hasSuPaths(){
		String[] paths = { 
			"/system/app/Superuser.apk", 
			"/sbin/su", 
			"/system/bin/su", 
			"/system/xbin/su", 
			"/data/local/xbin/su", 
			"/data/local/bin/su", 
			"/system/sd/xbin/su", 
			"/system/bin/failsafe/su", 
			"/data/local/su" , 
			"/su/bin/su"
		};
		
		// The first existing path ends the search with true.
		for(String path : paths){
			File file = new File(path);
			if(file.exists()){
				return true;
			}
		}	
		
		return false;
	}
	
	/**
	 * 쉘 명령들을 이용한 Root 여부 체크
	 */
	private static boolean hasSuCommand(){
		Process process = null;
		try{
			// Runs which su; any output line means su was found. Any failure, including a missing
			// which binary, counts as not rooted, and the process is destroyed in finally either
			// way.
			process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
			BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
			
			if(in.readLine() != null){
				return true;
			}else{
				return false;
			}
		}catch(Throwable t){
			return false;
		}finally{
			if(process != null){
				process.destroy();
			}
		}
	}
	
	/**
	 * 직접 파일명을 지정한 방식으로 Root 관련 폴더를 직접 체크
	 */
	public static boolean isSuInstalled(Context context){
		boolean suInstalled = false;
		boolean suExists = false;
		String filePaths[] = {
			"/system/bin/su", 
			"/system/xbin/su", 
			"/system/sbin/su",
			"/system/xbin/mu", 
			"/system/app/SuperUser.apk", 
			"/system/bin/.ext/.su", 
			"/system/usr/su-backup", 
			"/system/usr/su-backup",
			"/system/bin/failsafe/su",
			"/data/local/su", 
			"/data/data/com.noshufou.android.su", 
			"/data/local/xbin/su", 
			"/data/local/bin/su", 
			"/sbin/su",  
			"/su/bin/su",  
			"/data/data/com.noshufou.android.su", 
			"/system/su",  
			"/system/app/su.apk", 
			"/system/bin/.ext", 
			"/system/xbin/.ext",
		};

		// Stage 1 stops at the first listed path that exists.
		for(int i=0; i<filePaths.length; i++){
			File file = new File(filePaths[i]);
			
			if(file.exists()){
				suExists = true;
				break;
			}
		}
		
		if(!suExists){
			try{
				// Stage 2: if exec does not throw, su is treated as present; the process is
				// neither waited on nor read.
				Runtime.getRuntime().exec("su");
				suExists = true;           
			}catch(Exception e){
				
			}
		}

		if(!suExists){
			// Stage 3 runs only when neither earlier stage found su: each installed package's
			// label is checked with isRootPackage, stopping at the first match.
			List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);

			for(int i=0; i<packages.size(); i++){
				PackageInfo packageInfo = packages.get(i);
				if(isRootPackage(context, packageInfo.packageName)){
					suInstalled = true;
					break;
				}
			}
		}
		
		return suExists || suInstalled;
	}
	
	/**
	 * 위에 첨부한 방식 대부분 이용하여 Root 여부 체크
	 */
	public static boolean isRooted(Context context){
		boolean result = false;
		
		// || short-circuits, so the checks run in this order and stop at the first true; the
		// process-spawning and package-scanning checks run only when the earlier ones found
		// nothing.
		result = hasTestKeys() || hasSuPaths() || hasSuCommand() || isSuInstalled(context);
		
		return result;
	}

	public static boolean isDialogShowing(Dialog dialog){
		return dialog != null && dialog.isShowing();
	}

	/**
	 * Creates each missing prefix of the path with mkdir, one level at a time: a/b/c is rebuilt as
	 * a, a/b, a/b/c. The outer loop repeats while the directory is missing. A path already present
	 * returns true with no passes, and success within three passes also returns true. After a
	 * fourth failed pass tryCount is 4 and the method returns false.
	 */
	public static boolean createDirectories(String directory){
		LogUtil.info("CommonUtil", "path : " + directory);
		File file = new File(directory);
		int tryCount = 0;

		while(!file.exists()){
			String[] paths = directory.split("/");
			String tempDir = "";
			for(int i=0; i<paths.length; i++){
				if(i == 0){
					tempDir = paths[i];
				}else{
					tempDir += "/" + paths[i];
				}

				File tempFile = new File(tempDir);
				if(!tempFile.exists()){
					LogUtil.error("CommonUtil", tempFile.getAbsolutePath() + " is not exist >> " + tempFile.mkdir());
				}else{
					LogUtil.error("CommonUtil", tempFile.getAbsolutePath() + " is exist!!");
				}

				LogUtil.debug("CommonUtil", i + " : " + "tempDir : " + tempDir);
			}

			tryCount++;
			if(tryCount > 3){
				break;
			}
		}

		return tryCount <= 3;
	}
}
