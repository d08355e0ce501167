/*
 * Carries one venue booking order, with amounts, status, date, share flag, order number and yard
 * count, and lets Android pass it between components as a Parcelable. writeToParcel flattens the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package haha.client.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SiteOrderBean implements Parcelable {
    /**
     * id : 1
     * amount : None
     * real_amount : None
     * status : 1
     * date : None
     * share : False
     * order_no : None
     * created_at : None
     * venue_name : None
     * yard_count : None
     */

    private int id;
    private double amount;
    private double real_amount;
    private int status;
    /**
     * date and created_at are boxed Long so they can be null; they go through writeValue and
     * readValue, which carry that null across the parcel.
     */
    private Long date;
    private boolean share;
    private String order_no;
    private Long created_at;
    private String venue_name;
    private int yard_count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getReal_amount() {
        return real_amount;
    }

    public void setReal_amount(double real_amount) {
        this.real_amount = real_amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public Long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }

    public String getVenue_name() {
        return venue_name;
    }

    public void setVenue_name(String venue_name) {
        this.venue_name = venue_name;
    }

    public int getYard_count() {
        return yard_count;
    }

    public void setYard_count(int yard_count) {
        this.yard_count = yard_count;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field; swapping two lines or adding a field on one side only shifts every later read and
        // corrupts the rebuilt object.
        dest.writeInt(this.id);
        dest.writeDouble(this.amount);
        dest.writeDouble(this.real_amount);
        dest.writeInt(this.status);
        dest.writeValue(this.date);
        // The boolean is written as a byte, 1 for true and 0 for false, and read back as true for
        // any nonzero byte.
        dest.writeByte(this.share ? (byte) 1 : (byte) 0);
        dest.writeString(this.order_no);
        dest.writeValue(this.created_at);
        dest.writeString(this.venue_name);
        dest.writeInt(this.yard_count);
    }

    public SiteOrderBean() {
    }

    protected SiteOrderBean(Parcel in) {
        this.id = in.readInt();
        this.amount = in.readDouble();
        this.real_amount = in.readDouble();
        this.status = in.readInt();
        // readValue returns Object, so the result is cast to Long; a null written earlier comes
        // back as null rather than 0.
        this.date = (Long) in.readValue(Long.class.getClassLoader());
        this.share = in.readByte() != 0;
        this.order_no = in.readString();
        this.created_at = (Long) in.readValue(Long.class.getClassLoader());
        this.venue_name = in.readString();
        this.yard_count = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances; createFromParcel
     * delegates to the Parcel constructor and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Parcelable.Creator<SiteOrderBean> CREATOR = new Parcelable.Creator<SiteOrderBean>() {
        @Override
        public SiteOrderBean createFromParcel(Parcel source) {
            return new SiteOrderBean(source);
        }

        @Override
        public SiteOrderBean[] newArray(int size) {
            return new SiteOrderBean[size];
        }
    };
}
