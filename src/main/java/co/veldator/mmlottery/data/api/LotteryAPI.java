/*
 * Hands out the shared LotteryService held by RestClient, so callers of either class get the same
 * object.
 */
package co.veldator.mmlottery.data.api;

import co.veldator.mmlottery.data.service.LotteryService;

public class LotteryAPI {

    /**
     * The same service as RestClient's: the app sets up one.
     */
    public LotteryService setUpService() {
        return RestClient.getInstance().getService();
    }
}
