/*
 * Holds the service's base address and its path suffixes. Callers join BASE_URL with a path, e.g.
 * BASE_URL + LOTTERY_TIMES.
 */
package co.veldator.mmlottery.util;

public class URL {

    public static final String BASE_URL = "https://draws-service.example/api";
    public static final String STATE_DIVISION = "/state_divisions";

    /**
     * This is the STATE_DIVISION path plus a trailing slash, so anything appended becomes a
     * further path segment.
     */
    public static final String LOTTERY_SHOPS = "/state_divisions/";
    public static final String LOTTERY_TIMES = "/htee_times";
    public static final String CHECK_INDIVIDUAL = "/search";
    public static final String CHECK_DIFF_NUM ="/range_search";
    public static final String CHECK_DIFF_ALPHA ="/alphabet_range_search";
    public static final String AGENT_FORGOT_PASSWORD = "/agent_users/forgot_password";
    public static final String AGENT_USER_LOGIN = "/agent_users/login";
    public static final String AGENT_LOGOUT = "/agent_users/logout";
    public static final String AGENT_FILE_LIST="/agent_files";
}
