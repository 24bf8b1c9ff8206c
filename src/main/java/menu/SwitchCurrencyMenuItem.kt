package menu

import android.os.Bundle

/** The currency switch entry, opening [fragmentName]. */
class SwitchCurrencyMenuItem(fragmentName: String) :
    FragmentMenuItem(core.R.string.sidebar_item_switch_currency, fragmentName, Bundle())
