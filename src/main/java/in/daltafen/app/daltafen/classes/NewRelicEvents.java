/*
 * Two event-name strings, each holding text identical to its field's name.
 */
package in.daltafen.app.daltafen.classes;

public class NewRelicEvents {
    public static String SuccessfulLoggedIn = "SuccessfulLoggedIn";
    public static String googleSignInFailed = "googleSignInFailed";
}
