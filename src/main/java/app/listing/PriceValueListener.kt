package app.listing

/**
 * Each price typed goes into the draft; "0" counts as no price yet.
 */
class PriceValueListener(private val fragment: PriceFragment) : (String) -> Unit {
    override fun invoke(price: String) {
        fragment.viewModel.state.value?.price = price.takeIf { it.toFloatOrNull() ?: 0f > 0f }
        fragment.viewModel.updateStep()
    }
}
