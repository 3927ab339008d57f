package epg;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.base.AppViewModel;

import com.obrizo.tv.models.model.Epg;

/** The EPG details popup: the programme, and the name and logo (channelLogo, also channelImage) of its channel. */
public class EpgViewModel extends AppViewModel {
    public ObservableField<String> channelName = new ObservableField<>();
    public ObservableField<Epg> epg = new ObservableField<>();
    public ObservableField<String> channelLogo = new ObservableField<>();
    public ObservableField<String> channelImage = channelLogo;

    public EpgViewModel(Application application) {
        super(application);
    }
}
