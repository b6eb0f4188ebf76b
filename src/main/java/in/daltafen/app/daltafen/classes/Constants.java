package in.daltafen.app.daltafen.classes;

/**
 * Because the class extends AnalyticsEvents, any static members declared there can also be reached
 * as Constants.member. Every member declared here is static, so no instance is ever needed.
 */
public class Constants extends AnalyticsEvents {

    /**
     * This is a boxed Boolean rather than a boolean, so testing it in an if unboxes it. If any
     * code assigned null to it, every such test would throw NullPointerException. It starts as
     * false, and since it is not final it can be flipped at runtime; all later readers then see
     * the new value.
     */
    public static Boolean isDevelopmentMode  = false;

    //shared keys
    public static String ydId = "ydId";
    /**
     * This field holds a key name, not a flag. Its value is the text "isProUser", the identifier
     * under which a value is looked up, and it says nothing about the current user's plan.
     */
    public static String isProUser = "isProUser";
    /**
     * Neither this base address nor baseUrl ends in a slash, so any path appended to them must
     * supply its own leading slash; for example, baseUrl + "/notes" gives a well-formed address.
     */
    public static String websiteBaseUrl = "https://www.notesapp.example";
    public static String baseUrl = "https://api.notesapp.example";
    /**
     * Each production ad unit field is paired with a ...Test field that holds a different unit id.
     * Nothing in this class chooses between the two, so the choice is made wherever the ids are
     * read.
     */
    public static String adMobInterstitialRewardAdId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static String adMobInterstitialRewardAdIdTest = "ca-app-pub-3940256099942544/1033173712";
    public static String adMobBannerAdId = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static String adMobBannerAdIdTest = "ca-app-pub-3940256099942544/6300978111";
    public static String adMobNativeBannerAdId = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";
    public static String adMobNativeBannerAdIdTest = "ca-app-pub-3940256099942544/2247696110";
    public static String inAppProducts ="inAppProducts";
    /**
     * This separator joins several product entries into one string. Joining "a" and "b" gives
     * "a#inappdelim#b", and split("#inappdelim#") returns them, because '#' and letters are
     * literal in a Java regex. An entry that itself contains the separator would split into extra
     * pieces.
     */
    public static String inAppProductsDelim ="#inappdelim#";
    public static String facebookUrl = "https://www.facebook.com/notesapp";
    /**
     * Like the other base addresses, this image host is stored without a trailing slash.
     */
    public static String S3 = "https://images.notesapp.example";

    //Files
    public static final String AUDIO_FILE_NAME = "recorded_audio.mp3";

    //offline queue keys
    public static final String DOCS = "docs";
    /**
     * FILE, DRAW and VOICE, and DOCS above them, are final and initialised from literals, which
     * makes them compile-time constants. javac copies their text into every class that reads them,
     * so changing one requires recompiling those classes, and they may be used as switch case
     * labels. IMAGE and FOLDER are not final, so they are ordinary fields: they cannot be case
     * labels, and an assignment at runtime changes them for all readers.
     */
    public static final String FILE = "file";
    public static final String DRAW = "draw";
    public static String IMAGE = "image";
    public static final String VOICE = "voice";
    public static String FOLDER = "folder";

    /**
     * The string value, not the field name, identifies each queue, and two fields here differ from
     * their values: pageQueue holds "docQueue" and pageDeleteQueue holds "docDeleteQueue".
     * Renaming a field is harmless, but editing a value means anything recorded under the old text
     * is no longer found under the new one.
     */
    public static String pageQueue = "docQueue";
    public static String fileQueue = "fileQueue";
    public static String uploadedFileQueue = "uploadedFileQueue";
    public static String contentNameUpdatedQueue = "contentNameUpdatedQueue";
    public static String folderDeleteQueue = "folderDeleteQueue";
    public static String folderQueue = "folderQueue";
    public static String folderFileSaveQueue = "folderFileSaveQueue";
    public static String pageDeleteQueue = "docDeleteQueue";
    public static String templateQueue = "templateQueue";
    public static String templateDeleteQueue = "templateDeleteQueue";
    /**
     * All seventeen queue names in this block and the one below are distinct strings, so no two
     * queues share a key. Categories, templates, locations and folders each have a separate save
     * name and delete name.
     */
    public static String categoryQueue = "categoryQueue";
    public static String categoryDataQueue = "categoryDataQueue";
    public static String categoryDeleteQueue = "categoryDeleteQueue";

    public static String locationDataQueue = "locationDataQueue";
    public static String locationDeleteQueue = "locationDeleteQueue";
    public static String docCategoryDataQueue= "docCategoryDataQueue";
    /**
     * This follows the same rule as the other queue names: the value "acknowledgePurchaseQueue" is
     * the identifier, so changing it loses track of entries queued under the old value.
     */
    public static String acknowledgePurchaseQueue= "acknowledgePurchaseQueue";

    /**
     * The stored identifier is the value "purchaseSKUs", which does not repeat the field name;
     * lookups must use the value exactly as written.
     */
    public static String purchasesSetKey = "purchaseSKUs";
    public static String dateKeys = "dateKeys";
    /**
     * The DaltaFen: keys end in a colon, so anything appended forms a namespaced key. For
     * example, categoryListKey + "42" is "DaltaFen:Categories:42".
     */
    public static String categoryListKey = "DaltaFen:Categories:";
    public static String sharedContentListKey = "DaltaFen:SharedContent:";
    public static String contactsListKey = "DaltaFen:Contacts:";
    public static String locationsListKey = "DaltaFen:Locations:";
    /**
     * This prefix is completed with a folder identifier, giving one key per folder. Its "folder"
     * segment is lowercase, unlike the capitalised segments of the other prefixes, and keys
     * compare case-sensitively, so lookups must match that case.
     */
    public static String folderPassCodeKey = "DaltaFen:folder:passcode:";
    /**
     * Unlike the prefixes above, this is a complete key with no trailing colon, so nothing is
     * appended to it. Its prefix is "Yd:", while the counter keys below use "YD:"; because string
     * keys are case-sensitive, the two prefixes never match each other.
     */
    public static String lockedFolderSetKey = "Yd:LockedFolders:Set";

