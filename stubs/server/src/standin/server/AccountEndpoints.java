// Stand-in for the supervision server that can't be had: the account endpoints (Manager controller) — login with the
// seeded managers' passwords, change password and certificate, the people list (co-inspectors) — and the list of
// enterprises the user is in charge of, whose count login reports.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class AccountEndpoints implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        server.onPublic("Manager/login", this::login);
        server.on("Manager/change_password", this::changePassword);
        server.on("Manager/change_certificate", this::changeCertificate);
        server.on("Manager/list", this::people);
        server.on("EnterpriseManager/list", request -> Generic.list(request, managedEnterprises(request.server, request.user)));
    }

    /** data is UserInfo: name, token, certificate, rules, level, enterpriseCount, subBureau, subBureau_id, subBureau_fullName. */
    private Reply login(Request request) {
        String username = request.param("username");
        JSONObject manager = username == null ? null : request.server.manager(username);
        if (manager == null || !manager.getString("password").equals(request.param("password"))) {
            return Reply.fail(1, "用户名或密码错误");
        }
        JSONObject bureau = Generic.byField(request.server.table("SubBureau"), "id", manager.getString("sub_bureau_id"));
        JSONObject info = new JSONObject(true);
        info.put("name", manager.getString("name"));
        info.put("token", request.server.newToken(username));
        info.put("certificate", manager.getString("certificate"));
        info.put("rules", manager.getString("rules"));
        info.put("level", manager.getString("level"));
        info.put("enterpriseCount", String.valueOf(managedEnterprises(request.server, manager).size()));
        info.put("subBureau", bureau == null ? "" : bureau.getString("name"));
        info.put("subBureau_id", manager.getString("sub_bureau_id"));
        info.put("subBureau_fullName", bureau == null ? "" : bureau.getString("full_name"));
        return Reply.ok("登录成功", info);
    }

    private Reply changePassword(Request request) {
        if (!request.user.getString("password").equals(request.param("old_password"))) {
            return Reply.fail(1, "原密码错误");
        }
        if (!request.has("new_password")) {
            return Reply.fail(1, "新密码不能为空");
        }
        request.user.put("password", request.param("new_password"));
        return Reply.ok("密码修改成功", null);
    }

    private Reply changeCertificate(Request request) {
        request.user.put("certificate", request.param("certificate") == null ? "" : request.param("certificate"));
        return Reply.ok("执法证号修改成功", null);
    }

    /** PeopleInfo rows: id, name, rules, sub_bureau_name, pinyin (no passwords). */
    private Reply people(Request request) {
        List<JSONObject> people = new ArrayList<>();
        for (JSONObject manager : request.server.table("Manager")) {
            JSONObject bureau = Generic.byField(request.server.table("SubBureau"), "id", manager.getString("sub_bureau_id"));
            JSONObject person = new JSONObject(true);
            person.put("id", manager.get("id"));
            person.put("name", manager.get("name"));
            person.put("rules", manager.get("rules"));
            person.put("sub_bureau_id", manager.get("sub_bureau_id"));
            person.put("sub_bureau_name", bureau == null ? "" : bureau.getString("name"));
            person.put("pinyin", manager.get("pinyin"));
            people.add(person);
        }
        return Generic.list(request, people);
    }

    /** The enterprises whose manager_name lists the user's name. */
    static List<JSONObject> managedEnterprises(StandInServer server, JSONObject manager) {
        List<JSONObject> managed = new ArrayList<>();
        for (JSONObject enterprise : server.table("Enterprise")) {
            String managers = enterprise.getString("manager_name");
            if (managers != null && List.of(managers.split("[,，、 ]+")).contains(manager.getString("name"))) {
                managed.add(enterprise);
            }
        }
        return managed;
    }
}
