/*
 * Posts a FanpageViewClickEvent with the bound post and type code 3 on each tap; FanpageAdapter
 * attaches it to the image of photo and video posts.
 */
package app.fanpage;

import android.view.View;

import com.torlanix.base.facebook.model.FBData;
import com.torlanix.fanpage.event.FanpageViewClickEvent;

import events.EventCenter;

public final class FanpageMediaClickListener implements View.OnClickListener {

    public final FBData data;

    public FanpageMediaClickListener(FBData fBData) {
        this.data = fBData;
    }

    public final void onClick(View view) {
        EventCenter.getDefault().post(new FanpageViewClickEvent(this.data, 3));
    }
}
