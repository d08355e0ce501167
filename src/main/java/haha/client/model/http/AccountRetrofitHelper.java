/*
 * Wraps one AccountApi, passed to the constructor, in a public field.
 */
package haha.client.model.http;

import haha.client.model.http.api.AccountApi;

public class AccountRetrofitHelper {
    public AccountApi accountApi;

    public AccountRetrofitHelper(AccountApi accountApi) {
        this.accountApi = accountApi;
    }

}
