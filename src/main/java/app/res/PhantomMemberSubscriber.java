/*
 * Turns the phantom-member check into a call on the PhantomMemberResultHandler it was built with:
 * (true, false) when the response's Data flag is true, and (false, true) when the request fails.
 */
package app.res;

import app.cart.PhantomMemberCallback;
import app.rx.SubscriberBase;
import app.shoppingcart.salepage.PhantomMemberResultHandler;

import com.torlanix.data.model.brivanor.PhantomMember;

public final class PhantomMemberSubscriber extends SubscriberBase {

    public final PhantomMemberCallback callback;

    public PhantomMemberSubscriber(PhantomMemberResultHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable e) {
        e.getMessage();
        PhantomMemberResultHandler v = (PhantomMemberResultHandler)callback;
        v.onPhantomMemberChecked(false, true);
    }

    @Override
    public final void onNext(Object o) {
        boolean isPhantomMember = ((PhantomMember)o).Data;
        // A false Data flag triggers no callback at all, so the handler hears only of positive
        // results and failures.
        if (isPhantomMember) {
            PhantomMemberResultHandler v = (PhantomMemberResultHandler)callback;
            v.onPhantomMemberChecked(true, false);
        }
    }
}
