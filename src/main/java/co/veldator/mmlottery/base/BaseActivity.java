/*
 * Subscribes each subclass to the app-wide Otto bus from onResume to onPause, so a paused activity
 * gets no events.
 */
package co.veldator.mmlottery.base;

import android.support.v7.app.AppCompatActivity;

import co.veldator.mmlottery.util.BusProvider;

/**
 * Registers each visible activity on the bus, so its Otto handlers receive events while it is
 * resumed.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors the register in onResume, so each register has exactly one unregister.
        BusProvider.getInstance().unregister(this);
    }
}
