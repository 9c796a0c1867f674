/*
 * Hands unpublishing to OwnerListingDetailFragment.unpublishListing for the held fragment,
 * launching no coroutine here.
 */
package detail.support

import lanviria.listing.detail.view.OwnerListingDetailFragment

class UnpublishAction (val fragment: OwnerListingDetailFragment): () -> Unit {
    override fun invoke() {
        OwnerListingDetailFragment.unpublishListing(fragment)
    }
}
