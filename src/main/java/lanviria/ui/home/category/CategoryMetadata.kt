/*
 * Maps category ids to the background colour and icon shown for each category in the home list.
 */
package lanviria.ui.home.category

import androidx.annotation.DrawableRes
import com.mypopsy.android.R

/**
 * The adapter looks entries up by id, so each id must be unique and equal to the key name of the
 * category it styles. Each color must be a string that Color.parseColor accepts.
 */
enum class CategoryMetadata(
        val id: String,
        val color: String,
        @DrawableRes val icon: Int
) {

    ELECTRONICS("55906545531b3baa628b4568", "#B2EBF2", R.drawable.vd_laptop),
    PHONES("5590670f531b3bab628b4569", "#FFECB3", R.drawable.vd_phone),
    CHILDS_BABY("55906559531b3b093e8b4567", "#DCEDC8", R.drawable.vd_rat),
    TICKETS("559066c7531b3bab628b4568", "#FFCCBC", R.drawable.vd_tickets),
    MOTOR("559066d0531b3b2b478b456b", "#B6D3F8", R.drawable.vd_gauge),
    REAL_STATE("55379c4d531b3b4c048b456b", "#F8BBD0", R.drawable.vd_city),
    SERVICES("559066e7531b3b96438b456c", "#D8D8D8", R.drawable.vd_girl),
    ART("559064a8531b3b95438b456c", "#A5F8F2", R.drawable.vd_stamp),
    SPORTS("5590653b531b3b013b8b456a", "#F8F6D4", R.drawable.vd_dart),
    _GARDENMetadata("5590654d531b3b92438b4568", "#C7F8B9", R.drawable.vd_trees),
    FASHION("55906530531b3b93438b456d", "#F8ADE3", R.drawable.vd_shopping_bag),
    WORK("559066dd531b3b95438b456d", "#F8D9CF", R.drawable.vd_hammer)

}
