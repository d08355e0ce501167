/*
 * Holds the customer-service phone number and opening hours as two free-text strings, each null
 * until set and with a plain getter and setter.
 */
package haha.client.bean;

/** Customer-service phone and hours. */
public class ServiceBean {
    private String service_phone;
    private String service_time;

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }
}
