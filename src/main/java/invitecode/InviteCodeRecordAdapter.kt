package invitecode

import android.content.Context

/**
 * The invite-code record's pages (its screen, InviteCodeRecordFragment, is not
 * built): ui.common.TabAndDropdownListener titles its two tabs from [context].
 */
class InviteCodeRecordAdapter(val context: Context)
