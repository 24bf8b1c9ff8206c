package com.torlanix.module.coupon.service;

import app.callbacks.AppRegisterDateStore;
import app.cytero.CyteRoPreferences;

/**
 * The coupon service the coupon screens share: it works on the app register date store and the
 * coupon preferences of the application graph.
 */
public final class CouponRelay {
    public final AppRegisterDateStore registerDateStore;
    public final CyteRoPreferences preferences;

    public CouponRelay(AppRegisterDateStore registerDateStore, CyteRoPreferences preferences) {
        this.registerDateStore = registerDateStore;
        this.preferences = preferences;
    }

    /** The coupon lists' refresh requests (a list holding a Refresh asks them to load again). */
    public final io.reactivex.subjects.PublishSubject<java.util.List<?>> subject = io.reactivex.subjects.PublishSubject.create();

    /** Asks the coupon lists to load again. */
    public static final class Refresh {
    }

    // The e-coupon detail v2's members (app.coupon.detail2).

    /** How a points exchange asks for its coupon (its name is sent). */
    public enum ExchangeType { Online, Offline }

    /** The exchange type a name stands for. */
    public enum ExchangeTypeResult { Online, Offline, Unknown }

    /** Told when a coupon was used. */
    public interface Listener {
        void onUsed();
    }

    public static ExchangeTypeResult parseExchangeType(String name) {
        for (ExchangeTypeResult result : ExchangeTypeResult.values()) {
            if (result.name().equalsIgnoreCase(name)) return result;
        }
        return ExchangeTypeResult.Unknown;
    }

    /** A coupon type that is not taken by exchanging points. */
    public static boolean isNonExchangeType(String couponType) {
        return !"pointexchange".equalsIgnoreCase(couponType);
    }

    public static boolean isDiscountType(String couponType) {
        return "discount".equalsIgnoreCase(couponType);
    }

    public static boolean isGiftType(String couponType) {
        return "gift".equalsIgnoreCase(couponType);
    }

    /** The detail page's coupon from the server's detail and the member's copy of it. */
    public couponmodel.ECouponDetailRelayData createRelayData(com.torlanix.data.model.cytero.CyteRoDetail detail,
            com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList memberStatus, java.util.Date now, String from,
            String title, String subtitle, java.util.List<String> warnings) {
        couponmodel.Coupon.Builder builder = new couponmodel.Coupon.Builder();
        builder.setId(detail.Id);
        builder.setName(detail.Name == null ? "" : detail.Name);
        builder.setTypeDef(detail.TypeDef == null ? "" : detail.TypeDef);
        couponmodel.ECouponDetailRelayData data = new couponmodel.ECouponDetailRelayData(builder);
        data.couponId = detail.Id;
        data.shopId = detail.ShopId;
        data.transferable = detail.IsTransferable;
        data.setCouponType(detail.TypeDef == null ? "" : detail.TypeDef);
        data.setDiscountTypeDef(detail.DiscountTypeDef);
        data.setDescription(detail.Description);
        data.setDiscountPrice(detail.DiscountPrice);
        if (detail.StartDateTime != null) data.setStartDateTime(detail.StartDateTime);
        if (detail.EndDateTime != null) data.setEndDateTime(detail.EndDateTime);
        data.isActive = data.getEndDateTime().getTimeLong() == 0L || data.getEndDateTime().getTimeLong() > now.getTime();
        data.setOnline(detail.IsOnline);
        data.setOffline(detail.IsOffline);
        data.setCodeVisible(detail.IsCodeVisible);
        data.setCyteRoMaxDiscountLimit(detail.MaxDiscountLimit);
        data.setShippingDiscountType(detail.ShippingDiscountType);
        data.setShippingMethod(detail.ShippingMethod);
        data.setFrom(from);
        data.setWarnings(warnings);
        data.sourceType = couponsource.SourceType.from(detail.SourceType);
        data.firstDownload = detail.IsFirstDownload;
        data.remainingCount = detail.RemainingQty;
        data.expireDate = data.getEndDateTime();
        data.points = detail.ExchangePoints;
        data.imageUrl = detail.ImageUrl;
        if (memberStatus != null) {
            data.setMemberCouponId(memberStatus.MemberCouponId);
            data.setCollected(memberStatus.HasNormalCoupon);
            data.setCouponCode(memberStatus.CouponCode);
            data.setLocationId(memberStatus.ExchangeLocationId);
        }
        return data;
    }

    /** The in-store use confirmation's message: the coupon's name and where it is used. */
    public static String buildOfflineMessage(android.content.Context context, couponmodel.ECouponDetailRelayData coupon) {
        return context.getString(com.torlanix.R.string.coupon_offline_dialog_use_msg, coupon.getName());
    }

    /** Which coupons a relay takes (ClickHandler's kind 3). */
    public enum Mode { All }
}
