/*
 * Posts a FanpageViewClickEvent with the bound post and type code 1 on each tap; FanpageAdapter
 * attaches it to each row's share button.
 */
package app.fanpage;

import android.view.View;

import com.torlanix.base.facebook.model.FBData;
import com.torlanix.fanpage.event.FanpageViewClickEvent;

import events.EventCenter;

public final class FanpageHeaderClickListener implements View.OnClickListener {

    public final FBData data;

    public FanpageHeaderClickListener(FBData fBData) {
        this.data = fBData;
    }

    public final void onClick(View view) {
        EventCenter.getDefault().post(new FanpageViewClickEvent(this.data, 1));
    }
}
