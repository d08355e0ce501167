/*
 * Holds one post with its text, like and comment counts, liked flag, author and images, exposed
 * through plain getters and setters. It is Serializable, and a protected constructor can also
 * rebuild the basic fields from an Android Parcel.
 */
package haha.client.bean;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

public class HotBean implements Serializable {

    private int id;
    private String content;
    private int likes;
    private int comments;
    private boolean liked;
    private HotUser user;
    /**
     * Java serialization of a HotBean only succeeds when the user and image objects it references
     * are serializable too, or are null.
     */
    private List<HotImage> images;

    public int getId() {
        return id;
    }
    public HotUser getUser() {
        return user;
    }
    public void setUser(HotUser user) {
        this.user = user;
    }
    public List<HotImage> getImages() {
        return images;
    }
    public void setImages(List<HotImage> images) {
        this.images = images;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public int getLikes() {
        return likes;
    }
    public void setLikes(int likes) {
        this.likes = likes;
    }
    public int getComments() {
        return comments;
    }
    public void setComments(int comments) {
        this.comments = comments;
    }
    public Long getCreated_at() {
        return created_at;
    }
    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }
    public boolean isLiked() {
        return liked;
    }
    public void setLiked(boolean liked) {
        this.liked = liked;
    }
    private Long created_at;

    /**
     * Reads id, content, likes, comments and liked in that order, so the parcel must have been
     * written in the same order; liked is true for any nonzero byte, while user, images and
     * created_at stay null.
     */
    protected HotBean(Parcel in) {
        id = in.readInt();
        content = in.readString();
        likes = in.readInt();
        comments = in.readInt();
        liked = in.readByte() != 0;
    }

    public HotBean() {
    }

}
