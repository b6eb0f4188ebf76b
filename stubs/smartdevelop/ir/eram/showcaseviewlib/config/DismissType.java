// Stand-in for the showcase library's dismiss types, which no registry here serves: the guide here
// is dismissed by a tap anywhere.
package smartdevelop.ir.eram.showcaseviewlib.config;

/**
 * Only outside here; the library also defines anywhere and targetView.
 */
public enum DismissType {
    outside
}
