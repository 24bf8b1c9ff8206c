/*
 * Turns a loaded category list into view updates and a Single of the id-0 category's id. That
 * value is 0 whether or not such an entry exists.
 */
package coupon.product

import com.torlanix.data.model.category.Category
import io.reactivex.Single
import kotlin.jvm.internal.Lambda

class CategoryListLambda(private val viewModel: CouponProductPresenter) : Lambda<Any?>(1), Function1<Any?, Any?> {
	override fun invoke(categories: Any?): Any? {
		val list = categories as List<Category>
		val categoryItem = list.firstOrNull { it.categoryId == 0 }
		categoryItem?.also { viewModel.view?.showCategory(it) }
		// The list is shown only when it is non-empty and isDrawable rejects the coupon; otherwise
		// the collected state is shown, and both branches emit the same id.
		return when {
			list.isNotEmpty()
					&& !CouponProductPresenter.isDrawable(viewModel.coupon) -> {
				viewModel.view?.showCategoryList(list)
				Single.just(categoryItem?.categoryId ?: 0)
			}
			else -> {
				viewModel.view?.showCollected()
				Single.just(categoryItem?.categoryId ?: 0)
			}
		}
	}
}
