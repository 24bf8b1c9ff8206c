/*
 * Fills a member-level screen from a map of level number to description text, which arrives as the
 * single argument of invoke. It reads the fragment's memberCardData and memberTier, which must be
 * set before the call, and looks up the card whose level equals the tier's level. If there is no
 * such card it shows the empty view. Otherwise it fills the card, trade, limit and expiry texts,
 * then shows either a top-level state or a pager of higher levels. Both exits return
 * NoResult.INSTANCE.
 */
package app.brivanor.level;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.brivanor.CrmMemberTierData;
import com.torlanix.data.model.brivanor.CrmShopMemberCardData;
import com.torlanix.data.model.brivanor.MemberRenewCondition;
import com.torlanix.brivanor.v2.level.MemberLevelFragment;
import com.torlanix.brivanor.v2.level.MemberLevelInfoClickListener;

import app.callbacks.AppContextHolder;
import common.AppStrings;

import date.DateRange;
import date.TimeProvider;

import theme.AnalyticsTracker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kotlin.jvm.functions.Function1;

import app.price.format.FormattedPrice;
import app.price.format.PriceFormatHelper;

import runtime.NoResult;

import theme.ThemeColors;

import tier.MemberTierHelper;

import app.util.ImageLoader;
import app.util.StringUtils;

public final class MemberLevelViewUpdater implements Function1 {
    public final MemberLevelFragment fragment;

