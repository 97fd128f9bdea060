/*
 * Holds a single static Otto Bus, created when the class loads and shared by every poster and
 * subscriber.
 */
package co.veldator.mmlottery.util;

import com.squareup.otto.Bus;

/**
 * The one event bus of the app; posts and handlers run on the main thread.
 */
public class BusProvider {

    private static final Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }
}
