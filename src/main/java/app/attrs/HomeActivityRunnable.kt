package app.attrs

import lanviria.HomeActivity

class HomeActivityRunnable(
    private val this_: HomeActivity,
) : () -> Unit {
    /**
     * Passes Unit as the input and null as the second argument.
     */
    override fun invoke() {
        this_.confirmResultLauncher.launch(Unit, null)
    }
}
