package app.listing

class RecognitionErrorHandler(private val viewModel: ListingViewModel) : Function1<Throwable, Unit> {

    /**
     * Unlike RecognitionErrorFunction, leaves the title recognition state unchanged.
     */
    override fun invoke(e: Throwable) {
        gx.a_2.c(e)
    }

}
