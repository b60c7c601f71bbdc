/*
 * Wraps the views of a screen's top bar and switches its right-side action between a text button,
 * an image button and a progress spinner. The image and the spinner share one slot, so showing one
 * hides the other. Each method uses the RoboGuice-injected views, so they must be injected before
 * any call.
 */
package com.qualeto.android.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualeto.android.SITE.app_DXNCltx7.R;

import org.apache.commons.lang.StringUtils;

import roboguice.inject.InjectView;

public class TopBar {
	public TopBar() {
	}

	private @InjectView(R.id.top_bar_title)
	TextView titleView;
	private @InjectView(R.id.right_image_btn)
	LinearLayout rightImageBtn;
	private @InjectView(R.id.right_text_btn)
	Button rightTextButton;
	private @InjectView(R.id.top_bar_image)
	ImageView image;
	private @InjectView(R.id.top_bar_progress)
	ProgressBar progress;

	public void setRightBtn(String text, View.OnClickListener listener) {
		// An empty or null text hides the button with INVISIBLE, which keeps its layout space.
		rightTextButton.setVisibility(StringUtils.isEmpty(text)?View.INVISIBLE:View.VISIBLE);
		rightTextButton.setText(text);
		rightTextButton.setOnClickListener(listener);
	}
	
	public void setRightBtn(int resId, View.OnClickListener listener) {
		// Resets the slot to the image, cancelling any spinner shown by showProgressing.
		rightImageBtn.setVisibility(View.VISIBLE);
		progress.setVisibility(View.GONE);
		image.setImageResource(resId);
		image.setVisibility(View.VISIBLE);
		image.setOnClickListener(listener);

	}
	
	public void showProgressing() {
		progress.setVisibility(View.VISIBLE);
		image.setVisibility(View.GONE);
	}
	
	public void hideProgressing() {
		progress.setVisibility(View.GONE);
		image.setVisibility(View.VISIBLE);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public Button getRightTextButton() {
		return rightTextButton;
	}

}