    /**
     * These are complete keys used as they stand, one per tracked quantity. Documents, audio and
     * drawings each have separate diary and collection variants.
     */
    public static String dataUsedKey = "YD:DataUsed";
    public static String paidPlanKey = "YD:PaidPlan";
    public static String fileCountKey = "YD:FileCount";
    public static String diaryDocumentCountKey = "YD:DiaryDocumentCount";
    public static String collectionDocumentCountKey = "YD:CollectionDocumentCount";
    public static String diaryAudioCountKey = "YD:DiaryAudioCount";
    /**
     * The value contains "Diary" even though the field name does not. It still differs from
     * diaryAudioCountKey ("YD:DiaryAudioCount"), so the two counters never overwrite each other.
     */
    public static String collectionAudioCountKey = "YD:CollectionDiaryAudioCount";
    public static String diaryDrawingCountKey = "YD:DiaryDrawingCount";
    public static String collectionDrawingCountKey = "YD:CollectionDrawingCount";
    public static String folderCountKey = "YD:FolderCount";

    /**
     * Every separator in this block contains only ':', '_' and '-', none of which is a regex
     * metacharacter outside brackets, so String.split treats each one as literal text.
     */
    public static String delimCategoryQueue=":_:_:_:";
    /**
     * delimDateDoc (":_:_:") is a substring of delimCategoryQueue (":_:_:_:"), so any text joined
     * with the longer separator also contains the shorter one. For example,
     * "a:_:_:_:b".split(":_:_:") yields "a" and "_:b", not "a" and "b". You therefore need to know
     * which separator built a string before splitting it.
     */
    public static String delimDateDoc=":_:_:";
    /**
     * noCategory below is built on this separator: "No Category" + categoryDelim + "default"
     * equals noCategory exactly, and splitting noCategory on categoryDelim gives "No Category" and
     * "default".
     */
    public static String categoryDelim=":::______:::";
    /**
     * This separator is the only one that uses '-', and neither underscore separator occurs inside
     * categoryDelim, so none of the four separators matches inside another except delimDateDoc
     * inside delimCategoryQueue.
     */
    public static String categoryValueDelim=":-:-:-:";
    public static String currentCategoryKey="currentCategories:::";
    public static String noCategory="No Category:::______:::default";

    public static String sharedDocNotification="sharedDocNotification";
    public static String sharedDocUpdateNotification="sharedDocUpdateNotification";
    public static String newContactNotification="newContactNotification";
    /**
     * newDocument and oldDocument are capitalised differently from the notification keys above,
     * and comparisons against them must use exactly this case.
     */
    public static String newDocument="NewDocument";
    public static String oldDocument="OldDocument";

    public static String fingerPrintAuthEnabled="fingerPrintAuthEnabled";

    public static String UNTITLED="Untitled";

    /**
     * This value is the string "164", not a number, so any comparison against it is textual; "164"
     * and "0164" would count as different.
     */
    public static String staticFilesUpdateKey = "164";

    /**
     * Like the queue item types, these final literals are compile-time constants. Matching against
     * them uses exact, case-sensitive text, so "pro" does not equal PREMIUM_PRO.
     */
    public static final String PREMIUM_PRO = "Pro";
    public static final String PREMIUM_PREMIUM = "Premium";

    //messages
    public static String noMessage="NO";
    public static String confirmation="Confirmation";
    public static String unfriend="Unfriend";
    /**
     * These are pieces of one sentence. unfriendConfirmation ends with a space and this string
     * begins with the question mark, so unfriendConfirmation + name + unfriendImpactMessage with
     * name "X" reads "Are you sure you want to unfriend X? The shared documents will become
     * private post this action".
     */
    public static String unfriendImpactMessage="? The shared documents will become private post this action";
    public static String unfriendConfirmation="Are you sure you want to unfriend ";

    /**
     * docLimit and drawLimit are separate fields that happen to hold equal values. Nothing ties
     * them together, so changing one leaves the other unchanged.
     */
    public static int docLimit = 126000;
    public static int drawLimit = 126000;
    /**
     * These are the category ceilings for the two plans. getMaxBasicCategories is a field despite
     * its prefix, so it is read without parentheses and, not being final, can be reassigned.
     */
    public static int maxProCategories = 16;
    public static int getMaxBasicCategories = 6;

    /**
     * Each call returns the same interned 12-character literal. Unlike the fields, the value
     * cannot be reassigned by other code.
     */
    public static String divider(){
        return "___---___---";
    }

    /**
     * Returns a self-contained card with a heading and five checkbox items; all styling is inline,
     * so it looks the same with or without normalizeCss or styleCss. The checkboxes carry no id or
     * onclick, so checkboxHandler in editorFooter does not run for them. Ticking one changes only
     * the checked property, which innerHTML does not serialise.
     */
    public static String getChecklistTemplate() {
        return "<div style=\"background-color: #fff; padding: 25px; border-radius: 8px; box-shadow: 0 4px 12px rgba(0, 0, 0, 0.1);\">\n" +
                "    <h2 style=\"text-align: center; font-size: 24px; font-weight: bold; margin-bottom: 20px; color: #444;\">Task List</h2>\n" +
                "    \n" +
                "    <!-- Task List Items -->\n" +
                "    <div style=\"display: flex; flex-direction: column; gap: 15px;\">\n" +
                "        <label style=\"display: flex; align-items: center; font-size: 18px; cursor: pointer;\">\n" +
                "            <input type=\"checkbox\" style=\"margin-right: 10px; transform: scale(1.3); accent-color: #4CAF50;\">\n" +
                "            Complete project documentation\n" +
                "        </label>\n" +
                "        \n" +
                "        <label style=\"display: flex; align-items: center; font-size: 18px; cursor: pointer;\">\n" +
                "            <input type=\"checkbox\" style=\"margin-right: 10px; transform: scale(1.3); accent-color: #4CAF50;\">\n" +
                "            Review weekly goals\n" +
                "        </label>\n" +
                "        \n" +
                "        <label style=\"display: flex; align-items: center; font-size: 18px; cursor: pointer;\">\n" +
                "            <input type=\"checkbox\" style=\"margin-right: 10px; transform: scale(1.3); accent-color: #4CAF50;\">\n" +
                "            Organize workspace\n" +
                "        </label>\n" +
                "        \n" +
                "        <label style=\"display: flex; align-items: center; font-size: 18px; cursor: pointer;\">\n" +
                "            <input type=\"checkbox\" style=\"margin-right: 10px; transform: scale(1.3); accent-color: #4CAF50;\">\n" +
                "            Read 10 pages of a book\n" +
                "        </label>\n" +
                "        \n" +
                "        <label style=\"display: flex; align-items: center; font-size: 18px; cursor: pointer;\">\n" +
                "            <input type=\"checkbox\" style=\"margin-right: 10px; transform: scale(1.3); accent-color: #4CAF50;\">\n" +
                "            Practice mindfulness for 10 minutes\n" +
                "        </label>\n" +
                "    </div>\n" +
                "</div>";
    }

