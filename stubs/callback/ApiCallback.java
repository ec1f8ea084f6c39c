/*
 * Stand-in for the stark API library's result callback (not served here). The first commit
 * imports it as callback.ApiCallback, api.ApiCallback and request.ApiCallback: one type.
 */
package callback;

public interface ApiCallback<T> {
    void onResult(boolean isSuc, String msg, T data);
}
