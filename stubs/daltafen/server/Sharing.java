// Part of the server stand-in (AppServer): a user's contacts, added by their user id (identifier),
// and the documents that one user shares with a contact.
package daltafen.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Sharing {

    public static class Share {
        public final AppServer.User owner, with;
        public final String docName, displayName, data;

        Share(AppServer.User owner, AppServer.User with, String docName, String displayName, String data) {
            this.owner = owner;
            this.with = with;
            this.docName = docName;
            this.displayName = displayName;
            this.data = data;
        }
    }

    public final List<Share> shares = new ArrayList<>();
    private final AppServer server;

    Sharing(AppServer server) {
        this.server = server;
        server.on("/contact/all", r -> contacts(r.user()));
        server.on("/contact/add", this::addContact);
        server.on("/contact/delete", this::deleteContact);
        server.on("/share/add", this::share);
        server.on("/share/getDocumentData", this::documentData);
        server.on("/share/delete", this::unshare);
    }

    static JSONArray contacts(AppServer.User user) throws Exception {
        JSONArray contacts = new JSONArray();
        for (AppServer.User contact : user.contacts) contacts.put(contact(contact));
        return contacts;
    }

    static JSONObject contact(AppServer.User user) throws Exception {
        int space = user.name.indexOf(' ');
        return new JSONObject()
                .put("identifier", user.identifier)
                .put("firstname", space < 0 ? user.name : user.name.substring(0, space))
                .put("lastname", space < 0 ? "" : user.name.substring(space + 1))
                .put("email", user.email)
                .put("id", String.valueOf(user.id));
    }

    private Object addContact(AppServer.Request r) throws Exception {
        AppServer.User user = r.user();
        AppServer.User contact = server.userByIdentifier(r.param("identifier"));
        if (contact == null || contact == user) throw new AppServer.Refusal("Not Found");
        user.contacts.add(contact);
        return contact(contact);
    }

    /** Removes the contact; what the two shared with each other becomes private again. */
    private Object deleteContact(AppServer.Request r) throws Exception {
        AppServer.User user = r.user();
        AppServer.User contact = server.userByIdentifier(r.param("identifier"));
        user.contacts.remove(contact);
        for (Iterator<Share> i = shares.iterator(); i.hasNext(); ) {
            Share s = i.next();
            if (s.owner == user && s.with == contact || s.owner == contact && s.with == user) i.remove();
        }
        return new JSONObject().put("identifier", r.param("identifier"));
    }

    private Object share(AppServer.Request r) throws Exception {
        AppServer.User user = r.user();
        AppServer.User contact = server.userByIdentifier(r.param("identifier"));
        if (contact == null || !user.contacts.contains(contact)) throw new AppServer.Refusal("Not Found");
        if (find(user, contact, r.param("docName")) != null) return new JSONObject().put("msg", "already shared");
        shares.add(new Share(user, contact, r.param("docName"), r.param("displayName"), r.param("data")));
        return new JSONObject().put("msg", "shared");
    }

    /** The shared text: of a share by the user ("self") or by the contact (sharedUid) with the user. */
    private Object documentData(AppServer.Request r) throws Exception {
        AppServer.User user = r.user();
        AppServer.User contact = server.userById(r.param("sharedUid"));
        Share share = r.param("owner").equals("self")
                ? find(user, contact, r.param("docName"))
                : find(contact, user, r.param("docName"));
        if (share == null) throw new AppServer.Refusal("Not Found");
        return share.data;
    }

    private Object unshare(AppServer.Request r) throws Exception {
        shares.remove(find(r.user(), server.userById(r.param("suid")), r.param("docName")));
        return new JSONObject().put("docName", r.param("docName"));
    }

    private Share find(AppServer.User owner, AppServer.User with, String docName) {
        for (Share s : shares) if (s.owner == owner && s.with == with && s.docName.equals(docName)) return s;
        return null;
    }
}
