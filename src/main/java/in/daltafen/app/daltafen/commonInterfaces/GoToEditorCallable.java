/*
 * Callback taking a date as year, day and month, a document name and a type string.
 */
package in.daltafen.app.daltafen.commonInterfaces;

public interface GoToEditorCallable {
    void goDoc(int year, int day, int month, String docName, String docNewOldType);
}
