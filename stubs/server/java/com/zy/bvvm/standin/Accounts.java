// Stand-in for the app's backend API (and the SMS gateway): accounts, SMS codes, sessions, real-name
// authentication, areas, companies, questionnaire and inoculators.
package com.zy.bvvm.standin;

import com.zy.bvvm.standin.ApiStandIn.Fail;
import com.zy.bvvm.standin.ApiStandIn.Req;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static com.zy.bvvm.standin.ApiStandIn.i;
import static com.zy.bvvm.standin.ApiStandIn.row;
import static com.zy.bvvm.standin.ApiStandIn.str;

/** Users are keyed by the encrypted phone (opaque ciphertext); passwords are MD5 hex, compared ignoring case. */
final class Accounts {
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000;
    private static final List<Integer> FACTORY_ROLES = Arrays.asList(3, 4, 11, 12, 13, 19);
    private static final List<Integer> INSTITUTION_ROLES = Arrays.asList(2, 14, 15);
    private final ApiStandIn s;
    private final SecureRandom random = new SecureRandom();

    Accounts(ApiStandIn s) {
        this.s = s;
    }

    /** Generates a 6-digit code for the phone and puts it into the SMS outbox. */
    Object sendCode(Req r) {
        String tel = r.need("telephone", "请输入手机号");
        if ("2".equals(r.s("type")) && s.find("users", "telephone", tel) == null) {
            throw new Fail(400, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        s.insert("outbox", row("telephone", tel, "code", code, "type", r.s("type"), "time", ApiStandIn.now(),
                "sentAt", System.currentTimeMillis(), "used", false));
        r.msg = "验证码已发送";
        return null;
    }

    /** The phone's latest code must match, be unused and fresh; it is then spent. */
    private void checkCode(String tel, String code) {
        Map<String, Object> last = null;
        for (Map<String, Object> m : s.t("outbox")) {
            if (tel.equals(m.get("telephone"))) {
                last = m;
            }
        }
        if (code.isEmpty()) {
            throw new Fail(400, "请输入验证码");
        }
        if (last == null || Boolean.TRUE.equals(last.get("used")) || !code.equals(last.get("code"))
                || System.currentTimeMillis() - ((Number) last.get("sentAt")).longValue() > CODE_LIFETIME_MS) {
            throw new Fail(400, "验证码错误或已失效");
        }
        last.put("used", true);
    }

    /** LoginBean.DataBean of a user with a token. */
    private Map<String, Object> session(Map<String, Object> u, String token) {
        return row("id", u.get("id"), "token", token, "roleId", i(u.get("roleId")), "factoryId", i(u.get("factoryId")),
                "telephone", str(u.get("phone")), "userName", str(u.get("userName")), "email", str(u.get("email")),
                "status", i(u.get("status")), "agreeProtocol", i(u.get("agreeProtocol")),
                "hasPassword", str(u.get("password")).isEmpty() ? 0 : 1);
    }

    private Map<String, Object> signIn(Req r, Map<String, Object> u) {
        u.put("pushToken", r.s("pushToken"));
        u.put("phoneType", r.s("phoneType"));
        u.put("phoneModel", r.s("phonemodel"));
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, i(u.get("id")));
        r.msg = "登录成功";
        return session(u, token);
    }

    Object login(Req r) {
        Map<String, Object> u = s.find("users", "telephone", r.need("telephone", "请输入手机号"));
        if (u == null || !r.s("password").equalsIgnoreCase(str(u.get("password")))) {
            throw new Fail(400, "手机号或密码错误");
        }
        return signIn(r, u);
    }

    Object loginCode(Req r) {
        Map<String, Object> u = s.find("users", "telephone", r.need("telephone", "请输入手机号"));
        if (u == null) {
            throw new Fail(400, "该手机号未注册");
        }
        checkCode(str(u.get("telephone")), r.s("code"));
        return signIn(r, u);
    }

    Object validator(Req r) {
        return session(s.userOf(r.token), r.token);
    }

    Object register(Req r) {
        String tel = r.need("telephone", "请输入手机号");
        String pwd = r.need("password", "请输入密码");
        if (s.find("users", "telephone", tel) != null) {
            throw new Fail(400, "该手机号已注册");
        }
        checkCode(tel, r.s("code"));
        Map<String, Object> u = s.insert("users", row("telephone", tel, "phone", plain(tel), "password", pwd.toLowerCase(),
                "userName", "", "email", "", "roleId", 0, "factoryId", 0, "status", 0, "agreeProtocol", 0));
        r.msg = "注册成功";
        return u.get("id");
    }

    /** The plain phone behind the app's Encrypt output (AES/ECB with the key the app and the backend share). */
    private static String plain(String cipher) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec("bvvmPhoneKey2019".getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(cipher)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    Object findpwd(Req r) {
        Map<String, Object> u = s.find("users", "telephone", r.need("telephone", "请输入手机号"));
        if (u == null) {
            throw new Fail(400, "该手机号未注册");
        }
        String pwd = r.need("password", "请输入新密码");
        if (!pwd.equalsIgnoreCase(r.s("rePassword"))) {
            throw new Fail(400, "两次输入的密码不一致");
        }
        checkCode(str(u.get("telephone")), r.s("code"));
        u.put("password", pwd.toLowerCase());
        r.msg = "密码重置成功";
        return null;
    }

    Object newPassword(Req r) {
        Map<String, Object> u = s.userOf(r.token);
        String pwd = r.need("password", "请输入新密码");
        if (!pwd.equalsIgnoreCase(r.s("rePassword"))) {
            throw new Fail(400, "两次输入的密码不一致");
        }
        u.put("password", pwd.toLowerCase());
        r.msg = "密码设置成功";
        return null;
    }

    /** Profile change; the code must be the one sent to the user's current phone. */
    Object doctorModify(Req r) {
        String token = str(r.json.get("token"));
        Map<String, Object> u = s.userOf(token.isEmpty() ? r.token : token);
        checkCode(str(u.get("telephone")), r.s("code"));
        String tel = r.s("telephone");
        if (!tel.isEmpty() && !tel.equals(u.get("telephone"))) {
            if (s.find("users", "telephone", tel) != null) {
                throw new Fail(400, "该手机号已被其他账号使用");
            }
            u.put("telephone", tel);
            u.put("phone", plain(tel));
        }
        if (!r.s("userName").isEmpty()) {
            u.put("userName", r.s("userName"));
        }
        if (!r.s("email").isEmpty()) {
            u.put("email", r.s("email"));
        }
        // Only an MD5 hex replaces the hash (ChangeName/ChangeEmail send the saved USER_PWD hash along); anything else is left alone.
        String pwd = r.s("password");
        if (pwd.matches("[0-9a-fA-F]{32}") && !pwd.equalsIgnoreCase(str(u.get("password")))) {
            u.put("password", pwd.toLowerCase());
        }
        r.msg = "修改成功";
        return null;
    }

    private Map<String, Object> userById(Req r, String key) {
        Map<String, Object> u = s.byId("users", r.s(key));
        if (u == null) {
            throw new Fail(400, "用户不存在");
        }
        return u;
    }

    Object agreeProtocol(Req r) {
        userById(r, "userId").put("agreeProtocol", 1);
        r.msg = "已同意协议";
        return null;
    }

    Object failureReasons(Req r) {
        Map<String, Object> u = userById(r, "userId");
        if (i(u.get("status")) != 3 || str(u.get("reason")).isEmpty()) {
            throw new Fail(400, "该账号没有审核失败记录");
        }
        return u.get("reason");
    }

    /** Real-name authentication (multipart): stores company, name, id card, email, role and the photos. */
    Object perfectinfo(Req r) {
        Map<String, Object> u = userById(r, "userId");
        Map<String, Object> company = s.byId("companies", r.s("companyId"));
        if (company == null) {
            throw new Fail(400, "请选择所属单位");
        }
        r.need("userName", "请输入姓名");
        r.need("idCard", "请输入身份证号");
        int role = i(r.s("roleId"));
        int type = i(company.get("type"));
        if (type == 1 && !FACTORY_ROLES.contains(role) || type == 2 && !INSTITUTION_ROLES.contains(role) || role == 0) {
            throw new Fail(400, "职务与单位类型不符");
        }
        if (type == 2) {
            long auth = r.files.stream().filter(f -> str(f.get("filename")).startsWith("authImage")).count();
            if (auth == 0 || r.files.size() == auth) {
                throw new Fail(400, "请上传执业许可证照片和授权委托书照片");
            }
        }
        u.put("factoryId", company.get("id"));
        u.put("userName", r.s("userName"));
        u.put("idCard", r.s("idCard"));
        u.put("email", r.s("email"));
        u.put("roleId", role);
        u.put("phoneType", r.s("phoneType"));
        u.put("phoneModel", r.s("phoneModel"));
        u.put("status", 2);  // the stand-in approves at once, so the new account can go on to the protocol gate
        u.remove("reason");
        s.t("files").removeIf(f -> u.get("id").equals(f.get("userId")));
        for (Map<String, Object> f : r.files) {
            f.put("userId", u.get("id"));
            s.insert("files", f);
        }
        r.msg = "提交成功";
        return u.get("id");
    }

    Object questionnaire(Req r) {
        List<Map<String, Object>> out = filter("questionnaires", "roleId", i(r.s("roleId")));
        return out.isEmpty() ? filter("questionnaires", "roleId", 0) : out;
    }

    Object saveLikes(Req r) {
        Map<String, Object> u = userById(r, "userId");
        List<Integer> ids = new ArrayList<>();
        for (String id : r.need("questionnaireIds", "请选择您的喜好").split(",")) {
            if (s.byId("questionnaires", id.trim()) == null) {
                throw new Fail(400, "喜好选项不存在：" + id);
            }
            ids.add(i(id));
        }
        u.put("likes", ids);
        r.msg = "保存成功";
        return null;
    }

    Object areas(Req r) {
        return filter("areas", "parentId", i(r.s("parentId")));
    }

    Object companies(Req r) {
        return r.s("areaId").isEmpty() ? s.t("companies") : filter("companies", "areaId", i(r.s("areaId")));
    }

    Object addInoculator(Req r) {
        Map<String, Object> doctor = s.userOf(r.token);
        Map<String, Object> m = s.insert("inoculators", row("userName", r.need("userName", "请输入接种人姓名"),
                "email", r.s("email"), "idCard", r.s("idCard"), "telephone", r.s("telephone"), "createdBy", doctor.get("id")));
        r.msg = "添加成功";
        return m.get("id");
    }

    private List<Map<String, Object>> filter(String table, String key, int value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.t(table)) {
            if (i(m.get(key)) == value) {
                out.add(m);
            }
        }
        return out;
    }
}
