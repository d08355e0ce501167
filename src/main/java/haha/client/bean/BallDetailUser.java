/*
 * Holds the starter of a shared game: id, avatar, nickname and mobile, as plain getters and
 * setters.
 */
package haha.client.bean;

/** The owner of a shared game (key user of BallDetailBean). */
public class BallDetailUser {
    /**
     * id defaults to 0 until set, while the three strings default to null.
     */
    private int id;
    private String avatar;
    private String nickname;
    /**
     * A string, so leading zeros and a country prefix survive.
     */
    private String mobile;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
