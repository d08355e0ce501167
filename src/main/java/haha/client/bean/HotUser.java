/*
 * Holds the author of a moment as an id, a nickname and an avatar. It implements Serializable but
 * declares no serialVersionUID, so changing its fields changes the computed one and breaks reading
 * older serialized copies.
 */
package haha.client.bean;

import java.io.Serializable;

/** The author of a moment (key user of HotBean). */
public class HotUser implements Serializable {
    private int id;
    private String nickname;
    private String avatar;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
