/*
 * Holds one session's device, last-active time, key, token and date added as plain strings; the
 * constructor sets all five and the getters only read them back.
 */
package in.daltafen.app.daltafen.classes;

public class Session {
    String device;
    String lastActive;
    String key;
    String token;
    String dateAdded;

    /**
     * Values are stored as given, with no parsing or null checks.
     */
    public Session(String device, String lastActive, String key, String token, String dateAdded){
        this.device = device;
        this.lastActive = lastActive;
        this.key = key;
        this.token = token;
        this.dateAdded = dateAdded;
    }

    public String getDevice() {
        return device;
    }

    public String getLastActive() {
        return lastActive;
    }

    public String getKey() {
        return key;
    }

    public String getToken() {
        return token;
    }

    public String getDateAdded() {
        return dateAdded;
    }
}
