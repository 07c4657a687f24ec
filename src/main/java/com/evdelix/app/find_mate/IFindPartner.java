/*
 * Callbacks the presenter uses to report loading, a page of results, or failure.
 */
package com.evdelix.app.find_mate;

import com.evdelix.app.bean.PartnerBean;

import java.util.List;

public interface IFindPartner {
    void getDataFailed();
    void showProgressDialog();
    /**
     * Receives one page of beans and the total page count, rounded up from the server's total.
     */
    void getPersonData(List<PartnerBean> partnerBeanList, int pageTotal);
}
