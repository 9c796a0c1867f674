/*
 * Holds groups of attribute resource ids as static int arrays, one array per view or attribute
 * group; the class has no behavior and only declares constants.
 */
package app.attrs;

public final class StyleableAttrIds {
    public static final int[] aspectLockedFrameLayout = new int[]{2130968641};
    public static final int[] parallaxScrollView = new int[]{2130969411, 2130969412};
    public static final int[] relativeTimeTextView = new int[]{2130968630, 2130969358, 2130969476, 2130969726};
    /**
     * aspectLockedLinearLayout holds the same single id as aspectLockedFrameLayout, but the
     * two are separate arrays, so an identity comparison between them is false.
     */
    public static final int[] aspectLockedLinearLayout = new int[]{2130968641};
    /**
     * Like every array in this class, its ids run in ascending order, so the smaller ids that
     * appear only here, in spacedRecyclerView and in currencySpinner come first.
     */
    public static final int[] betterImageView = new int[]{16843017, 16843041};
    public static final int[] spacedRecyclerView = new int[]{16843031, 2130969086, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167};
    public static final int[] cornerLayout = new int[]{2130968632, 2130968869};
    public static final int[] currencySpinner = new int[]{16842994, 2130968986};
    public static final int[] attrGroup7 = new int[]{2130968610, 2130968651, 2130969088, 2130969118, 2130969122, 2130969123, 2130969398, 2130969662, 2130969690};
    public static final int[] idNumberInputLayout = new int[]{2130968879};
    public static final int[] attrGroup9 = new int[]{2130969543};
}
