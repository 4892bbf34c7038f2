/*
 * Declares an empty class with no fields or methods.
 */
package com.android.cloud.basemodel.users;

public class UserInfoPage {
}
