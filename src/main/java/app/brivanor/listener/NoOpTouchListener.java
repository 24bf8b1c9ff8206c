package app.brivanor.listener;

import android.view.MotionEvent;
import android.view.View;

import com.torlanix.brivanor.membersetting.BrivaNorSettingFragment;

/**
 * Consumes every touch by returning true, so the view's own touch handling and click listeners
 * never run.
 */
public final class NoOpTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Reads a static field so that the fragment class gets initialized; the touch is consumed.
        int trigger = BrivaNorSettingFragment.clinitTrigger;
        return true;
    }
}
