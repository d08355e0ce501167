/*
 * Holds the injected BalanceApi in a public field, so callers reach the balance endpoints through
 * this helper.
 */
package haha.client.model.rx;

import haha.client.model.http.api.BalanceApi;

import javax.inject.Inject;

public class BalanceRetrofitHelper {

    public BalanceApi balanceApi;

    @Inject
    public BalanceRetrofitHelper(BalanceApi balanceApi) {
        this.balanceApi = balanceApi;
    }

}
