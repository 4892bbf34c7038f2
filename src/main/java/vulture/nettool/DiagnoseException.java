package vulture.nettool;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * 诊断异常信息
 * <h1>说明</h1>
 * <ul>
 *     <li>clientMagic</li>
 *     <li>type: 错误类型</li>
 *     <li>errCode: 错误码</li>
 *     <li>userId: 用户id</li>
 * </ul>
 *
 */

public class DiagnoseException implements Parcelable {

	public String clientMagic;

	public String type;

	public ExceptionContent content;

	public DiagnoseException(String clientMagic, String type, ExceptionContent content) {
		this.clientMagic = clientMagic;
		this.type = type;
		this.content = content;
	}

	/**
	 * Write order is clientMagic, type then content; the Parcel constructor below must read the same fields
	 * in the same order.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(clientMagic);
		parcel.writeString(type);
		parcel.writeParcelable(content, i);
	}



	/**
	 * Reads mirror writeToParcel; swapping the first two lines would silently swap clientMagic and
	 * type, since both are Strings.
	 */
	public DiagnoseException(Parcel parcel) {
		clientMagic = parcel.readString();
		type  = parcel.readString();
		content = parcel.readParcelable(ExceptionContent.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<DiagnoseException> CREATOR = new ParcelCreator(22);

	@Override
	public String toString() {
		return "DiagnoseException{" +
				"clientMagic='" + clientMagic + '\'' +
				", type='" + type + '\'' +
				", content=" + content +
				'}';
	}

	public static class ExceptionContent implements Parcelable {

		public String errCode;

		public long userId;

		public ExceptionContent(String errCode, long userId) {
			this.errCode = errCode;
			this.userId = userId;
		}

		/**
		 * Writes a String then a long; the Parcel constructor reads them back in this exact order
		 * and type.
		 */
		@Override
		public void writeToParcel(Parcel parcel, int i) {

			parcel.writeString(errCode);
			parcel.writeLong(userId);

		}


		public ExceptionContent(Parcel parcel) {
			errCode = parcel.readString();
			userId = parcel.readLong();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public String toString() {
			return "ExceptionContent{" +
					"errCode='" + errCode + '\'' +
					", userId=" + userId +
					'}';
		}

		/**
		 * Parcel uses this creator to rebuild ExceptionContent through its Parcel constructor.
		 */
		public static final Creator<ExceptionContent> CREATOR = new ExceptionContentCreator();

	}
}
