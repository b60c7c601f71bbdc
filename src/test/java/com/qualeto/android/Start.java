/*
 * Starts MainActivity under Robolectric with AsyncTasks run inline and prints the visible text of
 * its content view. The text helper is also used by other tests to compare screen text.
 */
package com.qualeto.android;

import android.view.*;
import android.widget.*;

import com.qualeto.android.controller.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		System.out.print(text(Robolectric.setupActivity(MainActivity.class).findViewById(android.R.id.content)));
	}

	/**
	 * Collects text depth first, one line per TextView, and skips hidden views along with their
	 * children. For adapter views every row is built fresh through getView, including rows off
	 * screen, instead of reading the existing child views.
	 */
	public static String text(View view) {
		String text = "";
		if (view.getVisibility() != View.VISIBLE) {
			return text;
		}
		if (view instanceof TextView) {
			text += ((TextView) view).getText() + "\n";
		}
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; i < list.getCount(); i++) {
				text += text(list.getAdapter().getView(i, null, list));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				text += text(((ViewGroup) view).getChildAt(i));
			}
		}
		return text;
	}
}
