/*
 * Merges a received position into the view model's listing state, taking the currency from the
 * position's currency code, then posts the updated copy.
 */
package app.listing

import app.listing3.SubmitListingItem
import app.location.convert.PositionMapper
import lanviria.location.data.Position
import java.util.Currency

class PositionUpdateFunction(val viewModel: ListingViewModel) : (Position) -> Unit {


    override fun invoke(position: Position) {
        // If state holds no value yet, item is null and null is posted.
        val item = viewModel.state.value?.copy(
                currency = Currency.getInstance(position.currencyCode),
                position = PositionMapper.toPositionDto(position))
        viewModel.state.postValue(item)
    }
}
