/*
 * Builds the e-coupon detail screen in code: a FrameLayout that stacks a scrolling content column
 * over a loading spinner, an error text and an empty text, with showStateView showing exactly one
 * of them. The presenter passes each loaded coupon to bindCoupon, which clears the containers,
 * picks a renderer through an ordered chain of checks and hands it the content view. The renderer
 * then calls the bind and show steps, which append title and content rows, and ends with
 * bindActions, which adds buttons and shows a view. Buttons and the error text call the presenter,
 * so setPresenter must run before any tap.
 */
package app.coupon.detail2;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.R;
import com.torlanix.data.model.cytero.ShippingCouponDiscountType;
import com.torlanix.module.coupon.service.CouponRelay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui.dialog.GiftCouponDialog;
import couponmodel.ECouponDetailRelayData;
import coupontype.ECouponType;
import transfer.TransferTarget;

/**
 * The e-coupon detail v2's screen: the coupon's ticket, its detail items and its actions (take,
 * exchange, use, give), or the loading, error or empty view. The presenter fills it
 * (bindCoupon); a renderer picked by the coupon's type lays it out.
 */
public class CouponDetailView extends FrameLayout implements DetailViewCallback {
    public static int clinitTrigger = 0;

    /**
     * The host screen; getHostActivity returns it and the failed-load dialog finishes it.
     */
    public final FragmentActivity activity;
    public CouponDetailPresenterContract presenter;
    /**
     * The coupon last passed to bindCoupon; null until then, so every bind and show step needs a
     * bound coupon first.
     */
    public ECouponDetailRelayData coupon;
    /**
     * Copied from the coupon in bindCoupon; it chooses use actions over take or exchange in
     * bindActions and the status text in showTicket.
     */
    public boolean isCollected;
    /**
     * Read only by bindUseRange, where true picks the gift range text over the all-stores text.
     */
    public boolean isDirectGift;
    public boolean ticketVisible;

    public final ScrollView contentView;
    public final LinearLayout ticketContainer;
    public final LinearLayout detailContainer;
    public final TextView extraInfoView;
    public final LinearLayout actionContainer;
    public final ProgressBar loadingView;
    public final TextView errorView;
    public final TextView emptyView;
    public final TextView noticeView;
    /**
     * Created by addTicketView; while it is null, bindCollectStatus and bindGiftStatus do nothing.
     */
    private TextView ticketStatusView;

    // The app and redeemable states' views (ApplyAppCouponState, ApplyRedeemableState).
    public final TextView memberHintView;
    public final TextView limitView;
    public final TextView infoView;
    public final Button actionButton;

