/*
 * Builds a dialog with no title bar whose content is the custom_progress_dialog layout. The caller
 * chooses whether back can cancel it, and the caller ends it through dismis.
 */
package ucom.cylevel.rajkootbook.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.bradevik.rajkootbook.R;

/** The "Loading..." dialog shown while a screen fetches its data. */
public class BusyDialog extends Dialog {

	public BusyDialog(Context context, boolean cancelable) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_progress_dialog);
		setCancelable(cancelable);
	}

	/**
	 * Dismisses only while the dialog is showing, so callers can call this more than once without
	 * checking first.
	 */
	public void dismis() {
		if (isShowing()) {
			dismiss();
		}
	}
}
