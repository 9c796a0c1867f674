package app.categories

import cart.CategoryDao

class CategoryLocalSource(
    private val categoriesDao: CategoryDao
) {
}
