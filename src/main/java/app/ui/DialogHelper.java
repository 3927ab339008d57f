package app.ui;

import dialogs.Dialogs;

/** Dialogs under the name the player's EPG cards use. */
public class DialogHelper extends Dialogs {
}
