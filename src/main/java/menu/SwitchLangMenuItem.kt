package menu

import android.os.Bundle

/** The language switch entry, opening [fragmentName]. */
class SwitchLangMenuItem(fragmentName: String) :
    FragmentMenuItem(core.R.string.sidebar_item_switch_lang, fragmentName, Bundle())
