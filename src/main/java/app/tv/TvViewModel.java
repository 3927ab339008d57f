package app.tv;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.obrizo.tv.models.model.LocalTv;

import java.util.List;

import app.base.AppViewModel;
import app.tv.data.ChannelRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The local broadcast channels kept in Room. The list is observed, so channels saved after the
 * input's setup arrive here again.
 */
public class TvViewModel extends AppViewModel {
    public MutableLiveData<List<LocalTv>> channels = new MutableLiveData<>();

    public TvViewModel(Application application) {
        super(application);
        disposables.add(ChannelRepository.getInstance(application).loadLocalChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channels::setValue, error -> handleError(error, false)));
    }
}
