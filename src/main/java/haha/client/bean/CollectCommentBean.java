/*
 * Carries one venue review: the text, score and category name, a list of CommentImage entries, and
 * the reviewer's avatar and nickname in the nested UserBean. Each of these is read and written
 * through plain getters and setters.
 */
package haha.client.bean;

import java.util.List;

/** A review of a venue; created_at in epoch seconds. */
public class CollectCommentBean {
    private UserBean user;
    private String content;
    /**
     * Boxed Long, so it is null when never set, and unboxing it to long (for example, to multiply
     * by 1000 for milliseconds) then throws NullPointerException.
     */
    private Long created_at;
    private String yard_category_name;
    private int score;
    /**
     * Null until set, so callers check before iterating.
     */
    private List<CommentImage> images;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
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

    public String getYard_category_name() {
        return yard_category_name;
    }

    public void setYard_category_name(String yard_category_name) {
        this.yard_category_name = yard_category_name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<CommentImage> getImages() {
        return images;
    }

    public void setImages(List<CommentImage> images) {
        this.images = images;
    }

    /**
     * A separate type from Comment.UserBean even though the fields match, so one cannot be passed
     * where the other is expected.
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
}
