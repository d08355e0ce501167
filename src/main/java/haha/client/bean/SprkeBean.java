/*
 * Carries one comment with its author. Through ParentBean it also carries the comment it answers,
 * with that comment's own text and author. Both levels use the same UserBean shape for avatar and
 * nickname.
 */
package haha.client.bean;

/** A comment on a shared game; created_at in epoch seconds. */
public class SprkeBean {
    private int id;
    private String content;
    /**
     * Boxed, so an absent timestamp stays null. Multiply by 1000 for millisecond APIs: 1500000000
     * becomes 1500000000000.
     */
    private Long created_at;
    private UserBean user;
    /**
     * Null when the reply has no parent key, so check it before calling getUser on it.
     */
    private ParentBean parent;

    public int getId() {
        return id;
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

    public Long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public ParentBean getParent() {
        return parent;
    }

    public void setParent(ParentBean parent) {
        this.parent = parent;
    }

    public static class UserBean {
        private String avatar;
        private String nickname;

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
    }

    public static class ParentBean {
        private String content;
        private UserBean user;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }
    }
}
