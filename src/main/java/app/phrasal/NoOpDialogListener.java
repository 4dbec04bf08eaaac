/*
 * Dialog button listener that does nothing on click; the stored mode does not change its behavior.
 */
package app.phrasal;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

  public final int mode;

  public NoOpDialogListener(int mode) {
    this.mode = mode;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    //No se hace nada
    switch (this.mode) {
      case 0:
        return;
      default:
    }
    return;
  }
}
