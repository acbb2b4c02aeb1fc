/*
 * Runs a queue of UrlChecker steps one after another on a background AsyncTask while a spinner
 * dialog is shown. Every checker gets the same shared result list and the dialog. After a normal
 * run, onPostExecute gives that list to each finished checker's onFinished and then to the
 * ResultListener, and hides the dialog. A checker that returns false cancels the task, so
 * onCancelled clears both queues and hides the dialog instead.
 */
package app.web;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UrlCheckLoader
{
    private final String tag = getClass().getSimpleName();

    /**
     * Must be an Activity, because hideLoadingDialog casts it to check isFinishing.
     */
    private Context context;
    private boolean running = true;
    private LoadingDialog loadingDialog;
    private Handler handler = null;
    private ResultListener listener = null;

    private List<UrlChecker> pendingUrls = new ArrayList<UrlChecker>();
    private List<UrlChecker> doneUrls = new ArrayList<UrlChecker>();
    private List<String> resultUrls = new ArrayList<String>();

    /**
     * One task instance is created per loader, and an AsyncTask can be executed only once.
     */
    private CheckTask checkTask = null;

    public UrlCheckLoader( Context context )
    {
        this.context = context;
        handler = new Handler();
        checkTask = new CheckTask();

        initLoadingDialog();
    }

    private void initLoadingDialog()
    {
        loadingDialog = new LoadingDialog( context, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel( DialogInterface dialog )
            {
                checkTask.cancel( true );
            }
        });
        loadingDialog.setCanceledOnTouchOutside( false );
    }

    public interface ResultListener
    {
        void onResult( List<String> urls );
    }

    public void hideLoadingDialog() {
        // Dismissal is skipped while the activity is finishing, so the dialog's window is not
        // touched as it goes away.
        if (loadingDialog.isShowing() && !((Activity) context).isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        if(!loadingDialog.isShowing()) {
            // A failed show is only logged, and the task keeps running without a visible spinner.
            try {
                loadingDialog.show();
            } catch (Exception e) {
                Log.e(tag, "showLoadingDialog >> ", e);
            }
        }
    }

    public class CheckTask extends AsyncTask<Integer, Integer, Integer>
    {
        @Override
        protected Integer doInBackground( Integer... integers )
        {
            // The head of the queue is removed only after its checker has run. Each entry,
            // including a null one or one whose check threw, moves to doneUrls in order.
            while ( pendingUrls.size() > 0 )
            {
                UrlChecker url = pendingUrls.get( 0 );

                if( url != null )
                {
                    try
                    {
                        if( !url.check( resultUrls, loadingDialog ) ) {
                            // Cancelling does not break this loop, so later checkers still run.
                            // Once doInBackground returns, onCancelled runs instead of
                            // onPostExecute, so no onFinished or listener call happens.
                            checkTask.cancel( true );
                        }
                    }
                    catch ( Exception ex ) {
                        Log.e( "CHECK", "onStart >> ", ex );
                    }
                }

                doneUrls.add( url );
                pendingUrls.remove( 0 );
            }

            return null;
        }

        @Override
        protected void onPostExecute( Integer integer )
        {
            super.onPostExecute( integer );

            // Drains doneUrls in queue order and gives every completed checker the final shared
            // list.
            while ( doneUrls.size() > 0 )
            {
                UrlChecker url = doneUrls.get( 0 );

                if( url != null )
                    url.onFinished( resultUrls );

                doneUrls.remove( 0 );
            }

            if( listener != null )
                listener.onResult( resultUrls );

            hideLoadingDialog();
        }

        @Override
        protected void onCancelled()
        {
            super.onCancelled();

            // The listener is not notified on cancel; only the queues are reset and the spinner
            // hidden.
            pendingUrls.clear();
            doneUrls.clear();

            hideLoadingDialog();
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            showLoadingDialog();
        }
    }

    public interface UrlChecker
    {
        boolean check( List<String> validUrl, LoadingDialog dialog );
        void onFinished( List<String> validUrl );
    }
}
