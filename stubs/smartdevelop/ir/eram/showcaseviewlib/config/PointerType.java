// Stand-in for the showcase library's pointer types, which no registry here serves.
package smartdevelop.ir.eram.showcaseviewlib.config;

/**
 * Only arrow here; the library also defines circle and none.
 */
public enum PointerType {
    arrow
}
