package com.evdelix.app.bean;

import com.evdelix.app.home.model.LocalModel;

/** Local news row of the find feed (Gson); same record as home.model.LocalModel. */
public class FindLocalModel extends LocalModel {
}
