/*
 * Selection listener that does nothing: the constructor ignores its activity and
 * onChildViewHolderSelected has an empty body, so selections have no effect.
 */
package app.main.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

public class NoOpItemSelectedListener extends androidx.leanback.widget.OnChildViewHolderSelectedListener
{
	public NoOpItemSelectedListener(MainActivity mainActivity)
	{
	}

	@Override
	public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder itemViewHolder, int position, int subposition)
	{
	}
}
