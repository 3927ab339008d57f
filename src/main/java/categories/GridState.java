package categories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.AppViewModel;
import app.ui2.SingleLiveEvent;

import com.obrizo.tv.models.model.TvChannelCategory;

import java.util.List;

/** The user categories of one channel (channelId); errors is the model's message event. */
public class GridState extends AppViewModel {
    public long channelId;
    public MutableLiveData<List<TvChannelCategory>> categories = new MutableLiveData<>();
    public SingleLiveEvent<String> errors = messageEvent;

    public GridState(Application application) {
        super(application);
    }
}
