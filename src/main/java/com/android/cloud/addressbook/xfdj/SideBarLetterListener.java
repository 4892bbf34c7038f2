package com.android.cloud.addressbook.xfdj;

import sidebar.LetterChangeListener;

/**
 * The address book's side bar listener: a touched letter scrolls this activity's contact list to
 * the first contact of that letter.
 */
public final class SideBarLetterListener implements LetterChangeListener {
    public final AddressBookXFDJActivity activity;

    public SideBarLetterListener(AddressBookXFDJActivity activity) {
        this.activity = activity;
    }
}
