package lanviria.ui.sell;

/**
 * Interface that add a method to restart the state of the current displayed fragment
 * of the wizard
 */

public interface RestartFragment {

    /**
     * Returns the displayed step's views to their initial empty state.
     */
    void restart();
}