    public CouponDetailView(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        Context context = activity;
        contentView = new ScrollView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        ticketContainer = new LinearLayout(context);
        ticketContainer.setOrientation(LinearLayout.VERTICAL);
        detailContainer = new LinearLayout(context);
        detailContainer.setOrientation(LinearLayout.VERTICAL);
        extraInfoView = new TextView(context);
        noticeView = new TextView(context);
        actionContainer = new LinearLayout(context);
        memberHintView = new TextView(context);
        limitView = new TextView(context);
        infoView = new TextView(context);
        actionButton = new Button(context);
        // The column's add order is the on-screen order, top to bottom: ticket, action button,
        // actions, details, extra text, notice. Renderers only fill the containers and cannot
        // reorder them.
        column.addView(ticketContainer);
        column.addView(actionButton);
        column.addView(actionContainer);
        column.addView(detailContainer);
        column.addView(extraInfoView);
        column.addView(noticeView);
        contentView.addView(column);
        loadingView = new ProgressBar(context);
        errorView = new TextView(context);
        errorView.setText(R.string.coupon_detail3_error);
        // A tap on the error text reloads through the presenter, so it needs setPresenter first.
        errorView.setOnClickListener(v -> refresh());
        emptyView = new TextView(context);
        emptyView.setText(R.string.coupon_detail3_empty);
        // A coupon that is gone: a tap leaves the detail.
        emptyView.setOnClickListener(new app.listeners.SwitchClickListener(this, 3));
        addView(contentView);
        // The three state views sit centred over the content in the frame.
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(errorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The screen starts on the spinner until the presenter binds a coupon or shows another
        // state.
        showStateView(loadingView);
    }

    @Override
    public void setPresenter(CouponDetailPresenterContract presenter) {
        this.presenter = presenter;
    }

    /** Shows [view] (content, loading, error or empty) and hides the others. */
    public void showStateView(View view) {
        // Only these four views are toggled; passing any other view hides all four.
        for (View v : new View[]{contentView, loadingView, errorView, emptyView}) {
            v.setVisibility(v == view ? View.VISIBLE : View.GONE);
        }
    }

    public void refresh() {
        presenter.loadDetail();
    }

    /** Lays out [coupon] by its type. */
    public void bindCoupon(ECouponDetailRelayData coupon) {
        this.coupon = coupon;
        isCollected = coupon.isCollected();
        // Clearing first lets a refresh or restoreCoupon bind again without duplicating rows or
        // buttons.
        ticketContainer.removeAllViews();
        detailContainer.removeAllViews();
        actionContainer.removeAllViews();
        // The extra text shows by default; showExtra hides it later when the text is empty.
        extraInfoView.setVisibility(View.VISIBLE);
        extraInfoView.setText(coupon.getExtraText());
        CouponDetailRenderer renderer;
        // Only the redeemable branch turns the button on, and bindActions reads that to skip the
        // take and exchange buttons.
        actionButton.setVisibility(View.GONE);
        // The first matching check wins, so order matters. An app-sourced coupon always gets the
        // app state. For example, an uncollected exchangeable coupon costing 50 points gets the
        // redeemable state; with 0 points it gets the offline state if it is offline, or else the
        // points-exchange state.
        if (coupon.sourceType == couponsource.SourceType.App) {
            renderer = new ApplyAppCouponState(this);
        } else if (!CouponRelay.isNonExchangeType(coupon.getCouponType()) && !isCollected && coupon.points > 0) {
            // A points coupon with its points cost: redeemed through the action button.
            ApplyRedeemableState state = new ApplyRedeemableState();
            state.detailView = this;
            actionButton.setVisibility(View.VISIBLE);
            renderer = state;
        } else if (coupon.isOffline()) {
            ApplyOfflineCouponState state = new ApplyOfflineCouponState();
            state.detailView = this;
            renderer = state;
        } else if (!CouponRelay.isNonExchangeType(coupon.getCouponType()) && !isCollected) {
            ApplyPointExchangeState state = new ApplyPointExchangeState();
            state.detailView = this;
            renderer = state;
        } else if (ShippingCouponDiscountType.from(coupon.getShippingDiscountType()) != null) {
            // Reached only for a coupon that is not app-sourced, not offline, and either collected
            // or of a non-exchange type. A recognised shipping discount type wins over the gift
            // and code checks.
            renderer = new ShippingCouponRenderer(this);
        } else if (CouponRelay.isGiftType(coupon.getCouponType())) {
            renderer = new CouponTicketRenderer(this, true);
        } else if (ECouponType.CODE.getTypeDef().equalsIgnoreCase(coupon.getCouponType())) {
            renderer = new ECodeRenderer(this);
        } else {
            // The fallback, for example a collected exchangeable coupon that is neither shipping,
            // gift nor code.
            ApplyOnlineCouponState state = new ApplyOnlineCouponState();
            state.detailView = this;
            renderer = state;
        }
        // The renderer drives the step methods below against the content view.
        renderer.applyState(contentView);
    }

    // The ticket: the coupon's name and its status.

    public View getCouponTicketView() {
        // The coupon's name at text size 20; it needs a bound coupon.
        TextView ticket = new TextView(getContext());
        ticket.setText(coupon.getName());
        ticket.setTextSize(20);
        return ticket;
    }

    public void addTicketView(View ticket) {
        ticketContainer.addView(ticket);
        // A picture row is added only when the image URL is non-empty, at a fixed height of 200
        // pixels.
        if (!TextUtils.isEmpty(coupon.imageUrl)) {
            // The coupon's picture; a tap opens it large.
            android.widget.ImageView picture = new android.widget.ImageView(getContext());
            picture.setContentDescription(getContext().getString(R.string.coupon_detail4_picture));
            imageloader.ImageLoaderHelper.getInstance(getContext()).load(picture, coupon.imageUrl);
            LargePictureAction open = new LargePictureAction(this);
            picture.setOnClickListener(v -> open.invoke());
            ticketContainer.addView(picture, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 200));
        }
        // A fresh status view is made for each ticket, below the picture, so the status binds
        // always write to the newest ticket.
        ticketStatusView = new TextView(getContext());
        ticketContainer.addView(ticketStatusView);
        ticket.setOnClickListener(new NoOpClickListener());
    }

    public void bindCollectStatus(boolean collected) {
        if (ticketStatusView != null) {
            // Shows the collected or the not-collected text, replacing any earlier text.
            ticketStatusView.setText(collected ? R.string.coupon_detail3_collected : R.string.coupon_detail3_not_collected);
        }
    }

    public void bindGiftStatus(boolean collected) {
        if (ticketStatusView != null && collected) {
            // This appends rather than sets, so call it after bindCollectStatus; each call adds
            // the gift mark again.
            ticketStatusView.append(" · " + getContext().getString(R.string.coupon_detail3_gift));
        }
    }

    // The detail items.

