package line

import androidx.fragment.app.Fragment

/**
 * The LINE account page's host (s20 gap): CouponClickListener's other branch opens the shop's LINE
 * account from it; no first-commit line opens this page, so it shows nothing of its own.
 */
class LineBindingFragment : Fragment()
