/*
 * Dagger subcomponent that injects ConversationActivity from the conversation view model bindings;
 * callers get one through its Factory.
 */
package lanviria.di

import dagger.Subcomponent
import lanviria.conversation.di.ConversationViewModelModule
import lanviria.conversation.view.ConversationActivity

@Subcomponent(modules = [ConversationViewModelModule::class])
interface ConversationComponent {

    fun inject(activity: ConversationActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(): ConversationComponent
    }
}
