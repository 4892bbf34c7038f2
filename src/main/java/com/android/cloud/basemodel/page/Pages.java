/*
 * Keeps a page number and a page size, starting at 1 and 10, and turns them into request parameter
 * strings.
 */
package com.android.cloud.basemodel.page;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Pages {

    private  int pageNum = 1;
    private  int pageSize = 10;

    /**
     * Writes each value under two key names into a fresh map on every call; with the defaults that
     * gives pageNumber=1, page=1, pageSize=10 and limit=10.
     */
    public Map<String,String> getPage(){
        Map<String,String> mapPage = new ConcurrentHashMap<>();
        mapPage.put("pageNumber",""+getPageNum());
        mapPage.put("pageSize",""+getPageSize());
        mapPage.put("page",""+getPageNum());
        mapPage.put("limit",""+getPageSize());
        return mapPage;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

}
