/*
 * Helper extensions and top-level functions for UI and data code. They bind a position filter onto
 * a label and a map, convert units, and detect banned-user HTTP responses. They also tint menu
 * titles and map favorite items into database models. No state is shared between them, so each can
 * be called on its own in any order.
 */
package app.extensions

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.location.convert.PositionMapper
import app.search.filter.PositionFilter
import app.ui.binding.PositionFilterBinding
import keys.UserKey
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CircleOptions
import com.mypopsy.android.R
import favorite.data.FavoriteItem
import java.util.Locale
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Response
import lanviria.backend.model.Image
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser
import lanviria.extensions.getColor
import lanviria.extensions.getDrawable
import lanviria.extensions.showQuickToast
import lanviria.util.FragmentViewBindingDelegate

/**
 * The locality text is set only when a locality exists. The map is redrawn only when both the map
 * and the coordinates are non-null; otherwise it is left as it was.
 */
fun PositionFilterBinding.bindPositionFilter(positionFilter: PositionFilter, map: GoogleMap?) {
  positionFilter.locality?.let { address ->
    txtMap.text = root.context.getString(R.string.nearby_to, address)
  }
  if (map != null) {
    val strokeColor = getColor(root.context, R.color.primary)
    val fillColor = getColor(root.context, R.color.primary_alpha)
    positionFilter.coordinates?.let { coordinates ->
      val latLng = PositionMapper.toLatLng(coordinates)
      map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f))
      // Removes every shape and marker already on the map, so binding again never stacks several
      // circles.
      map.clear()
      // Highlights a 3 km radius around the selected position
      map.addCircle(
        CircleOptions()
          .center(latLng)
          .radius(3000.0)
          .strokeWidth(1f)
          .strokeColor(strokeColor)
          .fillColor(fillColor)
      )
    }
  }
}

fun Fragment.drawable(resId: Int) = getDrawable(requireContext(), resId)

fun Fragment.finishFragmentActivity() {
  activity?.finish()
}

/**
 * Scale is densityDpi divided by the 160 dpi baseline. For example, 480 dpi and 16 dp give 480 /
 * 160 * 16 = 48 px. It reads the system resources, not a specific context's configuration.
 */
fun dpToPx(dp: Int): Float =
  Resources.getSystem().displayMetrics.densityDpi.toFloat() / 160 * dp

// Peeks at most 1 MiB of the body so the response can still be consumed afterwards
fun Response.isForbiddenBecauseBanned(): Boolean =
  code == 403 && peekBody(1048576L).string().contains("USER_BANNED")

/**
 * Returns the current [StateFlow] value, or throws an [IllegalStateException] if the value is `null`
 */
fun <T : Any> StateFlow<T?>.requireValue(): T =
  checkNotNull(value) { "Required value was null." }

fun TextView.setStartDrawables(
    start: Drawable? = null,
    top: Drawable? = null,
    end: Drawable? = null,
    bottom: Drawable? = null
) {
  setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}

fun MenuItem.setMenuItemColor(color: Int) {
  // Converts the ARGB int to hex and drops the first two characters, which are the alpha pair. For
  // example, 0xFF3366CC becomes "FF3366CC", then "3366CC".
  val hexColorString = Integer.toHexString(color).uppercase(Locale.getDefault()).substring(2)

  val htmlText =
    "<font color='#$hexColorString'>${this.title}</font>"
  // API 24 and later use the flag-taking overload; older versions fall back to the single-argument
  // form.
  this.title = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
    Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
  } else {
    Html.fromHtml(htmlText)
  }
}

/**
 * If the fragment has no context, for example when it is detached, no toast is shown.
 */
fun showToast(fragment: Fragment, message: String) {
  fragment.context?.let { context ->
    context.showQuickToast(message)
  }
}

/**
 * The favorite's listing key name is rewrapped as a UserKey for the SimpleListing.
 */
fun FavoriteItem.toSimpleListing() = SimpleListing(
  this.title,
  this.listingImage,
  this.price,
  UserKey(this.listingKey.name())
)

/**
 * The owner image URL is wrapped in an Image, and the third field is filled with an empty string.
 */
fun FavoriteItem.toSimpleUser() = SimpleUser(
  Image(
    url = this.ownerImage
  ),
  this.ownerKey,
  ""
)

/**
 * Wraps the factory in a FragmentViewBindingDelegate. The factory receives the fragment's View and
 * returns its binding.
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
  FragmentViewBindingDelegate(this, viewBindingFactory)

/**
 * A null list counts as size 0, so every index is invalid. For a list of 3, only 0, 1 and 2 pass.
 */
fun isValidIndex(list: Collection<*>?, index: Int) = index in 0 until (list?.size ?: 0)
