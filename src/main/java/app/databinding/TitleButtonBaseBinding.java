package app.databinding;

public abstract class TitleButtonBaseBinding extends p1.f_2 {

    public static final int DEFAULT_FLAG = 0;

    public final android.widget.TextView titleView;
    public final android.widget.Button actionButton;

    /**
     * Both views are final, and callers pass the title before the button.
     */
    public TitleButtonBaseBinding(android.view.View _root, android.widget.TextView titleView, android.widget.Button actionButton) {
        super(null, _root, 0);
        this.titleView = titleView;
        this.actionButton = actionButton;
    }
}
