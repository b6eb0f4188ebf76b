/*
 * Two plain constants, CURRENT_LOCATION_SAVE and VIEW_LOCATION, with no fields or methods.
 */
package in.daltafen.app.daltafen.classes;

public enum MapOperation {
    CURRENT_LOCATION_SAVE,
    VIEW_LOCATION
}
