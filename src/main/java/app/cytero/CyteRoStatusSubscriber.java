package app.cytero;

import app.rx.SubscriberBase;

import java.util.List;

/**
 * Stores the loaded e-coupon status list in the repository and lets it publish.
 */
public final class CyteRoStatusSubscriber extends SubscriberBase {

    public final LineBindingRepository owner;

    public CyteRoStatusSubscriber(LineBindingRepository owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        // A non-List item throws ClassCastException. The status list and its flag are both set
        // before tryPublish runs.
        List result = (List) o;
        owner.statusList = result;
        owner.statusLoaded = true;
        owner.tryPublish();
    }
}
