package historyitem;

/** A row of the coupon history list; its type picks the row's holder (0 coupon, 1 line, 2 footer). */
public class HistoryItem {
    private final int type;

    public HistoryItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
