package booking.chooseCardSmall;

/** The chooser's button actions. */
public abstract class ChooseCardSmallEvent extends ChooseCardSmallView.Event {

    public abstract static class Action extends ChooseCardSmallEvent {

        /** The select button was pressed. */
        public static final class Select extends Action {
            public static final Select INSTANCE = new Select();

            private Select() {
            }
        }
    }
}
