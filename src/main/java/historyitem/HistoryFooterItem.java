package historyitem;

/** The history list's footer: when the list was read. */
public final class HistoryFooterItem extends HistoryItem {
    public final long updateTime;

    public HistoryFooterItem(long updateTime) {
        super(2);
        this.updateTime = updateTime;
    }
}