    /**
     * Returns a card with a seven-option select and a five-row textarea that can be resized
     * vertically. Each option's leading character is written as a UTF-16 surrogate-pair escape.
     * The chosen option and the typed text live in element properties that innerHTML does not
     * serialise, so a markup snapshot keeps the first option selected and the textarea empty.
     */
    public static String getMoodTrackerTemplate() {
        return "<div style=\"background-color: #fff; padding: 30px; border-radius: 8px; box-shadow: 0 4px 12px rgba(0, 0, 0, 0.1);\">\n" +
                "    <h2 style=\"text-align: center; font-size: 24px; font-weight: bold; margin-bottom: 25px; color: #444;\">Mood Tracker</h2>\n" +
                "    \n" +
                "    <!-- Mood Selection -->\n" +
                "    <div style=\"margin-bottom: 20px;\">\n" +
                "        <label style=\"font-weight: bold; font-size: 18px; display: block; margin-bottom: 8px;\">Today's Mood</label>\n" +
                "        <select style=\"width: 100%; padding: 10px; font-size: 16px; border-radius: 5px; border: 1px solid #ddd; background-color: #f9f9f9;\">\n" +
                "            <option>\ud83d\ude0a Happy</option>\n" +
                "            <option>\ud83d\ude22 Sad</option>\n" +
                "            <option>\ud83d\ude0c Calm</option>\n" +
                "            <option>\ud83d\ude1f Anxious</option>\n" +
                "            <option>\ud83d\ude20 Angry</option>\n" +
                "            <option>\ud83d\ude34 Tired</option>\n" +
                "            <option>\ud83e\udd14 Reflective</option>\n" +
                "        </select>\n" +
                "    </div>\n" +
                "    \n" +
                "    <!-- Why I Felt This Way -->\n" +
                "    <div>\n" +
                "        <label style=\"font-weight: bold; font-size: 18px; display: block; margin-bottom: 8px;\">Reason for Feeling</label>\n" +
                "        <textarea rows=\"5\" placeholder=\"Describe what led to your mood today...\" style=\"width: 100%; padding: 12px; font-size: 16px; border-radius: 5px; border: 1px solid #ddd; background-color: #f9f9f9; resize: vertical;\"></textarea>\n" +
                "    </div>\n" +
                "</div>";
    }

