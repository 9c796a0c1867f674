/*
 * Holds an address item row binding and the callback that runs with a clicked user's key.
 */
package app.conversation

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddressItemBinding
import keys.UserKey
import lanviria.backend.model.User

class UserViewHolder(val binding: AddressItemBinding, val onUserClick: (userKey: UserKey<User>) -> Unit) :
    RecyclerView.ViewHolder(binding.root)
