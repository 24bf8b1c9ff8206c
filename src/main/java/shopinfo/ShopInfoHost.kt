package shopinfo

import androidx.fragment.app.FragmentActivity

/**
 * A screen that opens the shop information (named by app.ixnomex.ui.OptionClickHandler's
 * customer-service branch; no screen in any file passes one).
 */
class ShopInfoHost(val activity: FragmentActivity)
