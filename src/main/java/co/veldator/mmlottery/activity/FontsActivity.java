/*
 * Lets the user pick a content language once, then hands off to MainActivity. onCreate first
 * checks the stored language: if one is set, it is stored again and the screen forwards at once.
 * Otherwise the layout waits for one of the two buttons, which store "my" or "zg" and forward the
 * same way.
 */
package co.veldator.mmlottery.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.base.BaseActivity;
import co.veldator.mmlottery.util.SettingsUtils;

public class FontsActivity extends BaseActivity {


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fonts);
    ButterKnife.bind(this);

    String language = SettingsUtils.getInstance().getCurrentContentLanguage();
    // finish removes this screen from the back stack, so Back in MainActivity does not return
    // here.
    if (!language.isEmpty()) {
      SettingsUtils.getInstance().updateCurrentContentLanguage(language);
      Intent in = new Intent(FontsActivity.this, MainActivity.class);
      startActivity(in);
      finish();
    }
  }

  @OnClick(R.id.check_uni) void CheckUnicode() {
    SettingsUtils.getInstance().updateCurrentContentLanguage("my");
    Intent in = new Intent(FontsActivity.this, MainActivity.class);
    startActivity(in);
    finish();
  }


  @OnClick(R.id.check_zawgyi) void CheckZawgyi() {
    SettingsUtils.getInstance().updateCurrentContentLanguage("zg");
    Intent in = new Intent(FontsActivity.this, MainActivity.class);
    startActivity(in);
    finish();
  }
}
