/*
 * Builds one Retrofit RestAdapter and its LotteryService proxy on the first getInstance call, then
 * returns that same instance every time.
 */
package co.veldator.mmlottery.data.api;

import co.veldator.mmlottery.data.service.LotteryService;
import co.veldator.mmlottery.util.URL;

import retrofit.RestAdapter;

/**
 * Builds the one LotteryService of the app on URL.BASE_URL. The system property "draws.url", when
 * set, points it at another copy of the service, such as the stand-in in stubs/.
 */
public class RestClient {

    private static RestClient instance;

    private LotteryService service;

    private RestClient() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(System.getProperty("draws.url", URL.BASE_URL))
                .build();
        // create returns a proxy that turns each annotated LotteryService method into an HTTP call
        // against the endpoint.
        service = restAdapter.create(LotteryService.class);
    }

    public static RestClient getInstance() {
        // The endpoint is fixed on first use, so setting draws.url after that has no effect.
        if (instance == null) {
            instance = new RestClient();
        }
        return instance;
    }

    public LotteryService getService() {
        return service;
    }
}
