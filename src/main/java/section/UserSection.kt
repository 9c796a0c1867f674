/*
 * The sections of a user's content: two kinds of listings, conversations and favorites.
 */
package section

enum class UserSection {
    PUBLISHED_LISTINGS,
    DISABLED_LISTINGS,
    CONVERSATIONS,
    FAVORITES
}
