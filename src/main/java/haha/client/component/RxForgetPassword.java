/*
 * Pairs a LoginOkBean with a password string in public fields that the constructor sets.
 */
package haha.client.component;

import haha.client.bean.LoginOkBean;

public class RxForgetPassword {

    public LoginOkBean loginOkBean;
    public String passWord;

    public RxForgetPassword(LoginOkBean loginOkBean, String passWord) {
        this.loginOkBean = loginOkBean;
        this.passWord = passWord;
    }
}
