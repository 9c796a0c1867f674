/*
 * When invoked, launches the activity's confirm launcher with Unit input and no launch options.
 */
package app.attrs

import lanviria.HomeActivity

class ReviewPrivacyPolicyAction(
    private val activity: HomeActivity,
) : () -> Unit {
    override fun invoke() {
        activity.confirmResultLauncher.launch(Unit, null)
    }
}
