/*
 * load() starts three separate Rx requests, each run on the io scheduler and observed on the main
 * thread, and keeps them all in disposables, which the activity clears in onDestroy. The coupon
 * list and the member's coupon ids go to one LineBindingRepository made for this load, through
 * CyteRoListSubscriber and CyteRoStatusSubscriber. That repository reports back through onLoaded,
 * which hands both lists to showCoupons. The points go straight to showPoints, with errors passed
 * to ErrorHandler.
 */
package com.torlanix.module.coupon.ui.point;

import android.content.Context;

import com.torlanix.data.model.cytero.CyteRoListItem;
import com.torlanix.data.model.cytero.CyteRoListResponse;
import com.torlanix.module.coupon.service.CouponCodeDataSource;
import com.torlanix.retrofit.apiservice.CouponApiService;

import java.util.ArrayList;
import java.util.List;

import app.cytero.CyteRoListSubscriber;
import app.cytero.CyteRoStatusSubscriber;
import app.cytero.LineBindingRepository;
import app.cytero.ListResultMapper;
import app.rx.CompositeDisposableHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the point-exchange coupons with the ids of the member's coupons, and the member's points,
 * into the list screen.
 */
public final class PointExchangeListPresenter implements LineBindingRepository.Listener {

    public final CouponPointExchangeListActivity activity;
    /**
     * The activity also serves as the Context.
     */
    public final Context context;
    public final CouponCodeDataSource dataSource = new CouponCodeDataSource();
    public final CompositeDisposableHelper disposables = new CompositeDisposableHelper();

    public PointExchangeListPresenter(CouponPointExchangeListActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public void load() {
        // Each load gets its own repository, which receives this load's coupons and ids.
        LineBindingRepository repository = new LineBindingRepository(this);
        disposables.add(dataSource.getPointExchangeCouponList()
                .map(new ListResultMapper<CyteRoListResponse, List<CyteRoListItem>>(
                        response -> response.Data != null ? response.Data : new ArrayList<>(), 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CyteRoListSubscriber(repository)));
        // A null id list likewise becomes empty, so every coupon is bound as not held.
        disposables.add(dataSource.getMemberCouponIds()
                .map(new ListResultMapper<CouponApiService.MemberCouponIds, List<Long>>(
                        ids -> ids.getData() != null ? ids.getData() : new ArrayList<>(), 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CyteRoStatusSubscriber(repository)));
        // The points have no fallback; a failed request only reaches handleError.
        disposables.add(dataSource.getLoyaltyPoints()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activity::showPoints, app.rx.ErrorHandler::handleError));
    }

    @Override
    public void onLoaded(List coupons, List statuses) {
        // The raw lists pass unchecked into showCoupons(List<CyteRoListItem>, List<Long>).
        activity.showCoupons(coupons, statuses);
    }
}
