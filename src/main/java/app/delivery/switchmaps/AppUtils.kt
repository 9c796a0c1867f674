/*
 * Collects Android helper extensions: Glide image loading into an ImageView, a SHA-256 hex digest,
 * session checks, a RecyclerView position check, shimmer toggling, permission checks and requests
 * through EasyPermissions, and a size cap on OkHttp response bodies. The top-level functions hold
 * the logic. The AppUtils object at the end only forwards to them with the receiver as first
 * argument, so Java can call them statically. The camera and location checks both go through
 * hasPermissions.
 */
package app.delivery.switchmaps

import android.Manifest
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.auth.Session
import com.facebook.shimmer.ShimmerFrameLayout
import com.mypopsy.android.R
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import lanviria.backend.model.Image
import lanviria.backend.model.User
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.BufferedSource
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

fun ImageView.setImage(image: Image?): ViewTarget<ImageView, Drawable> {
    return setImageUrl(image?.url, image?.color)
}

fun ImageView.setImageUrl(url: String?, color: Int?): ViewTarget<ImageView, Drawable> {
    return Glide.with(context)
        .load(url)
        .placeholder(color?.let(::ColorDrawable) )
        .into(this)
}

fun ImageView.setRoundImageUrl(
    url: String,
    placeholderId: Int = R.drawable.bg_round_placeholder,
    color: Int = 0
) {
    // A color of 0 is the default and means no tint; any other value is multiplied into the
    // placeholder, so a white placeholder tinted red shows red.
    val placeholder = context.getDrawable(placeholderId)
    if (color != 0) placeholder?.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
    // The placeholder and the loaded image are both cut to a circle; if loading fails the view
    // shows the user icon.
    Glide.with(context)
        .load(url)
        .apply(
            RequestOptions()
                .transform(CircleCrop())
                .placeholder(placeholder)

        )
        .error(R.drawable.ic_user_24dp)
        .into(this)
}

/**
 * Returns the SHA-256 digest of the UTF-8 bytes as 64 lowercase hex characters; a null s makes s!!
 * throw, and the catch rethrows that, like any other exception, wrapped in a RuntimeException.
 */
fun sha256Hex(s: String?): String {
    try {
        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(s!!.toByteArray(StandardCharsets.UTF_8))
        val hexString = StringBuilder()
        for (i in hash.indices) {
            // Masking with 0xff maps the signed byte to 0..255, so byte -1 gives "ff"; a value
            // under 16 such as 10 gives "a", which the next line pads to "0a".
            val hex = Integer.toHexString(0xff and hash[i].toInt())
            if (hex.length == 1) hexString.append('0')
            hexString.append(hex)
        }
        return hexString.toString()
    } catch (ex: Exception) {
        throw RuntimeException(ex)
    }
}

/**
 * checkNotNull throws IllegalStateException when the session has no user.
 */
fun requireUser(session: Session): User {
    return checkNotNull(session.user)
}

fun Session.isTheUserLogged(): Boolean {
    return user != null
}

fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.isValidPosition(position: Int): Boolean {
    // With 5 items, position 4 passes and 5 fails.
    return position != RecyclerView.NO_POSITION && position < itemCount
}

/**
 * Only exactly 1 gives 1; null, 0, 2 or any other value gives 0.
 */
fun toFlag(bool: Int?) = if (bool == 1) 1 else 0

fun ShimmerFrameLayout.setPlaying(isPlaying: Boolean) {
    if (isPlaying) startShimmer() else stopShimmer()
}

/**
 * CenterCrop runs first so the image fills the view, then CircleCrop masks it to a circle.
 */
fun ImageView.loadImage(imageUrl: String) {
    Glide.with(this.context)
        .load(imageUrl)
        .transform(CenterCrop(), CircleCrop())
        .into(this)
}
fun Context.hasPermissions(vararg permissions: String) : Boolean {
    return EasyPermissions.hasPermissions(this, *permissions)
}

fun Context.hasCameraPermissions() : Boolean {
    return hasPermissions(Manifest.permission.CAMERA)
}

fun Context.hasLocationPermissions() : Boolean {
    return hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
}

/**
 * With showRationale the request goes through EasyPermissions, which may show the rationale_ask
 * dialog with OK and Cancel before asking; otherwise the fragment asks the system directly.
 */
fun Fragment.requestPermissionsIfNeeded(showRationale: Boolean, requestCode: Int,  vararg permissions: String) {
    if (showRationale) {
        val permission =
            PermissionRequest.Builder(this, requestCode, *permissions)
                .setRationale(R.string.rationale_ask)
                .setPositiveButtonText(android.R.string.ok)
                .setNegativeButtonText(android.R.string.cancel)
                .build()
        EasyPermissions.requestPermissions(permission)
    }
    else requestPermissions(permissions, requestCode)
}

@Throws(IOException::class)
fun limitBody(body: ResponseBody,size : Long = 1024): ResponseBody {
    val source: BufferedSource = body.source()
    // request(size) is true once at least size bytes are buffered, so with the default 1024 a body
    // of 1024 bytes or more throws and a 1023-byte body passes.
    if (source.request(size)) {
        throw IOException("body too long!")
    }
    // Reaching here means the source ran out before size bytes, so the buffer holds the whole
    // body; reading the clone leaves the original buffer unread.
    val buffer: Buffer = source.buffer.clone()

    // The rebuilt body keeps the original's content type and length and reads from the cloned buffer.
    return buffer.asResponseBody(body.contentType(), body.contentLength())
}

/**
 * The helpers above in the static form that Java code and some Kotlin callers use, the receiver
 * passed first.
 */
object AppUtils {

    @JvmStatic
    fun isUserLogged(session: Session): Boolean = session.isTheUserLogged()

    @JvmStatic
    fun requireUser(session: Session): User = app.delivery.switchmaps.requireUser(session)

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean = context.hasPermissions(permission)

    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean = context.hasPermissions(*permissions)

    @JvmStatic
    fun hasCameraPermissions(context: Context): Boolean = context.hasCameraPermissions()

    @JvmStatic
    fun hasLocationPermissions(context: Context): Boolean = context.hasLocationPermissions()

    @JvmStatic
    fun requestPermissionsIfNeeded(fragment: Fragment, showRationale: Boolean, requestCode: Int, vararg permissions: String) =
        fragment.requestPermissionsIfNeeded(showRationale, requestCode, *permissions)

    @JvmStatic
    fun setImage(imageView: ImageView, image: Image?) = imageView.setImage(image)

    @JvmStatic
    fun setImageUrl(imageView: ImageView, url: String?, color: Int?) = imageView.setImageUrl(url, color)

    /**
     * Uses the default round placeholder and no tint.
     */
    @JvmStatic
    fun setRoundImageUrl(imageView: ImageView, url: String) = imageView.setRoundImageUrl(url)

    @JvmStatic
    fun loadImage(imageView: ImageView, imageUrl: String) = imageView.loadImage(imageUrl)

    @JvmStatic
    fun setPlaying(shimmer: ShimmerFrameLayout, isPlaying: Boolean) = shimmer.setPlaying(isPlaying)

    @JvmStatic
    fun toFlag(bool: Int?): Int = app.delivery.switchmaps.toFlag(bool)

    /**
     * Always applies the default 1024-byte cap.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun limitBody(body: ResponseBody): ResponseBody = app.delivery.switchmaps.limitBody(body)
}
