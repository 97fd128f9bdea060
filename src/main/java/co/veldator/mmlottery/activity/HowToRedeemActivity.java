/*
 * Shows the redeem instructions layout under a toolbar whose up arrow closes the screen. The title
 * is string_howtoredeem whichever branch runs; the stored "font" preference only picks the branch.
 */
package co.veldator.mmlottery.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.base.BaseActivity;

public class HowToRedeemActivity extends BaseActivity {
	@Bind(R.id.toolbar)
	Toolbar toolbar;
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_howtoredeem);
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// A missing key yields an empty string, so contains("my") is false and the else branch
		// runs.
		String font = prefs.getString("font", "");

		if (font.contains("my")) {
			getSupportActionBar().setTitle(R.string.string_howtoredeem);
		}
		else {
			getSupportActionBar().setTitle(R.string.string_howtoredeem);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The up arrow enabled above arrives as android.R.id.home, and finishing returns to
			// the previous screen.
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
