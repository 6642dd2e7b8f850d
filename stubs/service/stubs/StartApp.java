package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cylevel.rajkootbook.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The start command (see README): starts the app's launcher, SplashActivity, under Robolectric
 * (with HttpClientTestRunner, so that the student registration's https post works) against the
 * stand-in web service, follows the screens it opens and prints the screen it reaches
 * with that screen's texts. Not a test: the test run leaves it out.
 */
@RunWith(HttpClientTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		DirectoryService.start();
		Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
		for (int i = 0; i < 100; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next != null) {
				Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
						.asSubclass(Activity.class);
				screen = Robolectric.buildActivity(type, next).setup().get();
			}
		}
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			CharSequence shown = text.getText().length() == 0 && view instanceof EditText
					? "[" + text.getHint() + "]" : text.getText();
			if (shown.length() > 0) {
				System.out.println("  " + shown);
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
