/*
 * Carries a yard booking that awaits payment between Android components as a Parcelable, with its
 * yards held as a typed list of Parcelable YardsBean entries. The outer writeToParcel writes the
 * fixed fields and then the yard list. The Parcel constructor reads them back in that same order,
 * using YardsBean.CREATOR to rebuild each yard. Any new field must be added at the same position
 * on both sides.
 */
package haha.client.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A yard booking waiting for payment; amounts in fen, date in epoch seconds. */
public class SiteCommit implements Parcelable {
    private int id;
    private String venue_name;
    /**
     * Primitive long, unlike the boxed times in other beans, so it is 0 rather than null when
     * unset and goes through writeLong without a null check.
     */
    private long date;
    /**
     * amount and discount are both whole fen, for example 12000 and 2000; this class stores them
     * side by side and never combines them.
     */
    private int amount;
    private int discount;
    /**
     * Null until set; writeTypedList and createTypedArrayList carry a null list through as null.
     */
    private List<YardsBean> yards;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVenue_name() {
        return venue_name;
    }

    public void setVenue_name(String venue_name) {
        this.venue_name = venue_name;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public List<YardsBean> getYards() {
        return yards;
    }

    public void setYards(List<YardsBean> yards) {
        this.yards = yards;
    }

    public static class YardsBean implements Parcelable {
        private String name;
        private String category_name;
        /**
         * Start and end are kept as strings, and nothing here parses them as times.
         */
        private String start;
        private String end;
        /**
         * An int in fen; unset it is 0.
         */
        private int price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes name, category_name, start, end and then price; the YardsBean Parcel
            // constructor reads them in this same order.
            dest.writeString(this.name);
            dest.writeString(this.category_name);
            dest.writeString(this.start);
            dest.writeString(this.end);
            dest.writeInt(this.price);
        }

        public YardsBean() {
        }

        protected YardsBean(Parcel in) {
            // Mirrors the write order exactly; a mismatch would put strings into the wrong fields
            // and misread price.
            this.name = in.readString();
            this.category_name = in.readString();
            this.start = in.readString();
            this.end = in.readString();
            this.price = in.readInt();
        }

        /**
         * Must keep the name CREATOR: the outer constructor passes it to createTypedArrayList, and
         * Android finds it by that name.
         */
        public static final Parcelable.Creator<YardsBean> CREATOR = new Parcelable.Creator<YardsBean>() {
            @Override
            public YardsBean createFromParcel(Parcel source) {
                return new YardsBean(source);
            }

            @Override
            public YardsBean[] newArray(int size) {
                return new YardsBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        // Zero, as neither class holds file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, venue_name, date, amount, discount, yards is the contract with the
        // constructor below.
        dest.writeInt(this.id);
        dest.writeString(this.venue_name);
        dest.writeLong(this.date);
        dest.writeInt(this.amount);
        dest.writeInt(this.discount);
        // Written last, so the reader takes it last; each element goes out through
        // YardsBean.writeToParcel.
        dest.writeTypedList(this.yards);
    }

    public SiteCommit() {
    }

    protected SiteCommit(Parcel in) {
        this.id = in.readInt();
        this.venue_name = in.readString();
        this.date = in.readLong();
        this.amount = in.readInt();
        this.discount = in.readInt();
        // Rebuilds the list as an ArrayList through YardsBean.CREATOR; a null list written on the
        // other side comes back as null.
        this.yards = in.createTypedArrayList(YardsBean.CREATOR);
    }

    /**
     * Looked up by Android under the exact name CREATOR when a SiteCommit is read from a Parcel.
     */
    public static final Parcelable.Creator<SiteCommit> CREATOR = new Parcelable.Creator<SiteCommit>() {
        @Override
        public SiteCommit createFromParcel(Parcel source) {
            return new SiteCommit(source);
        }

        @Override
        public SiteCommit[] newArray(int size) {
            return new SiteCommit[size];
        }
    };
}