    public void addDetailItem(CharSequence content, String title) {
        // A null or empty content drops the whole row, title included, so optional fields simply
        // vanish.
        if (TextUtils.isEmpty(content)) return;
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        TextView contentView = new TextView(getContext());
        contentView.setText(content);
        // Rows are pairs of a title above its content, kept in call order.
        detailContainer.addView(titleView);
        detailContainer.addView(contentView);
    }

    private String text(int id) {
        return getContext().getString(id);
    }

    public void bindCouponName() {
        addDetailItem(coupon.getName(), text(R.string.coupon_detail3_title_name));
    }

    public void bindDiscountInfo() {
        // A coupon with no discount price gets no discount row.
        if (coupon.getDiscountPrice() != null) {
            addDetailItem(app.price.format.PriceFormatHelper.PriceFormatHelperUtil.toDisplay(coupon.getDiscountPrice()).toString(),
                    text(R.string.coupon_detail3_title_discount));
        }
    }

    public void bindValidDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        long start = coupon.getStartDateTime().getTimeLong();
        long end = coupon.getEndDateTime().getTimeLong();
        // With no end time (0 or less) there is no validity row. A start of 0 or less leaves the
        // start blank, so the row reads " ~ " followed by the end date.
        if (end > 0) {
            addDetailItem((start > 0 ? format.format(new Date(start)) : "") + " ~ " + format.format(new Date(end)),
                    text(R.string.coupon_detail3_title_valid));
        }
    }

    public void bindGiftInfo() {
        addDetailItem(coupon.getExtraText(), text(R.string.coupon_detail3_title_gift));
    }

    public void bindUsageInfo(boolean collected) {
        String usage = coupon.isOnline() ? text(R.string.coupon_detail3_usage_online) : text(R.string.coupon_detail3_usage_offline);
        // The usage text is online or offline by the coupon; a collected coupon with a location
        // adds the store name on a new line.
        if (collected && coupon.getLocation() != null) {
            usage = usage + "\n" + coupon.getLocation().Name;
        }
        addDetailItem(usage, text(R.string.coupon_detail3_title_usage));
    }

    public void bindUseRange() {
        addDetailItem(isDirectGift ? text(R.string.coupon_detail3_range_gift) : text(R.string.coupon_detail3_range_all),
                text(R.string.detail_item_title_use_range));
    }

    public void bindApplicableStores() {
        if (coupon.getLocation() != null) {
            addDetailItem(coupon.getLocation().Name, text(R.string.coupon_detail3_title_stores));
        }
    }

    public void bindDescription() {
        addDetailItem(coupon.getDescription(), text(R.string.coupon_detail3_title_description));
    }

    public void bindFooter() {
        // Warnings are joined one per line; an empty list gives an empty string, so the row is
        // skipped.
        addDetailItem(TextUtils.join("\n", coupon.getWarnings()), text(R.string.coupon_detail3_title_warnings));
    }

    // The actions.

    private Button addAction(int textId, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(textId);
        button.setOnClickListener(listener);
        actionContainer.addView(button);
        return button;
    }

    /** Take, or for a points coupon exchange. */
    public void showCollectActions() {
        // Exchangeable types get an online exchange button; non-exchange types get a take button.
        if (!CouponRelay.isNonExchangeType(coupon.getCouponType())) {
            addAction(R.string.coupon_detail3_exchange, v -> presenter.exchangeCoupon(coupon, CouponRelay.ExchangeType.Online));
        } else {
            addAction(R.string.coupon_detail3_collect, v -> presenter.collectCoupon(coupon));
        }
    }

    /** Use (an app coupon after a confirmation), give when transferable, give back an exchanged one. */
    public void showUseActions() {
        // The use button is always added. The give-back button needs all of these: an exchangeable
        // type, a member coupon id, a presenter that is a CouponDetailPresenter, and refundEnabled
        // exactly TRUE, so null counts as off. The give button needs the coupon to be both
        // transferable and active.
        addAction(R.string.coupon_detail3_use, new CouponUseClickListener(this));
        if (!CouponRelay.isNonExchangeType(coupon.getCouponType()) && coupon.getMemberCouponId() != null
                && presenter instanceof CouponDetailPresenter
                && Boolean.TRUE.equals(((CouponDetailPresenter) presenter).getDetailData().refundEnabled)) {
            addAction(R.string.coupon_detail4_refund, v -> presenter.refundCoupon(coupon));
        }
        if (coupon.transferable && coupon.isActive) {
            CouponTransferAction transfer = new CouponTransferAction(this, new TransferTarget(coupon.getName()));
            addAction(R.string.coupon_detail3_give, v -> transfer.invoke());
        }
    }

    /** A collected gift coupon: the gift dialog (use now or later). */
    public void showGiftActions() {
        // The gift dialog gets the coupon's end time and a callback that carries the coupon's
        // name.
        addAction(R.string.coupon_detail3_use, v -> new GiftCouponDialog(getContext(), coupon.getEndDateTime().getTimeLong(), true,
                new CouponDialogCallback(this, coupon.getName())).showDialog());
    }

    // The steps of the offline and points-exchange states (ApplyOfflineCouponState, ApplyPointExchangeState).

    public void showTicket(View ticket) {
        // The ticket is added before its status so that the status view exists when
        // bindCollectStatus runs.
        addTicketView(ticket);
        bindCollectStatus(isCollected);
    }

    public void setActionVisible(boolean visible) {
        actionContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setPriceVisible(boolean visible) {
        // false adds nothing, and each true call appends another discount row.
        if (visible) bindDiscountInfo();
    }

    /** Starts the detail items afresh. */
    public void resetPanels() {
        // Clears only the detail rows; the ticket and the actions stay.
        detailContainer.removeAllViews();
    }

    public void hideNotice() {
        noticeView.setVisibility(View.GONE);
    }

    public void showTitle() {
        bindCouponName();
    }

    public void hideMemberHint() {
    }

    public void setDetailVisible(boolean visible) {
        // Like setPriceVisible, each true call appends another description row.
        if (visible) bindDescription();
    }

    public void addSection(CharSequence content, String title) {
        addDetailItem(content, title);
    }

    public void showLocations() {
        bindApplicableStores();
    }

    public void showWarnings() {
        bindFooter();
    }

    /** Starts the actions afresh. */
    public void clearContent() {
        // Clears only the action buttons.
        actionContainer.removeAllViews();
    }

    public void showExtra() {
        extraInfoView.setVisibility(TextUtils.isEmpty(coupon.getExtraText()) ? View.GONE : View.VISIBLE);
    }

    public void showFooter() {
        bindUsageInfo(isCollected);
    }

    /** The actions (use once collected, else take or exchange), then [rootView] shows. */
    public void bindActions(View rootView) {
        // Collected coupons get use actions. An uncollected coupon gets take or exchange buttons
        // only while the action button is hidden, so a redeemable coupon gets no extra buttons.
        // Then rootView becomes the one visible state view.
        if (isCollected) {
            showUseActions();
        } else if (actionButton.getVisibility() != View.VISIBLE) {
            // A redeemable coupon's action is its action button.
            showCollectActions();
        }
        showStateView(rootView);
    }

    public void showExpiry() {
        bindValidDate();
    }

    public void hideLoading() {
        // Hides only the spinner; showing the content is left to showStateView.
        loadingView.setVisibility(View.GONE);
    }

    // The app and redeemable states' steps and the use and give-back ends.

    public void hidePrice() {
    }

    /** Asks to use the coupon; once confirmed it is used and the detail loads again. */
    public void confirmUse() {
        // The confirm button hands refresh to its listener as the follow-up, so the detail reloads
        // after use.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.coupon_detail3_use_confirm)
                .setPositiveButton(R.string.ok, new CouponTransferConfirmListener(this, this::refresh))
                .setNegativeButton(R.string.coupon_detail3_cancel, new DialogDismissListener(0))
                .show();
    }

    /** A failed give-back shows [coupon] again. */
    public void restoreCoupon(couponmodel.Coupon coupon) {
        // The coupon must be an ECouponDetailRelayData, or the cast throws.
        bindCoupon((ECouponDetailRelayData) coupon);
    }

    // The detail's DI factory (CouponDetailViewFactory) sets these.
    public coupon.core.CouponAnalytics couponAnalytics;
    public String from;

    public void setCouponAnalytics(coupon.core.CouponAnalytics couponAnalytics) {
        this.couponAnalytics = couponAnalytics;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /** The screen's activity (ClickHandler's kind 3). */
    public FragmentActivity getHostActivity() {
        return activity;
    }

    /** After the account dialog (no file names the account page): reloads the detail. */
    public void openSetAccount() {
        // Only reloads the detail.
        refresh();
    }

    /** Relays the coupon (no file names a relay call): reloads the detail. */
    public void relayCoupon(CouponRelay.Mode mode) {
        // The mode is ignored; this only reloads the detail.
        refresh();
    }

    /** The coupon's store, which dratera.ClickActionListener's branch 2 opens. */
    public static final class StoreDetail {
        public android.os.Parcelable store;
        /** The coupon's web page, which DismissClickListener's branch 3 opens. */
        public String webUrl;
    }

    /**
     * One holder per view; its fields stay null until something sets them.
     */
    public final StoreDetail detail = new StoreDetail();

    /** The coupon's state for ActionDispatchClickListener's coupon branch. */
    public CouponDetailState getState() {
        // Each call wraps the current coupon in a new state. Before any bind the coupon is null,
        // so isAvailable is false and storeId is 0.
        return new CouponDetailState(coupon);
    }
}
