/*
 * Copies a row checkbox's new state into the activity's selectedFlags at that row's position,
 * which SelectVerbsAdapter reads back each time it rebinds the row.
 */
package app.phrasal;

import android.widget.CompoundButton;

public final class RowCheckListener implements CompoundButton.OnCheckedChangeListener {

  public final SelectVerbsAdapter adapter;
  public final int position;

  public RowCheckListener(SelectVerbsAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    adapter.activity.selectedFlags[this.position] = isChecked;
  }
}
