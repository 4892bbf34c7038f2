/*
 * Plain result holder with a string code, a string message and a success flag. The fields start as
 * null, null and false and change only through the setters.
 */
package com.android.cloud.basemodel.base;

public class BO   {

		private String errcode;// 返回码
		private String errmessage;// 返回消息
		private boolean success; //是否成功
		public String getErrcode() {
			return errcode;
		}
		public String getErrmessage() {
			return errmessage;
		}
		public boolean isSuccess() {
			return success;
		}
		public void setErrcode(String errcode) {
			this.errcode = errcode;
		}
		public void setErrmessage(String errmessage) {
			this.errmessage = errmessage;
		}
		public void setSuccess(boolean success) {
			this.success = success;
		}
}
