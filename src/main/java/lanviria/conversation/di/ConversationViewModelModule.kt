/*
 * Registers the conversation screen's view model in Dagger's multibound ViewModel map, keyed by
 * its own class, for lookup elsewhere.
 */
package lanviria.conversation.di

import androidx.lifecycle.ViewModel
import app.conversation.ConversationViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import lanviria.di.ViewModelKey

@Module
abstract class ConversationViewModelModule {

    @[Binds IntoMap ViewModelKey(ConversationViewModel::class)]
    abstract fun bindConversationViewModel(conversationViewModel: ConversationViewModel): ViewModel

}
