/*
 * Data for one banner's texts, image, colours and link; only background may be null.
 */
package app.featured

data class FeaturedBanner (
    val title: String,
    val headLine : String,
    val actionText : String,
    val image : String,
    val color : String,
    val background : String?,
    val isLight : Boolean,
    val url : String,
    val isButtonOutlined : Boolean
)
