package resources.attrs;

/**
 * Attribute ids of a styleable.
 */
public final class ThemeAttrs {
    /**
     * The order of the ids fixes each attribute's index in any styled-attribute array built from
     * this list.
     */
    public static final int[] attrIds = {
            2130968893,
            2130969263,
            2130969744
    };
}
