/*
 * Checks that NotLoadingFlowMapper turns a flow of paging load states into one boolean per
 * emission, true only once the refresh has finished without error, whatever the append is doing.
 */
package lanviria.search.listing

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadStateMappingTest {

    private fun states(refresh: LoadState, append: LoadState): CombinedLoadStates {
        val source = LoadStates(refresh, append, LoadState.NotLoading(false))
        // The source repeats the given refresh and append, with prepend done and no mediator, so
        // the combined and source states never disagree.
        return CombinedLoadStates(refresh, LoadState.NotLoading(false), append, source, null)
    }

    @Test
    fun theResultsCountAsLoadedOnlyWhenTheirRefreshIsDone() = runBlocking {
        val loaded = NotLoadingFlowMapper(
            flowOf(
                states(LoadState.Loading, LoadState.NotLoading(false)),
                // A page still appending does not make the first load pending again
                states(LoadState.NotLoading(false), LoadState.Loading),
                states(LoadState.Error(RuntimeException("offline")), LoadState.NotLoading(false)),
            )
        ).toList()
        // The third is false: a refresh that ended in error does not count as loaded.
        assertEquals(listOf(false, true, false), loaded)
    }
}
