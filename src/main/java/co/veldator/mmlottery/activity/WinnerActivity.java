/*
 * Displays a winning ticket. onCreate binds the views, sets the toolbar title and up arrow, reads
 * a Numbers object from the intent extra "numbers", and shows its prize name and full number.
 */
package co.veldator.mmlottery.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.base.BaseActivity;
import co.veldator.mmlottery.data.model.Numbers;
import co.veldator.mmlottery.util.SettingsUtils;

import com.apkfuns.logutils.LogUtils;

public class WinnerActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.txt_prize) TextView txtPrize;
    @Bind(R.id.txt_number) TextView txtNumber;
    Numbers number;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winner);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.toolbar_string_won));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LogUtils.i(getIntent().getExtras().get("numbers"));
        // The launching intent must carry extras holding a Numbers under "numbers" that has a
        // prize; the cast and the lookups below rely on this.
        number = (Numbers) getIntent().getExtras().get("numbers");
        // If the content language is "my", compared ignoring case, the Unicode prize name is
        // shown; otherwise the plain name is shown.
        if (SettingsUtils.getInstance().getCurrentContentLanguage().equalsIgnoreCase("my")){
            txtPrize.setText(number.getPrize().getNameUnicode());
        }else {
            txtPrize.setText(number.getPrize().getName());
        }
        txtNumber.setText(number.getFullNumber());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After finishing on up, the item still goes to the superclass, and its result is
        // returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
