/*
 * Fourteen plain constants with no fields or methods.
 */
package in.daltafen.app.daltafen.classes;

public enum HomeFragmentEnum {
    HOME,
    TODAY,
    OTHER_PAGE,
    LOCATION,
    SETTINGS,
    WEB_APP,
    TEMPLATES,
    CATEGORY,
    CONTACT,
    SHARED_DOCUMENTS,
    FULL_REPORT,
    BACKUP,
    IMPORT,
    PREMIUM
}
