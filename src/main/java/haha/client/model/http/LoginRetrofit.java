/*
 * Wraps one LoginApi, set by the constructor, in a public field.
 */
package haha.client.model.http;

import haha.client.model.http.api.LoginApi;

public class LoginRetrofit {
    public LoginApi loginApi;

    public LoginRetrofit(LoginApi loginApi){
        this.loginApi = loginApi;
    }
}
