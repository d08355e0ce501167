/*
 * Holds one player in a shared game as an avatar, a nickname and a mobile number, each a string
 * with a plain getter and setter that is null until set.
 */
package haha.client.bean;

/** A player who joined a shared game (key share_users of BallDetailBean). */
public class ShareUser {
    private String avatar;
    private String nickname;
    private String mobile;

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
