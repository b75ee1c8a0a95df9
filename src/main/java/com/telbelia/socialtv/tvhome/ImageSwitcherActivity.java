/*
 * Steps through a fixed list of drawables in an ImageSwitcher, one per tap, then hands over to
 * PayAC and finishes. onCreate installs the view factory before the first image is set, and the
 * click listener advances the shared index field that both the first display and each tap read.
 */
package com.telbelia.socialtv.tvhome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

// The guide shown on the first start: each tap shows the next image, the last one opens PayAC.
public class ImageSwitcherActivity extends Activity {

	/**
	 * The order here is the order shown; a tap on the last one, index 2 of 3, leaves the guide.
	 */
	private static final int[] IMAGES = { R.drawable.image1, R.drawable.image2, R.drawable.image3 };

	private ImageSwitcher imageSwitcher;

	/**
	 * The position in IMAGES of the image on screen. It only grows, and reaching IMAGES.length
	 * ends the guide.
	 */
	private int index = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_switcher);
		imageSwitcher = findViewById(R.id.imageSwitcher);
		// The factory must be set before setImageResource, which draws into the switcher's next
		// view, and the factory is what creates those views.
		imageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
			@Override
			public View makeView() {
				// Each image fills the switcher.
				ImageView image = new ImageView(ImageSwitcherActivity.this);
				image.setScaleType(ImageView.ScaleType.FIT_XY);
				image.setLayoutParams(new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
				return image;
			}
		});
		imageSwitcher.setImageResource(IMAGES[index]);
		imageSwitcher.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: from index 2 a tap makes it 3, which equals IMAGES.length, so the else
				// branch runs.
				index++;
				if (index < IMAGES.length) {
					imageSwitcher.setImageResource(IMAGES[index]);
				} else {
					// The guide ends at the screen that every later start opens.
					startActivity(new Intent(ImageSwitcherActivity.this, PayAC.class));
					// Finishing removes the guide from the back stack, so Back from PayAC does not
					// return to it.
					ImageSwitcherActivity.this.finish();
				}
			}
		});
	}

}
