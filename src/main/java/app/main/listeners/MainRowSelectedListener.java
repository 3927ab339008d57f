/*
 * Handles row selection in MainActivity's main list. It clears the activity's search and section
 * flags, reverses the zoom animations of the previous row, then scales up the new row's icon and
 * label. The two new animators are stored on the activity as showAnimator and hideAnimator, so the
 * next selection can reverse them.
 */
package app.main.listeners;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;
import com.iliria.tv.R;

import app.ui2.AppUtils;

public class MainRowSelectedListener extends OnChildViewHolderSelectedListener {
  public final MainActivity activity;
  
  public MainRowSelectedListener(MainActivity activity) {
    this.activity = activity;
  }
  
  // Reverts the previous row's zoom and zooms the icon and label of the newly selected row
  @Override
  public void onChildViewHolderSelected(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int position, int subPosition) {
    // These flags are reset on every selection change, including a cleared selection.
    this.activity.searchEnabled = false;
    this.activity.sectionOpened = false;
    ObjectAnimator objectAnimator1 = this.activity.showAnimator;
    // Both animators are assigned together below, so a null showAnimator means no row has been
    // zoomed yet.
    if (objectAnimator1 != null) {
      objectAnimator1.reverse();
      this.activity.hideAnimator.reverse();
    } 
    // -1 is RecyclerView.NO_POSITION, so the old zoom is undone but no new row is zoomed.
    if (position == -1)
      return; 
    MainActivity mainActivity = this.activity;
    AppUtils.updateSelectionAlpha(mainActivity.lastSelectedView, viewHolder.itemView);
    mainActivity.lastSelectedView = viewHolder.itemView;
    MainActivity mainActivity3 = this.activity;
    ObjectAnimator objectAnimator2 = ObjectAnimator.ofPropertyValuesHolder(viewHolder.itemView.findViewById(R.id.imageView), new PropertyValuesHolder[] { PropertyValuesHolder.ofFloat(View.SCALE_X, new float[] { 1.15F }), PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[] { 1.15F }) });
    objectAnimator2.setDuration(200L);
    objectAnimator2.start();
    mainActivity3.showAnimator = objectAnimator2;
    MainActivity mainActivity2 = this.activity;
    // The label scales like the icon and also shifts 20 pixels to the right; both animations run
    // for 200 ms.
    objectAnimator2 = ObjectAnimator.ofPropertyValuesHolder(viewHolder.itemView.findViewById(R.id.textView), new PropertyValuesHolder[] { PropertyValuesHolder.ofFloat(View.SCALE_X, new float[] { 1.15F }), PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[] { 1.15F }), PropertyValuesHolder.ofFloat(View.TRANSLATION_X, new float[] { 20.0F }) });
    objectAnimator2.setDuration(200L);
    objectAnimator2.start();
    mainActivity2.hideAnimator = objectAnimator2;
  }
}
