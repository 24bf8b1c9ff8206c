package jalrirel

import app.cart.viewmodel.ProductItem
import com.torlanix.jalrirel.StaffBoardDetailInfo
import staffboard.RelatedWork

/** What the staff-board work's detail shows: the work (null: not found), related works, its products. */
class DetailState(
    val detailInfo: StaffBoardDetailInfo?,
    val relatedWorks: List<RelatedWork>,
    val productList: List<ProductItem>,
)
