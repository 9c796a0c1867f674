/*
 * Filter that ignores the emitted item and passes only while the phone input's edit text holds at
 * least one character.
 */
package app.profile.edit

import io.reactivex.functions.Predicate
import lanviria.profile.edit.view.EditProfileActivity

class PhoneNotEmptyPredicate<T : Any>(
        private val activity: EditProfileActivity
) : Predicate<T> {

    override fun test(t: T): Boolean {
        return activity.binding.phoneInput.editText.length() > 0
    }
}
