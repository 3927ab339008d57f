package newsdetails;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.bumptech.glide.Glide;
import com.obrizo.tv.models.model.NewsModel;

import java.util.List;

import app.base.AppViewModel;

/**
 * One news item shown at a time out of the cached feed; left and right move index through
 * newsList.
 */
public class NewsViewModel extends AppViewModel {
    public ObservableField<NewsModel> selectedNews = new ObservableField<>();
    /** The name the details layout binds; the same field as selectedNews. */
    public ObservableField<NewsModel> newsObservable = selectedNews;
    public List<NewsModel> newsList;
    public int index;

    public NewsViewModel(Application application) {
        super(application);
    }

    /** Loads the item's pictures ahead, so they show at once when the item is moved to. */
    public void selectNews(NewsModel news) {
        if (news == null) {
            return;
        }
        if (news.hasIcon()) {
            Glide.with(getApplication()).load(news.icon).preload();
        }
        if (news.hasLogo()) {
            Glide.with(getApplication()).load(news.logo).preload();
        }
    }
}
