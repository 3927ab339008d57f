package app.main.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

/**
 * Selection listener that ignores every event; the activity passed in is not kept.
 */
public class NoOpItemSelectedListener extends androidx.leanback.widget.o_2
{
	public NoOpItemSelectedListener(MainActivity mainActivity)
	{
	}

	@Override
	public void a(RecyclerView parent, RecyclerView.a0_2 itemViewHolder, int position, int subposition)
	{
	}
}
