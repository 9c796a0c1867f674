/*
 * Steps of the sell wizard, each holding its numeric position from 0 for CAMERA to 3 for SUMMARY.
 */
package lanviria.ui.sell;

public enum NavigatorIndex {

    CAMERA(0),
    PRICE(1),
    CATEGORY(2),
    SUMMARY(3);


    public final int position;

    NavigatorIndex(int position) {
        this.position = position;
    }

}
