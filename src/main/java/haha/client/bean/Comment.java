/*
 * Models one comment on a moment together with its author. When the comment replies to another,
 * ParentBean holds that parent's text and author. The like count and the current user's liked flag
 * sit side by side as plain fields. Nothing here keeps them in step, so code that toggles liked
 * must also adjust likes.
 */
package haha.client.bean;

/** A comment on a moment; created_at in epoch seconds. */
public class Comment {
    private int id;
    private String content;
    /**
     * Boxed Long, so it is null when unset, and unboxing it then throws NullPointerException.
     */
    private Long created_at;
    private int likes;
    private boolean liked;
    private UserBean user;
    /**
     * Null until set; the parent's author uses this class's own UserBean type.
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

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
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

    /**
     * Used both for the comment's author and inside ParentBean, so both authors have the same
     * shape.
     */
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

    /**
     * Holds only the parent's text and author, not its id or time.
     */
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
