/*
 * Shows the where-to-buy screen: it inflates its layout, binds the toolbar and text view with
 * ButterKnife, installs the toolbar as the action bar with an up arrow and a title, and finishes
 * when up is pressed.
 */
package co.veldator.mmlottery.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.base.BaseActivity;

public class WhereToBuyActivity extends BaseActivity {
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.txtwheretobuy) TextView txtWhereToBuy;

    SharedPreferences prefs;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheretobuy);
        // Binding must follow setContentView, since the views are found in the inflated layout,
        // and come before setSupportActionBar, which needs the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getString("font", "").contains("my")) {
            getSupportActionBar().setTitle(R.string.string_lblwheretobuy);
        }else {
            getSupportActionBar().setTitle(R.string.string_lblwheretobuy);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
