package app.cytero;

import app.rx.SubscriberBase;

import java.util.List;

/**
 * Stores the loaded e-coupon list in the repository and lets it publish.
 */
public final class CyteRoListSubscriber extends SubscriberBase {

    public final LineBindingRepository owner;

    public CyteRoListSubscriber(LineBindingRepository owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        // A non-List item throws ClassCastException. The list and loaded flag are both set before
        // tryPublish runs.
        List result = (List) o;
        owner.cyteroList = result;
        owner.cyteroLoaded = true;
        owner.tryPublish();
    }
}
