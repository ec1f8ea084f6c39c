/*
 * Stand-in for the stark API library's entry point (not served here): hands out the human API.
 */
package stark.common.apis;

public class ApiManager {
    private static final HumanApi sHumanApi = new HumanApi();

    public static HumanApi humanApi() {
        return sHumanApi;
    }
}
