/*
 * Operations a caller can request on a document: view, edit, lock, delete and move.
 */
package in.daltafen.app.daltafen.enums;

public enum DocOperation {
    VIEW, EDIT, LOCK, DELETE, MOVE
}
