package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import deeplink.ListingLinks
import java.util.concurrent.atomic.AtomicInteger

/**
 * Builds the intents that leave the app: store, share, e-mail, settings and image picking.
 */
object Intents {

    private const val STORE_URL = "https://play.google.com/store/apps/details?id=com.example.marketplace"
    private const val SUPPORT_EMAIL = "support@mail.example"

    @JvmField
    val requestCodeCounter = AtomicInteger()

    /**
     * Request codes must fit in the lower 16 bits.
     */
    @JvmStatic
    fun nextRequestCode(): Int = requestCodeCounter.incrementAndGet() and 0xffff

    @JvmStatic
    fun playStoreIntent(): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL))

    @JvmStatic
    fun shareText(text: String): Intent = Intent.createChooser(
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null
    )

    /**
     * Shares the web link of a listing.
     */
    @JvmStatic
    fun share(context: Context, listingId: String) {
        context.startActivity(shareText(ListingLinks.forItemId(listingId).toUri().toString()))
    }

    @JvmStatic
    fun contactIntent(): Intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$SUPPORT_EMAIL"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_EMAIL))

    @JvmStatic
    fun networkSettingsIntent(): Intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)

    @JvmStatic
    fun getImagePicker(multiple: Boolean): Intent = Intent(Intent.ACTION_GET_CONTENT)
        .setType("image/*")
        .addCategory(Intent.CATEGORY_OPENABLE)
        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)

    /**
     * The picked images: the clip data of a multiple pick, else the single data uri.
     */
    @JvmStatic
    fun getImageUris(data: Intent): List<Uri> {
        val clipData = data.clipData ?: return listOfNotNull(data.data)
        return (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
    }
}
