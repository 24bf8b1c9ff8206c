package app.debugmenu;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;

/** The debug menu's dialog buttons, as they hand the user's choice to an entry. */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuTest {

    @Test
    public void switchPositiveButtonTurnsTheSwitchOn() {
        List<Boolean> seen = new ArrayList<>();
        SwitchDebugItem item = new SwitchDebugItem("錢包測試開關", on -> { seen.add(on); return Unit.INSTANCE; });

        new SwitchConfirmListener(new SwitchDialogState(item, RuntimeEnvironment.getApplication())).onClick(null, -1);

        assertEquals(List.of(true), seen);
    }

    /** The text entry gets what is in the field when Confirm is pressed, not the prefilled value. */
    @Test
    public void textInputConfirmReadsTheFieldAtClickTime() {
        List<String> seen = new ArrayList<>();
        TextInputItem item = new TextInputItem("自訂 Cookie Domain", "shop.old", text -> { seen.add(text); return Unit.INSTANCE; });
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText(item.getDefaultValue());
        ConfirmInputListener listener = new ConfirmInputListener(new InputDialogState(item, RuntimeEnvironment.getApplication()), field);

        field.setText("shop.torlanix.test");
        listener.onClick(null, -1);

        assertEquals(List.of("shop.torlanix.test"), seen);
    }
}
