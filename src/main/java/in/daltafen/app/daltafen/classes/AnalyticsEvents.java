/*
 * Holds analytics event names as snake_case strings, grouped by area: content saves and views,
 * sign-in and login outcomes, purchases and premium screens, ads, onboarding and navigation.
 */
package in.daltafen.app.daltafen.classes;

public class AnalyticsEvents {
    /**
     * Fields are static but not final, so they are not compile-time constants. They cannot serve
     * as switch case labels, and any code may reassign them, which changes the name every later
     * reader gets.
     */
    public static String folderCreated = "folder_created";

    public static String fileSaved = "file_saved";

    public static String collectionOpened = "collection_opened";

    public static String firstSaveCompleted = "first_save_completed";

    public static String googleSignInSuccess = "success_google_signin";
    public static String googleSignInFailed = "failed_google_signin";

    /**
     * Purchase names cover the flow from the premium click through purchase start to a completed,
     * failed or cancelled outcome.
     */
    public static String getPremiumClicked = "get_premium_clicked";
    public static String purchaseStarted = "purchase_started";
    public static String purchaseCompleted = "purchase_completed";
    public static String purchaseFailed = "purchase_failed";
    public static String purchaseCancelled = "purchase_cancelled";

    /**
     * Each content kind has a saved and a view name.
     */
    public static String audioSaved = "audio_saved";
    public static String audioView = "audio_view";
    public static String drawingSaved = "drawing_saved";
    public static String drawingView = "drawing_view";
    public static String locationSaved = "location_saved";
    public static String locationView = "location_view";
    public static String documentSaved = "document_saved";
    public static String documentView = "document_view";

    /**
     * Login failures are split by where they arose: server error, client or internet error. The
     * serverAuthorize names cover a separate authorise step, with its own success, failure and
     * network error.
     */
    public static String loggedInToHome = "logged_in_to_home";
    public static String loginFailedDueToServerError = "login_failed_due_to_server_error";
    public static String loginFailedAtClient = "login_failed_at_client";
    public static String loginFailedDueToInternet = "login_failed_due_to_internet_error";
    public static String serverAuthorizeLoginNetworkError = "server_authorize_login_network_error";
    public static String serverAuthorizeLoginSuccess = "server_authorize_login_success";
    public static String serverAuthorizeLoginFailed = "server_authorize_login_failed";
    public static String loginPageVisited = "login_page_visited";

    public static String inAppProductClicked = "inapp_product_clicked";
    public static String subProductClicked = "subscription_product_clicked";

    public static String premiumPageVisited = "premium_page_visited";

    /**
     * Consumption names pair an error and a success value for in-app purchases.
     */
    public static String errorConsumptionInapp = "error_inapp_consumption";
    public static String successConsumptionInapp = "success_inapp_consumption";

    public static String heavyAdLoaded = "heavy_ad_loaded";
    public static String heavyAdShown = "heavy_ad_shown";
    public static String heavyAdClicked = "heavy_ad_clicked";

    public static String dismissedHeavyAdToHome = "dismissed_heavy_ad_to_home";
    public static String homeViewed = "home_viewed";
    public static String diaryOpened = "diary_opened";

    public static String increaseDataLimitClicked = "increase_data_limit_clicked";
    public static String onboardingStarted = "onboarding_started";
    public static String onboardingFinished = "onboarding_finished";
    public static String onboardingSkipped = "onboarding_skipped";

    public static String paywallViewed = "paywall_viewed";
}
