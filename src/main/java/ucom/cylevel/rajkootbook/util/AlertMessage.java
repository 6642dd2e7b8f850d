/*
 * Shows a titled alert whose only button, OK, has no listener. Pressing it just closes the dialog
 * and nothing else runs.
 */
package ucom.cylevel.rajkootbook.util;

import android.app.AlertDialog;
import android.content.Context;

public class AlertMessage {

	public static void showMessage(Context context, String title, String message) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
	}
}
