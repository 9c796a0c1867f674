package lanviria.search.listing

import androidx.recyclerview.widget.GridLayoutManager
import lanviria.search.results.view.SearchFragment

class SearchSpanSizeLookup(val fragment: SearchFragment) :
    GridLayoutManager.SpanSizeLookup() {
    /**
     * With 10 results, position 10 takes spanCount columns, and positions 0 to 9 take one each.
     */
    override fun getSpanSize(position: Int): Int {
        // the position right after the results spans the whole row
        return if (position == fragment.resultsAdapter.itemCount) {
            fragment.spanCount
        } else 1
    }

}
