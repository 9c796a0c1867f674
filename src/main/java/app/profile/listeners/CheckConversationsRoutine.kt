/*
 * Mirrors whether any local conversations exist into the view model's hasConversations flag: run
 * collects the DAO's conversation flow, and NonEmptyConversationsCollector turns each emitted list
 * into a Boolean.
 */
package app.profile.listeners

import kotlinx.coroutines.flow.FlowCollector

class CheckConversationsRoutine(private val viewModel: ProfileViewModel) {

    suspend fun run() {
        viewModel.getAllLocalConversationsUsecase.conversationsDao.observeConversations()
            .collect(NonEmptyConversationsCollector(object: FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    viewModel.hasConversations.emit(value)
                }

            }))
    }

}
