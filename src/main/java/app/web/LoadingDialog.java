/*
 * Builds a dialog whose only content is an animated spinner image. The animation starts in the
 * constructor, so it is already running when the dialog is shown. The dialog starts out
 * non-cancelable, and touches outside it pass through to the window behind.
 */
package app.web;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.prinenia.ezmobile.R;

public class LoadingDialog extends Dialog
{
    private ImageView spinner;


    public LoadingDialog( Context context, OnCancelListener onCancelListener )
    {
        super( context, R.style.NewDialog );
        spinner = new ImageView(context);

        spinner.setImageResource( R.drawable.animation_list_loding );

        // The cast requires the spinner resource to be an animation list; any other drawable type
        // throws ClassCastException here.
        AnimationDrawable spinnerAnim = (AnimationDrawable) spinner.getDrawable();

        spinnerAnim.start();

        this.setContentView( spinner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) );

        // The listener is stored even though cancelling is turned off next, so it fires only for
        // callers that call setCancelable(true) later, as WebNavigationClient does.
        this.setOnCancelListener( onCancelListener );
        this.setCancelable( false );

        // touches outside the dialog go to the window behind it
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL );
    }
}
