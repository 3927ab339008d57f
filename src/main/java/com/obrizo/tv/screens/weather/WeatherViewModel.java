/*
 * Loads the current weather as soon as the view model is built and keeps reloading it. The request
 * runs on the IO scheduler, and results are delivered on the main thread into the observable
 * weather field. Errors are reported through handleError. The public static helpers give outside
 * callback classes access to the private members, and retryHourly exposes an hour-long delay of a
 * Flowable.
 */
package com.obrizo.tv.screens.weather;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.base.AppViewModel;
import app.callbacks.CallbackDispatcher;
import app.arena.data.AppConfigDispatcher;
import app.arena.data.TagDispatcher;
import app.ext.Extensions;

import com.obrizo.tv.models.model.Weather;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class WeatherViewModel extends AppViewModel {

    public ObservableField<Weather> weather = new ObservableField<>();

    public WeatherViewModel(Application application) {
        super(application);
        // Loading starts during construction, so the request is already under way when a screen
        // first reads this view model.
        getWeatherInfo();
    }

    private void getWeatherInfo() {
        disposables.add(
                Extensions
                        .loadWeather(
                                repository, 0, repository.api.getCurrentWeather())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .repeatWhen(AppConfigDispatcher.weatherMapper)
                        .subscribe(
                                new TagDispatcher(this, 15),
                                new CallbackDispatcher(this, 20)));
    }

    /**
     * Passes observables.delay a delay of one hour.
     */
    private static Publisher hourlyRetryObservable(Flowable observables) {
        return observables.delay(1L, TimeUnit.HOURS);
    }

    private void applyWeather(Weather weatherInfo) {
        // Setting the ObservableField notifies data-bound views of the new weather.
        weather.set(weatherInfo);
    }

    private void reportError(Throwable error) {
        handleError(error, false);
    }

    public static void onWeatherError(WeatherViewModel viewModel, Throwable error) {
        viewModel.reportError(error);
    }

    public static void setWeather(WeatherViewModel viewModel, Weather weatherModel) {
        viewModel.applyWeather(weatherModel);

    }

    /**
     * Each item emitted by the given Flowable is passed on one hour later.
     */
    public static Publisher retryHourly(Flowable observables) {
        return hourlyRetryObservable(observables);
    }
}
