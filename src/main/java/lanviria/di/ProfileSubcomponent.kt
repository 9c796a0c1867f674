/*
 * Hands out the ProfileComponent nested in ProfileViewModel, built through its Builder with no
 * modules of its own.
 */
package lanviria.di

import app.profile2.ProfileViewModel
import dagger.Subcomponent

@Subcomponent
interface ProfileSubcomponent {

    fun profileViewModelFactory(): ProfileViewModel.ProfileComponent

    @Subcomponent.Builder
    interface Builder {
        fun build(): ProfileSubcomponent
    }
}