    /**
     * Returns a planner with eleven hourly rows, from 8:00 AM through 6:00 PM. Row backgrounds
     * alternate between #fafafa and #f1f1f1, starting and ending on #fafafa. Each row pairs an
     * 80px time label with an empty entry div that fills the rest of the row, keeps line breaks
     * through pre-wrap, and scrolls once it passes 200px. To add a row, copy one block and flip
     * its background so the alternation still holds.
     */
    public static String getDailyPlannerTemplate() {
        return "<div style=\"background-color: #ffffff; box-shadow: 0 4px 8px rgba(0, 0, 0, 0.1); border-radius: 10px; overflow: hidden;\">\n" +
                "\n" +
                "    <div style=\"background-color: #333333; color: white; padding: 10px; text-align: center; font-size: 24px; font-weight: bold;\">Daily Planner</div>\n" +
                "\n" +
                "    <!-- Hourly intervals -->\n" +
                "    <div style=\"display: flex; align-items: center; padding: 15px; border-bottom: 1px solid #dddddd; background-color: #fafafa;\">\n" +
                "        <div style=\"width: 80px; font-weight: bold; color: #333333; font-size: 18px; text-align: center;\">8:00 AM</div>\n" +
                "        <div style=\"flex-grow: 1; padding: 10px; border-radius: 5px; background-color: #e8f5e9; font-size: 16px; min-height: 40px; max-height: 200px; overflow-y: auto; white-space: pre-wrap; overflow-wrap: break-word;\"></div>\n" +
                "    </div>\n" +
                "\n" +
                "    <div style=\"display: flex; align-items: center; padding: 15px; border-bottom: 1px solid #dddddd; background-color: #f1f1f1;\">\n" +
                "        <div style=\"width: 80px; font-weight: bold; color: #333333; font-size: 18px; text-align: center;\">9:00 AM</div>\n" +
                "        <div style=\"flex-grow: 1; padding: 10px; border-radius: 5px; background-color: #e8f5e9; font-size: 16px; min-height: 40px; max-height: 200px; overflow-y: auto; white-space: pre-wrap; overflow-wrap: break-word;\"></div>\n" +
                "    </div>\n" +
                "\n" +
                "    <div style=\"display: flex; align-items: center; padding: 15px; border-bottom: 1px solid #dddddd; background-color: #fafafa;\">\n" +
                "        <div style=\"width: 80px; font-weight: bold; color: #333333; font-size: 18px; text-align: center;\">10:00 AM</div>\n" +
                "        <div style=\"flex-grow: 1; padding: 10px; border-radius: 5px; background-color: #e8f5e9; font-size: 16px; min-height: 40px; max-height: 200px; overflow-y: auto; white-space: pre-wrap; overflow-wrap: break-word;\"></div>\n" +
                "    </div>\n" +
                "\n" +
                "    <div style=\"display: flex; align-items: center; padding: 15px; border-bottom: 1px solid #dddddd; background-color: #f1f1f1;\">\n" +
                "        <div style=\"width: 80px; font-weight: bold; color: #333333; font-size: 18px; text-align: center;\">11:00 AM</div>\n" +
                "        <div style=\"flex-grow: 1; padding: 10px; border-radius: 5px; background-color: #e8f5e9; font-size: 16px; min-height: 40px; max-height: 200px; overflow-y: auto; white-space: pre-wrap; overflow-wrap: break-word;\"></div>\n" +
                "    </div>\n" +
                "\n" +
                "    <div style=\"display: flex; align-items: center; padding: 15px; border-bottom: 1px solid #dddddd; background-color: #fafafa;\">\n" +
                "        <div style=\"width: 80px; font-weight: bold; color: #333333; font-size: 18px; text-align: center;\">12:00 PM</div>\n" +
                "        <div style=\"flex-grow: 1; padding: 10px; border-radius: 5px; background-color: #e8f5e9; font-size: 16px; min-height: 40px; max-height: 200px; overflow-y: auto; white-space: pre-wrap; overflow-wrap: break-word;\"></div>\n" +
                "    </div>\n" +
                "\n" +
                "    <div style=\"display: flex; align-items: center; padding: 15px; border-bottom: 1px solid #dddddd; background-color: #f1f1f1;\">\n" +
                "        <div style=\"width: 80px; font-weight: bold; color: #333333; font-size: 18px; text-align: center;\">1:00 PM</div>\n" +
                "        <div style=\"flex-grow: 1; padding: 10px; border-radius: 5px; background-color: #e8f5e9; font-size: 16px; min-height: 40px; max-height: 200px; overflow-y: auto; white-space: pre-wrap; overflow-wrap: break-word;\"></div>\n" +
                "    </div>\n" +
                "\n" +
                "    <div style=\"display: flex; align-items: center; padding: 15px; border-bottom: 1px solid #dddddd; background-color: #fafafa;\">\n" +
                "        <div style=\"width: 80px; font-weight: bold; color: #333333; font-size: 18px; text-align: center;\">2:00 PM</div>\n" +
                "        <div style=\"flex-grow: 1; padding: 10px; border-radius: 5px; background-color: #e8f5e9; font-size: 16px; min-height: 40px; max-height: 200px; overflow-y: auto; white-space: pre-wrap; overflow-wrap: break-word;\"></div>\n" +
                "    </div>\n" +
                "\n" +
                "    <div style=\"display: flex; align-items: center; padding: 15px; border-bottom: 1px solid #dddddd; background-color: #f1f1f1;\">\n" +
                "        <div style=\"width: 80px; font-weight: bold; color: #333333; font-size: 18px; text-align: center;\">3:00 PM</div>\n" +
                "        <div style=\"flex-grow: 1; padding: 10px; border-radius: 5px; background-color: #e8f5e9; font-size: 16px; min-height: 40px; max-height: 200px; overflow-y: auto; white-space: pre-wrap; overflow-wrap: break-word;\"></div>\n" +
                "    </div>\n" +
                "\n" +
                "    <div style=\"display: flex; align-items: center; padding: 15px; border-bottom: 1px solid #dddddd; background-color: #fafafa;\">\n" +
                "        <div style=\"width: 80px; font-weight: bold; color: #333333; font-size: 18px; text-align: center;\">4:00 PM</div>\n" +
                "        <div style=\"flex-grow: 1; padding: 10px; border-radius: 5px; background-color: #e8f5e9; font-size: 16px; min-height: 40px; max-height: 200px; overflow-y: auto; white-space: pre-wrap; overflow-wrap: break-word;\"></div>\n" +
                "    </div>\n" +
                "\n" +
                "    <div style=\"display: flex; align-items: center; padding: 15px; border-bottom: 1px solid #dddddd; background-color: #f1f1f1;\">\n" +
                "        <div style=\"width: 80px; font-weight: bold; color: #333333; font-size: 18px; text-align: center;\">5:00 PM</div>\n" +
                "        <div style=\"flex-grow: 1; padding: 10px; border-radius: 5px; background-color: #e8f5e9; font-size: 16px; min-height: 40px; max-height: 200px; overflow-y: auto; white-space: pre-wrap; overflow-wrap: break-word;\"></div>\n" +
                "    </div>\n" +
                "\n" +
                "    <div style=\"display: flex; align-items: center; padding: 15px; border-bottom: 1px solid #dddddd; background-color: #fafafa;\">\n" +
                "        <div style=\"width: 80px; font-weight: bold; color: #333333; font-size: 18px; text-align: center;\">6:00 PM</div>\n" +
                "        <div style=\"flex-grow: 1; padding: 10px; border-radius: 5px; background-color: #e8f5e9; font-size: 16px; min-height: 40px; max-height: 200px; overflow-y: auto; white-space: pre-wrap; overflow-wrap: break-word;\"></div>\n" +
                "    </div>\n" +
                "\n" +
                "</div>";
    }
    /**
     * This is a complete html document that can stand alone as a page. defaultWebContentEmpty
     * below is only a heading fragment with no html or body wrapper, so it fits inside an existing
     * page such as the #editor div.
     */
    public static String defaultWebContent = "<html><body><h3 align=\"center\">Unable To Fetch Content!</h3></body></html>";
    public static String defaultWebContentEmpty = "<h3 style=\"margin-top: 50px;\" align=\"center\">Empty Page!!</h3>";

