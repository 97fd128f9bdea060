/*
 * Shows the terms as a scrolling list. onCreate installs the toolbar as the action bar with an up
 * arrow and a title, loads the terms string array and gives the RecyclerView a vertical linear
 * layout. initView then wraps each string in a Terms object and hands the list to a TermsAdapter.
 * Pressing up finishes the activity.
 */
package co.veldator.mmlottery.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.adapter.TermsAdapter;
import co.veldator.mmlottery.base.BaseActivity;
import co.veldator.mmlottery.data.model.Terms;

import java.util.ArrayList;
import java.util.List;

public class TermsActivity extends BaseActivity {
    @Bind(R.id.toolbar) Toolbar toolbar;

    /**
     * Default shared preferences; only the "font" entry is read here, as the check for choosing
     * the title.
     */
    SharedPreferences prefs;

    private String[] termsArray;

    private RecyclerView mRecyclerView;

    private List<Terms> termsList;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        // The toolbar is found directly here, and this local variable, not the bound field,
        // becomes the action bar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getString("font", "").contains("my")) {
            getSupportActionBar().setTitle(R.string.string_terms);
        }else {
            getSupportActionBar().setTitle(R.string.string_terms);
        }

        termsArray = getResources().getStringArray(R.array.terms);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        initView();
    }

    /**
     * Must run after onCreate has loaded termsArray and set the layout manager; builds one Terms
     * per array entry in resource order, so a three-string array gives three rows.
     */
    private void initView() {
        termsList = new ArrayList<>();
        for (int i = 0; i < termsArray.length; i++) {
            final Terms term = new Terms(termsArray[i]);
            termsList.add(term);
        }
        TermsAdapter termsAdapter = new TermsAdapter(termsList);
        mRecyclerView.setAdapter(termsAdapter);
    }

    /**
     * Returns true without inflating a menu resource, so no items are added.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) button is handled here, by closing the activity; every other item
        // goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
