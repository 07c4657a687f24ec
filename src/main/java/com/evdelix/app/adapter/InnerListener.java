/*
 * Callbacks for dismissing with a city at a position, or for locating.
 */
package com.evdelix.app.adapter;

import com.evdelix.app.bean.City;

public interface InnerListener {
    void dismiss(int position, City city);
    void locate();
}
