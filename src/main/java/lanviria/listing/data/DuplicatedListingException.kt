package lanviria.listing.data

/**
 *  Trying to save a listing from remote whereas a listing already exists with that key in local DB.
 */
class DuplicatedListingException : IllegalStateException()
