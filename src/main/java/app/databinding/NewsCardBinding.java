/*
 * Abstract binding for a news card: the card view, its title text and the NewsModel that
 * NewsCardBindingImpl reads in executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.NewsModel;
import com.google.android.material.card.MaterialCardView;

public abstract class NewsCardBinding extends ViewDataBinding {
  public NewsModel mNews;

  public final MaterialCardView newsCard;

  public final TextView newsTitle;

  public NewsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView newsCard, TextView newsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsCard = newsCard;
    this.newsTitle = newsTitle;
  }
}
