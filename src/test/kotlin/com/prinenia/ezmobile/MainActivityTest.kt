/*
 * Robolectric tests that launch MainActivity from its launcher intent and drive it the way its web
 * page would: through the WebView and chrome clients, the named JavaScript bridges and back
 * presses. They then read what the activity loaded into the WebView, started, showed or sent to
 * the server object. Most checks go through url(), which advances the main looper one second and
 * returns the WebView's last loaded URL, so javascript: calls back into the page are asserted as
 * strings. await polls for up to ten seconds for work done on background threads. Preferences,
 * AppConfig flags and the server outlive each test, so tests reset or restore them by hand.
 */
package com.prinenia.ezmobile

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Application
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.database.MatrixCursor
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.net.http.SslError
import android.hardware.biometrics.BiometricManager
import android.os.Bundle
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.common.CommonUtil
import app.web.AppPreferences
import app.web.DeviceUtils
import com.google.android.gms.internal.measurement.zzk
import com.google.android.gms.internal.measurement.zzz
import com.google.firebase.analytics.FirebaseAnalytics
import com.gun0912.tedpermission.TedPermissionActivity
import com.prinenia.ezmobile.analytics.AnalyticsBridge
import com.prinenia.ezmobile.analytics.FunctionCall
import com.prinenia.ezmobile.analytics.TestAnalyticsApplication
import com.prinenia.ezmobile.fcm.IntentService
import com.zenvitec.buzzad.benefit.BuzzAdBenefit
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubActivity
import com.zenvitec.sdk.ZenvitecSdk
import com.zenvitec.standin.AdServerStandIn
import config.AppConfig
import jsinterface.AnalyticsJsInterface
import jsinterface.AndroidJsInterface
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import upload.FileUploader
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs get() = AppPreferences.getInstance(app)
    private val server = AdServerStandIn.get()

    @Before
    fun setUp() {
        server.reset()
        // AppConfig.returnUrl is static and survives between tests. Clearing it keeps a value set
        // in one test from steering the next test's start.
        AppConfig.returnUrl = ""
        // A new process: FileProvider's roots are not the ones a test before this one cached.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Starts from the launcher intent and runs the activity through setup, so the WebView exists
     * and its first page has been requested.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()

    /**
     * webViewTest is the id of the activity's main WebView, the one the bridges are attached to.
     */
    private val MainActivity.web get() = findViewById<WebView>(R.id.webViewTest)

    private fun MainActivity.url(): String {
        // One simulated second lets posted bridge calls and delayed loads run before the last
        // loaded URL is read. Many tests below call url() only to get this idling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return shadowOf(web).lastLoadedUrl
    }

    /**
     * Pops the next started activity, so each call consumes one intent; the result is null when
     * nothing was started.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    private fun dialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    /**
     * Clicks the positive button of the newest AlertDialog, then idles so its click handler runs.
     */
    private fun confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls until get returns non-null. Each round sleeps 10 ms of real time and advances the main
     * looper 10 ms, so both background threads and main-thread posts make progress. After ten
     * seconds the !! fails the test with a NullPointerException.
     */
    private fun <T> await(get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        var value = get()
        while (value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            value = get()
        }
        return value!!
    }

    /** A share target for plain text, so the app's share chooser has something to offer. */
    private fun installSmsApp() = shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.sms"; name = "com.example.sms.Send" } })

    /** Mounted storage with room and a gallery that keeps what the app inserts (Robolectric's own refuses `_data`). */
    private fun gallery() = mutableListOf<Pair<Uri, ContentValues>>().also { gallery ->
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Registers 100000 blocks with 50000 free and 50000 available, so a free-space check on
        // external storage finds room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000)
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            // Records every insert with its values and returns the collection URI, so a test can
            // read the written file path back from the DATA column.
            override fun insert(uri: Uri, values: ContentValues?) = uri.also { gallery.add(uri to values!!) }
            // query returns null, so any read from MediaStore finds nothing.
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
            override fun getType(uri: Uri) = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
    }

    @Test
    fun `start shows the intro and loads the login page, then the member home with the device once a client code is kept`() {
        // Precondition for the whole class: the application is TestAnalyticsApplication and the ad
        // SDK is already initialized.
        assertTrue(app is TestAnalyticsApplication && ZenvitecSdk.isInitialized)
        // An empty client code means no client is kept, so the start should land on the shared
        // login form.
        prefs.clientCd = ""
        val first = start()
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.introImageView).visibility)
        assertEquals("https://ssl.benefits.example/mw/cuser/login/appLoginForm_2018.ez", first.url())
        // The client's onPageFinished is called directly; this is what is expected to hide the
        // intro image on the next url().
        shadowOf(first.web).webViewClient.onPageFinished(first.web, first.url())
        first.url()
        assertEquals(View.GONE, first.findViewById<View>(R.id.introImageView).visibility)

        prefs.clientCd = "acme"
        // With a client code kept, the start URL moves to that client's host and carries the
        // device id, OS code, package and version as parameters.
        val home = Uri.parse(start().url())
        assertEquals("https://acme.benefits.example/index.jsp", home.toString().substringBefore('?'))
        assertEquals(DeviceUtils.getDeviceId(app), home.getQueryParameter("deviceId"))
        // osCd 20 and version 2.6.1 are the fixed values this build is expected to send.
        assertEquals(listOf("20", app.packageName, "2.6.1"), listOf("osCd", "pkgNm", "appVer").map(home::getQueryParameter))
    }

    @Test
    fun `the web clients route toapp commands, outside links, shares, errors, popups, JS dialogs and the file chooser`() {
        val main = start()
        val client = shadowOf(main.web).webViewClient
        val chrome = shadowOf(main.web).webChromeClient!!
        // A command arrives as a toapp: URL with a URL-encoded JSON body. Command 1003 keeps the
        // client code and loads that client's login form.
        client.shouldOverrideUrlLoading(main.web, "toapp:" + Uri.encode("""{"command":"1003","clientCd":"acme"}"""))
        assertEquals("acme" to "https://acme.benefits.example/mw/cuser/login/loginForm.ez", prefs.clientCd to main.url())
        // Command 1002 clears the kept code and goes back to the shared login form with
        // clear=true.
        client.shouldOverrideUrlLoading(main.web, "toapp:" + Uri.encode("""{"command":"1002"}"""))
        assertEquals("" to "https://ssl.benefits.example/mw/cuser/login/appLoginForm_2018.ez?clear=true", prefs.clientCd to main.url())

        // Command 1004 answers with appInit carrying the device id. Command 1010 answers with
        // setVersion and the app version.
        client.shouldOverrideUrlLoading(main.web, "toapp:" + Uri.encode("""{"command":"1004"}"""))
        assertTrue(main.url().startsWith("javascript:appInit('" + DeviceUtils.getDeviceId(app) + "'"))
        client.shouldOverrideUrlLoading(main.web, "toapp:" + Uri.encode("""{"command":"1010"}"""))
        assertEquals("javascript:setVersion('" + DeviceUtils.getAppVersion(app) + "');", main.url())
        // Each URL the app handles must make shouldOverrideUrlLoading return true, so the WebView
        // does not load it itself.
        assertTrue(client.shouldOverrideUrlLoading(main.web, "tel:0212345678"))
        assertEquals("tel:0212345678", started().dataString)
        // A goOutLink=1 link is handed to another app, and the current window then closes through
        // self.close().
        assertTrue(client.shouldOverrideUrlLoading(main.web, "https://news.example/a?goOutLink=1"))
        assertEquals("https://news.example/a?goOutLink=1" to "javascript:self.close();", started().dataString to main.url())
        // installSmsApp gives the wshare: link an app that accepts text/plain, so the chooser has
        // a target.
        installSmsApp()
        assertTrue(client.shouldOverrideUrlLoading(main.web, "wshare://invite/7"))
        assertEquals(Intent.ACTION_CHOOSER, started().action)

        // -2 is WebViewClient.ERROR_HOST_LOOKUP. This failure on a member-site page sends the
        // WebView to the hasNoActionWarn page.
        client.onReceivedError(main.web, -2, "host lookup", "https://ssl.benefits.example/mw/x.ez")
        assertEquals("https://ssl.benefits.example/cuser/common/hasNoActionWarn.ez", main.url())

        // window.open: the child WebView shows in a popup titled from the page's appTitle.
        val transport = main.web.WebViewTransport()
        // The message carries the transport that the chrome client fills with its child WebView,
        // the same way a window.open call does.
        chrome.onCreateWindow(main.web, false, true, android.os.Handler(Looper.getMainLooper()).obtainMessage(0, transport))
        val popup = transport.webView
        // onPageStarted gets the URL without appTitle, so the title shown must come from the URL
        // loaded into the popup WebView.
        shadowOf(popup).webViewClient.onPageStarted(popup.apply { loadUrl("https://shop.example/?appTitle=Shop") }, "https://shop.example/", null)
        assertEquals("Shop", popup.rootView.findViewById<TextView>(R.id.popupTitle).text.toString())

        val answers = mutableListOf<String>()
        // The JsResult records which way the confirm dialog was answered.
        chrome.onJsConfirm(main.web, "", "Delete?", JsResult { answers.add(if (it.result) "ok" else "cancel") })
        assertEquals("Delete?", shadowOf(dialog()).message)
        confirm()
        assertEquals(listOf("ok"), answers)

        // The camera and media permissions are granted first, so the chooser does not ask for
        // them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val picked = mutableListOf<Array<Uri>?>()
        // The page asks for images only, one file at a time.
        chrome.onShowFileChooser(main.web, ValueCallback { picked.add(it) }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent()
        })
        val pick = shadowOf(main).nextStartedActivityForResult
        // 2002 is the request code the activity uses for picking files; openFileChooser is later
        // expected to use the same code.
        assertEquals(2002, pick.requestCode)
        // A cancelled pick (result 0, no data) must still call the callback once with null. The
        // WebChromeClient contract requires the callback to be answered before another chooser can
        // open.
        shadowOf(main).receiveResult(pick.intent, 0, null)
        assertEquals(listOf(null), picked)
    }

    @Test
    fun `the Android bridge checks the version, keeps values, reports permissions, copies, shows and opens through MainActivity`() {
        val main = start()
        // The bridges are looked up on the WebView under the names the page uses.
        val android = shadowOf(main.web).getJavascriptInterface("Android") as AndroidJsInterface
        android.checkVersion("2.6.1")
        assertEquals("javascript:nativeCall_checkVersion('2.6.1')", main.url())
        android.checkVersion("3.0.0")
        main.url()
        confirm()
        assertTrue(started().dataString!!.startsWith("market://details"))

        // setShared stores a value, and getSharedPush returns the stored pair as a JSON object.
        android.setShared("autoLogin", "Y")
        android.getSharedPush("autoLogin")
        assertEquals("javascript:nativeCall_getSharedPush({\"autoLogin\":\"Y\"})", main.url())
        // Without the location permission the answer is N; after ACCESS_FINE_LOCATION is granted
        // it is Y.
        android.getLocationPermission()
        assertEquals("javascript:nativeCall_getLocationPermission('N')", main.url())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        android.getLocationPermission()
        assertEquals("javascript:nativeCall_getLocationPermission('Y')", main.url())

        // Each call is posted to the main thread, so url() has to run before the clipboard, toast
        // or dialog is checked.
        android.copyToClipboard("REF123")
        main.url()
        assertEquals("REF123", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        android.showToastMessage("saved", 0)
        main.url()
        assertEquals("saved", ShadowToast.getTextOfLatestToast())
        android.showAlert("Call us", "1588-0000")
        main.url()
        assertEquals("1588-0000", shadowOf(dialog()).message)

        // The started intent carries the URL as its data. The package name argument is not checked
        // here.
        android.openBrowser("https://help.example/", "com.example.browser")
        main.url()
        assertEquals("https://help.example/", started().dataString)
        installSmsApp()
        // requestShareLink starts a chooser. It wraps a send intent whose text contains the given
        // code.
        android.requestShareLink("code7")
        main.url()
        assertTrue(started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("code7"))
        android.openAppSettings()
        main.url()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started().action)
    }

    @Test
    fun `the ezmobile bridge opens pages, files, registers the push key, saves coupons, tells app info and sets alarms`() {
        // open resolves relative paths against the kept client's host, so a client code is set
        // before the start.
        prefs.clientCd = "acme"
        val main = start()
        // The ezmobile bridge is not cast to a type here. Its methods are found by name and
        // argument count and called by reflection.
        val bridge = shadowOf(main.web).getJavascriptInterface("ezmobile")
        fun call(name: String, vararg args: String) {
            // Takes the first public method with the given name and argument count. Each call is
            // followed by url(), so posted work runs.
            bridge.javaClass.methods.first { it.name == name && it.parameterCount == args.size }.apply { isAccessible = true }.invoke(bridge, *args)
            main.url()
        }
        call("open", "/mw/coupon/list.ez", "coupons", "")
        // open shows a popup dialog with its own WebView inside popupWebContainer.
        val page = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.popupWebContainer).getChildAt(0) as WebView
        assertEquals("https://acme.benefits.example/mw/coupon/list.ez", shadowOf(page).lastLoadedUrl)

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The expected viewer URI names only notice.json under files/, without the leading ../ of
        // the requested name.
        call("fileDownMgr", server.url() + "/push/bc.json", "../notice.json")
        // fileDownMgr asks for permissions through TedPermissionActivity. Building that activity
        // from the started intent lets the request complete.
        Robolectric.buildActivity(TedPermissionActivity::class.java, started()).setup()
        // The download runs in the background, so the viewer intent is awaited. It arrives wrapped
        // as a chooser's EXTRA_INTENT.
        val viewer = await { shadowOf(app).nextStartedActivity }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content://com.prinenia.ezmobile.fileprovider/files/notice.json", viewer.dataString)
        // openFileChooser first shows a dialog, and its positive button must lead to the 2002
        // picker.
        call("openFileChooser", "CARD", "1", "onUploaded", "tok")
        confirm()
        assertEquals(2002, shadowOf(main).nextStartedActivityForResult.requestCode)

        // A push token is handed to the service first, so pushUserKey has a token to register
        // together with the member id.
        Robolectric.buildService(IntentService::class.java).create().get().onNewToken("token-9")
        call("pushUserKey", "member-9")
        // The request body is JSON, and its identity field must be the member id.
        assertEquals("member-9", JSONObject(await { server.received("/push/device/identity").firstOrNull() }.body).getString("identity"))
        // Waits until sia and bc requests have both arrived, so the server has seen all of them
        // before the steps below.
        await { listOf("sia", "bc").all { server.received("/push/$it").isNotEmpty() }.takeIf { it } }   // its last requests

        // Builds a 4x4 PNG and encodes it without line breaks, as the page would pass it.
        val png = ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val gallery = gallery()
        // callSaveCoupon decodes the Base64 text and inserts a PNG into the external images
        // collection. The gallery then holds exactly one entry whose DATA column names the written
        // file.
        call("callSaveCoupon", Base64.encodeToString(png, Base64.NO_WRAP))
        assertEquals("쿠폰이 저장되었습니다.", shadowOf(dialog()).message)
        val (collection, coupon) = gallery.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI to "image/png", collection to coupon.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals(4, android.graphics.BitmapFactory.decodeFile(coupon.getAsString(MediaStore.MediaColumns.DATA)).width)

        call("getAppInfo")
        assertTrue(main.url().startsWith("javascript:setAppInfo('{") && main.url().contains("\"PKG_NM\":\"com.prinenia.ezmobile\""))

        // Exact alarms are allowed, since setAlarm is expected to schedule one.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val listed = { "41" in prefs.getString("ALARM_LIST", "").split("|") } // the preferences singleton outlives a test
        // setAlarm both schedules an alarm and adds 41 to the |-separated ALARM_LIST preference.
        // delAlarm and delAllAlarm are each expected to undo both.
        call("setAlarm", "41", "Live", "Starts now", "203001011200", "/mw/live/41")
        assertEquals(true to 1, listed() to alarms.scheduledAlarms.size)
        call("delAlarm", "41")
        assertEquals(false to 0, listed() to alarms.scheduledAlarms.size)
        call("setAlarm", "41", "Live", "Starts now", "203001011200", "/mw/live/41")
        call("delAllAlarm")
        assertEquals(false to 0, listed() to alarms.scheduledAlarms.size)
    }

    @Test
    fun `the BuzzAdBenefit bridge opens the benefit hub and logs the member in`() {
        val main = start()
        // The bridge is the BuzzAdJsBridge itself, so its methods are called directly.
        val bridge = shadowOf(main.web).getJavascriptInterface("BuzzAdBenefitJSBridge") as app.ads.BuzzAdJsBridge
        bridge.openBenefitHub()
        main.url()
        // openBenefitHub starts BenefitHubActivity. The intent is kept so that activity can be
        // built further down.
        val opened = started()
        assertEquals(BenefitHubActivity::class.java.name, opened.component!!.className)

        bridge.setUserProfile("member-9")
        // The SDK listener reports back asynchronously, so the last loaded URL is polled until a
        // setUserProfile call appears. Y means the session became ready.
        assertEquals("javascript:nativeCall_setUserProfile('Y')", await { shadowOf(main.web).lastLoadedUrl.takeIf { it.contains("UserProfile") } })
        assertEquals("member-9", BuzzAdBenefit.getUserProfile()!!.userId)
        // the member has not consented yet: the hub asks first
        val hub = Robolectric.buildActivity(BenefitHubActivity::class.java, opened).setup().get()
        await { hub.supportFragmentManager.findFragmentByTag("PrivacyPolicyFragment") }
    }

    @Test
    fun `the Android, ezmobile and BuzzAdBenefit bridges do nothing for a page off the member site`() {
        val main = start()
        val client = shadowOf(main.web).webViewClient
        val ezmobile = shadowOf(main.web).getJavascriptInterface("ezmobile")
        val getAppInfo = ezmobile.javaClass.methods.first { it.name == "getAppInfo" }.apply { isAccessible = true }
        // onPageStarted with an outside http URL marks the current page as off the site for all
        // three bridges tried below.
        client.onPageStarted(main.web, "http://news.example/a", null)
        getAppInfo.invoke(ezmobile)
        (shadowOf(main.web).getJavascriptInterface("Android") as AndroidJsInterface).getOsType()
        (shadowOf(main.web).getJavascriptInterface("BuzzAdBenefitJSBridge") as app.ads.BuzzAdJsBridge).openBenefitHub()
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing was loaded as a javascript: URL, and no activity was started.
        assertEquals(false to null, main.url().startsWith("javascript:") to shadowOf(app).nextStartedActivity)
        // A member-site URL lets the bridges answer again, so the block follows the current page.
        client.onPageStarted(main.web, "https://acme.benefits.example/mw/cuser/main.ez", null)
        getAppInfo.invoke(ezmobile)
        assertTrue(main.url().startsWith("javascript:setAppInfo('{"))
    }

    @Test
    fun `back on the login page asks once more, and payment result and deep link intents open their pages`() {
        prefs.clientCd = ""
        val controller = Robolectric.buildActivity(MainActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val main = controller.get()
        main.url()
        // On the login page the first back press only shows a toast and sets exitPending.
        main.onBackPressed()
        assertEquals("한번더 누르면 종료됩니다.", ShadowToast.getTextOfLatestToast())
        assertTrue(AppConfig.exitPending)
        // exitPending is static, so it is reset here so later tests start without a pending exit.
        AppConfig.exitPending = false

        prefs.clientCd = "acme"
        // P_OID in a new intent loads the client's payment result page with that order id.
        // DEEP_LINK appends url= with the link to the loaded address.
        controller.newIntent(Intent().putExtra("P_OID", "42"))
        assertEquals(CommonUtil.buildUrl("acme") + "/mw/payment/payResult.ez?P_OID=42", main.url())
        controller.newIntent(Intent().putExtra("DEEP_LINK", "event/7"))
        assertTrue(main.url().endsWith("&url=event/7"))
        // deepLinkUrl is static, so it is cleared to keep later starts from following it.
        AppConfig.deepLinkUrl = ""
    }

    @Test
    fun `the Android bridge tells the fingerprint state and hands the biometric prompt's outcome to the page`() {
        val main = start()
        val android = shadowOf(main.web).getJavascriptInterface("Android") as AndroidJsInterface
        // With biometrics available the state is result true and message ok. After
        // setCanAuthenticate(false) it is result false and message no Secured.
        android.getFingerprintState()
        assertEquals("""javascript:nativeCall_getFingerprintState({"result":"true","message":"ok"})""", main.url())
        val biometrics = Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java))
        biometrics.setCanAuthenticate(false)
        android.getFingerprintState()
        assertEquals("""javascript:nativeCall_getFingerprintState({"result":"false","message":"no Secured"})""", main.url())
        biometrics.setCanAuthenticate(true)

        // Without USE_FINGERPRINT the request tells the page to move on with permiNext and shows a
        // toast.
        android.requestFingerprint()
        assertEquals("javascript:nativeCall_permiNext()" to "지문인증 권한이 필요합니다.", main.url() to ShadowToast.getTextOfLatestToast())
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT)
        android.requestFingerprint()
        main.url()
        // A failed attempt is reported as fingerAuthError('fail', 1). A later success calls
        // fingerEnrollAuth with the uuid kept in preferences.
        ShadowBiometricPrompt.failCurrentSessionOnce()
        assertEquals("javascript:nativeCall_fingerAuthError('fail', 1)", main.url())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertEquals("javascript:nativeCall_fingerEnrollAuth('${prefs.uuid}')", main.url())
    }

    @Test
    fun `the address book pick hands the chosen contact's name and number to the page`() {
        val main = start()
        val bridge = shadowOf(main.web).getJavascriptInterface("ezmobile")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        bridge.javaClass.methods.first { it.name == "openAddrBook" }.apply { isAccessible = true }.invoke(bridge)
        main.url()
        val pick = shadowOf(main).nextStartedActivityForResult
        // Request code 3 identifies the contact pick when its result returns.
        assertEquals(Intent.ACTION_PICK to 3, pick.intent.action to pick.requestCode)
        // The contacts provider is registered after the pick starts but before its result, so the
        // query made on the result finds one row.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)).apply { addRow(arrayOf("Kim", "+8210-1234-5678")) }
            override fun insert(uri: Uri, values: ContentValues?) = null
            override fun getType(uri: Uri) = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "5")))
        // The number reaches the page with the leading +82 replaced by 0 and the hyphens dropped:
        // +8210-1234-5678 becomes 01012345678.
        assertEquals("javascript:callAddrBook(\"Kim\",\"01012345678\");", main.url())
    }

    /** Firebase Analytics cannot start its measurement service without Play services: what it would send goes to a list. */
    private fun analyticsEvents(): List<Pair<String, Bundle>> {
        // A CopyOnWriteArrayList, so await can read the list while another thread adds to it.
        val events = CopyOnWriteArrayList<Pair<String, Bundle>>()
        // Reads by reflection the object held in field zzc of the shared FirebaseAnalytics
        // instance.
        val sdk = FirebaseAnalytics::class.java.getDeclaredField("zzc").apply { isAccessible = true }.get(FunctionCall.mFirebaseAnalytics)
        val failed = zzz::class.java.getDeclaredField("zzp").apply { isAccessible = true }
        // Waits for the boolean field zzp to become true, then sets it back to false before the
        // handler is swapped.
        await { failed.takeIf { it.getBoolean(sdk) } }.setBoolean(sdk, false)
        // Field zzr receives a dynamic proxy of zzk. Each logEvent call on it records the event
        // name and bundle (arguments 1 and 2) and returns null.
        zzz::class.java.getDeclaredField("zzr").apply { isAccessible = true }.set(sdk, Proxy.newProxyInstance(zzk::class.java.classLoader,
            arrayOf(zzk::class.java)) { _, m, a -> if (m.name == "logEvent") events.add(a[1] as String to a[2] as Bundle); null })
        return events
    }

    @Test
    fun `the analytics bridges log the page's events, screens and checkout steps to Firebase Analytics`() {
        FunctionCall.ga3_cid[0] = ""   // this install's id, not the one an earlier test in this JVM made
        val main = start()
        val events = analyticsEvents()
        (shadowOf(main.web).getJavascriptInterface("AnalyticsWebInterface") as AnalyticsJsInterface)
            .logEvent("coupon_view", """{"coupon":"C7","count":2,"rate":0.5}""")
        val ga = shadowOf(main.web).getJavascriptInterface("ezwellgascriptAndroid") as AnalyticsBridge
        ga.GA_DATA("""{"type":"screen","title":"Home","metric2":"4"}""")
        // An ecommerce checkout step maps to begin_checkout, with the transaction id, the revenue
        // as value, the step number, and one item bundle per product.
        ga.GA_DATA("""{"type":"ecommerce","EcommerceStep":"checkout","transaction":{"id":"T1","revenue":"12.5","step":1},"Products":[{"id":"P1","quantity":"2"}]}""")
        ga.GA_DATA("""{"type":"ecommerce","EcommerceStep":"wishlist"}""")   // names no event: not logged, not as the checkout again
        ga.GA_DATA("""{"type":"screen","title":"Cart"}""")
        // Exactly four events are awaited, because the wishlist step logs none.
        val (coupon, screen, checkout, cart) = await { events.takeIf { it.size == 4 } }
        // Numbers keep their JSON kinds: 2 arrives as a Long and 0.5 as a Double.
        assertEquals(listOf("coupon_view", "C7", 2L, 0.5), listOf(coupon.first) + listOf("coupon", "count", "rate").map(coupon.second::get))
        val cid = app.getSharedPreferences("analytics", 0).getString("cid", null)
        // dimension1 must be the cid kept in the analytics preferences. The metric2 string "4"
        // must arrive as the Int 4.
        assertEquals(listOf("screenview", "Home", cid, 4), listOf(screen.first) + listOf("screen_name", "dimension1", "metric2").map(screen.second::get))
        val item = checkout.second.getParcelableArrayList<Bundle>("items")!!.single()
        assertEquals(listOf("begin_checkout", "T1", 12.5, 1L, "P1", 2L), listOf(checkout.first) +
            listOf("transaction_id", "value", "checkout_step").map(checkout.second::get) + listOf(item.get("item_id"), item.get("quantity")))
        assertEquals("screenview" to "Cart", cart.first to cart.second.get("screen_name"))
    }

    @Test
    fun `toapp 1008 saves the raw coupon image, an app link with no app opens its store page, a JS alert confirms on its button`() {
        val main = start()
        val client = shadowOf(main.web).webViewClient
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val gallery = gallery()
        // Base64 with '+', which URL-decoding would turn into spaces: 1008 reads the image from the undecoded text.
        val png = "iVBORw0KGgoAAAANSUhEUgAAAAMAAAAFCAIAAAAPE8H1AAAAEElEQVR42mMwbnCAIAYiWQBjcw4+OC+I/QAAAABJRU5ErkJggg=="
        // Unlike the earlier toapp calls, this JSON is not URL-encoded.
        client.shouldOverrideUrlLoading(main.web, """toapp:{"command":"1008","imageData":"$png"}""")
        main.url()
        assertEquals("쿠폰이 저장되었습니다.", shadowOf(dialog()).message)
        // A height of 5 shows that the stored file decodes to the image the page sent.
        assertEquals(5, android.graphics.BitmapFactory.decodeFile(gallery.single().second.getAsString(MediaStore.MediaColumns.DATA)).height)

        // checkActivities makes startActivity fail when no activity resolves the intent. The app
        // must then fall back to the store link registered next.
        shadowOf(app).checkActivities(true)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.pay")).addCategory(Intent.CATEGORY_BROWSABLE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.store"; name = "com.example.store.Details" } })
        assertTrue(client.shouldOverrideUrlLoading(main.web, "intent://pay#Intent;scheme=payapp;package=com.example.pay;end"))
        assertEquals("market://details?id=com.example.pay", started().dataString)

        val answers = mutableListOf<Boolean>()
        // onJsAlert must return true, which tells the WebView that the app shows its own dialog
        // and answers the JsResult.
        assertTrue(shadowOf(main.web).webChromeClient!!.onJsAlert(main.web, "", "Saved", JsResult { answers.add(it.result) }))
        assertEquals("알림" to "Saved", shadowOf(dialog()).title to shadowOf(dialog()).message)
        confirm()
        assertEquals(listOf(true), answers)
    }

    @Test
    fun `back on a member page goes back through the WebView history, then to the member main`() {
        prefs.clientCd = "acme"
        val main = start()
        val home = main.url()
        // Two history entries let goBack succeed exactly once.
        shadowOf(main.web).pushEntryToHistory(home)
        shadowOf(main.web).pushEntryToHistory("https://acme.benefits.example/mw/coupon/list.ez")
        AppConfig.exitPending = false   // never the exit path: it ends the JVM
        main.onBackPressed()
        // The first back press goes back in history. With no history left, the second loads the
        // member main page and does not set exitPending.
        assertEquals(home, main.web.url)
        main.onBackPressed()
        assertEquals("https://acme.benefits.example/mw/cuser/main.ez" to false, main.url() to AppConfig.exitPending)
    }

    @Test
    fun `back on a page with no client code kept goes to the login page`() {
        prefs.clientCd = ""
        val main = start()
        main.url()
        // With no client code kept, back from this page goes to CommonUtil.getLoginUrl() instead
        // of through history.
        shadowOf(main.web).pushEntryToHistory("https://ssl.benefits.example/mw/event/7.ez")
        AppConfig.exitPending = false   // never the exit path: it ends the JVM
        main.onBackPressed()
        assertEquals(CommonUtil.getLoginUrl() to false, main.url() to AppConfig.exitPending)
    }

    @Test
    fun `a coupon saves with the camera permission alone where the storage permissions are not declared`() {
        val main = start()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)   // API 35: storage permissions stop at 29 and 32
        val gallery = gallery()
        val png = "iVBORw0KGgoAAAANSUhEUgAAAAMAAAAFCAIAAAAPE8H1AAAAEElEQVR42mMwbnCAIAYiWQBjcw4+OC+I/QAAAABJRU5ErkJggg=="
        shadowOf(main.web).webViewClient.shouldOverrideUrlLoading(main.web, """toapp:{"command":"1008","imageData":"$png"}""")
        main.url()
        // One dialog message and one insert show the save went through with the camera permission
        // alone.
        assertEquals("쿠폰이 저장되었습니다." to 1, shadowOf(dialog()).message to gallery.size)
    }

    @Test
    fun `a certificate warning dismissed with back cancels the load`() {
        val main = start()
        val answers = mutableListOf<String>()
        val handler = object : SslErrorHandler() {
            override fun proceed() { answers.add("proceed") }
            override fun cancel() { answers.add("cancel") }
        }
        // The certificate is null; only the error type and URL reach the warning.
        shadowOf(main.web).webViewClient.onReceivedSslError(main.web, handler, SslError(SslError.SSL_UNTRUSTED, null as android.net.http.SslCertificate?, "https://acme.benefits.example/"))
        // Cancelling the dialog, as a back press does, must cancel the handler and not leave the
        // load waiting.
        ShadowDialog.getLatestDialog().cancel()
        main.url()
        assertEquals(listOf("cancel"), answers)
    }

    @Test
    fun `an offline card from the camera chooser is uploaded, a photo calls the page back, a picked file's failed upload shows the failure`() {
        prefs.clientCd = "acme"
        val main = start()
        val bridge = shadowOf(main.web).getJavascriptInterface("ezmobile")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val path = "/mw/cuser/mypage/offlinecard/ajax/offCardExUseInsertFileAjax.ez"
        // The override is static, so FileUploader is pointed at the server here and set back to
        // null at the end.
        FileUploader.serverOverride = server.url()
        fun upload(taken: () -> Intent?) {
            bridge.javaClass.methods.first { it.name == "openFileChooser" }.apply { isAccessible = true }.invoke(bridge, "CARD", "1", "onUploaded", "tok")
            main.url()
            dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()   // 카메라
            main.url()
            // The chooser's result comes back with RESULT_OK and whatever intent taken builds.
            shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, taken())
        }
        upload { MainActivity.cameraFile.writeText("JPEG"); null }   // the camera writes its photo to the output file
        assertEquals("""javascript:onUploaded({"success":"OK","errMsg":"등록되었습니다."})""", await { shadowOf(main.web).lastLoadedUrl.takeIf { it.contains("onUploaded") } })
        // The multipart body must carry the type, the token, the client code and the file's
        // contents.
        assertTrue(listOf("CARD", "tok", "acme", "JPEG").all(server.received(path).single().body::contains))

        // The second upload gets a 500, and the dialog is expected to show the failure message.
        server.fail(path, 500)
        upload { Intent().setData(Uri.fromFile(File(app.cacheDir, "card.png").apply { writeText("PNG") })) }
        assertEquals("파일을 읽는데 실패햐였습니다.", await { shadowOf(dialog()).message?.toString()?.takeIf { it.startsWith("파일") } })
        // The picked file keeps its own name, card.png, in the multipart part.
        assertTrue(server.received(path).last().body.contains("filename=\"card.png\""))
        FileUploader.serverOverride = null
    }

    @Test
    fun `a page with a bad certificate asks the user, who proceeds or cancels`() {
        val main = start()
        val answers = mutableListOf<String>()
        val handler = object : SslErrorHandler() {
            override fun proceed() { answers.add("proceed") }
            override fun cancel() { answers.add("cancel") }
        }
        // One warning per button, in this order: positive proceeds, negative cancels.
        for (button in listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE)) {
            shadowOf(main.web).webViewClient.onReceivedSslError(main.web, handler, SslError(SslError.SSL_UNTRUSTED, null as android.net.http.SslCertificate?, "https://acme.benefits.example/"))
            val warning = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            // The warning's text must be the app's ssl_warning_desc string.
            assertEquals(main.getString(R.string.ssl_warning_desc), warning.findViewById<TextView>(android.R.id.message)!!.text.toString())
            warning.getButton(button).performClick()
            main.url()
        }
        assertEquals(listOf("proceed", "cancel"), answers)
    }
}
