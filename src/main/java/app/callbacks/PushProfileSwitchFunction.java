/*
 * RxJava mapping step that takes a fetched notification profile and returns the Flowable of its
 * update call. The index range given at construction decides which push switches change, or
 * whether anything is sent.
 */
package app.callbacks;

import com.torlanix.MainActivity;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class PushProfileSwitchFunction implements Function {

    public final MainActivity activity;
    public final int fromIndex;
    public final int toIndex;

    public PushProfileSwitchFunction(final MainActivity activity, int fromIndex, int toIndex) {
        this.activity = activity;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override
    public Object apply(Object o) {
        NotifyProfileReturnCode mNotifyProfileReturnCode = (NotifyProfileReturnCode) o;
        Flowable<ReturnCode> rc;

        final int fromIndex = this.fromIndex;
        // A fromIndex of 0 or below turns every push switch on before the whole profile is sent
        // back.
        if (fromIndex <= 0) {
            // Set all push switch values to true.
            for (NotifyProfile p : mNotifyProfileReturnCode.Data.APPPushProfileList) {
                p.switchValue = true;
            }
            rc = TorlaNixApiClient.updateNotifyProfile(mNotifyProfileReturnCode);
        } else if (fromIndex < this.toIndex) {
            MainActivity.updatePushProfileSwitches(mNotifyProfileReturnCode.Data.APPPushProfileList, fromIndex, this.toIndex);
            rc = TorlaNixApiClient.updateNotifyProfile(mNotifyProfileReturnCode);
        } else {
            // Flowable.empty completes without items, so downstream sees no ReturnCode and no
            // error.
            rc = Flowable.empty();
        }
        return rc;
    }
}
