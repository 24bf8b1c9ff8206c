/*
 * Fills the invite screen from an InviteInfoDataWrapper. It sets the date text and builds a
 * mission heading and a reward heading from string resources. It also appends one inflated row per
 * rule and per reward to the fragment's two list containers.
 */
package invitecode

import android.widget.TextView
import com.torlanix.invitecode.InviteCodeFragment
import core.R
import app.price.format.ReplacePriceFunction
import util.layoutInflater

class InviteInfoBinder(
    private val dateView: TextView,
    private val missionView: TextView,
    private val fragment: InviteCodeFragment,
    private val rewardView: TextView
) : (InviteInfoDataWrapper) -> Unit {
  override fun invoke(info: InviteInfoDataWrapper) {
    dateView.text = info.dateTime
    // Currency amounts in the texts are reformatted for display; null or empty text becomes ""
    missionView.text = fragment.getString(
        R.string.invite_code_invite_mission,
        ReplacePriceFunction(info.ruleTitle)
    )

    info.rules.forEach { ruleText ->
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
        ReplacePriceFunction(info.rewardTitle)
    )
    // Rewards reuse the rule row layout and text id, so both lists look alike; an empty list adds
    // no rows.
    info.rewards.forEach { ruleText ->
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
