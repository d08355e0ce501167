/*
 * Holds one phone string in the public field pbone, set by the constructor.
 */
package haha.client.ui.me.rxbus;

public class BindPhone {

    public String pbone;

    public BindPhone(String phone) {
        this.pbone = phone;
    }

}
