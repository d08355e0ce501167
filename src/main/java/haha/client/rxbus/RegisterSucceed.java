/*
 * Holds a phone and a password string pair, stored by the constructor as given.
 */
package haha.client.rxbus;

public class RegisterSucceed {
    public String phone;
    public String password;

    public RegisterSucceed(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
