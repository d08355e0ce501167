/*
 * Represents the logged-in user and implements BaseAccount by mapping its four methods onto
 * fields. token() gives the token, name() the nickname, Score() the balance, and toJson() the
 * whole object serialised with Gson. That JSON is a full snapshot, including the token and the
 * nested OauthBean and VenueBean holders, so anything reading it back gets every non-null field.
 * The remaining methods are plain getters and setters.
 */
package haha.client.bean;

import com.google.gson.Gson;

import java.io.Serializable;

import haha.client.model.account.BaseAccount;

/** The logged-in user; balance in fen. Stored by AccountManager as its JSON. */
public class LoginOkBean implements BaseAccount {
    private int id;
    private String token;
    private String mobile;
    private String nickname;
    private String avatar;
    private String city;
    private String remark;
    /**
     * Gender is a bare int code; its values are not defined in this class.
     */
    private int gender;
    private int balance;
    /**
     * has_password and has_pay_password are separate flags, and both default to false.
     */
    private boolean has_password;
    private boolean has_pay_password;
    /**
     * Each social binding is an OauthBean holding only the bound nickname; any of the three is
     * null when unset.
     */
    private OauthBean qq;
    private OauthBean wechat;
    private OauthBean weibo;
    /**
     * Null when unset; holds only coordinates.
     */
    private VenueBean venue;

    @Override
    public String token() {
        return token;
    }

    @Override
    public String toJson() {
        // Builds a new Gson on each call, which writes every non-transient field by reflection and
        // omits null ones. An unbound qq account is therefore absent from the JSON rather than
        // written as null.
        return new Gson().toJson(this);
    }

    @Override
    public double Score() {
        // Returns the balance in fen widened to double, not in yuan: a balance of 1999 gives
        // 1999.0, so a caller wanting 19.99 must divide by 100.
        return balance;
    }

    @Override
    public String name() {
        return nickname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public boolean isHas_password() {
        return has_password;
    }

    public void setHas_password(boolean has_password) {
        this.has_password = has_password;
    }

    public boolean isHas_pay_password() {
        return has_pay_password;
    }

    public void setHas_pay_password(boolean has_pay_password) {
        this.has_pay_password = has_pay_password;
    }

    public OauthBean getQq() {
        return qq;
    }

    public void setQq(OauthBean qq) {
        this.qq = qq;
    }

    public OauthBean getWechat() {
        return wechat;
    }

    public void setWechat(OauthBean wechat) {
        this.wechat = wechat;
    }

    public OauthBean getWeibo() {
        return weibo;
    }

    public void setWeibo(OauthBean weibo) {
        this.weibo = weibo;
    }

    public VenueBean getVenue() {
        return venue;
    }

    public void setVenue(VenueBean venue) {
        this.venue = venue;
    }

    /** A bound QQ, WeChat or Weibo account. */
    public static class OauthBean implements Serializable {
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /** The venue of a seller account. */
    public static class VenueBean implements Serializable {
        private double longitude;
        private double latitude;

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }
    }
}
