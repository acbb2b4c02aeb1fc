/*
 * Shows a WebView handed in from elsewhere inside a full-screen dialog and ties that view's life
 * to the dialog's. The caller constructs the dialog, then passes the view with setWebView. The
 * close button and every other dismissal run the same dismiss listener, which detaches and
 * destroys the view, so a WebView given here cannot be reused once the dialog closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prinenia.ezmobile.R;

/**
 * Full-screen popup that hosts a child WebView (a window.open page or a page the site opens), under a title bar
 * with a close button. Back goes back in the child's history, then closes the popup; closing destroys the child.
 */
public class LoadingDialog extends Dialog {
    private final TextView titleView;
    private final FrameLayout container;
    /**
     * Null before setWebView and after dismissal; both the back key and the dismiss listener check
     * for that.
     */
    private WebView webView;

    public LoadingDialog(Context context) {
        super(context, R.style.PopupWebDialog);
        setContentView(R.layout.app_popup_web_dialog);
        titleView = findViewById(R.id.popupTitle);
        container = findViewById(R.id.popupWebContainer);
        findViewById(R.id.popupClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (webView != null) {
                    // Detached from the container before destroy, so the layout never holds a
                    // destroyed view.
                    container.removeView(webView);
                    webView.destroy();
                    webView = null;
                }
            }
        });
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
        // Clears any earlier child first, so only the latest WebView is shown; a replaced view is
        // only detached here.
        container.removeAllViews();
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