    /**
     * This is reset stylesheet text. The page from editorHeader links a file named normalize.css,
     * so these rules take effect only if this text is reachable under that name relative to the
     * page. Besides the resets, it enlarges every checkbox with zoom 1.5, which stacks with any
     * transform a template applies to its own checkboxes.
     */
    public static String normalizeCss = "html {\n" +
            "  font-family: sans-serif; /* 1 */\n" +
            "  -webkit-text-size-adjust: 100%; /* 2 */\n" +
            "}\n" +
            "\n" +
            "body {\n" +
            "  margin: 0;\n" +
            "}\n" +
            "\n" +
            "article,\n" +
            "aside,\n" +
            "details,\n" +
            "figcaption,\n" +
            "figure,\n" +
            "footer,\n" +
            "header,\n" +
            "hgroup,\n" +
            "main,\n" +
            "menu,\n" +
            "nav,\n" +
            "section,\n" +
            "summary {\n" +
            "  display: block;\n" +
            "}\n" +
            "\n" +
            "\n" +
            "audio,\n" +
            "canvas,\n" +
            "progress,\n" +
            "video {\n" +
            "  display: inline-block; /* 1 */\n" +
            "  vertical-align: baseline; /* 2 */\n" +
            "}\n" +
            "\n" +
            "audio:not([controls]) {\n" +
            "  display: none;\n" +
            "  height: 0;\n" +
            "}\n" +
            "\n" +
            "\n" +
            "[hidden],\n" +
            "template {\n" +
            "  display: none;\n" +
            "}\n" +
            "\n" +
            "a {\n" +
            "  background-color: transparent;\n" +
            "}\n" +
            "\n" +
            "a:active,\n" +
            "a:hover {\n" +
            "  outline: 0;\n" +
            "}\n" +
            "\n" +
            "\n" +
            "abbr[title] {\n" +
            "  border-bottom: 1px dotted;\n" +
            "}\n" +
            "\n" +
            "b,\n" +
            "strong {\n" +
            "  font-weight: bold;\n" +
            "}\n" +
            "\n" +
            "\n" +
            "dfn {\n" +
            "  font-style: italic;\n" +
            "}\n" +
            "\n" +
            "\n" +
            "h1 {\n" +
            "  font-size: 2em;\n" +
            "  margin: 0.67em 0;\n" +
            "}\n" +
            "\n" +
            "\n" +
            "mark {\n" +
            "  background: #ff0;\n" +
            "  color: #000;\n" +
            "}\n" +
            "\n" +
            "small {\n" +
            "  font-size: 80%;\n" +
            "}\n" +
            "\n" +
            "sub,\n" +
            "sup {\n" +
            "  font-size: 75%;\n" +
            "  line-height: 0;\n" +
            "  position: relative;\n" +
            "  vertical-align: baseline;\n" +
            "}\n" +
            "\n" +
            "sup {\n" +
            "  top: -0.5em;\n" +
            "}\n" +
            "\n" +
            "sub {\n" +
            "  bottom: -0.25em;\n" +
            "}\n" +
            "\n" +
            "img {\n" +
            "  border: 0;\n" +
            "}\n" +
            "\n" +
            "svg:not(:root) {\n" +
            "  overflow: hidden;\n" +
            "}\n" +
            "\n" +
            "figure {\n" +
            "  margin: 1em 40px;\n" +
            "}\n" +
            "\n" +
            "hr {\n" +
            "  box-sizing: content-box;\n" +
            "  height: 0;\n" +
            "}\n" +
            "\n" +
            "pre {\n" +
            "  overflow: auto;\n" +
            "}\n" +
            "\n" +
            "code,\n" +
            "kbd,\n" +
            "pre,\n" +
            "samp {\n" +
            "  font-family: monospace, monospace;\n" +
            "  font-size: 1em;\n" +
            "}\n" +
            "\n" +
            "button,\n" +
            "input,\n" +
            "optgroup,\n" +
            "select,\n" +
            "textarea {\n" +
            "  color: inherit; /* 1 */\n" +
            "  font: inherit; /* 2 */\n" +
            "  margin: 0; /* 3 */\n" +
            "}\n" +
            "\n" +
            "button {\n" +
            "  overflow: visible;\n" +
            "}\n" +
            "\n" +
            "button,\n" +
            "select {\n" +
            "  text-transform: none;\n" +
            "}\n" +
            "\n" +
            "button,\n" +
            "html input[type=\"button\"], /* 1 */\n" +
            "input[type=\"reset\"],\n" +
            "input[type=\"submit\"] {\n" +
            "  -webkit-appearance: button; /* 2 */\n" +
            "  cursor: pointer; /* 3 */\n" +
            "}\n" +
            "\n" +
            "button[disabled],\n" +
            "html input[disabled] {\n" +
            "  cursor: default;\n" +
            "}\n" +
            "\n" +
            "input {\n" +
            "  line-height: normal;\n" +
            "}\n" +
            "input[type=checkbox] {\n" +
            "    zoom: 1.5;\n" +
            "}\n" +
            "input[type=\"checkbox\"],\n" +
            "input[type=\"radio\"] {\n" +
            "  box-sizing: border-box; /* 1 */\n" +
            "  padding: 0; /* 2 */\n" +
            "}\n" +
            "\n" +
            "input[type=\"number\"]::-webkit-inner-spin-button,\n" +
            "input[type=\"number\"]::-webkit-outer-spin-button {\n" +
            "  height: auto;\n" +
            "}\n" +
            "\n" +
            "input[type=\"search\"] {\n" +
            "  -webkit-appearance: textfield; /* 1 */\n" +
            "  -webkit-box-sizing: content-box; /* 2 */\n" +
            "  box-sizing: content-box;\n" +
            "}\n" +
            "\n" +
            "input[type=\"search\"]::-webkit-search-cancel-button,\n" +
            "input[type=\"search\"]::-webkit-search-decoration {\n" +
            "  -webkit-appearance: none;\n" +
            "}\n" +
            "\n" +
            "fieldset {\n" +
            "  border: 1px solid #c0c0c0;\n" +
            "  margin: 0 2px;\n" +
            "  padding: 0.35em 0.625em 0.75em;\n" +
            "}\n" +
            "\n" +
            "legend {\n" +
            "  border: 0; /* 1 */\n" +
            "  padding: 0; /* 2 */\n" +
            "}\n" +
            "\n" +
            "textarea {\n" +
            "  overflow: auto;\n" +
            "}\n" +
            "\n" +
            "optgroup {\n" +
            "  font-weight: bold;\n" +
            "}\n" +
            "\n" +
            "table {\n" +
            "  border-collapse: collapse;\n" +
            "  border-spacing: 0;\n" +
            "}\n" +
            "\n" +
            "td,\n" +
            "th {\n" +
            "  padding: 0;\n" +
            "}";

