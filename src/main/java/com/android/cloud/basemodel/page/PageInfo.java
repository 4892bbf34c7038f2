package com.android.cloud.basemodel.page;

import com.android.cloud.basemodel.users.UserInfo;

import java.util.List;

/**
 * One page of a part's users ({list, isLastPage}); a row whose name is one capital letter or "#"
 * heads the users of that letter.
 */
public class PageInfo {
    private List<UserInfo> list;
    private boolean isLastPage;

    public List<UserInfo> getList() {
        return list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }
}
