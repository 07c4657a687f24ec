/*
 * Callback for a view that receives weather data once it is loaded.
 */
package com.evdelix.app.home;

import com.evdelix.app.bean.WeatherBean;

public interface IFirstPageView {

    public void getWeatherData(final WeatherBean weatherData);
}
