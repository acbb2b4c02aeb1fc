/*
 * Extends WebViewClient to show a spinner while pages load and to send non-web schemes to other
 * apps through intents. It also recovers from load, SSL and renderer failures.
 * shouldOverrideUrlLoading and onReceivedError both pass non-web URLs to openExternalUrl. When no
 * app handles the intent there, it falls back to a store page found by package name. The context
 * must be an Activity, because several paths cast it.
 */
package app.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.common.CommonUtil;
import app.common.LogUtil;

import java.net.URISyntaxException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebNavigationClient extends WebViewClient
{
	private final String tag = getClass().getSimpleName();
	/**
	 * Cast to Activity in dismissLoading and onRenderProcessGone.
	 */
	private Context context;

	private WebView webView;

	private final String marketScheme = "market://";
	private final String smsScheme = "sms:";
	private final String telScheme = "tel:";
	/**
	 * Compared case-sensitively in openExternalUrl, unlike the lowercase checks in isWebUrl.
	 */
	private final String ispScheme = "ispmobile://";
	private final String httpScheme = "http://";
	private final String httpsScheme = "https://";
	private final String javascriptScheme = "javascript:";

	private LoadingDialog loadingDialog;

	public WebNavigationClient(Context context, WebView webView)
	{
		this.context = context;
		this.webView = webView;

		// This spinner is cancelable, so a back press stops the current page load. The callback
		// reads the outer field because onRenderProcessGone may set it to null.
		loadingDialog = new LoadingDialog( context, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog)
			{
				if(WebNavigationClient.this.webView != null)
				{
					WebNavigationClient.this.webView.stopLoading();
				}
			}
		});
		loadingDialog.setCancelable(true);
	}

	private String extractPackageName(final String url)
	{
		String packageName = findGroup(url, "package=([^;]*);");
		String pkgName = findGroup(url, "pkg=(.*)");
		String alternativePackageName = findGroup(url, ";package=([^;]*)");

		// When both package patterns match, the semicolon-prefixed one wins. pkg= is used only
		// when neither package form matched, and with no match at all the result is "".
		if (!CommonUtil.isEmpty(alternativePackageName))
			packageName = alternativePackageName;

		if (CommonUtil.isEmpty(packageName) && CommonUtil.isEmpty(pkgName))
			return "";

		return CommonUtil.isEmpty(packageName) ? pkgName : packageName;
	}

	private String findGroup( String text, String regex ) {
		final Matcher matcher = Pattern.compile( regex ).matcher( text );

		// Returns "" rather than null when nothing matches, so callers test for emptiness.
		return matcher.find() ? matcher.group( 1 ) : "";
	}

	private Intent parseBrowsableIntent( String uri ) throws URISyntaxException
	{
		// URI_INTENT_SCHEME parses intent: URIs. Adding BROWSABLE and clearing the component and
		// selector means only activities that accept browser links can receive the result, not a
		// component named inside the URL.
		Intent intent = Intent.parseUri( uri, Intent.URI_INTENT_SCHEME );
		intent.addCategory( Intent.CATEGORY_BROWSABLE );
		intent.setComponent( null );
		intent.setSelector( null );
		return intent;
	}

	private boolean isWebUrl( String url )
	{
		return url.toLowerCase().startsWith(httpScheme) ||
				url.toLowerCase().startsWith(httpsScheme) ||
				url.toLowerCase().startsWith(javascriptScheme);
	}

	public boolean openExternalUrl( WebView view, String url )
	{
		// Web URLs are left untouched. Both branches return false, so callers rely only on the
		// side effects.
		if( !isWebUrl( url ) ) {

			try
			{
				Intent intent = parseBrowsableIntent( url );
				intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
				context.startActivity( intent );
			}
			catch ( ActivityNotFoundException ex )
			{
				LogUtil.errorWithThrowable(tag, ex.getMessage(), ex);

				// When the payment app scheme has no handler, the page steps back and a dialog
				// offers to install the app.
				if( url.startsWith( ispScheme ) )
				{
					view.goBack();
					showIspInstallDialog();
				}
				else
				{
					try
					{
						String packageName = extractPackageName( url );
						// Fallback order: first a package name taken from the URL, then two fixed
						// messenger packages matched by scheme prefix or query text. Any other URL
						// is only logged.
						if( !CommonUtil.isEmpty( packageName ) )
						{
							Intent intent = parseBrowsableIntent( "market://details?id=" + packageName );
							context.startActivity( intent );
						}
						else if ( url.startsWith( "intent:kakao" ) || url.startsWith( "kakao" ) )
						{
							context.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + "com.kakao.talk" ) ) );
						}
						else if ( url.contains( "scheme=line" ) )
						{
							context.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + "jp.naver.line.android" ) ) );
						}
					}
					catch ( Exception ex2 )
					{
						LogUtil.errorWithThrowable(tag, "ActivityNotFoundException >> " + ex2.getMessage(), ex2);
					}
				}
			}
			catch(Exception e)
			{
				LogUtil.info(tag, url + " 로딩중 오류 발생");
			}
			return false;
		}
		else return false;
	}

	public void dismissLoading() {
		// Uses the same finishing-activity guard as UrlCheckLoader and also tolerates a null
		// dialog.
		if( loadingDialog != null && loadingDialog.isShowing() && !((Activity) context).isFinishing() )
			loadingDialog.dismiss();
	}

	public void showLoading() {
		if(!loadingDialog.isShowing()) {
			loadingDialog.show();
		}

	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		CookieManager cookieManager = CookieManager.getInstance();
		// Cookies set by the finished page are written to storage now rather than at the next
		// automatic sync.
		cookieManager.flush();
		dismissLoading();
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		// Login and start pages skip the spinner. Every other page start shows it until
		// onPageFinished or onReceivedError dismisses it.
		if( !url.contains("index.jsp") && !url.contains("appLoginForm_2018.ez") && !url.contains("loginForm.ez") && !"https://market-mall.example/".equals(url)) {
			showLoading();
		}

		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError( WebView view, int errorCode, String description, String failingUrl )
	{
		LogUtil.error(tag, "onReceivedError : " + errorCode + " : " + description + " : " + failingUrl);

		super.onReceivedError(view, errorCode, description, failingUrl);

		dismissLoading();
		// A failing web URL, or a non-web URL with no package name, leads to the server warning
		// page built from the stored client code. A non-web URL that has a package is retried as
		// an external app, and the view is blanked.
		if( isWebUrl( failingUrl ) || CommonUtil.isEmpty( extractPackageName( failingUrl ) ) )
		{
			view.stopLoading();
			view.loadUrl( CommonUtil.buildUrl( AppPreferences.getInstance( context ).getClientCd() ) + "/cuser/common/hasNoActionWarn.ez" );
		}
		else
		{
			openExternalUrl( view, failingUrl );
			view.loadUrl( "about:blank" );
		}
	}

	@Override
	public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error)
	{
		try
		{
			// Neither proceed nor cancel is called here; the handler is answered later from the
			// dialog callbacks.
			Log.e( tag, "onReceivedSslError : " + view.getUrl() );
			Log.e( tag, "!!!!!!!!!!!!!!!!!! error >> " + error.getPrimaryError() );

			// let the user decide whether to continue
			SslWarningDialog dialog = new SslWarningDialog( handler, context );
			dialog.show();
		}
		catch ( Exception ex )
		{
			LogUtil.errorWithThrowable( tag, "!!!!!!!!!!!!!!!!!! error >> " + error.getPrimaryError(), ex );
		}
	}


	@Override
	public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail)
	{
		// The renderer crashed! Or it was killed by the system to reclaim memory.

		if (!detail.didCrash()) {
			// Renderer was killed by the system to reclaim memory.
			System.out.println("MY_APP_TAG System killed the WebView rendering process to reclaim memory. Recreating...");

			// The dead view is detached and destroyed first, then recreating the activity builds a
			// fresh WebView. Returning true tells the system the app handled the loss.
			if (view.getParent() instanceof ViewGroup) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			view.destroy();
			// Clearing the field stops the install dialog and the spinner cancel callback from
			// reaching the destroyed view.
			if (webView == view) {
				webView = null;
			}
			((Activity) context).recreate();

			return true; // The app continues executing.
		}

		// For a genuine crash the method returns false, which lets the system end the app process.
		System.out.println("MY_APP_TAG onRenderProcessGone. crash...");
		// Renderer crashed because of an internal error, such as a memory
		// access violation.
		return false;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		LogUtil.info( tag, "shouldOverrideUrlLoading : " + url );

		// Non-web schemes are always consumed here, so the WebView never tries to load them
		// itself.
		if( !isWebUrl( url ) ) {
			LogUtil.error( tag, "shouldOverrideUrlLoading etc : " + url);
			openExternalUrl( view, url );
			return true;
		}
		else
		{
			LogUtil.info( tag, "Validated URL : " + url );

			// The installer page that the install dialog loads is kept inside this WebView.
			if("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp".equals(url))
			{
				view.loadUrl(url);
				return false;
			}
			else if(url.indexOf("goOutLink") != -1 || url.indexOf("youtube.com") != -1)
			{
				try
				{
					LogUtil.info(tag, "앱 외부 이동 : " + url);
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					context.startActivity(intent);
					view.loadUrl("javascript:self.close();");
					return true;
				}
				catch(Exception e)
				{
					CommonUtil.showShortToast(context, url + " 로딩중 오류 발생");
					LogUtil.info(tag, url + " 로딩중 오류 발생");
					return false;
				}
			}
			return super.shouldOverrideUrlLoading(view, url);
		}
	}

	private void showIspInstallDialog()
	{
		// The confirm button loads the installer page only while the stored webView still exists;
		// the cancel button only shows a toast.
		CommonUtil.createConfirmDialog(context, "알림",
				"모바일 ISP 어플리케이션이 설치되어 있지 않습니다. \n설치를 눌러 진행 해 주십시요.\n취소를 누르면 결제가 취소 됩니다.", "설치",
				"취소", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(webView != null) {
							webView.loadUrl("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp");

						}
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						CommonUtil.showShortToast(context, "(-1)결제를 취소 하셨습니다.");
					}
				}, false);
	}

	@Override
	public void onLoadResource(WebView view, String url)
	{
		super.onLoadResource( view, url );
	}
}