    public MemberLevelViewUpdater(MemberLevelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // Unchecked cast: keys are card levels and values replace a card's own Description when
        // present, so a level missing from the map falls back to the card's text.
        Map<Integer, String> map = (Map<Integer, String>) o;
        CrmMemberTierData.TierData memberCard = null;
        MemberLevelFragment fragment = this.fragment;
        CrmShopMemberCardData crmShopMemberCardData = fragment.memberCardData;
        CrmMemberTierData.TierData crmMemberTier = fragment.memberTier;
        // Takes the first card in list order at the tier's level; with an empty list memberCard
        // stays null and found stays false.
        Iterator it = crmShopMemberCardData.MemberCardList.iterator();
        boolean found = false;
        while (it.hasNext()) {
            memberCard = (CrmMemberTierData.TierData) it.next();
            if (memberCard.MemberCardLevel == crmMemberTier.MemberCardLevel) {
                found = true;
                break;
            }
        }
        // No card matches the tier level, so only the empty view is shown and no other view is
        // touched. setVisibility(View.GONE) is GONE and setVisibility(View.VISIBLE) is VISIBLE throughout.
        if (!found) {
            fragment.levelContentLayout.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
            return NoResult.INSTANCE;
        }
        // The result is stored on the fragment, not only shown: map text wins and the card
        // Description is the fallback, which may itself be null.
        fragment.levelDescription = map.get(Integer.valueOf(crmMemberTier.MemberCardLevel));
        if (fragment.levelDescription == null) {
            fragment.levelDescription = memberCard.Description;
        }
        // Only the scheme is prepended, so MemberCardImagePath must already hold the rest of the
        // address from the host part on.
        String imageUrl = "https:" + crmMemberTier.MemberCardImagePath;
        ImageLoader.getInstance(fragment.getContext()).loadIntoTarget(imageUrl, fragment.cardImageView);
        // DailySummary is read here and again for the trades sum below with no null check, so the
        // tier must carry one.
        fragment.updateTimeText.setText(fragment.getString(AppStrings.member_level_updatetime, new Object[]{crmMemberTier.DailySummary.UpdatedDate}));
        fragment.cardNameText.setText(crmMemberTier.MemberCardName);
        fragment.tradesSumTitleText.setText(fragment.getContext().getString(AppStrings.member_level_trades_sum_title_v1));
        TextView tradesSumView = fragment.tradesSumText;
        FormattedPrice formatted = PriceFormatHelper.PriceFormatHelperUtil.toDisplay(crmMemberTier.DailySummary.TradesSum);
        // Set before toString so the shown amount includes the currency symbol; the renew amount
        // below is formatted the same way.
        formatted.showCurrencySymbol = true;
        tradesSumView.setText(formatted.toString());
        fragment.tradesSumText.setTextColor(AnalyticsTracker.getInstance().getThemeColor(ContextCompat.getColor(fragment.getContext(), ThemeColors.cms_color_black_40)));
        TextView limitDateView = fragment.limitDateText;
        Object[] limitDateArgs = new Object[1];
        TorlanixDate endDate = crmMemberTier.TradesSumEndDateTime;
        // With no end date the placeholder gets an empty string rather than being left out, so the
        // label still renders without a date.
        String limitDate = "";
        if (endDate != null) {
            DateRange dateRange = new DateRange(endDate);
            limitDate = dateRange.toString();
            // a far-future end date is shown as "forever"
            if (limitDate.equals("9999/12/31")) {
                limitDate = AppContextHolder.context.getResources().getString(AppStrings.brivanor_forever);
            }
        }
        limitDateArgs[0] = limitDate;
        limitDateView.setText(fragment.getString(AppStrings.member_level_limitdate, limitDateArgs));
        // Permanent tiers put the permanent text into both the expiry line and the renew rule, so
        // no expiry date or renew amount is computed.
        if (MemberTierHelper.isPermanent(crmMemberTier, fragment.memberCardData)) {
            fragment.expiryDateText.setText(fragment.getString(AppStrings.member_level_expirydate, fragment.getString(AppStrings.member_level_permanent)));
            fragment.renewRuleText.setText(AppStrings.member_level_permanent);
        } else {
            TorlanixDate expiryDate = TimeProvider.toDate(crmMemberTier.EndDateTime);
            // The zone ID is built as "GMT" plus the date's own zone text; TimeZone.getTimeZone
            // returns GMT itself when it cannot parse that ID, so an odd suffix shifts the shown
            // time instead of failing.
            String expiryDateString = TimeProvider.formatTime(expiryDate.getTimeLong(), TimeProvider.getFormat(TimeProvider.DEFAULT_PATTERN), TimeZone.getTimeZone("GMT" + expiryDate.getTimeZone()));
            fragment.expiryDateText.setText(fragment.getString(AppStrings.member_level_expirydate, expiryDateString));
            Iterator renewIterator = crmShopMemberCardData.MemberCardList.iterator();
            // Stays zero unless a card at this level has renew conditions, in which case the first
            // condition's Value is used; a matching card with a null or empty list does not end
            // the scan, so a later card of the same level can still supply the amount.
            BigDecimal renewAmount = BigDecimal.ZERO;
            while (true) {
                if (renewIterator.hasNext()) {
                    CrmMemberTierData.TierData renewCard = (CrmMemberTierData.TierData) renewIterator.next();
                    if (renewCard.MemberCardLevel == crmMemberTier.MemberCardLevel) {
                        ArrayList<MemberRenewCondition> conditions = renewCard.RenewConditionList;
                        if (conditions != null && conditions.size() > 0) {
                            renewAmount = renewCard.RenewConditionList.get(0).Value;
                            break;
                        }
                    } else {
                        continue;
                    }
                } else {
                    break;
                }
            }
            TextView renewRuleView = fragment.renewRuleText;
            // Two placeholders: the formatted expiry date and the renew amount with its currency
            // symbol.
            Object[] renewRuleArgs = new Object[2];
            renewRuleArgs[0] = expiryDateString;
            FormattedPrice formattedAmount = PriceFormatHelper.PriceFormatHelperUtil.toDisplay(renewAmount);
            formattedAmount.showCurrencySymbol = true;
            renewRuleArgs[1] = formattedAmount.toString();
            renewRuleView.setText(fragment.getString(AppStrings.member_level_renew_rule, renewRuleArgs));
        }
        // MemberCardSetting is read without a null check; the info button is shown and given a
        // listener only when the setting's description is non-empty.
        if (StringUtils.isEmpty(crmShopMemberCardData.MemberCardSetting.Description)) {
            fragment.levelInfoButton.setVisibility(View.GONE);
        } else {
            fragment.levelInfoButton.setVisibility(View.VISIBLE);
            fragment.levelInfoButton.setOnClickListener(new MemberLevelInfoClickListener(fragment, crmMemberTier));
        }
        // Defaults to showing the note; the first card at this level whose isSpecificItemLevel is
        // non-null decides, and the note shows only when that flag is false.
        Boolean showAllItemsNote = Boolean.TRUE;
        Iterator cardIterator = crmShopMemberCardData.MemberCardList.iterator();
        while (true) {
            if (!cardIterator.hasNext()) {
                break;
            }
            CrmMemberTierData.TierData levelCard = (CrmMemberTierData.TierData) cardIterator.next();
            if (levelCard.MemberCardLevel == crmMemberTier.MemberCardLevel) {
                Boolean specificItemLevel = levelCard.isSpecificItemLevel;
                if (specificItemLevel != null) {
                    showAllItemsNote = Boolean.valueOf(!specificItemLevel.booleanValue());
                    break;
                }
            }
        }
        if (showAllItemsNote.booleanValue()) {
            fragment.allItemsNoteView.setVisibility(View.VISIBLE);
        } else {
            fragment.allItemsNoteView.setVisibility(View.GONE);
        }
        // Content is revealed only after every field above has been filled.
        fragment.levelContentLayout.setVisibility(View.VISIBLE);
        // Starts at 0, so with levels 1, 2, 3 maxLevel ends at 3; if every level were zero or
        // below, maxLevel stays 0 even when no card has that level.
        int maxLevel = 0;
        for (CrmMemberTierData.TierData card : crmShopMemberCardData.MemberCardList) {
            int level = card.MemberCardLevel;
            if (level > maxLevel) {
                maxLevel = level;
            }
        }
        // A current level equal to the highest means there is no next level, so the top-level view
        // is shown and the title, indicator and pager are hidden.
        if (crmMemberTier.MemberCardLevel == maxLevel) {
            fragment.topLevelView.setVisibility(View.VISIBLE);
            fragment.nextLevelTitleView.setVisibility(View.GONE);
            fragment.pageIndicator.setVisibility(View.GONE);
            fragment.nextLevelPager.setVisibility(View.GONE);
        } else {
            fragment.nextLevelPager.setVisibility(View.VISIBLE);
            MemberLevelFragment.NextLevelAdapter adapter = fragment.nextLevelAdapter;
            List<CrmMemberTierData.TierData> cards = crmShopMemberCardData.MemberCardList;
            adapter.memberTier = crmMemberTier;
            int currentLevel = crmMemberTier.MemberCardLevel;
            Iterator<CrmMemberTierData.TierData> levelIterator = cards.iterator();
            // first level in the list above the current one
            int nextLevel = Integer.MAX_VALUE;
            // The first match in list order is taken, not the smallest, so order matters: with
            // levels listed 1, 3, 2 and current level 1, nextLevel is 3 and the level-2 card is
            // dropped by the filter below.
            while (levelIterator.hasNext()) {
                int candidateLevel = levelIterator.next().MemberCardLevel;
                if (candidateLevel > currentLevel) {
                    nextLevel = candidateLevel;
                    break;
                }
            }
            // Every card at or above nextLevel is offered, not only the next one; a null
            // isHiddenLevel counts as visible.
            for (CrmMemberTierData.TierData card : cards) {
                if (card.MemberCardLevel >= nextLevel) {
                    Boolean visible = Boolean.TRUE;
                    Boolean hiddenLevel = card.isHiddenLevel;
                    if (hiddenLevel != null) {
                        visible = Boolean.valueOf(!hiddenLevel.booleanValue());
                    }
                    if (visible.booleanValue()) {
                        // Text comes from the map first, then the card's own Description, then an
                        // empty string, so items never carry null text.
                        String description = map.get(Integer.valueOf(card.MemberCardLevel));
                        if (description == null) {
                            description = card.Description;
                        }
                        // Marks any card at exactly nextLevel, so duplicates of that level are all
                        // marked.
                        boolean isNextLevel = card.MemberCardLevel == nextLevel;
                        MemberLevelFragment.NextLevelItem item = new MemberLevelFragment.NextLevelItem();
                        item.description = "";
                        item.cardInfo = card;
                        item.isNextLevel = isNextLevel;
                        if (description != null) {
                            item.description = description;
                        }
                        // Appended to adapter.items; this method does not clear that list first.
                        adapter.items.add(item);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            fragment.pageIndicator.setViewPager(fragment.nextLevelPager);
            // If every candidate was hidden, or no level exceeded the current one and nextLevel
            // stayed MAX_VALUE, the pager would be empty, so the screen falls back to the same
            // top-level state as above.
            if (fragment.nextLevelAdapter.items.size() == 0) {
                fragment.topLevelView.setVisibility(View.VISIBLE);
                fragment.nextLevelTitleView.setVisibility(View.GONE);
                fragment.pageIndicator.setVisibility(View.GONE);
                fragment.nextLevelPager.setVisibility(View.GONE);
            }
        }
        return NoResult.INSTANCE;
    }
}
