/*
 * Copies the fragment's argument Bundle into mAnnonceID and mUserID. Saving and restoring instance
 * state do nothing. A null Bundle or a missing 'user' key throws IllegalStateException, while
 * 'annonce' is optional.
 */
package lanviria.ui.conversation;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

import lanviria.models.Key;

public class ConversationHeaderFragment$$BundleAdapter<T extends ConversationHeaderFragment> implements BundleBinding<T> {
    @Override public void saveInstanceState(T target, Bundle state) {
    }

    @Override public void restoreInstanceState(T target, Bundle state) {
    }

    @Override public void bindArguments(T target, Bundle bundle) {
             if (bundle == null) {
                     throw new IllegalStateException("Argument bundle is null");
            }
                     // If 'annonce' is absent, mAnnonceID keeps whatever value it already had and
                     // is not reset to null.
                     if (bundle.containsKey("annonce")) {
                             target.mAnnonceID = ((Key) bundle.getSerializable("annonce")) ;
                     }
                     // Only the key's presence is checked, so a 'user' entry stored with a null
                     // value passes and leaves mUserID null.
                     if (!bundle.containsKey("user")) {
                             throw new IllegalStateException("Required Bundle value with key 'user' was not found for 'mUserID'. If this field is not required add '@NotRequired' annotation") ;
                    }
                     target.mUserID = ((Key) bundle.getSerializable("user")) ;
    }

    }
