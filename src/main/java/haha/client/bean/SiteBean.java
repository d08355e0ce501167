/*
 * Holds one venue's profile as seventeen text fields: name, contact details, description, support
 * and facility entries, and the same service keys found in the service beans. Each field starts as
 * an empty string, and its getter and setter return or replace that value directly with no
 * validation.
 */
package haha.client.bean;

public class SiteBean {
    /**
     * name : 555
     * phone : 222
     * address : 333
     * description : 444
     * support_refund : None
     * support_change : None
     * support_invoice : None
     * floor : None
     * lighting : None
     * resting_area : None
     * rent : None
     * maintain : None
     * more : None
     * sell : None
     * bath : None
     * invoice : None
     * park : None
     */

    private String name = "";
    /**
     * Defaulting every field to an empty string means a freshly built SiteBean returns "" rather
     * than null, so callers can call length() or show the text without a null check until a setter
     * stores null.
     */
    private String phone = "";
    private String address = "";
    private String description = "";
    /**
     * Support entries are stored as text, not booleans, so callers must compare string values to
     * decide whether refunds, changes or invoices apply.
     */
    private String support_refund = "";
    private String support_change = "";
    private String support_invoice = "";
    private String floor = "";
    private String lighting = "";
    private String resting_area = "";
    /**
     * rent through park use the same keys as ServeBean and Service but default to empty strings
     * instead of null.
     */
    private String rent = "";
    private String maintain = "";
    private String more = "";
    private String sell = "";
    private String bath = "";
    private String invoice = "";
    private String park = "";

    public String getName() {
        return name;
    }

    /**
     * Stores the argument as given; passing null replaces the empty default, after which getName
     * returns null. The other setters behave the same way.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSupport_refund() {
        return support_refund;
    }

    public void setSupport_refund(String support_refund) {
        this.support_refund = support_refund;
    }

    public String getSupport_change() {
        return support_change;
    }

    public void setSupport_change(String support_change) {
        this.support_change = support_change;
    }

    public String getSupport_invoice() {
        return support_invoice;
    }

    public void setSupport_invoice(String support_invoice) {
        this.support_invoice = support_invoice;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getLighting() {
        return lighting;
    }

    public void setLighting(String lighting) {
        this.lighting = lighting;
    }

    public String getResting_area() {
        return resting_area;
    }

    public void setResting_area(String resting_area) {
        this.resting_area = resting_area;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getMaintain() {
        return maintain;
    }

    public void setMaintain(String maintain) {
        this.maintain = maintain;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getSell() {
        return sell;
    }

    public void setSell(String sell) {
        this.sell = sell;
    }

    public String getBath() {
        return bath;
    }

    public void setBath(String bath) {
        this.bath = bath;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getPark() {
        return park;
    }

    public void setPark(String park) {
        this.park = park;
    }
}
