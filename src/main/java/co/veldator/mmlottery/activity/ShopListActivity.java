/*
 * Lists the shops of one division. The division arrives as JSON in the "division" extra: its id
 * drives the request, and its name, chosen by content language, becomes the title. loadShopList
 * puts the screen in a loading state, and the REST callback ends it either with the filled list or
 * with the retry button, which calls loadShopList again.
 */
package co.veldator.mmlottery.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.adapter.ShopsAdapter;
import co.veldator.mmlottery.base.BaseActivity;
import co.veldator.mmlottery.data.api.RestClient;
import co.veldator.mmlottery.data.model.Divisions;
import co.veldator.mmlottery.data.model.Shop;
import co.veldator.mmlottery.util.DividerItemDecoration;
import co.veldator.mmlottery.util.SettingsUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ShopListActivity extends BaseActivity {

  @Bind(R.id.toolbar) Toolbar toolbar;
  @Bind(R.id.recyclerShops) RecyclerView recycler;
  @Bind(R.id.pg_bar) ProgressBar pgBar;
  @Bind(R.id.retry) Button retry;
  ShopsAdapter adapter;
  /**
   * Parsed in onCreate and read again on each loadShopList, so it must be set before any load.
   */
  Divisions divisions;

  SharedPreferences prefs;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shops);
    ButterKnife.bind(ShopListActivity.this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // Callers must supply this extra, because Gson returns null for a null string and the title
    // line would then throw.
    divisions = new Gson().fromJson(getIntent().getStringExtra("division"), Divisions.class);
    prefs = PreferenceManager.getDefaultSharedPreferences(this);
    // Only "my", in any case, selects the Unicode name; any other value, including "zg" or empty,
    // uses getName.
    if (SettingsUtils.getInstance().getCurrentContentLanguage().equalsIgnoreCase("my")) {
      getSupportActionBar().setTitle(divisions.getNameUnicode());
    } else {
      getSupportActionBar().setTitle(divisions.getName());
    }
    recycler.addItemDecoration(new DividerItemDecoration(ShopListActivity.this, LinearLayoutManager.VERTICAL));
    recycler.setNestedScrollingEnabled(false);
    // Changes to the adapter's content do not resize the RecyclerView itself.
    recycler.setHasFixedSize(true);
    recycler.setLayoutManager(new LinearLayoutManager(ShopListActivity.this));
    adapter = new ShopsAdapter(ShopListActivity.this);
    // The adapter is attached empty, and loadShopList fills it when the response arrives.
    AddingShopsAdapter(adapter);
    loadShopList();
  }

  private void AddingShopsAdapter(ShopsAdapter adapter) {
    recycler.setAdapter(adapter);
  }

  private void loadShopList() {
    // INVISIBLE rather than GONE keeps the retry button and the list holding their space, so the
    // layout does not shift between states.
    pgBar.setVisibility(View.VISIBLE);
    retry.setVisibility(View.INVISIBLE);
    recycler.setVisibility(View.INVISIBLE);
    RestClient.getInstance().getService().getShopList(divisions.getId(), new Callback<List<Shop>>() {
      @Override public void success(List<Shop> shops, Response response) {
        // An empty result counts as an error, so the retry button is shown instead of an empty
        // list.
        if (shops.size() == 0) {
          showError();
          pgBar.setVisibility(View.INVISIBLE);
          recycler.setVisibility(View.INVISIBLE);
        } else {
          pgBar.setVisibility(View.INVISIBLE);
          recycler.setVisibility(View.VISIBLE);
          adapter.setDivisions(shops);
        }
      }

      // On a network or parsing failure the message goes to the log and the screen shows the same
      // error state as an empty result.
      @Override public void failure(RetrofitError error) {
        LogUtils.e(error.getMessage());
        showError();
        pgBar.setVisibility(View.INVISIBLE);
        recycler.setVisibility(View.INVISIBLE);
      }
    });
  }


  private void showError() {
    retry.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.retry) void retry(View view) {
    loadShopList();
  }

  /**
   * The up arrow enabled in onCreate arrives here, and finishing returns to the screen that
   * started this one.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
