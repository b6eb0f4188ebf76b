// Stand-in for the sign-in service (an account provider) that LoginActivity signs in with, which
// can't be had here: it gives the account that a test or the start command chose (by default a
// demo writer), or none when the user cancelled. The app's server then authorises that account.
package daltafen.signin;

public class SignInService {

    public static class Account {
        public final String email, name;

        public Account(String email, String name) {
            this.email = email;
            this.name = name;
        }
    }

    private static Account account = new Account("writer@example.org", "Demo Writer");

    /** The account that the next sign-in gives; a null e-mail makes it end without one. */
    public static void setAccount(String email, String name) {
        account = email == null ? null : new Account(email, name);
    }

    /** The account the user signs in with, or null when the sign-in ended without one. */
    public static Account signIn() {
        return account;
    }
}
