package line

import androidx.fragment.app.Fragment

/**
 * The LINE account page's host: CouponClickListener's other branch opens the shop's LINE
 * account from it; nothing else opens this page, so it shows nothing of its own.
 */
class LineBindingFragment : Fragment()
