package com.evdelix.app.bean;

import com.evdelix.app.home.model.NewModel;

/** Express news row of the find feed (Gson); same record as home.model.NewModel. */
public class FindNewsBean extends NewModel {
}
