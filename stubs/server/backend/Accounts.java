// Stand-in for the app's API server: sms codes, register, login, passwords, bindings and the RongCloud chat token.
package backend;

import com.google.gson.JsonObject;

import java.util.UUID;

import haha.client.bean.TokenMessage;

import static backend.Backend.num;
import static backend.Backend.str;

/** Account routes (LoginApi, the password calls of DetailApi, BalanceApi and AccountApi, RongApi). */
final class Accounts {
    private Accounts() {
    }

    static void register(Backend b) {
        b.route("POST", "/api/sms", r -> {
            b.sendSms(mobile(r));
            return b.ok("验证码已发送");
        });
        b.route("POST", "/api/sms/check", r -> {
            b.checkSms(mobile(r), r.get("sms_code"), false);
            return b.ok("验证成功");
        });
        b.route("POST", "/api/register", r -> {
            String mobile = mobile(r);
            String password = password(r.get("password"));
            if (b.userByMobile(mobile) != null) throw new Fail(400, "该手机号已注册");
            b.checkSms(mobile, r.get("sms_code"), true);
            JsonObject user = new JsonObject();
            user.addProperty("mobile", mobile);
            user.addProperty("password", password);
            user.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
            user.addProperty("balance", 0);
            b.add("users", user);
            return b.account(user, b.login(user));
        });
        b.route("POST", "/api/login", r -> {
            JsonObject user = b.userByMobile(r.need("mobile"));
            if (user == null || str(user, "password").isEmpty() || !str(user, "password").equals(r.get("password"))) {
                throw new Fail(401, "手机号或密码错误");
            }
            return b.account(user, b.login(user));
        });
        b.route("POST", "/api/password/reset", r -> {
            String mobile = mobile(r);
            String password = password(r.get("password"));
            JsonObject user = b.userByMobile(mobile);
            if (user == null) throw new Fail(404, "该手机号未注册");
            b.checkSms(mobile, r.get("sms_code"), true);
            user.addProperty("password", password);
            return b.account(user, null);
        });
        b.route("POST", "/api/user/bind", r -> {
            JsonObject user = r.user();
            String mobile = mobile(r);
            JsonObject owner = b.userByMobile(mobile);
            if (owner != null && owner != user) throw new Fail(400, "该手机号已绑定其他账号");
            b.checkSms(mobile, r.get("sms_code"), true);
            user.addProperty("mobile", mobile);
            return b.ok("绑定成功");
        });
        b.route("POST", "/api/oauth", r -> {
            String type = oauthType(r);
            String openid = r.need("openid");
            JsonObject user = byOpenid(b, type, openid);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("nickname", r.get("nickname") == null ? "用户" : r.get("nickname"));
                user.addProperty("avatar", r.get("avatar"));
                user.addProperty("balance", 0);
                user.add(type, oauth(r, openid));
                b.add("users", user);
            }
            return b.account(user, b.login(user));
        });
        b.route("POST", "/api/user/bind/oauth", r -> {
            JsonObject user = r.user();
            String type = oauthType(r);
            String openid = r.need("openid");
            JsonObject owner = byOpenid(b, type, openid);
            if (owner != null && owner != user) throw new Fail(400, "该账号已绑定其他用户");
            user.add(type, oauth(r, openid));
            return b.ok("绑定成功");
        });
        b.route("POST", "/api/user/password", r -> {
            JsonObject user = r.user();
            String password = password(r.get("password"));
            if (!str(user, "password").isEmpty() && !str(user, "password").equals(r.get("old_password"))) {
                throw new Fail(400, "旧密码错误");
            }
            user.addProperty("password", password);
            return b.ok("修改成功");
        });
        b.route("POST", "/api/user/pay/password", r -> {
            JsonObject user = r.user();
            String pay = payPassword(r.get("pay_password"));
            if (!str(user, "pay_password").isEmpty() && !str(user, "pay_password").equals(r.get("old_password"))) {
                throw new Fail(400, "原支付密码错误");
            }
            user.addProperty("pay_password", pay);
            return b.ok("设置成功");
        });
        b.route("POST", "/api/user/pay/password/check", r -> {
            JsonObject user = r.user();
            if (str(user, "pay_password").isEmpty()) throw new Fail(400, "未设置支付密码");
            if (!str(user, "pay_password").equals(r.get("pay_password"))) throw new Fail(400, "支付密码错误");
            return b.ok("验证成功");
        });
        // Without pay_password the code is only checked (AccountPresenter.payForget), with it the password is set.
        b.route("POST", "/api/user/pay/password/reset", r -> {
            JsonObject user = r.user();
            String mobile = mobile(r);
            if (!mobile.equals(str(user, "mobile"))) throw new Fail(400, "手机号与账号不符");
            String pay = r.get("pay_password");
            b.checkSms(mobile, r.get("sms_code"), pay != null);
            if (pay == null) return b.ok("验证成功");
            user.addProperty("pay_password", payPassword(pay));
            return b.ok("设置成功");
        });
        b.route("POST", "/user/getToken.json", r -> {
            JsonObject user = r.user();
            if (r.get("userId") != null && !r.get("userId").equals(String.valueOf(num(user, "id")))) {
                throw new Fail(403, "userId 不是当前用户");
            }
            if (!user.has("rong_token")) user.addProperty("rong_token", "rong-" + num(user, "id") + "-" + UUID.randomUUID());
            TokenMessage message = new TokenMessage();
            message.setCode(200);
            message.setUserId(String.valueOf(num(user, "id")));
            message.setToken(str(user, "rong_token"));
            return message;
        });
    }

    private static String mobile(Request r) {
        String mobile = r.need("mobile");
        if (!mobile.matches("[0-9-]{6,15}")) throw new Fail(400, "手机号格式不正确");
        return mobile;
    }

    private static String password(String password) {
        if (password == null || password.length() < 6) throw new Fail(400, "密码不能少于6位");
        return password;
    }

    private static String payPassword(String pay) {
        if (pay == null || !pay.matches("\\d{6}")) throw new Fail(400, "支付密码须为6位数字");
        return pay;
    }

    private static String oauthType(Request r) {
        String type = r.need("type");
        if (!type.equals("qq") && !type.equals("wechat") && !type.equals("weibo")) throw new Fail(400, "不支持的登录方式");
        return type;
    }

    private static JsonObject oauth(Request r, String openid) {
        JsonObject bound = new JsonObject();
        bound.addProperty("openid", openid);
        bound.addProperty("nickname", r.get("nickname"));
        return bound;
    }

    private static JsonObject byOpenid(Backend b, String type, String openid) {
        for (JsonObject user : b.items("users")) {
            if (user.has(type) && str(user.getAsJsonObject(type), "openid").equals(openid)) return user;
        }
        return null;
    }
}
