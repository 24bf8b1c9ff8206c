/*
 * Three message kinds, each carrying a position equal to its declaration order, 0 to 2, read
 * through getPosition.
 */
package notify.listener;

public enum MessageType {
    NormalMessage(0),
    MemberMessage(1),
    Announcement(2);

    private int mPosition;

    MessageType(int pos) {
        mPosition = pos;
    }

    public int getPosition() {
        return mPosition;
    }
}
