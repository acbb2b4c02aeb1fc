/*
 * Turns a WebView SSL error into a confirm dialog. OK calls proceed on the stored handler, while
 * Cancel or dismissing the dialog calls cancel. The pending load therefore gets its answer only
 * after the user picks. The constructor prepares the dialog and show() displays it.
 */
package app.web;

import android.content.Context;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import androidx.appcompat.app.AlertDialog;

import com.prinenia.ezmobile.R;

public class SslWarningDialog
{
    /**
     * Set only when both constructor arguments are non-null, and read later by the button and
     * cancel callbacks.
     */
    private SslErrorHandler sslHandler = null;
    private AlertDialog warningDialog = null;

    public SslWarningDialog( SslErrorHandler handler, Context context )
    {
        // With a null handler or context nothing is built, and both fields stay null.
        if( handler != null && context != null )
        {
            sslHandler = handler;

            AlertDialog.Builder builder = new AlertDialog.Builder( context );
            builder.setMessage( context.getResources().getString( R.string.ssl_warning_desc ) );
            builder.setPositiveButton( context.getResources().getString( R.string.common_alert_btn_ok ), new DialogInterface.OnClickListener() {
                @Override
                public void onClick( DialogInterface dialog, int which )
                {
                    sslHandler.proceed();
                }
            });
            builder.setNegativeButton( context.getResources().getString( R.string.common_alert_btn_cancel ), new DialogInterface.OnClickListener() {
                @Override
                public void onClick( DialogInterface dialog, int which )
                {
                    sslHandler.cancel();
                }
            });
            // Back press or a touch outside closes the dialog without a button click, so this
            // routes that path to cancel() as well.
            builder.setOnCancelListener( new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel( DialogInterface dialog )
                {
                    sslHandler.cancel();
                }
            });

            warningDialog = builder.create();
        }
    }

    public void show()
    {
        warningDialog.show();
    }
}
