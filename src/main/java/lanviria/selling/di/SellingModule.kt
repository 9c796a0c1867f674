package lanviria.selling.di

import app.flash.feedback.FlashButtonListener
import app.flash.feedback.FlashButtonPresenter

abstract class SellingModule {

    /**
     * Pairs FlashButtonPresenter with the FlashButtonListener type it is exposed as.
     */
    abstract fun imageTaker(taker: FlashButtonPresenter): FlashButtonListener
}
