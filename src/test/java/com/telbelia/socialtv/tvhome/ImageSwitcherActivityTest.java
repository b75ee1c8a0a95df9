/*
 * A Robolectric test that taps ImageSwitcherActivity's switcher three times. It checks that each
 * tap moves to the next image and that the third tap starts PayAC and finishes the guide. The
 * holds helper reads which drawable resource each of the switcher's child ImageViews was created
 * from.
 */
package com.telbelia.socialtv.tvhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageSwitcherActivityTest {

	// Whether one of the switcher's ImageViews holds the image; Robolectric's switcher may keep
	// the image set last in either of them.
	private static boolean holds(ImageSwitcher switcher, int image) {
		for (int i = 0; i < switcher.getChildCount(); i++) {
			Drawable drawable = ((ImageView) switcher.getChildAt(i)).getDrawable();
			// getCreatedFromResId comes from Robolectric's drawable shadow. A child that has no
			// drawable yet is skipped.
			if (drawable != null && shadowOf(drawable).getCreatedFromResId() == image) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void tapsStepThroughTheImagesToPayAC() {
		ImageSwitcherActivity guide = Robolectric.buildActivity(ImageSwitcherActivity.class).setup().get();
		ImageSwitcher switcher = guide.findViewById(R.id.imageSwitcher);
		assertTrue(holds(switcher, R.drawable.image1));
		// This proves image2 is absent before any tap, so the assert after the first tap shows
		// that the tap made the change.
		assertFalse(holds(switcher, R.drawable.image2));
		switcher.performClick();
		assertTrue(holds(switcher, R.drawable.image2));
		switcher.performClick();
		assertTrue(holds(switcher, R.drawable.image3));
		// Before the third tap nothing may have been started, because only the tap past the last
		// image leads to PayAC.
		assertNull(shadowOf(guide).getNextStartedActivity());
		switcher.performClick();
		assertEquals(PayAC.class.getName(),
				shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

}
