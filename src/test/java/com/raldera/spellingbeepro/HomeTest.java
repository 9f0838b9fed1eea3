/*
 * Checks Home's category buttons. The layout must hold exactly three, and tapping the i-th must
 * start Arrangeword with cid i+1, so the tags must be "1", "2" and "3" in layout order.
 * getNextStartedActivity removes each intent it returns, so each pass of the loop reads only its
 * own tap.
 */
package com.raldera.spellingbeepro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void eachCategoryOpensTheGameWithItsId() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		ViewGroup categories = home.findViewById(R.id.categories);

		assertEquals(3, categories.getChildCount());
		for (int i = 0; i < categories.getChildCount(); i++) {
			categories.getChildAt(i).performClick();
			Intent game = shadowOf(home).getNextStartedActivity();
			assertEquals(Arrangeword.class.getName(), game.getComponent().getClassName());
			assertEquals(String.valueOf(i + 1), game.getStringExtra("cid"));
		}
	}
}
