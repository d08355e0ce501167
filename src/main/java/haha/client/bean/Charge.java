package haha.client.bean;

/** A Ping++ charge, passed as is to Pingpp.createPayment. */
public class Charge {
    private String charge;

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }
}
