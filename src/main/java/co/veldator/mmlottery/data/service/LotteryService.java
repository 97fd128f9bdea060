/*
 * Declares the draws service's HTTP calls for Retrofit, which RestClient turns into a working
 * object. Every method is asynchronous: it returns void and passes either the parsed body or a
 * RetrofitError to its Callback. Paths come from constants in URL, and query, form and header
 * values are sent as given.
 */
package co.veldator.mmlottery.data.service;

import co.veldator.mmlottery.data.model.Agent;
import co.veldator.mmlottery.data.model.AgentFile;
import co.veldator.mmlottery.data.model.Divisions;
import co.veldator.mmlottery.data.model.LotteryTime;
import co.veldator.mmlottery.data.model.Message;
import co.veldator.mmlottery.data.model.Numbers;
import co.veldator.mmlottery.data.model.Shop;
import co.veldator.mmlottery.util.URL;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * The draws service. Each call answers on the main thread through its Callback.
 */
public interface LotteryService {

    @GET(URL.LOTTERY_TIMES)
    void getLotteryTimes(Callback<List<LotteryTime>> callback);

    @GET(URL.CHECK_INDIVIDUAL)
    void CheckIndividual(@Query("time") String time, @Query("alphabet") String alphabet,
                         @Query("number") String number, Callback<Numbers> callback);

    /**
     * from and to are strings sent unchanged; nothing here checks that from comes before to.
     */
    @GET(URL.CHECK_DIFF_NUM)
    void CheckDiffNumber(@Query("time") String time, @Query("alphabet") String alphabet,
                         @Query("from") String from, @Query("to") String to,
                         Callback<List<Numbers>> callback);

    @GET(URL.CHECK_DIFF_ALPHA)
    void CheckDiffAlphabet(@Query("time") String time, @Query("alphabet_from") String alphabetFrom,
                           @Query("alphabet_to") String alphabetTo, @Query("number") String number,
                           Callback<List<Numbers>> callback);

    @GET(URL.STATE_DIVISION)
    void getStateDivision(Callback<List<Divisions>> callback);

    /**
     * The id fills the {id} segment, so id 5 requests LOTTERY_SHOPS followed by "5/shops".
     */
    @GET(URL.LOTTERY_SHOPS + "{id}/shops")
    void getShopList(@Path("id") Integer id, Callback<List<Shop>> callback);

    /**
     * A form-encoded POST, so email and password go in the request body, not the URL.
     */
    @FormUrlEncoded
    @POST(URL.AGENT_USER_LOGIN)
    void login(@Field("email") String email, @Field("password") String password, Callback<Agent> callback);

    @FormUrlEncoded
    @POST(URL.AGENT_FORGOT_PASSWORD)
    void forgotPassword(@Field("email") String email, Callback<Message> callback);

    /**
     * The token goes into the Authorization header exactly as given; DealerFragment passes the
     * value kept by Pref.
     */
    @GET(URL.AGENT_FILE_LIST)
    void getAgentFiles(@Header("Authorization") String token, Callback<List<AgentFile>> callback);
}