    public static String richEditorJs = "\n" +
            "var RE = {};\n" +
            "\n" +
            "RE.currentSelection = {\n" +
            "    \"startContainer\": 0,\n" +
            "    \"startOffset\": 0,\n" +
            "    \"endContainer\": 0,\n" +
            "    \"endOffset\": 0};\n" +
            "\n" +
            "RE.editor = document.getElementById('editor');\n" +
            "\n" +
            "document.addEventListener(\"selectionchange\", function() { RE.backuprange(); });\n" +
            "\n" +
            "RE.callback = function() {\n" +
            "    Android.callback(RE.getHtml());\n" +
            "    // this was the URL method way to get html. Now we are doing direct text communication\n" +
            "    //window.location.href = \"re-callback://\" + encodeURI(RE.getHtml());\n" +
            "}\n" +
            "\n" +
            "RE.setHtml = function(contents) {\n" +
            "    RE.editor.innerHTML = decodeURIComponent(contents.replace(/\\+/g, '%20'));\n" +
            "}\n" +
            "\n" +
            "RE.getHtml = function() {\n" +
            "    return RE.editor.innerHTML;\n" +
            "}\n" +
            "\n" +
            "RE.getText = function() {\n" +
            "    return RE.editor.innerText;\n" +
            "}\n" +
            "\n" +
            "RE.isBold = function() {\n" +
            "    return document.queryCommandValue(\"Bold\");\n" +
            "}\n" +
            "\n" +
            "RE.setBaseTextColor = function(color) {\n" +
            "    RE.editor.style.color  = color;\n" +
            "}\n" +
            "\n" +
            "RE.setBaseFontSize = function(size) {\n" +
            "    RE.editor.style.fontSize = size;\n" +
            "}\n" +
            "\n" +
            "RE.setPadding = function(left, top, right, bottom) {\n" +
            "  RE.editor.style.paddingLeft = left;\n" +
            "  RE.editor.style.paddingTop = top;\n" +
            "  RE.editor.style.paddingRight = right;\n" +
            "  RE.editor.style.paddingBottom = bottom;\n" +
            "}\n" +
            "\n" +
            "RE.setBackgroundColor = function(color) {\n" +
            "    document.body.style.backgroundColor = color;\n" +
            "}\n" +
            "\n" +
            "RE.setBackgroundImage = function(image) {\n" +
            "    RE.editor.style.backgroundImage = image;\n" +
            "}\n" +
            "\n" +
            "RE.setWidth = function(size) {\n" +
            "    RE.editor.style.minWidth = size;\n" +
            "}\n" +
            "\n" +
            "RE.setHeight = function(size) {\n" +
            "    RE.editor.style.height = size;\n" +
            "}\n" +
            "\n" +
            "RE.setTextAlign = function(align) {\n" +
            "    RE.editor.style.textAlign = align;\n" +
            "}\n" +
            "\n" +
            "RE.setVerticalAlign = function(align) {\n" +
            "    RE.editor.style.verticalAlign = align;\n" +
            "}\n" +
            "\n" +
            "RE.setPlaceholder = function(placeholder) {\n" +
            "    RE.editor.setAttribute(\"placeholder\", placeholder);\n" +
            "}\n" +
            "\n" +
            "RE.setInputEnabled = function(inputEnabled) {\n" +
            "    RE.editor.contentEditable = String(inputEnabled);\n" +
            "}\n" +
            "\n" +
            "RE.undo = function() {\n" +
            "    document.execCommand('undo', false, null);\n" +
            "}\n" +
            "\n" +
            "RE.redo = function() {\n" +
            "    document.execCommand('redo', false, null);\n" +
            "}\n" +
            "\n" +
            "RE.setBold = function() {\n" +
            "    document.execCommand('bold', false, null);\n" +
            "}\n" +
            "\n" +
            "RE.setItalic = function() {\n" +
            "    document.execCommand('italic', false, null);\n" +
            "}\n" +
            "\n" +
            "RE.setSubscript = function() {\n" +
            "    document.execCommand('subscript', false, null);\n" +
            "}\n" +
            "\n" +
            "RE.setSuperscript = function() {\n" +
            "    document.execCommand('superscript', false, null);\n" +
            "}\n" +
            "\n" +
            "RE.setStrikeThrough = function() {\n" +
            "    document.execCommand('strikeThrough', false, null);\n" +
            "}\n" +
            "\n" +
            "RE.setUnderline = function() {\n" +
            "    document.execCommand('underline', false, null);\n" +
            "}\n" +
            "\n" +
            "RE.setBullets = function() {\n" +
            "    document.execCommand('insertUnorderedList', false, null);\n" +
            "}\n" +
            "\n" +
            "RE.setNumbers = function() {\n" +
            "    document.execCommand('insertOrderedList', false, null);\n" +
            "}\n" +
            "\n" +
            "RE.setTextColor = function(color) {\n" +
            "    RE.restorerange();\n" +
            "    document.execCommand(\"styleWithCSS\", null, true);\n" +
            "    document.execCommand('foreColor', false, color);\n" +
            "    document.execCommand(\"styleWithCSS\", null, false);\n" +
            "}\n" +
            "\n" +
            "RE.setTextBackgroundColor = function(color) {\n" +
            "    RE.restorerange();\n" +
            "    document.execCommand(\"styleWithCSS\", null, true);\n" +
            "    document.execCommand('hiliteColor', false, color);\n" +
            "    document.execCommand(\"styleWithCSS\", null, false);\n" +
            "}\n" +
            "\n" +
            "RE.setFontSize = function(fontSize){\n" +
            "    document.execCommand(\"fontSize\", false, fontSize);\n" +
            "}\n" +
            "\n" +
            "RE.setHeading = function(heading) {\n" +
            "    document.execCommand('fontSize', false, heading);\n" +
            "}\n" +
            "\n" +
            "RE.setIndent = function() {\n" +
            "    document.execCommand('indent', false, null);\n" +
            "}\n" +
            "\n" +
            "RE.setOutdent = function() {\n" +
            "    document.execCommand('outdent', false, null);\n" +
            "}\n" +
            "\n" +
            "RE.setJustifyLeft = function() {\n" +
            "    document.execCommand('justifyLeft', false, null);\n" +
            "}\n" +
            "\n" +
            "RE.setJustifyCenter = function() {\n" +
            "    document.execCommand('justifyCenter', false, null);\n" +
            "}\n" +
            "\n" +
            "RE.setJustifyRight = function() {\n" +
            "    document.execCommand('justifyRight', false, null);\n" +
            "}\n" +
            "\n" +
            "RE.setFontName = function(name) {\n" +
            "    document.execCommand('fontName', false, name);\n" +
            "}\n" +
            "\n" +
            "RE.setBlockquote = function() {\n" +
            "    document.execCommand('formatBlock', false, '<blockquote>');\n" +
            "}\n" +
            "\n" +
            "RE.insertImage = function(data, id) {\n" +
            "    document.getElementById(id).src = data;\n" +
            "}\n" +
            "\n" +
            "RE.setFontFace = function(face) {\n" +
            "    RE.restorerange();\n" +
            "    document.execCommand(\"styleWithCSS\", null, true);\n" +
            "    document.execCommand('fontName', false, face);\n" +
            "    document.execCommand(\"styleWithCSS\", null, false);\n" +
            "}\n" +
            "\n" +
            "RE.insertHTML = function(html) {\n" +
            "    RE.restorerange();\n" +
            "    document.execCommand('insertHTML', false, html);\n" +
            "}\n" +
            "\n" +
            "RE.insertText = function(text) {\n" +
            "    RE.restorerange();\n" +
            "    document.execCommand('insertText', false, text);\n" +
            "}\n" +
            "\n" +
            "RE.insertText = function(text) {\n" +
            "    RE.restorerange();\n" +
            "    document.execCommand('insertText', false, text);\n" +
            "}\n" +
            "\n" +
            "RE.insertLink = function(url, title) {\n" +
            "    RE.restorerange();\n" +
            "    var sel = document.getSelection();\n" +
            "    if (sel.toString().length == 0) {\n" +
            "        document.execCommand(\"insertHTML\",false,\"<a href='\"+url+\"'>\"+title+\"</a>\");\n" +
            "    } else if (sel.rangeCount) {\n" +
            "       var el = document.createElement(\"a\");\n" +
            "       el.setAttribute(\"href\", url);\n" +
            "       el.setAttribute(\"title\", title);\n" +
            "\n" +
            "       var range = sel.getRangeAt(0).cloneRange();\n" +
            "       range.surroundContents(el);\n" +
            "       sel.removeAllRanges();\n" +
            "       sel.addRange(range);\n" +
            "   }\n" +
            "    RE.callback();\n" +
            "}\n" +
            "\n" +
            "RE.setTodo = function(text) {\n" +
            "    var html = '<input id=\"'+text+'\" type=\"checkbox\" name=\"'+ text +'\" value=\"'+ text +'\" onclick =\"checkboxHandler(event)\"/> &nbsp;';\n" +
            "    document.execCommand('insertHTML', false, html);\n" +
            "}\n" +
            "\n" +
            "RE.prepareInsert = function() {\n" +
            "    RE.backuprange();\n" +
            "}\n" +
            "\n" +
            "RE.backuprange = function(){\n" +
            "    var selection = window.getSelection();\n" +
            "    if (selection.rangeCount > 0) {\n" +
            "      var range = selection.getRangeAt(0);\n" +
            "      RE.currentSelection = {\n" +
            "          \"startContainer\": range.startContainer,\n" +
            "          \"startOffset\": range.startOffset,\n" +
            "          \"endContainer\": range.endContainer,\n" +
            "          \"endOffset\": range.endOffset};\n" +
            "    }\n" +
            "}\n" +
            "\n" +
            "RE.restorerange = function(){\n" +
            "    var selection = window.getSelection();\n" +
            "    selection.removeAllRanges();\n" +
            "    var range = document.createRange();\n" +
            "    range.setStart(RE.currentSelection.startContainer, RE.currentSelection.startOffset);\n" +
            "    range.setEnd(RE.currentSelection.endContainer, RE.currentSelection.endOffset);\n" +
            "    selection.addRange(range);\n" +
            "}\n" +
            "\n" +
            "RE.enabledEditingItems = function(e) {\n" +
            "    var items = [];\n" +
            "    if (document.queryCommandState('bold')) {\n" +
            "        items.push('bold');\n" +
            "    }\n" +
            "    if (document.queryCommandState('italic')) {\n" +
            "        items.push('italic');\n" +
            "    }\n" +
            "    if (document.queryCommandState('subscript')) {\n" +
            "        items.push('subscript');\n" +
            "    }\n" +
            "    if (document.queryCommandState('superscript')) {\n" +
            "        items.push('superscript');\n" +
            "    }\n" +
            "    if (document.queryCommandState('strikeThrough')) {\n" +
            "        items.push('strikeThrough');\n" +
            "    }\n" +
            "    if (document.queryCommandState('underline')) {\n" +
            "        items.push('underline');\n" +
            "    }\n" +
            "    if (document.queryCommandState('insertOrderedList')) {\n" +
            "        items.push('orderedList');\n" +
            "    }\n" +
            "    if (document.queryCommandState('insertUnorderedList')) {\n" +
            "        items.push('unorderedList');\n" +
            "    }\n" +
            "    if (document.queryCommandState('justifyCenter')) {\n" +
            "        items.push('justifyCenter');\n" +
            "    }\n" +
            "    if (document.queryCommandState('justifyFull')) {\n" +
            "        items.push('justifyFull');\n" +
            "    }\n" +
            "    if (document.queryCommandState('justifyLeft')) {\n" +
            "        items.push('justifyLeft');\n" +
            "    }\n" +
            "    if (document.queryCommandState('justifyRight')) {\n" +
            "        items.push('justifyRight');\n" +
            "    }\n" +
            "    if (document.queryCommandState('insertHorizontalRule')) {\n" +
            "        items.push('horizontalRule');\n" +
            "    }\n" +
            "    var formatBlock = document.queryCommandValue('formatBlock');\n" +
            "    if (formatBlock.length > 0) {\n" +
            "        items.push(formatBlock);\n" +
            "    }\n" +
            "\n" +
            "    window.location.href = \"re-state://\" + encodeURI(items.join(','));\n" +
            "}\n" +
            "\n" +
            "RE.focus = function() {\n" +
            "    var range = document.createRange();\n" +
            "    range.selectNodeContents(RE.editor);\n" +
            "    range.collapse(false);\n" +
            "    var selection = window.getSelection();\n" +
            "    selection.removeAllRanges();\n" +
            "    selection.addRange(range);\n" +
            "    RE.editor.focus();\n" +
            "}\n" +
            "\n" +
            "RE.blurFocus = function() {\n" +
            "    RE.editor.blur();\n" +
            "}\n" +
            "\n" +
            "RE.removeFormat = function() {\n" +
            "    document.execCommand('removeFormat', false, null);\n" +
            "}\n" +
            "\n" +
            "RE.editor.addEventListener(\"input\", RE.callback);\n" +
            "RE.editor.addEventListener(\"keyup\", function(e) {\n" +
            "    var KEY_LEFT = 37, KEY_RIGHT = 39;\n" +
            "    if (e.which == KEY_LEFT || e.which == KEY_RIGHT) {\n" +
            "        RE.enabledEditingItems(e);\n" +
            "    }\n" +
            "});\n" +
            "RE.editor.addEventListener(\"click\", RE.enabledEditingItems);\n";

