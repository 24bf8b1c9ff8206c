/*
 * Posts a FanpageViewClickEvent with the bound post and TYPE_DEFAULT on each tap; FanpageAdapter
 * attaches it to the top layout of every row.
 */
package app.fanpage;

import android.view.View;

import com.torlanix.base.facebook.model.FBData;
import com.torlanix.fanpage.event.FanpageViewClickEvent;

import events.EventCenter;

public final class FanpageDefaultClickListener implements View.OnClickListener {

    public final FBData data;

    public FanpageDefaultClickListener(FBData fBData) {
        this.data = fBData;
    }

    public final void onClick(View view) {
        EventCenter.getDefault().post(new FanpageViewClickEvent(this.data, FanpageViewClickEvent.TYPE_DEFAULT));
    }
}
