/*
 * Landscape screen of category buttons. Every child of the categories layout gets one shared click
 * listener, which starts Arrangeword with the tapped view's tag as the "cid" extra, so a
 * category's id lives only in its layout tag.
 */
package com.raldera.spellingbeepro;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

/**
 * Category screen: one button per category of the word server; a tap opens the game screen with
 * that category's id, kept in the button's tag, as the "cid" extra.
 */
public class Home extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		LinearLayout categories = findViewById(R.id.categories);
		// Every child is wired, so adding a category needs only a new child with a String tag. A
		// tag of any other type would fail the cast below when tapped.
		for (int i = 0; i < categories.getChildCount(); i++) {
			categories.getChildAt(i).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Home.this, Arrangeword.class);
					// A child with no tag sends a null cid, because casting null to String does
					// not throw.
					intent.putExtra("cid", (String) v.getTag());
					startActivity(intent);
				}
			});
		}
	}
}
