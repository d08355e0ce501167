/*
 * Describes one photo for the viewer and makes it Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * or every later field is read wrongly.
 */
package haha.client.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A photo for the photo viewer: a local file path or a URL. */
public class PhotoPathBean implements Parcelable {
    private String id;
    private String photo;
    /**
     * True when photo is a local file path, false when it is a URL.
     */
    private boolean local;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    @Override
    public int describeContents() {
        // Zero, as no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.photo);
        // Writes the flag as byte 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.local ? (byte) 1 : (byte) 0);
    }

    public PhotoPathBean() {
    }

    protected PhotoPathBean(Parcel in) {
        // Reads id, photo and local in the order they were written; reordering either side shifts
        // every later field.
        this.id = in.readString();
        this.photo = in.readString();
        this.local = in.readByte() != 0;
    }

    /**
     * Android looks this up by the exact name CREATOR when unparcelling, so it must keep that
     * name.
     */
    public static final Parcelable.Creator<PhotoPathBean> CREATOR = new Parcelable.Creator<PhotoPathBean>() {
        @Override
        public PhotoPathBean createFromParcel(Parcel source) {
            return new PhotoPathBean(source);
        }

        @Override
        public PhotoPathBean[] newArray(int size) {
            return new PhotoPathBean[size];
        }
    };
}
