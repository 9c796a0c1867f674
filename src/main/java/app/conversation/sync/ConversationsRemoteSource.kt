package app.conversation.sync

import lanviria.network.LanviriaApi

/**
 * Wraps the API so conversation fetchers receive it through the constructor.
 */
class ConversationsRemoteSource(internal val remoteService: LanviriaApi)
