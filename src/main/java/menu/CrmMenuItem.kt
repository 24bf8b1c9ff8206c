package menu

import android.os.Bundle

/** The shop's online customer-service (CRM) entry. */
class CrmMenuItem : FragmentMenuItem(null, core.R.string.sidebar_item_crm, null, Bundle())