    /**
     * Makes the editor fill the viewport. Setting html to 100% height lets body's 100% min-height
     * resolve, and making body a fixed table with #editor as its only cell stretches the cell to
     * that height. The background rules make an image set through RE.setBackgroundImage cover the
     * editor, centred and not tiled. The placeholder rule shows the editor's placeholder attribute
     * at half opacity only while the editor is empty and unfocused. Like normalizeCss, this text
     * applies only if it is reachable as style.css beside the page.
     */
    public static String styleCss = "@charset \"UTF-8\";\n" +
            "\n" +
            "\n" +
            "html {\n" +
            "  height: 100%;\n" +
            "}\n" +
            "\n" +
            "body {\n" +
            "  overflow: scroll;\n" +
            "  display: table;\n" +
            "  table-layout: fixed;\n" +
            "  width: 100%;\n" +
            "  min-height:100%;\n" +
            "}\n" +
            "\n" +
            "#editor {\n" +
            "  display: table-cell;\n" +
            "  outline: 0px solid transparent;\n" +
            "  background-repeat: no-repeat;\n" +
            "  background-position: center;\n" +
            "  background-size: cover;\n" +
            "}\n" +
            "\n" +
            "#editor[placeholder]:empty:not(:focus):before {\n" +
            "  content: attr(placeholder);\n" +
            "  opacity: .5;\n" +
            "}}\n";

