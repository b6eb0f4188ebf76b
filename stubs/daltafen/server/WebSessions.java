// Part of the server stand-in (AppServer): the web app's sessions. A browser asks for a link code
// with its device ("browser::os::machine") and shows it as a QR code; the app links the code to
// the user whose token it carries; the user's sessions are listed and ended by their token.
package daltafen.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class WebSessions {

    public static class Session {
        public final AppServer.User user;
        public final String device, key, token, dateAdded;

        Session(AppServer.User user, String device, String key, String token, String dateAdded) {
            this.user = user;
            this.device = device;
            this.key = key;
            this.token = token;
            this.dateAdded = dateAdded;
        }
    }

    public final List<Session> sessions = new ArrayList<>();
    /** The codes that browsers asked for and that no one linked yet, with each browser's device. */
    private final Map<String, String> codes = new HashMap<>();
    private final AppServer server;

    WebSessions(AppServer server) {
        this.server = server;
        server.on("/web/code", r -> new JSONObject().put("code", code(r.param("device"))));
        server.on("/web/link", this::link);
        server.on("/web/sessions", this::list);
        server.on("/web/end", this::end);
    }

    /** A new link code for the browser's device, as the browser asks for one to show. */
    public String code(String device) {
        synchronized (server) {
            String code = AppServer.randomString(12);
            codes.put(code, device);
            return code;
        }
    }

    private Object link(AppServer.Request r) throws Exception {
        AppServer.User user = r.user();
        String device = codes.remove(r.param("code"));
        if (device == null) throw new AppServer.Refusal("Invalid code");
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        Session session = new Session(user, device, r.param("code"), AppServer.randomString(32), utc.format(new Date()));
        sessions.add(session);
        return json(session);
    }

    private Object list(AppServer.Request r) throws Exception {
        AppServer.User user = r.user();
        JSONArray list = new JSONArray();
        for (Session s : sessions) if (s.user == user) list.put(json(s));
        return list;
    }

    private Object end(AppServer.Request r) throws Exception {
        AppServer.User user = r.user();
        for (Iterator<Session> i = sessions.iterator(); i.hasNext(); ) {
            Session s = i.next();
            if (s.user == user && s.token.equals(r.param("session"))) i.remove();
        }
        return new JSONObject().put("session", r.param("session"));
    }

    private static JSONObject json(Session s) throws Exception {
        return new JSONObject()
                .put("device", s.device)
                .put("lastActive", s.dateAdded)
                .put("key", s.key)
                .put("token", s.token)
                .put("dateAdded", s.dateAdded);
    }
}
