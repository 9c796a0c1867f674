package app.rx

import app.category.CategoryItem
import cart.CategoryDbo

/**
 * A stored category as the lists show it: its name as the title, not selected.
 */
fun CategoryDbo.toCategoryItem(): CategoryItem = CategoryItem(id, parent, name, false)