    /**
     * This is the opening half of the editor page. It ends inside the #editor div and leaves that
     * div open, so note HTML can be appended and then closed by editorFooter; header + content +
     * footer therefore forms a full page. With nothing between them, editorHeader + editorFooter
     * equals editorHtml without its final newline. user-scalable=no turns off pinch zoom, and both
     * stylesheets are linked by relative names.
     */
    public static String editorHeader = "<!DOCTYPE html>\n" +
            "<html>\n" +
            "<head>\n" +
            "    <meta name=\"viewport\" content=\"user-scalable=no\">\n" +
            "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n" +
            "    <link rel=\"stylesheet\" type=\"text/css\" href=\"normalize.css\">\n" +
            "    <link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\">\n" +
            "</head>\n" +
            "<body>\n" +
            "<div id=\"editor\" contenteditable=\"true\">\n";

    public static String editorFooter = "</div>\n" +
            "<script type=\"text/javascript\" src=\"rich_editor.js\"></script>\n" +
            "<script type=\"text/javascript\">\n" +
            "    function checkboxHandler(e) {\n" +
            "        var checkboxTab = document.getElementById(e.target.id);\n" +
            "        if(!checkboxTab.checked){\n" +
            "        \tcheckboxTab.checked = false;\n" +
            "        \tcheckboxTab.defaultChecked = false;\n" +
            "        }else{\n" +
            "        \tcheckboxTab.defaultChecked = true;\n" +
            "        \tcheckboxTab.checked = true;\n" +
            "        }\n" +
            "    }\n" +
            "</script></body>\n" +
            "</html>";

    /**
     * This is the whole editor page with an empty editor, for starting from blank. Its editor div
     * is already closed, so content must be added afterwards, for example through RE.setHtml,
     * rather than by concatenating strings.
     */
    public static String editorHtml = "<!DOCTYPE html>\n" +
            "<html>\n" +
            "<head>\n" +
            "    <meta name=\"viewport\" content=\"user-scalable=no\">\n" +
            "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n" +
            "    <link rel=\"stylesheet\" type=\"text/css\" href=\"normalize.css\">\n" +
            "    <link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\">\n" +
            "</head>\n" +
            "<body>\n" +
            "<div id=\"editor\" contenteditable=\"true\">\n" +
            "</div>\n" +
            "<script type=\"text/javascript\" src=\"rich_editor.js\"></script>\n" +
            "<script type=\"text/javascript\">\n" +
            "    function checkboxHandler(e) {\n" +
            "        var checkboxTab = document.getElementById(e.target.id);\n" +
            "        if(!checkboxTab.checked){\n" +
            "        \tcheckboxTab.checked = false;\n" +
            "        \tcheckboxTab.defaultChecked = false;\n" +
            "        }else{\n" +
            "        \tcheckboxTab.defaultChecked = true;\n" +
            "        \tcheckboxTab.checked = true;\n" +
            "        }\n" +
            "    }\n" +
            "</script></body>\n" +
            "</html>\n";
}
