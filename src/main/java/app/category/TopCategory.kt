/*
 * Lists the twelve fixed top-level categories, each pairing a server category id with an icon
 * drawable and a display rank. CategoryItem picks the first constant whose categoryId equals its
 * id, so every id here is distinct. The order values cover 1 to 12 once each, independent of
 * declaration order.
 */
package app.category

import androidx.annotation.DrawableRes
import com.mypopsy.android.R

/**
 * categoryId and order are internal, so only this module reads them; iconRes is checked by the
 * DrawableRes annotation to be a drawable resource id.
 */
enum class TopCategory(internal val categoryId: String,
                     color: String,
                     @DrawableRes val iconRes: Int,
                     internal val order: Int) {
    ELECTRONICS(
            "55906545531b3baa628b4568",
            "#B2EBF2",
            R.drawable.ic_category_electronics,
            3
    ),
    PHONES("5590670f531b3bab628b4569",
            "#FFECB3",
            R.drawable.ic_category_mobile,
            5
    ),
    CHILDS_BABY("55906559531b3b093e8b4567",
            "#DCEDC8",
            R.drawable.ic_category_baby,
            4
    ),
    TICKETS("559066c7531b3bab628b4568",
            "#FFCCBC",
            R.drawable.ic_category_tickets,
            12
    ),
    MOTOR("559066d0531b3b2b478b456b",
            "#B6D3F8",
            R.drawable.ic_category_motor,
            8
    ),
    REAL_STATE("55379c4d531b3b4c048b456b",
            "#F8BBD0",
            R.drawable.ic_category_real_state,
            10
    ),
    SERVICES("559066e7531b3b96438b456c",
            "#D8D8D8",
            R.drawable.ic_category_services,
            7
    ),
    ART("559064a8531b3b95438b456c",
            "#A5F8F2",
            R.drawable.ic_category_music,
            6
    ),
    SPORTS("5590653b531b3b013b8b456a",
            "#F8F6D4",
            R.drawable.ic_category_sports,
            9
    ),
    GARDEN("5590654d531b3b92438b4568",
            "#C7F8B9",
            R.drawable.ic_category_home,
            2
    ),
    /**
     * FASHION is declared eleventh but has order 1, so sorting by order gives a different sequence
     * than ordinal.
     */
    FASHION("55906530531b3b93438b456d",
            "#F8ADE3",
            R.drawable.ic_category_bowtie,
            1
    ),
    /**
     * WORK reuses the services icon, so it looks the same as SERVICES.
     */
    WORK("559066dd531b3b95438b456d",
            "#F8D9CF",
            R.drawable.ic_category_services,
            11
    );
}
