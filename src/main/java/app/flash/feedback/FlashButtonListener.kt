/*
 * Marker interface that adds nothing to FlashButton.FlashListener; FlashButtonPresenter implements
 * it.
 */
package app.flash.feedback

import lanviria.view.FlashButton

interface FlashButtonListener : FlashButton.FlashListener
