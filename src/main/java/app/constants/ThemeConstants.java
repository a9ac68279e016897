/*
 * Holds two shared IndexedOption constants built with the values 4 and 5.
 */
package app.constants;

import common.IndexedOption;

public abstract class ThemeConstants {
    public static final IndexedOption level4 = new IndexedOption(4);
    public static final IndexedOption level5 = new IndexedOption(5);
}
