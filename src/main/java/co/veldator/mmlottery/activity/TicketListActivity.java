/*
 * Shows the winning tickets passed in through the intent as a vertical list, with the toolbar's up
 * arrow closing the screen. onCreate must bind views only after setContentView, because
 * ButterKnife looks them up in the inflated layout. It must also set the toolbar as the action bar
 * before calling getSupportActionBar.
 */
package co.veldator.mmlottery.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.adapter.TicketAdapter;
import co.veldator.mmlottery.base.BaseActivity;
import co.veldator.mmlottery.data.model.Numbers;

import java.util.List;

/**
 * Lists the winning tickets passed as an ArrayList of Numbers in the "numbers" extra; a tapped
 * row opens WinnerActivity.
 */
public class TicketListActivity extends BaseActivity {
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticketlist);
        ButterKnife.bind(this);
        // getSupportActionBar gives back this toolbar only after this call, so the title and
        // up-arrow lines must follow it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.toolbar_string_won);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TicketAdapter adapter = new TicketAdapter();
        // Set before the adapter is attached, so the first layout draws every row.
        adapter.setNumbersList((List<Numbers>) getIntent().getSerializableExtra("numbers"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow turned on in onCreate arrives as android.R.id.home, and finishing
            // returns to the previous screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
