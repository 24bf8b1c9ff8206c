package invitecode

import android.widget.TextView
import com.torlanix.invitecode.InviteCodeFragment
import core.R
import app.price.format.ReplacePriceFunction
import util.layoutInflater

/**
 * Binds one wrapper into the header texts and appends a row per rule and per reward.
 */
class InviteInfoBinder(
    private val dateView: TextView,
    private val missionView: TextView,
    private val fragment: InviteCodeFragment,
    private val rewardView: TextView
) : (InviteInfoDataWrapper) -> Unit {
  override fun invoke(p1: InviteInfoDataWrapper) {
    dateView.text = p1.dateTime
    // Currency amounts in the texts are reformatted for display; null or empty text becomes ""
    missionView.text = fragment.getString(
        R.string.invite_code_invite_mission,
        ReplacePriceFunction(p1.ruleTitle)
    )

    // Rows are appended and never cleared, so binding a wrapper twice lists every rule twice.
    p1.rules.forEach { ruleText ->
      val container = fragment.ruleListContainer
      // Inflated with attachToRoot false so the container's layout params apply, then added
      // explicitly below.
      val view = container.context.layoutInflater.inflate(
          R.layout.invite_code_rule_list_item, container, false
      )
      view.findViewById<TextView>(R.id.invite_code_rule_list_text).text =
          ReplacePriceFunction(ruleText)
      container.addView(view)
    }

    rewardView.text = fragment.getString(
        R.string.invite_code_invite_reward,
        ReplacePriceFunction(p1.rewardTitle)
    )
    // Rewards reuse the rule row layout but go into their own container.
    p1.rewards.forEach { ruleText ->
      val container = fragment.rewardListContainer
      val view = container.context.layoutInflater.inflate(
          R.layout.invite_code_rule_list_item, container, false
      )
      view.findViewById<TextView>(R.id.invite_code_rule_list_text).text =
          ReplacePriceFunction(ruleText)
      container.addView(view)
    }
  }
}
