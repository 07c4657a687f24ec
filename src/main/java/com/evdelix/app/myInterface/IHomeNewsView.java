/*
 * Receives the home page news list once it has been loaded.
 */
package com.evdelix.app.myInterface;

import com.evdelix.app.bean.HomeNewsBean;

import java.util.List;

/**
 * 首页 资讯逻辑
 */
public interface IHomeNewsView {
    void getNewsData(List<HomeNewsBean> homeNewsBeen);
}
