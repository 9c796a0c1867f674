/*
 * Adapts either a locally stored listing record or a remote Annonce to the Annonce interface, so
 * UI code can read one listing whichever source it came from. Each constructor sets only one of
 * the two private fields, and nothing else assigns them. Most getters walk an elvis chain (DBO
 * value, then remote value) and throw NullPointerException when neither gives a value. isFavorite
 * and hasBeenContacted are not derived from either source; they stay null until callers set them.
 */
package lanviria.ui.listing

import com.google.common.collect.ImmutableList
import java.util.Date
import lanviria.database.BaseAnnonceDBO
import com.neovisionaries.i18n.CountryCode
import lanviria.models.Key
import lanviria.models.core.Annonce
import lanviria.models.core.Category
import lanviria.models.core.Image
import lanviria.models.core.Position
import lanviria.models.core.Price
import lanviria.models.core.User

// Listing backed by a local DBO and/or a remote listing; most fields prefer the DBO value.
class ListingInfoProvider : Annonce {
    /**
     * Starts null and is never written by this class; callers own its value.
     */
    var isFavorite: Boolean? = null
    var hasBeenContacted: Boolean? = null
    private var dbo: BaseAnnonceDBO? = null
    private var listing: Annonce? = null

    constructor(dbo: BaseAnnonceDBO) {
        this.dbo = dbo
    }

    constructor(listing: Annonce) {
        this.listing = listing
    }

    fun dbo(): BaseAnnonceDBO? {
        return dbo
    }

    fun remoteListing(): Annonce? {
        return listing
    }

    fun userKey(): Key<User> {
        // Takes the DBO owner when a DBO is present, else the key of the remote listing's user; a
        // remote listing whose user() is null also ends in the NullPointerException.
        return dbo?.owner() ?: listing?.user()?.key() ?: throw NullPointerException("both dbo and listing are null")
    }

    /**
     * Unlike the other getters this prefers the remote key; a DBO-only provider falls back to
     * baseKey(), and the result can still be null.
     */
    override fun key(): Key<Annonce>? {
        return listing?.key() ?: dbo?.baseKey()
    }

    override fun title(): String {
        return dbo?.title() ?: listing?.title() ?: throw NullPointerException("both dbo and listing are null")
    }

    override fun description(): String? {
        return dbo?.description() ?: listing?.description()
    }

    /**
     * Only the remote listing carries a User, so a DBO-backed provider always returns null here.
     */
    override fun user(): User? {
        return listing?.user()
    }

    override fun status(): Annonce.Status {
        return dbo?.status() ?: listing?.status() ?: throw NullPointerException(
            "both dbo and listing are null"
        )
    }

    override fun created(): Date {
        return dbo?.created() ?: listing?.created() ?: throw NullPointerException(
            "both dbo and listing are null"
        )
    }

    override fun modified(): Date {
        return dbo?.modified() ?: listing?.modified() ?: throw NullPointerException(
            "both dbo and listing are null"
        )
    }

    override fun images(): ImmutableList<Image> {
        return dbo?.images() ?: listing?.images() ?: throw NullPointerException(
            "both dbo and listing are null"
        )
    }

    /**
     * Tags, views and favorites come only from the remote listing, so a DBO-backed provider
     * reports an empty list or 0 rather than throwing.
     */
    override fun tags(): ImmutableList<String> {
        return listing?.tags()
            ?: ImmutableList.of()
    }

    override fun position(): Position {
        return dbo?.position() ?: listing?.position() ?: throw NullPointerException(
            "both dbo and listing are null"
        )
    }

    override fun price(): Price {
        return dbo?.price() ?: listing?.price() ?: throw NullPointerException(
            "both dbo and listing are null"
        )
    }

    override fun country(): CountryCode {
        return dbo?.country() ?: listing?.country() ?: throw NullPointerException(
            "both dbo and listing are null"
        )
    }

    override fun category(): Key<Category> {
        return dbo?.category() ?: listing?.category() ?: throw NullPointerException(
            "both dbo and listing are null"
        )
    }

    override fun views(): Int {
        return listing?.views()
            ?: 0
    }

    override fun favorites(): ImmutableList<User> {
        return listing?.favorites() ?: ImmutableList.of()
    }
}
