package com.evdelix.app.bean;

/** Weather of the home page (Gson); no member is read yet. */
public class WeatherBean {
}
