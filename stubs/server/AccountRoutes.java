// Stand-in for the app's backend (stubs/server): start and account — pages, login, user, platform, password, app version.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AccountRoutes implements Routes {

    @Override
    public void register(StubServer server) {
        // agreementUrl, privacyUrl: HTML files of the seed's pages/ folder
        server.prefix("page/", req -> {
            File page = new File(req.state.seedDir, "pages/" + new File(req.rest).getName() + ".html");
            if (!page.isFile()) {
                return Reply.notFound(req.path);
            }
            return Reply.html(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));
        });

        // URL_LOGIN: phone, password (md5)
        server.open("api/user/login", req -> {
            JsonObject user = req.state.userByPhone(req.param("phone"));
            if (user == null || !req.state.password(user).equalsIgnoreCase(req.param("password"))) {
                return Reply.fail("账号或密码错误");
            }
            if (State.cancelled(user)) {
                return Reply.envelope(403, "账号已注销，请联系管理员", null);
            }
            return Reply.ok("登录成功", req.state.userView(user, req.state.issueToken(user)));
        });

        // URL_USER_INFO: token, user_id (the user named by user_id, else the token's user)
        server.route("api/user/info", req -> {
            JsonObject user = req.state.user(req.param("user_id"));
            return Reply.ok(req.state.userView(user != null ? user : req.user, req.param("token")));
        });

        // URL_USER_PLATFORM: platform_id
        server.open("api/user/platform", req -> {
            for (JsonElement p : req.state.seed.getAsJsonArray("platforms")) {
                if (p.getAsJsonObject().get("id").getAsString().equals(req.param("platform_id"))) {
                    return Reply.ok(p);
                }
            }
            return Reply.fail("平台不存在");
        });

        // URL_UPDATE_PASS: token, user_id, old_pass, new_pass (md5)
        server.route("api/user/update_pass", req -> {
            if (!req.state.password(req.user).equalsIgnoreCase(req.param("old_pass"))) {
                return Reply.fail("原密码错误");
            }
            if (req.param("new_pass").isEmpty()) {
                return Reply.fail("新密码不能为空");
            }
            req.state.setPassword(req.user, req.param("new_pass").toLowerCase());
            return Reply.ok("密码修改成功", null);
        });

        // URL_CHECK_UPDATE: the published app version and where to download it
        server.open("appinfo/check_update", req -> {
            JsonObject app = req.state.app.deepCopy();
            app.remove("apk");
            app.addProperty("url", req.url("appinfo/download_apk"));
            return Reply.ok(app);
        });
    }
}
