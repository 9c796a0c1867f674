/*
 * Dagger module that supplies FlashButtonPresenter wherever a FlashButtonListener is injected.
 */
package lanviria.selling.di

import app.flash.feedback.FlashButtonListener
import app.flash.feedback.FlashButtonPresenter
import dagger.Binds
import dagger.Module

@Module
abstract class SellingModule {

    @Binds
    abstract fun imageTaker(taker: FlashButtonPresenter): FlashButtonListener
}
