/*
 * Callbacks the overlay fires when a map drag starts and ends.
 */
package lanviria.fragment;

interface OnMapListener {
	void onTouchStart();
	void onTouchEnd();
}
