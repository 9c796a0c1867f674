package app.listings.view

import ej.GlobalScope
import g1.DataSource
import g1.LivePagedList
import app.util.CoroutineLauncher
import l.TaskExecutors
import n.Function

class PagedListMapper<I, O>(private val holder: ListingsViewModel) : Function<Any, Any> {
    override fun apply(input: Any?): Any {
        // Unchecked cast; any input other than a DataSource.Factory fails here with
        // ClassCastException.
        input as DataSource.Factory<Any, Any>

        val config = holder.pagingConfigLazy.value
        val scope = GlobalScope
        val dispatcher = CoroutineLauncher.toDispatcher(TaskExecutors.fetchExecutor)
        // The same fetch dispatcher runs both the paging source and the list's background loads.
        val factory = input.asPagingSourceFactory(dispatcher)

        // Throws IllegalStateException when no source factory could be derived.
        check(factory != null) { "LivePagedList cannot be built without a PagingSourceFactory or DataSource.Factory" }

        return LivePagedList(
            scope,
            null,
            config,
            null,
            factory,
            CoroutineLauncher.toDispatcher(TaskExecutors.notifyExecutor),
            dispatcher
        )
    }
}
