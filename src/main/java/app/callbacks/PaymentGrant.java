/*
 * Groups seven static int fields whose names refer to icon, button and control insets, paddings
 * and corners; they are not final, so any code can reassign them.
 */
package app.callbacks;

public final class PaymentGrant {

    public static int icon_layer_inset = 0x7f0700eb;
    public static int button_inset_horizontal_material = 0x7f07005c;
    public static int button_inset_vertical_material = 0x7f07005d;
    public static int button_padding_horizontal_material = 0x7f07005e;
    public static int button_padding_vertical_material = 0x7f07005f;
    public static int control_corner_material = 0x7f07007b;
    public static int control_padding_material = 0x7f07007c;
}
